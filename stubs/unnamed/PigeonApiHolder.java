// Stand-in for a webview_flutter_android Pigeon API: its registrar (wrapper) holds the instance manager (api).
package unnamed;

public class PigeonApiHolder {
    public final Registrar wrapper;

    public PigeonApiHolder(ChannelApi instanceManager) {
        this.wrapper = new Registrar(instanceManager);
    }

    public static final class Registrar {
        public final ChannelApi api;

        public Registrar(ChannelApi api) {
            this.api = api;
        }
    }
}
