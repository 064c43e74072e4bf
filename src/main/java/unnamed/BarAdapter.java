/*
 * Shows vehicle presets in a RecyclerView using a layout the caller chooses, which must contain
 * the plate and driver text views the holder looks up. The adapter keeps its own list, which
 * setNewData replaces in full, and reports taps to a single listener that may be set at any time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.bean.CreateBillBarsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The vehicle presets of the create-bill screen: one cell per vehicle (plate and driver); a tap
 * hands the preset to the listener.
 */
public class BarAdapter extends RecyclerView.Adapter<BarAdapter.Holder> {

    private final Context context;
    private final int layoutRes;
    private final List<CreateBillBarsBean.DataBean> bars = new ArrayList<>();
    private OnBarClickListener listener;

    /**
     * layoutRes must provide views with ids tv_car_no and tv_driver_name, or the holder's fields
     * are null and binding fails.
     */
    public BarAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void setNewData(List<CreateBillBarsBean.DataBean> data) {
        // Copies into the adapter's own list, so later changes to the caller's list are not seen;
        // null just clears it.
        bars.clear();
        if (data != null) {
            bars.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnBarClickListener(OnBarClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CreateBillBarsBean.DataBean bar = bars.get(position);
        holder.carNo.setText(bar.getCarNo());
        holder.name.setText(bar.getName());
        // The click keeps the bean bound here and reads listener at tap time, so a listener set
        // later still works and a tap with none set is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBarClick(bar);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bars.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView carNo;
        final TextView name;

        Holder(View view) {
            super(view);
            carNo = view.findViewById(R.id.tv_car_no);
            name = view.findViewById(R.id.tv_driver_name);
        }
    }

    public interface OnBarClickListener {
        void onBarClick(CreateBillBarsBean.DataBean dataBean);
    }
}
