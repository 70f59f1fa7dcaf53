package unnamed;

import android.util.LongSparseArray;

/**
 * The players of the tracks channel, by player id: the VLC player API's own players (the
 * LongSparseArray of LoadResultHolder kind 20), each a {@link PlayerSession}.
 */
public final class PlayerRegistry {
    public final LongSparseArray sessions;

    public PlayerRegistry(LongSparseArray sessions) {
        // Stores the caller's array itself, so additions and removals made through the holder show
        // up here.
        this.sessions = sessions;
    }
}
