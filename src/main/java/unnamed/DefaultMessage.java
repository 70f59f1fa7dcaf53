/*
 * Defines a message type whose single shared default instance is created and registered with
 * ProtoBase when the class loads. dynamicMethod answers ProtoBase's numbered requests: 1 returns
 * byte 1, 3 the schema info, 4 a new instance, 5 a wrapper of the default, 6 the default itself,
 * others null.
 */
package unnamed;

public final class DefaultMessage extends ProtoBase implements ProtoInterface {
    private static final DefaultMessage DEFAULT_INSTANCE;

    static {
        DefaultMessage proto = new DefaultMessage();
        DEFAULT_INSTANCE = proto;
        ProtoBase.registerDefaultInstance(DefaultMessage.class, proto);
    }
    private int bitField;
    private int memoizedSerializedSize = -1;

    @Override
    public final Object dynamicMethod(int method, ProtoBase arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return new ProtoInfo(
                        DEFAULT_INSTANCE, "", new Object[] {
                        "",
                        ""
                });

            case 3:
                return new DefaultMessage();

            case 4:
                return new WrappedDelegate(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
