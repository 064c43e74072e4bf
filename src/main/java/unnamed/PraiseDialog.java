/*
 * A dialog with three buttons, each forwarding to one listener method. It never dismisses itself,
 * so the listener decides when it closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lordera.oileshopbuyer.R;

/** Asks for a rating in the app store: rate, later, or close. The views exist once show() has run. */
public class PraiseDialog extends Dialog {

    public interface PraiseDialogListener {
        void onPraise();

        void onSkip();

        void onCancel();
    }

    private PraiseDialogListener listener;

    public PraiseDialog(Context context) {
        super(context, R.style.FrameDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_praise);
        // The clicks call the listener directly, so setListener must be called before any button
        // can be tapped.
        findViewById(R.id.home_praise_ok).setOnClickListener(v -> listener.onPraise());
        findViewById(R.id.home_praise_skip).setOnClickListener(v -> listener.onSkip());
        findViewById(R.id.home_praise_close).setOnClickListener(v -> listener.onCancel());
    }

    public void setListener(PraiseDialogListener listener) {
        this.listener = listener;
    }
}
