/*
 * Shows an update prompt inflated from frame_dialog_update, with a title, a content text, a
 * confirm button and a cancel view, and forwards both clicks to an optional listener. Each setter
 * stores its text in a field and writes it to a view only once onCreate has looked the views up.
 * onCreate then copies the stored fields into the views, so the setters may be called before or
 * after show.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;

/**
 * Offers a new version: title, release notes, and a button whose text the screens change as the
 * download goes ("已下载n%", "安装"). Texts set before the dialog is shown are kept until it is.
 */
public class UpdateDialog extends Dialog {

    public interface UpdateDialogListener {
        void onCancel();

        void onConfirm();
    }

    private TextView titleView;
    private TextView contentView;
    private TextView button;
    private CharSequence title = "";
    private String content = "";
    private String buttonText = "立即更新";
    private UpdateDialogListener listener;

    public UpdateDialog(Context context) {
        super(context, R.style.FrameDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_dialog_update);
        titleView = findViewById(R.id.frame_update_title);
        contentView = findViewById(R.id.frame_update_content);
        button = findViewById(R.id.frame_update_button);
        titleView.setText(title);
        contentView.setText(content);
        button.setText(buttonText);
        // The listener is read at click time, so setListener may come after show. With no listener
        // set, both clicks do nothing, and neither handler dismisses the dialog.
        button.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
        });
        findViewById(R.id.frame_update_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
    }

    /** Shows the text in the dialog's own title line. */
    @Override
    public void setTitle(CharSequence title) {
        // Dialog.setTitle is not called, so the text goes only to the layout's title view, or
        // waits in the field until onCreate.
        this.title = title;
        if (titleView != null) titleView.setText(title);
    }

    public void setContent(String content) {
        this.content = content;
        if (contentView != null) contentView.setText(content);
    }

    public void setButtonText(String text) {
        buttonText = text;
        if (button != null) button.setText(text);
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }
}
