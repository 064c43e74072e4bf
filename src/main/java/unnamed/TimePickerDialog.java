/*
 * The builder is kept by reference and read only when the view is created, so changes made to it
 * before showing still apply. onCreateView hides either the DatePicker or the NumberPicker.
 * Confirm reads whichever one is visible, calls the listener, then dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lordera.oileshopbuyer.R;

import java.util.List;
import java.util.Locale;

/**
 * A bottom picker: in date mode a date ("yyyy.MM.dd", or "yyyy.MM" unless mode 1), otherwise one
 * entry of a list (shown by its wheel text). Confirming hands the choice to the listener.
 */
public class TimePickerDialog extends DialogFragment {

    public interface OnSelectTimeListener {
        /**
         * @param value the picked date or the entry's text
         * @param date  the picked date in date mode, otherwise null
         * @param bean  the picked list entry, null in date mode
         */
        <T> void onSelect(String value, String date, T bean);
    }

    public static class TimePickerBuilder {
        private boolean dateMode;
        /**
         * Only 1 adds the day; every other value, including the default 0, gives year and month
         * only.
         */
        private int mode;
        private boolean cyclic;
        private List<?> data;

        public TimePickerBuilder setDateMode(boolean dateMode) {
            this.dateMode = dateMode;
            return this;
        }

        public TimePickerBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public TimePickerBuilder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public TimePickerBuilder setData(List<?> data) {
            this.data = data;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }

    /**
     * A dialog made with new TimePickerDialog() instead of build() uses this default: list mode
     * with no data.
     */
    private TimePickerBuilder builder = new TimePickerBuilder();
    private OnSelectTimeListener listener;

    public void setOnSelectTimeListener(OnSelectTimeListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_time_picker, container, false);
        DatePicker datePicker = view.findViewById(R.id.date_picker);
        NumberPicker wheel = view.findViewById(R.id.wheel);
        List<?> data = builder.data;
        if (builder.dateMode) {
            wheel.setVisibility(View.GONE);
        } else {
            datePicker.setVisibility(View.GONE);
            int size = data == null ? 0 : data.size();
            // At least one slot, because the wheel needs a displayed value for its single position
            // 0; an empty or null list shows one blank row.
            String[] texts = new String[Math.max(size, 1)];
            // Placeholder for the empty case; the loop overwrites it whenever there is data.
            texts[0] = "";
            for (int i = 0; i < size; i++) {
                Object item = data.get(i);
                // Entries that aren't a WheelItem show their toString, and a null entry shows as
                // "null".
                texts[i] = item instanceof WheelItem ? ((WheelItem) item).getWheelText() : String.valueOf(item);
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setWrapSelectorWheel(builder.cyclic);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (builder.dateMode) {
                // DatePicker months start at 0, hence the + 1. For example, month index 2 and day
                // 5 in mode 1 end in ".03.05", and Locale.US keeps the digits ASCII.
                String date = builder.mode == 1
                        ? String.format(Locale.US, "%04d.%02d.%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth())
                        : String.format(Locale.US, "%04d.%02d", datePicker.getYear(), datePicker.getMonth() + 1);
                if (listener != null) {
                    listener.onSelect(date, date, null);
                }
            } else if (data != null && !data.isEmpty() && listener != null) {
                // An empty or null list confirms with no callback, so the blank row is never
                // reported. Otherwise the wheel value indexes both texts and data, which were
                // filled in the same order.
                listener.onSelect(wheel.getDisplayedValues()[wheel.getValue()], null, data.get(wheel.getValue()));
            }
            // Dismisses in every case, after the listener has run.
            dismiss();
        });
        return view;
    }
}
