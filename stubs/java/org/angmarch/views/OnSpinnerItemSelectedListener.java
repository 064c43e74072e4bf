package org.angmarch.views;

import android.view.View;

/**
 * Stand-in for NiceSpinner 1.4.x's {@code OnSpinnerItemSelectedListener} (the library is not
 * served here): called with the position in the adapter of the item the user picked.
 */
public interface OnSpinnerItemSelectedListener {

    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
