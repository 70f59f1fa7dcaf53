package unnamed;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

/**
 * Kind 0 tears a player down on its executor: each step (1 stop, 2 detach the video output,
 * 3 release the media player, 4 release LibVLC, 5 the view, 6 the texture) runs through
 * runSafely, so a failing step does not stop the others; then the executor takes no more tasks.
 */
public final class DisposeTask implements Runnable {
    public final VlcPlaybackController controller;
    public final MediaPlayer player;
    public final LibVLC libVlc;
    public final int kind;

    public DisposeTask(VlcPlaybackController controller, MediaPlayer player, LibVLC libVlc, int kind) {
        this.controller = controller;
        this.player = player;
        this.libVlc = libVlc;
        this.kind = kind;
    }

    private void step(String name, int step) {
        controller.runSafely(name, new DisposeTask(controller, player, libVlc, step));
    }

    @Override
    public void run() {
        // The order matters. The player is stopped before it is released, its video output is
        // detached before the release, and the player goes before the LibVLC it was made from.
        switch (kind) {
            case 0:
                // Without a player, only LibVLC, the view and the texture are released.
                if (player != null) {
                    step("stop", 1);
                    step("detachViews", 2);
                    step("release player", 3);
                }
                if (libVlc != null) {
                    step("release LibVLC", 4);
                }
                step("view dispose", 5);
                step("texture release", 6);
                // Last step: after this, no more tasks can be queued for the player.
                controller.executor.shutdown();
                return;
            case 1:
                player.stop();
                return;
            case 2:
                player.getVLCVout().detachViews();
                return;
            case 3:
                player.release();
                return;
            case 4:
                libVlc.release();
                return;
            case 5:
                controller.videoView.dispose();
                return;
            // The default covers kind 6 and any other value.
            default:
                controller.textureEntry.release();
        }
    }
}
