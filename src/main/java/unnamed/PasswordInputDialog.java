/*
 * A title-less dialog whose layout is set in the constructor, so its views exist before show().
 * The confirm and cancel buttons only call the listener and never dismiss the dialog themselves.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;

import com.lordera.oileshopbuyer.R;

/**
 * Asks for the pay password: confirm hands the typed text to the listener, cancel says so.
 */
public class PasswordInputDialog extends Dialog {

    private OnInputListener listener;

    public PasswordInputDialog(Context context) {
        super(context);
        // This call must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_password_input);
        EditText passwordInput = findViewById(R.id.et_pay_password);
        findViewById(R.id.tv_password_confirm).setOnClickListener(v -> {
            // The text is read at tap time, so empty input still reaches onConfirm as an empty
            // string. Without a listener, taps do nothing.
            if (listener != null) listener.onConfirm(passwordInput.getText().toString());
        });
        findViewById(R.id.tv_password_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public interface OnInputListener {
        void onConfirm(String pwd);

        void onCancel();
    }
}
