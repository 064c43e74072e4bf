/*
 * Builds an AlertDialog that lists string options, optionally topped by a date picker and a time
 * picker in a vertical layout. Tapping an option formats the pickers' current values and passes
 * them with that option to the listener. The nested Builder writes showDate, showTime and options
 * straight into the fragment's fields before it is shown. These settings live only in instance
 * fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks one of a list of options, with a date and a time above it when asked for. The listener
 * gets the date ("yyyy-MM-dd") and the time ("HH:mm") when shown, null otherwise, and the option.
 */
public class OptionPickerDialog extends DialogFragment {

    private boolean showTime;
    private boolean showDate;
    private List<String> options = new ArrayList<>();
    private OnSelectTimeListener listener;

    public void setOnSelectTimeListener(OnSelectTimeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout pickers = new LinearLayout(getContext());
        pickers.setOrientation(LinearLayout.VERTICAL);
        // Both pickers are always created so the click lambda can read them, but only the
        // requested ones are added to the layout.
        DatePicker datePicker = new DatePicker(getContext());
        TimePicker timePicker = new TimePicker(getContext());
        if (showDate) {
            pickers.addView(datePicker);
        }
        if (showTime) {
            pickers.addView(timePicker);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // With neither flag set, the dialog is a plain list with no custom view.
        if (showDate || showTime) {
            builder.setView(pickers);
        }
        return builder.setItems(options.toArray(new String[0]), (dialog, which) -> {
            // DatePicker months are zero-based, hence the +1: month index 0 with day 5 formats as
            // -01-05. Locale.US keeps the digits ASCII.
            String date = showDate ? String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
                    datePicker.getMonth() + 1, datePicker.getDayOfMonth()) : null;
            // getHour is 0 to 23 whatever the display mode, so 9:05 in the evening formats as
            // 21:05.
            String time = showTime ? String.format(Locale.US, "%02d:%02d", timePicker.getHour(), timePicker.getMinute()) : null;
            if (listener != null) {
                // which is the tapped row's index. It matches options because the array given to
                // setItems was built from the same list.
                listener.onSelect(date, time, options.get(which));
            }
        }).create();
    }

    /**
     * The item passed is always the String option from the list.
     */
    public interface OnSelectTimeListener {
        <T> void onSelect(String date, String time, T item);
    }

    public static class Builder {
        /**
         * Each Builder wraps one dialog instance and build returns that same object, so using the
         * Builder after build changes the dialog already returned.
         */
        private final OptionPickerDialog dialog = new OptionPickerDialog();

        public Builder showTime(boolean showTime) {
            dialog.showTime = showTime;
            return this;
        }

        public Builder showDate(boolean showDate) {
            dialog.showDate = showDate;
            return this;
        }

        public Builder setOptions(List<String> options) {
            // Copies the list, so later changes to the caller's list don't alter the shown
            // options; a null list throws.
            dialog.options = new ArrayList<>(options);
            return this;
        }

        public OptionPickerDialog build() {
            return dialog;
        }
    }
}
