/*
 * Lets callers read and set the tint list and tint mode applied to compound drawables. Neither
 * argument nor result may be null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.NonNull;

public interface TintableCompoundDrawable {
      @NonNull
      ColorStateList getSupportCompoundDrawablesTintList();

      void setSupportCompoundDrawablesTintList(@NonNull ColorStateList tintList);

      @NonNull
      PorterDuff.Mode getSupportCompoundDrawablesTintMode();

      void setSupportCompoundDrawablesTintMode(@NonNull PorterDuff.Mode tintMode);
}
