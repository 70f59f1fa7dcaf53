/*
 * Carries one int value plus a mode and serves three roles. As a listener event it reports the
 * value as an audio session id or a repeat mode. As a mapper it returns the value whatever its
 * input. As an insets transform it sets the insets selected by value to InsetsValue.NONE.
 */
package unnamed;

import android.os.Build;

public final class IndexedAction implements ListenerEvent, InsetsTransform, ValueMapper {
    public final int mode;
    public final int value;

    public IndexedAction(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public void invoke(Object obj) {
        int mode = this.mode;
        int value = this.value;
        PlayerListener listener = (PlayerListener) obj;
        // Only mode 0 reports an audio session id; every other mode falls to onRepeatModeChanged.
        switch (mode) {
            case 0:
                listener.onAudioSessionIdChanged(value);
                return;
            default:
                listener.onRepeatModeChanged(value);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // The input is only cast, so a non-Integer argument throws ClassCastException.
        Integer num = (Integer) obj;
        return Integer.valueOf(this.value);
    }

    @Override
    public InsetsCompat applyInsets(InsetsCompat insets) {
        int i = Build.VERSION.SDK_INT;
        // Builder picked by SDK level: 30 and up, exactly 29, otherwise legacy.
        InsetsBuilder builder = i >= 30 ? new InsetsBuilderApi30(insets) : i >= 29 ? new InsetsBuilderApi29(insets) : new InsetsBuilderLegacy(insets);
        builder.setInsets(this.value, InsetsValue.NONE);
        return builder.build();
    }
}
