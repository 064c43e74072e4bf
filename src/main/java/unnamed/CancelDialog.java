/*
 * Builds its content in the constructor and forwards the two button taps to a listener; neither
 * button dismisses the dialog here, so that is left to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.lordera.oileshopbuyer.R;

/**
 * Asks for the reason of a rejection: a text field, cancel and confirm; confirm hands the typed
 * reason to the listener.
 */
public class CancelDialog extends Dialog {

    private final EditText reasonText;
    private CancelListener listener;

    public CancelDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_order_cancel);
        reasonText = findViewById(R.id.et_reason);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Taps before setListener are ignored.
            if (listener != null) {
                listener.onCancel();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                // The reason is trimmed, so onConfirm gets an empty string when nothing was typed;
                // checking it is left to the listener.
                listener.onConfirm(reasonText.getText().toString().trim());
            }
        });
    }

    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    public interface CancelListener {
        void onCancel();

        void onConfirm(String content);
    }
}
