/*
 * Lists an order's pickup bills in a RecyclerView, from a private copy of the data. Whether rows
 * can be modified is fixed at construction and applies to every row. A tap on a visible modify
 * button hands that row's bill to the listener.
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
import com.lordera.oileshopbuyer.mine.bean.BillsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's pickup bills, one row each; the modify button shows only while the order's bills
 * may still change.
 */
public class BillsListAdapter extends RecyclerView.Adapter<BillsListAdapter.Holder> {

    private final Context context;
    /**
     * Fixed for the adapter's life; showing a different modify state needs a new adapter.
     */
    private final boolean modifiable;
    private final List<BillsListBean.DataBean> bills = new ArrayList<>();
    private OnModifyClickListener listener;

    public BillsListAdapter(Context context, boolean modifiable) {
        this.context = context;
        this.modifiable = modifiable;
    }

    public void setData(List<BillsListBean.DataBean> data) {
        // Replaces all rows; null leaves the list empty.
        bills.clear();
        if (data != null) {
            bills.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnModifyClickListener(OnModifyClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bills_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BillsListBean.DataBean bill = bills.get(position);
        holder.carNumber.setText(bill.getCarNumber());
        // Name and phone share one line, two spaces apart; through string concatenation, a null
        // part prints as "null".
        holder.driver.setText(bill.getDriverName() + "  " + bill.getDriverPhone());
        // The amount is shown with a fixed unit suffix appended.
        holder.amount.setText(bill.getLadingAmount() + "吨");
        holder.time.setText(bill.getCreateTime());
        // GONE rather than INVISIBLE, so the row gives up the button's space when it cannot be
        // modified.
        holder.modify.setVisibility(modifiable ? View.VISIBLE : View.GONE);
        // The listener is read at tap time, so it can be set after binding.
        holder.modify.setOnClickListener(v -> listener.onModifyClick(bill));
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView carNumber;
        final TextView driver;
        final TextView amount;
        final TextView time;
        final TextView modify;

        Holder(View view) {
            super(view);
            carNumber = view.findViewById(R.id.tv_car_number);
            driver = view.findViewById(R.id.tv_driver);
            amount = view.findViewById(R.id.tv_amount);
            time = view.findViewById(R.id.tv_time);
            modify = view.findViewById(R.id.tv_modify);
        }
    }

    public interface OnModifyClickListener {
        void onModifyClick(BillsListBean.DataBean bill);
    }
}
