package unnamed;

import kotlin.jvm.internal.Ref;

/** Fetches the egress IP over the default route (through the VPN when one is up). */
public final class ViaProbeTask implements Runnable {
    public final Ref.ObjectRef holder;
    public final NetworkEnvironmentDetector detector;
    public final String host;
    public final String path;
    public final boolean ipv4;

    public ViaProbeTask(Ref.ObjectRef holder, NetworkEnvironmentDetector detector, String host, String path, boolean ipv4) {
        this.holder = holder;
        this.detector = detector;
        this.host = host;
        this.path = path;
        this.ipv4 = ipv4;
    }

    @Override
    public void run() {
        // The result comes back only through holder.element, so the caller must wait for this
        // thread to finish before reading it.
        this.holder.element = NetworkEnvironmentDetector.fetchEgressIp(null, this.host, this.path, this.ipv4);
    }
}
