// Stands in for the base of a media3 track output (unidentified): built from a kind and a target, told of
// enable and state changes.
package unnamed;

public abstract class TrackOutputBase {
    public final int kind;
    public final Object target;

    public TrackOutputBase(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public abstract void onEnabledChanged(boolean enabled);

    public abstract void onStateChanged(int state);
}
