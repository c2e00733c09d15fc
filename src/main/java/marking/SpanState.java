/*
 * Shared contract for span colour queries and press/release notifications.
 */
package marking;

public interface SpanState {
    int getTextColor();

    void release();

    void press();

    int getBackgroundColor();
}
