package unnamed;

/**
 * Registers six MetricWrapper entries for ClientMetrics, numbered 1 to 6, all at
 * MetricLevel.DEFAULT, when the class loads.
 */
public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        EncoderRegistry.register(EncoderRegistry.wrap(ClientMetrics.class, new MetricWrapper(1, MetricLevel.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.wrap(ClientMetrics.class, new MetricWrapper(2, MetricLevel.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.wrap(ClientMetrics.class, new MetricWrapper(3, MetricLevel.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.wrap(ClientMetrics.class, new MetricWrapper(4, MetricLevel.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.wrap(ClientMetrics.class, new MetricWrapper(5, MetricLevel.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.wrap(ClientMetrics.class, new MetricWrapper(6, MetricLevel.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object context) {
        // Any call throws the exception built by EncodingUtil.unsupported.
        throw EncodingUtil.unsupported(object);
    }
}
