// Stand-in for webview_flutter_android's reference to a shared instance, by identifier.
package unnamed;

public final class InstanceReference {
    public final long identifier;

    public InstanceReference(long identifier) {
        this.identifier = identifier;
    }
}
