/*
 * Callback taking an integer event type and an untyped message.
 */
package unnamed;

public interface Listener {
    void onEvent(int eventType, Object message);
}
