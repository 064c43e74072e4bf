/*
 * Shortens add and remove animations to 150 ms; move and change keep their default durations.
 */
package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Animates the pickup-bill rows as they are added and removed, quicker than the default.
 */
public class BillItemAnimator extends DefaultItemAnimator {

    public BillItemAnimator() {
        setAddDuration(150);
        setRemoveDuration(150);
    }
}
