package unnamed;

import java.util.HashMap;

import org.videolan.libvlc.RendererDiscoverer;
import org.videolan.libvlc.RendererItem;

/**
 * Keeps the controller's renderer list in step with discovery and sends each change on the
 * renderer event channel as {event: attached|detached, id: name, name: display name}.
 */
public final class RendererEventListener implements RendererDiscoverer.EventListener {
    public final VlcPlaybackController controller;

    public RendererEventListener(VlcPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(RendererDiscoverer.Event event) {
        RendererItem item = event.getItem();
        String change;
        // Only added and deleted items change the list and emit an event. Every other event type
        // returns before anything is sent.
        if (event.type == RendererDiscoverer.Event.ItemAdded) {
            controller.pendingRendererEvents.add(item);
            change = "attached";
        } else if (event.type == RendererDiscoverer.Event.ItemDeleted) {
            controller.pendingRendererEvents.remove(item);
            change = "detached";
        } else {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("event", change);
        map.put("id", item.name);
        map.put("name", item.displayName);
        // rendererEventSink must be set before discovery starts. If it is null, this line throws
        // inside the listener.
        controller.rendererEventSink.success(map);
    }
}
