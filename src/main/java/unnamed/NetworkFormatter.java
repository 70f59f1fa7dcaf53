package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** joinToString's transform for networks: "id:transports", with "*" on the active one, e.g. "101:wifi,vpn*". */
public final class NetworkFormatter implements ElementTransform {
    /**
     * The order follows NetworkCapabilities.TRANSPORT_* values 0 to 4 (cellular, wifi, bluetooth,
     * ethernet, vpn). Reordering the array would mislabel networks.
     */
    private static final String[] TRANSPORTS = {"cell", "wifi", "bt", "eth", "vpn"};
    public final int kind;
    public final ConnectivityManager manager;
    public final Network active;

    public NetworkFormatter(int kind, ConnectivityManager manager, Network active) {
        this.kind = kind;
        this.manager = manager;
        this.active = active;
    }

    @Override
    public Object apply(Object element) {
        Network network = (Network) element;
        NetworkCapabilities caps = this.manager.getNetworkCapabilities(network);
        StringBuilder label = new StringBuilder().append(network).append(':');
        int start = label.length();
        // A null capabilities object, which happens for a network the manager no longer knows,
        // skips the loop entirely.
        for (int transport = 0; caps != null && transport < TRANSPORTS.length; transport++) {
            if (caps.hasTransport(transport)) {
                label.append(label.length() > start ? "," : "").append(TRANSPORTS[transport]);
            }
        }
        // When no transport is matched, the label becomes, for example, "101:?", so it never ends
        // bare after the colon.
        if (label.length() == start) {
            label.append('?');
        }
        return label.append(network.equals(this.active) ? "*" : "").toString();
    }
}
