/*
 * Mutable holder that adds one public timeUs field to HolderBase.
 */
package unnamed;

public final class PositionHolder extends HolderBase {
    public long timeUs;
}
