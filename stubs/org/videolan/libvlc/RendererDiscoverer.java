// Stand-in for libVLC's RendererDiscoverer: scans one of the engine's renderer services and reports
// the renderers it finds there (the LibVLC stand-in's rendererServices) to its listener.
package org.videolan.libvlc;

import java.util.ArrayList;
import java.util.List;

public class RendererDiscoverer {
    public static class Description {
        public final String name;

        public Description(String name) {
            this.name = name;
        }
    }

    public static class Event {
        public static final int ItemAdded = 0x502;
        public static final int ItemDeleted = 0x503;
        public final int type;
        private final RendererItem item;

        public Event(int type, RendererItem item) {
            this.type = type;
            this.item = item;
        }

        public RendererItem getItem() {
            return item;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public final LibVLC libVLC;
    public final String name;
    private EventListener listener;
    private final List<RendererItem> found = new ArrayList<>();

    public RendererDiscoverer(LibVLC libVLC, String name) {
        this.libVLC = libVLC;
        this.name = name;
    }

    public static Description[] list(LibVLC libVLC) {
        List<Description> services = new ArrayList<>();
        for (String service : libVLC.rendererServices.keySet()) {
            services.add(new Description(service));
        }
        return services.toArray(new Description[0]);
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** Reports each renderer the service has that was not yet reported; false for an unknown service. */
    public boolean start() {
        List<RendererItem> items = libVLC.rendererServices.get(name);
        if (items == null) {
            return false;
        }
        for (RendererItem item : new ArrayList<>(items)) {
            if (!found.contains(item)) {
                found.add(item);
                fire(new Event(Event.ItemAdded, item));
            }
        }
        return true;
    }

    public void stop() {
        found.clear();
    }

    private void fire(Event event) {
        EventListener l = listener;
        if (l != null) {
            l.onEvent(event);
        }
    }
}
