/*
 * Shows a list of company entries on a NumberPicker wheel and reports the chosen entry's id and
 * label on confirm. Data can arrive before or after the dialog is created: setData stores it, and
 * the wheel is filled when both the list and the wheel exist. The wheel's value is used directly
 * as the index into the list.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.NumberPicker;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.productcenter.bean.SelectCompanyBean;

import java.util.List;

/**
 * A wheel of entries (id and label) with cancel and confirm; confirming hands the shown entry's
 * id and label to the listener.
 */
public class CompanyListDialog extends Dialog {

    public interface Listener {
        void onCancel();

        void onConfirm(String productId, String productName);
    }

    private List<SelectCompanyBean.DataBean> data;
    private Listener listener;
    private NumberPicker wheel;

    public CompanyListDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_company_list);
        wheel = findViewById(R.id.wheel);
        // Cancel only informs the listener; the dialog itself is not dismissed here.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // With no entries the wheel still shows one blank row, so confirming does nothing
            // rather than indexing an empty list.
            if (listener != null && data != null && !data.isEmpty()) {
                SelectCompanyBean.DataBean item = data.get(wheel.getValue());
                listener.onConfirm(item.getId(), item.getLabel());
            }
        });
        // Fills the wheel with any data set before show().
        showData();
    }

    public void setData(List<SelectCompanyBean.DataBean> data) {
        this.data = data;
        showData();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Before onCreate the wheel is null, so the labels are drawn later, from onCreate.
     */
    private void showData() {
        if (wheel == null) {
            return;
        }
        int size = data == null ? 0 : data.size();
        // The wheel needs at least one row, so an empty list becomes a single blank label. Three
        // entries give labels 0..2 and a range of 0 to 2.
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            labels[i] = data.get(i).getWheelText();
        }
        // Clearing the old labels first lets the range change to a length that differs from the
        // previous label array without NumberPicker indexing past it.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
    }
}
