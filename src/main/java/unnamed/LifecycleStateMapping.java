/*
 * Class loading fills, once, a table indexed by LifecycleState ordinal that gives the five listed
 * states the numbers 1 to 5. Ordinals of any other state keep the array default of 0.
 */
package unnamed;

/** Maps each lifecycle state ordinal to a switch case index. */
public abstract class LifecycleStateMapping {
    public static final int[] $SwitchMap$unnamed$LifecycleState;

    static {
        int[] is = new int[LifecycleState.values().length];
        // If a constant no longer exists at run time, its NoSuchFieldError is swallowed, so that
        // slot stays 0 and the remaining states are still filled.
        try {
            is[LifecycleState.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LifecycleState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LifecycleState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LifecycleState.DESTROYED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LifecycleState.INITIALIZED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleState = is;
    }
}
