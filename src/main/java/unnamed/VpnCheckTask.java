package unnamed;

import android.net.ConnectivityManager;

import java.util.concurrent.CountDownLatch;

/** The background VPN egress probe: compares the two paths, then caches the answer for this network. */
public final class VpnCheckTask implements Runnable {
    public final NetworkEnvironmentDetector detector;
    public final ConnectivityManager manager;
    public final String exitUrl;
    public final String netId;
    public final CountDownLatch latch;
    public final int kind;

    public VpnCheckTask(NetworkEnvironmentDetector detector, ConnectivityManager manager, String exitUrl, String netId, CountDownLatch latch, int kind) {
        this.detector = detector;
        this.manager = manager;
        this.exitUrl = exitUrl;
        this.netId = netId;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Stays null on failure, so the cache records no answer while lastReason holds the
        // exception class name.
        Boolean result = null;
        try {
            result = this.detector.compareEgressPaths(this.manager, this.exitUrl);
        } catch (Throwable ex) {
            this.detector.lastReason = "error:" + ex.getClass().getSimpleName();
        }
        // All four fields are updated under the detector's lock, so readers see the answer
        // together with its network id and time.
        synchronized (this.detector) {
            this.detector.vpnReachable = result;
            this.detector.cachedNetworkId = this.netId;
            this.detector.cacheTimeMillis = System.currentTimeMillis();
            this.detector.vpnProbeRunning = false;
        }
        // Counted down only after the cache is written, including on failure, so a waiter always
        // sees the finished state.
        this.latch.countDown();
    }
}
