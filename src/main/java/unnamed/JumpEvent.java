/*
 * Immutable event carrying one int tab code, which receivers read through getType.
 */
package unnamed;

/** Posted on the EventBus to switch the home screen's tab: 1 the lease tab, 3 the news tab. */
public class JumpEvent {

    private final int type;

    public JumpEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
