/*
 * A dialog that binds its title, confirm button and web view to public fields in onCreate and
 * forwards its two buttons to the listener. Callers fill the title and load the HTML through those
 * fields after show(); before that the fields are null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;

/**
 * The privacy policy the home screen asks the user to accept: a title, the policy's HTML, a
 * confirm button and a decline button. The views exist once show() has run.
 */
public class PrivacyDialog extends Dialog {

    public interface AgreementDialogListener {
        void onDisagree();

        void onAgree();
    }

    public TextView titleView;
    public TextView confirmView;
    public WebView contentWebView;
    private AgreementDialogListener listener;

    public PrivacyDialog(Context context) {
        super(context, R.style.FrameDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_dialog_agreement);
        titleView = findViewById(R.id.frame_dialog_title);
        confirmView = findViewById(R.id.frame_dialog_agree);
        contentWebView = findViewById(R.id.frame_dialog_web);
        TextView declineView = findViewById(R.id.frame_dialog_decline);
        // The decline button is made visible here whatever the layout's default.
        declineView.setVisibility(View.VISIBLE);
        confirmView.setOnClickListener(v -> {
            // Neither button dismisses the dialog, so the listener decides whether to close it.
            // Taps before setListener do nothing.
            if (listener != null) listener.onAgree();
        });
        declineView.setOnClickListener(v -> {
            if (listener != null) listener.onDisagree();
        });
    }

    public void setListener(AgreementDialogListener listener) {
        this.listener = listener;
    }
}
