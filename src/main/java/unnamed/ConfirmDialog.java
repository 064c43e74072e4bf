/*
 * A modal confirm dialog with FrameDialog styling. Its title, message and button views are public
 * fields filled in onCreate, so screens can restyle them directly after show(). Clicks go to a
 * single ConfirmListener, which any of the three setter aliases installs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;

/**
 * A question with cancel and confirm buttons; confirm closes it before telling the listener. The
 * title ("提示") is hidden unless a screen shows it. The views exist once show() has run.
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Null until onCreate has run, as are the other view fields.
     */
    public TextView titleView;
    public TextView messageView;
    public TextView confirmButton;
    public TextView cancelButton;
    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.FrameDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_dialog_confirm);
        titleView = findViewById(R.id.frame_confirm_title);
        messageView = findViewById(R.id.frame_confirm_message);
        confirmButton = findViewById(R.id.frame_confirm_ok);
        cancelButton = findViewById(R.id.frame_confirm_cancel);
        // cancel() also fires any OnCancelListener set on the Dialog; the dialog is gone by the
        // time onConfirm runs.
        confirmButton.setOnClickListener(v -> {
            cancel();
            if (listener != null) listener.onConfirm();
        });
        // Cancel does not close the dialog itself; the listener has to dismiss it if it should go.
        cancelButton.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** The message in a colour and a size in sp. */
    public void setMessage(String message, int color, int textSize) {
        messageView.setText(message);
        messageView.setTextColor(color);
        messageView.setTextSize(textSize);
    }

    /**
     * An alias of the three-argument setMessage.
     */
    public void setContent(String message, int color, int textSize) {
        setMessage(message, color, textSize);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Both this and setOnDialogClickListener replace the same single listener.
     */
    public void setConfirmListener(ConfirmListener listener) {
        setListener(listener);
    }

    public void setOnDialogClickListener(ConfirmListener listener) {
        setListener(listener);
    }
}
