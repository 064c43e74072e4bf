/*
 * Single-view-type RecyclerView adapter that inflates layoutId for every row and leaves all
 * binding to the Binder, which gets the row view and the item at its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Rows of one layout, each bound to its item by the screen's binder. */
public class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Binder<T> {
        void bind(View row, T item);
    }

    private final int layoutId;
    private final Binder<T> binder;
    /**
     * A private copy: later changes to the list given to setItems reach the adapter only when
     * setItems runs again.
     */
    private final List<T> items = new ArrayList<>();

    public RowAdapter(int layoutId, Binder<T> binder) {
        this.layoutId = layoutId;
        this.binder = binder;
    }

    public void setItems(List<T> newItems) {
        items.clear();
        // Null clears the rows instead of throwing.
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are recycled, so the binder must set every view it changes, or a row keeps the
        // previous item's values.
        binder.bind(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
