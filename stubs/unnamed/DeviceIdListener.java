// Stands in for media3 ExoPlayerImpl's device-id-change listener: keeps the last device id it was given.
package unnamed;

import java.util.function.IntConsumer;

public final class DeviceIdListener implements IntConsumer {
    public final Object holder;
    public int deviceId;

    public DeviceIdListener(Object holder) {
        this.holder = holder;
    }

    @Override
    public void accept(int deviceId) {
        this.deviceId = deviceId;
    }
}
