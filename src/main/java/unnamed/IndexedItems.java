/*
 * Read-only indexed access: a size, lookup by position and reverse lookup of a position.
 */
package unnamed;

public interface IndexedItems<T> {
    int size();

    T getItem(int index);

    int indexOf(T item);
}
