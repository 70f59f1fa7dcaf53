// Stand-in for libVLC's RendererItem: a renderer (e.g. a Chromecast) found on the network.
package org.videolan.libvlc;

public class RendererItem {
    public final String name;
    public final String displayName;

    public RendererItem(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }
}
