package unnamed;

import org.videolan.libvlc.Media;

/** A queued flag change; kind 1 sets looping on the current media. */
public final class BooleanAction implements Runnable {
    public final VlcPlaybackController player;
    public final boolean value;
    public final int kind;

    /**
     * kind is not checked in run; every instance sets looping.
     */
    public BooleanAction(VlcPlaybackController player, boolean value, int kind) {
        this.player = player;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 1, the only one used: looping.
        Media media = player.mediaPlayer == null ? null : player.mediaPlayer.getMedia();
        // Without a player or current media the change is dropped; it is not kept for later.
        if (media != null) {
            media.addOption(value ? "--loop" : "--no-loop");
        }
    }
}
