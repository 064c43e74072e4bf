/*
 * Holds the rows of bills being written and keeps each row's bean in step with its five text
 * fields. Rows are added as a copy of a preset or empty, and are removed with the delete icon.
 * Every edit is written straight into the bean, so getItems holds what was typed. A listener hears
 * each quantity edit, and an empty string when a row is added from a preset or removed.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.bean.CreateBillBarsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pickup bills being made: one editable row per vehicle (quantity, plate, driver, ID card,
 * phone), written back into the row's bean as typed; a row can be removed. With the error shown,
 * the empty required fields (quantity, plate, ID card) are marked.
 */
public class BillAdapter extends RecyclerView.Adapter<BillAdapter.Holder> {

    private final Context context;
    private final List<CreateBillBarsBean.DataBean> items = new ArrayList<>();
    /**
     * Read only while binding; after changing it the caller must rebind rows, for example with
     * notifyDataSetChanged, for the marks to appear or clear.
     */
    private boolean errorShown;
    private OnQuantityChangedListener quantityListener;

    public BillAdapter(Context context) {
        this.context = context;
    }

    /** Adds a row filled from a preset; the row is a copy, so the preset stays as it was. */
    public void addItem(int position, CreateBillBarsBean.DataBean bar) {
        items.add(position, new CreateBillBarsBean.DataBean(bar));
        notifyItemInserted(position);
        // The listener gets an empty string here, not the copied quantity.
        quantityChanged("");
    }

    public void addEmptyItem(int position) {
        // Unlike addItem, this sends no quantity notice.
        items.add(position, new CreateBillBarsBean.DataBean());
        notifyItemInserted(position);
    }

    public List<CreateBillBarsBean.DataBean> getItems() {
        // The live list, not a copy: changes the caller makes bypass the adapter's notifications.
        return items;
    }

    public boolean isErrorShown() {
        return errorShown;
    }

    public void setErrorShown(boolean errorShown) {
        this.errorShown = errorShown;
    }

    public void setOnQuantityChangedListener(OnQuantityChangedListener listener) {
        this.quantityListener = listener;
    }

    private void quantityChanged(String text) {
        if (quantityListener != null) {
            quantityListener.onQuantityChanged(text);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The holder records which bean it shows, so after recycling its watchers write edits into
        // the current row.
        holder.item = items.get(position);
        // Quantity, plate and ID card are required and get the error background when empty; name
        // and phone never do.
        holder.bind(holder.quantity, holder.item.getQualiatity(), true);
        holder.bind(holder.carNo, holder.item.getCarNo(), true);
        holder.bind(holder.name, holder.item.getName(), false);
        holder.bind(holder.idCard, holder.item.getContractsCardNumber(), true);
        holder.bind(holder.phone, holder.item.getPhoneNumber(), false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        CreateBillBarsBean.DataBean item;
        final EditText quantity;
        final EditText carNo;
        final EditText name;
        final EditText idCard;
        final EditText phone;
        /**
         * True while bind sets text, so the watchers skip the echo of a programmatic setText.
         */
        private boolean binding;

        Holder(View view) {
            super(view);
            quantity = view.findViewById(R.id.et_quantity);
            carNo = view.findViewById(R.id.et_car_no);
            name = view.findViewById(R.id.et_driver_name);
            idCard = view.findViewById(R.id.et_id_card);
            phone = view.findViewById(R.id.et_driver_phone);
            watch(quantity);
            watch(carNo);
            watch(name);
            watch(idCard);
            watch(phone);
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                // NO_POSITION occurs when the row is already being removed or is not yet laid out;
                // a second tap during the remove animation is then ignored.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    items.remove(position);
                    notifyItemRemoved(position);
                    quantityChanged("");
                }
            });
        }

        void bind(EditText field, String text, boolean required) {
            // Without the flag, setText would fire afterTextChanged and write the same value back,
            // and for quantity it would also notify the listener on every bind while scrolling.
            binding = true;
            field.setText(text);
            binding = false;
            // The check uses the text as bound, so typing into a marked field keeps the error
            // background until the next bind.
            field.setBackgroundResource(errorShown && required && TextUtils.isEmpty(text)
                    ? R.drawable.bg_bill_field_error : R.drawable.bg_bill_field);
        }

        private void watch(EditText field) {
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // item is null before the first bind.
                    if (binding || item == null) {
                        return;
                    }
                    // Stored trimmed: typing " 12 " saves "12" while the field still shows the
                    // spaces.
                    String text = s.toString().trim();
                    if (field == quantity) {
                        item.setQualiatity(text);
                        quantityChanged(text);
                    } else if (field == carNo) {
                        item.setCarNo(text);
                    } else if (field == name) {
                        item.setName(text);
                    } else if (field == idCard) {
                        item.setContractsCardNumber(text);
                    } else {
                        // The last case is the phone field, the only one of the five left.
                        item.setPhoneNumber(text);
                    }
                }
            });
        }
    }

    public interface OnQuantityChangedListener {
        void onQuantityChanged(String quantity);
    }
}
