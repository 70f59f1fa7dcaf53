package unnamed;

/** The video event channel's stream handler: a listening Dart gets the queued events, then the new ones. */
public final class IndexedStreamHandler implements StreamListener {
    public final int index;
    public final VlcPlaybackController controller;

    public IndexedStreamHandler(int index, VlcPlaybackController controller) {
        this.index = index;
        this.controller = controller;
    }

    @Override
    public void onListen(EventSink sink) {
        // The sink is set before flush, so queued events go out first and later ones pass straight
        // through. onCancel makes them queue again. index is not read.
        controller.videoEventSink.sink = sink;
        controller.videoEventSink.flush();
    }

    @Override
    public void onCancel() {
        controller.videoEventSink.sink = null;
    }
}
