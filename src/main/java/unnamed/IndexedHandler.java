package unnamed;

/** The renderer event channel's stream handler: a listening Dart gets the queued events, then the new ones. */
public final class IndexedHandler implements StreamListener {
    public final int index;
    public final VlcPlaybackController controller;

    public IndexedHandler(int index, VlcPlaybackController controller) {
        this.index = index;
        this.controller = controller;
    }

    @Override
    public void onListen(EventSink sink) {
        // The sink is set before flush, so queued events go out first and later ones go straight
        // through. onCancel makes them queue again. index is not read.
        controller.rendererEventSink.sink = sink;
        controller.rendererEventSink.flush();
    }

    @Override
    public void onCancel() {
        controller.rendererEventSink.sink = null;
    }
}
