package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

/**
 * Stand-in for NiceSpinner 1.4.x's {@code org.angmarch.views.NiceSpinner} (the library is not
 * served here): a text view that shows the selected item of its adapter and, when tapped, drops
 * down the adapter's items in a list popup; picking one selects it, shows it and tells the
 * listener. Selecting from code does not tell the listener, as in the library.
 */
public class NiceSpinner extends TextView {

    private ListAdapter adapter;
    private int selectedIndex;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    private final ListPopupWindow popupWindow;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        // The popup lists every item of the adapter, including the selected one. The library's
        // dropdown leaves out the item that is already selected.
        popupWindow = new ListPopupWindow(context);
        popupWindow.setAnchorView(this);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                popupWindow.dismiss();
                if (onSpinnerItemSelectedListener != null) {
                    onSpinnerItemSelectedListener.onItemSelected(NiceSpinner.this, view, position, id);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.getCount() > 0) {
                    popupWindow.show();
                }
            }
        });
    }

    /** Shows the adapter's items, the first one selected. */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        popupWindow.setAdapter(adapter);
        selectedIndex = 0;
        showSelected();
    }

    public void setSelectedIndex(int position) {
        if (adapter != null) {
            if (position < 0 || position >= adapter.getCount()) {
                throw new IllegalArgumentException("Position must be lower than adapter count!");
            }
            selectedIndex = position;
            showSelected();
        }
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    private void showSelected() {
        setText(adapter.getCount() > 0 ? String.valueOf(adapter.getItem(selectedIndex)) : "");
    }
}
