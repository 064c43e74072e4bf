/*
 * Plain Dialog over a single-choice ListView. setData fills items and the list's labels from each
 * bean's wheel text, and the confirm button maps the checked position back into items. The two
 * listeners are independent fields: whichever are set get called, both if both are. Neither button
 * dismisses the dialog, so closing it is left to the caller or a listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.productcenter.bean.SelectCompanyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one company from a list. Two forms: given only the list, it picks the company an order
 * is placed for and answers its id and name; given an order id and the list, it picks the client
 * an order is handed to, with the client's phone number typed below, and answers the order id,
 * the client id and the phone number. The first item is chosen until another is tapped.
 */
public class SelectCompanyDialog extends Dialog {

    private final TextView titleText;
    private final TextView hintText;
    private final ListView listView;
    private final EditText phoneText;
    /**
     * Matches the adapter's labels index for index, so the checked list position can be used
     * directly as an index here.
     */
    private final List<SelectCompanyBean.DataBean> items = new ArrayList<>();
    /**
     * Set only by the two-argument setData; otherwise null.
     */
    private String orderId;
    private Listener listener;
    private SelectCompanyListener clientListener;

    public SelectCompanyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_select_company);
        titleText = findViewById(R.id.tv_title);
        hintText = findViewById(R.id.tv_hint);
        listView = findViewById(R.id.lv_company);
        phoneText = findViewById(R.id.et_phone);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            if (clientListener != null) {
                clientListener.onCancel();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            int position = listView.getCheckedItemPosition();
            // With an empty list nothing is checked and getCheckedItemPosition gives -1, so
            // confirm does nothing.
            if (position < 0 || position >= items.size()) {
                return;
            }
            SelectCompanyBean.DataBean item = items.get(position);
            if (listener != null) {
                listener.onConfirm(item.getId(), item.getLabel());
            }
            if (clientListener != null) {
                // The phone number is trimmed but not checked; an empty field gives an empty
                // string.
                clientListener.onConfirm(orderId, item.getId(), phoneText.getText().toString().trim());
            }
        });
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setHintText(String hint) {
        hintText.setText(hint);
    }

    /** The company form. */
    public void setData(List<SelectCompanyBean.DataBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        List<String> texts = new ArrayList<>();
        // Each bean's wheel text is its label, so row i shows items.get(i).
        for (WheelItem item : items) {
            texts.add(item.getWheelText());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, texts));
        // Checking row 0 means a confirm right after setData answers the first company.
        if (!items.isEmpty()) {
            listView.setItemChecked(0, true);
        }
    }

    /** The client form: the answer names the order and carries the typed phone number. */
    public void setData(String orderId, List<SelectCompanyBean.DataBean> list) {
        this.orderId = orderId;
        // The phone field is made visible only here; the company form leaves it as the layout sets
        // it.
        phoneText.setVisibility(View.VISIBLE);
        setData(list);
    }

    public void setOnSelectListener(Listener listener) {
        this.listener = listener;
    }

    public void setListener(SelectCompanyListener listener) {
        this.clientListener = listener;
    }

    public interface Listener {
        void onCancel();

        void onConfirm(String companyId, String name);
    }

    public interface SelectCompanyListener {
        void onCancel();

        void onConfirm(String orderId, String clientId, String phoneNum);
    }
}
