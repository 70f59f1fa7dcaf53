// Stands in for media3 PlaybackInfo: the player's current state, here its playlist entries.
package unnamed;

import java.util.List;

public final class PlaybackInfo {
    public final List items;

    public PlaybackInfo(List items) {
        this.items = items;
    }
}
