/*
 * Builds its views in onCreate, on first show, with the FrameDialog style, and routes the two
 * buttons through whatever listener is set. Clicks with no listener do nothing. Because the
 * listener's defaults chain, a screen that overrides only onAccept or onRefuse is still reached.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;

/**
 * The user agreement and privacy policy: a title, the policy's HTML, an agree button and a
 * decline button (hidden until a screen shows it). The views exist once show() has run.
 */
public class AgreementDialog extends Dialog {

    /**
     * The screens' answers. The screens name them differently (agree/accept, disagree/decline/
     * refuse), so each name leads to the next and a screen overrides the pair it uses.
     */
    public interface AgreementDialogListener {
        default void onAccept() {
        }

        default void onAgree() {
            onAccept();
        }

        default void onRefuse() {
        }

        default void onDecline() {
            onRefuse();
        }

        default void onDisagree() {
            onDecline();
        }
    }

    public TextView titleText;
    public TextView agreeButton;
    public TextView declineButton;
    /** The policy's page, under both names the screens use. */
    public WebView contentWebView;
    public WebView webView;
    private AgreementDialogListener listener;

    public AgreementDialog(Context context) {
        super(context, R.style.FrameDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_dialog_agreement);
        titleText = findViewById(R.id.frame_dialog_title);
        agreeButton = findViewById(R.id.frame_dialog_agree);
        declineButton = findViewById(R.id.frame_dialog_decline);
        contentWebView = findViewById(R.id.frame_dialog_web);
        // Both fields refer to the same WebView, so content loaded through either one shows in the
        // dialog.
        webView = contentWebView;
        agreeButton.setOnClickListener(v -> {
            // onAgree is called, so overriding onAgree replaces the chain, while an override of
            // onAccept is reached through it.
            if (listener != null) listener.onAgree();
        });
        declineButton.setOnClickListener(v -> {
            // Decline runs onDisagree, then onDecline, then onRefuse; overriding any link stops
            // the later ones unless the override calls on.
            if (listener != null) listener.onDisagree();
        });
    }

    /**
     * May be set before or after show, because the click handlers read the field at click time.
     */
    public void setListener(AgreementDialogListener listener) {
        this.listener = listener;
    }
}
