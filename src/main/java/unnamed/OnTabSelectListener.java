/*
 * A single-method callback, so a lambda can serve as the listener; position is the tapped tab's
 * index.
 */
package unnamed;

/** Told which tab of a tab strip the user tapped. */
public interface OnTabSelectListener {
    void onTabSelect(int position);
}
