package unnamed;

/**
 * Registers six MetricWrapper entries for ClientMetrics, numbered 1 to 6, all at
 * IntEncoding.DEFAULT, when the class loads.
 */
public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        EncoderRegistry.register(EncoderRegistry.wrap(ClientMetrics.class, new MetricWrapper(1, IntEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.wrap(ClientMetrics.class, new MetricWrapper(2, IntEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.wrap(ClientMetrics.class, new MetricWrapper(3, IntEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.wrap(ClientMetrics.class, new MetricWrapper(4, IntEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.wrap(ClientMetrics.class, new MetricWrapper(5, IntEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.wrap(ClientMetrics.class, new MetricWrapper(6, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object context) {
        // Any call throws the exception built by EncodingUtil.unsupported.
        throw EncodingUtil.unsupported(object);
    }
}
