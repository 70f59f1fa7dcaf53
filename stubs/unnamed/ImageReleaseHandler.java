// Stands in for a media3 Function lambda class; kind 13 unwraps a playlist holder to its entry.
package unnamed;

public final class ImageReleaseHandler implements com.google.common.base.Function {
    public final int kind;

    public ImageReleaseHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        return ((ItemWrapper) obj).item;
    }
}
