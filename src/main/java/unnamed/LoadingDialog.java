/*
 * Dialog in the FrameDialog style; its content view is set in onCreate, so it is in place when the
 * dialog is first shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lordera.oileshopbuyer.R;

/** The spinner a screen shows while a request runs. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.FrameDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_dialog_loading);
    }

    /** Whether Back and a tap outside close the spinner. */
    public void setDismissible(boolean dismissible) {
        // Both flags are set together so Back and an outside tap always agree; passing false keeps
        // the spinner until code dismisses it.
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
    }
}
