package unnamed;

import org.videolan.libvlc.MediaPlayer;

/**
 * An event deferred behind queued tasks. Kind 0 runs on the executor once they are done and posts
 * kind 1 to the main thread, which hands the event to the controller (event sinks are used there).
 */
public final class EventTask implements Runnable {
    public final VlcPlaybackController controller;
    public final MediaPlayer.Event event;
    public final int kind;

    public EventTask(VlcPlaybackController controller, MediaPlayer.Event event, int kind) {
        this.controller = controller;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // Posting from the executor means the event reaches Dart only after the tasks queued
            // before it.
            controller.mainHandler.post(new EventTask(controller, event, 1));
        } else {
            // This runs on the main thread, where the event sinks are used.
            controller.handleEvent(event);
        }
    }
}
