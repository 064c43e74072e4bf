/*
 * A dialog pinned to the bottom, with two choice buttons sharing one handler and a cancel button.
 * The choice handler dismisses first and then reports the tapped view's id, which the caller
 * compares with R.id.id_btn_photo or R.id.id_btn_select.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lordera.oileshopbuyer.R;

/**
 * Asks where a picture comes from: the camera (id_btn_photo) or the gallery (id_btn_select). The
 * dialog closes and tells the listener the id of the tapped choice.
 */
public class PhotoSelectDialog extends Dialog {

    public interface OnPhotoOrVideoClickListener {
        void onPhotoOrVideoClick(int viewId);
    }

    private OnPhotoOrVideoClickListener listener;

    public PhotoSelectDialog(Context context) {
        super(context, R.style.FrameDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_dialog_photo_select);
        // The window's gravity and size are set after setContentView so the sheet sits at the
        // bottom at full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View.OnClickListener choice = v -> {
            // The dialog is dismissed before the callback, so the listener can open the camera or
            // gallery without the dialog still showing. With no listener, the tap only closes it.
            dismiss();
            if (listener != null) listener.onPhotoOrVideoClick(v.getId());
        };
        findViewById(R.id.id_btn_photo).setOnClickListener(choice);
        findViewById(R.id.id_btn_select).setOnClickListener(choice);
        findViewById(R.id.frame_photo_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnPhotoOrVideoClickListener(OnPhotoOrVideoClickListener listener) {
        this.listener = listener;
    }
}
