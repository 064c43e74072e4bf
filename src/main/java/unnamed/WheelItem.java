/*
 * Implementations supply the text a wheel picker shows for each item.
 */
package unnamed;

/**
 * An item a picker shows by its text.
 */
public interface WheelItem {
    String getWheelText();
}
