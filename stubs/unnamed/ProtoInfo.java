// Stands in for protobuf-lite's RawMessageInfo: a message's default instance, its info string and its field objects.
package unnamed;

public final class ProtoInfo {
    public final ProtoBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public ProtoInfo(ProtoBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
