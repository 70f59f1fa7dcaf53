package unnamed;

import android.net.Network;

import kotlin.jvm.internal.Ref;

/** Fetches the egress IP over the underlying (non-VPN) network. */
public final class DirectProbeTask implements Runnable {
    public final Ref.ObjectRef holder;
    public final NetworkEnvironmentDetector detector;
    public final Network network;
    public final String host;
    public final String path;
    public final boolean ipv4;
    public final int kind;

    public DirectProbeTask(Ref.ObjectRef holder, NetworkEnvironmentDetector detector, Network network, String host, String path, boolean ipv4, int kind) {
        this.holder = holder;
        this.detector = detector;
        this.network = network;
        this.host = host;
        this.path = path;
        this.ipv4 = ipv4;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The result is handed back through holder, to be read once this thread has finished.
        // detector and kind are not read here.
        this.holder.element = NetworkEnvironmentDetector.fetchEgressIp(this.network, this.host, this.path, this.ipv4);
    }
}
