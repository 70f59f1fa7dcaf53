/*
 * Gathers device-environment signals for an Android app: installed traffic-capture apps, proxy
 * settings, VPN transport and tunnel interfaces, connect latency to an exit host, hook libraries
 * and root artifacts. collectSignals merges these into a four-entry map. When a VPN is seen, it
 * starts a VpnCheckTask thread and reads back the volatile fields vpnReachable, cachedNetworkId,
 * cacheTimeMillis, lastReason and tlsInterceptDetected, caching a result per network id for five
 * minutes. compareEgressPaths writes lastReason and tlsInterceptDetected by comparing the public
 * IP seen through the active route with the IP seen over a non-VPN underlying network. Each IP is
 * fetched by fetchEgressIp through httpsRequest, which sends a hand-built HTTP/1.1 request over a
 * raw TLS socket.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class NetworkEnvironmentDetector {
    /**
     * Used for system services, the package manager and the content resolver; every collector in
     * collectSignals goes through it.
     */
    public final Context context;
    /**
     * Bound to the main looper at construction, so the detector must be built where a main looper
     * exists.
     */
    public final Handler mainHandler;
    public EgressCallback callback;
    /**
     * 300000 ms, which is five minutes. collectSignals reuses a cached vpnReachable for the same
     * network id only while its age is below this.
     */
    public final long cacheTtlMillis = 300_000L;
    /**
     * Connect time in milliseconds. A measured value of 0.9 adds proxy:local, but 1.5 does not,
     * because the comparison is strictly less-than.
     */
    public final double localLatencyThreshold = 1.5;

    /**
     * Checked and set inside synchronized(this) in collectSignals, so callers that overlap see the
     * flag and do not start a second probe thread.
     */
    public volatile boolean vpnProbeRunning;
    /**
     * Cache key: the Network.toString() value of the network the cached vpnReachable belongs to.
     * Readers only trust vpnReachable when this key matches the current network.
     */
    public volatile String cachedNetworkId;
    /**
     * Cached result of comparing egress paths: TRUE, FALSE or null (unknown). It is cleared
     * together with the key when no VPN sign is present.
     */
    public volatile Boolean vpnReachable;
    public volatile long cacheTimeMillis;
    /**
     * Summary written by compareEgressPaths, such as "via=... direct=... same". collectSignals
     * reports it as an "egress:" sniff entry.
     */
    public volatile String lastReason;
    /**
     * Set by compareEgressPaths when the probe through the active route fails with a "tls" reason
     * but the direct probe returns an IP. It is reset at the start of each comparison.
     */
    public volatile boolean tlsInterceptDetected;

    public NetworkEnvironmentDetector(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Issues a GET with an empty body and extracts capture group 1 of the first regex match in the
     * response body, trimmed. A status of zero or below means the request itself failed, so the
     * transport reason is passed through. Any positive status, including error codes, goes on to
     * parsing.
     */
    public static EgressResult fetchEgressIp(Network network, String host, String path, boolean preferIpv4) {
        byte[] body = new byte[0];
        HttpResult httpResult = httpsRequest(network, host, path, preferIpv4, "GET", MapsKt.emptyMap(), body);
        if (httpResult.statusCode <= 0) {
            return new EgressResult(null, httpResult.error);
        }
        Pattern pattern = Pattern.compile("");
        String responseBody = httpResult.body;
        Matcher matcher = pattern.matcher(responseBody);
        // find(0) scans from the start of the body; no match yields a null holder and therefore a
        // null IP.
        MatcherMatchResult match = !matcher.find(0) ? null : new MatcherMatchResult(matcher, responseBody);
        String group;
        String ip;
        if (match != null && (group = match.getGroups().get(1)) != null) {
            ip = StringUtils.trim(group).toString();
        } else {
            ip = null;
        }
        // A non-null IP always comes with a null reason, and a null IP always comes with a
        // non-null reason, so callers can branch on either field.
        if (ip != null) {
            return new EgressResult(ip, null);
        }
        return new EgressResult(null, "");
    }

    /**
     * Returns the first positive HTTP status, or -1. A null or blank URL, a URL without a host, or
     * failure on both address families all give -1 without throwing; only a malformed URL throws.
     */
    public final int postRequest(String urlString, Map<String, String> headers, byte[] body) throws MalformedURLException {
        if (urlString != null && !StringUtils.isBlank(urlString)) {
            URL url = new URL(urlString);
            String host = url.getHost();
            if (host != null) {
                String rawPath = url.getPath();
                // An empty URL path becomes "/", and a non-empty query is appended after "?". For
                // example, an empty path with query a=1 becomes "/?a=1".
                String path = rawPath != null && rawPath.length() != 0
                        ? url.getPath()
                        : "/";
                String rawQuery = url.getQuery();
                String query = rawQuery != null && rawQuery.length() != 0
                        ? EncodingUtil.concat("?", url.getQuery())
                        : "";
                path = path + query;
                Object service = this.context.getSystemService("connectivity");
                // Prefers a non-VPN network. If findUnderlyingNetwork returns null, httpsRequest
                // resolves and connects over the default route instead.
                Network activeNetwork = findUnderlyingNetwork((ConnectivityManager) service);
                // Try IPv4 first, then IPv6.
                for (Boolean family : ArraysKt.asList(new Boolean[]{Boolean.TRUE, Boolean.FALSE})) {
                    // A reply without a parsable status line counts as -1 here, so the loop moves
                    // on and tries the other family.
                    HttpResult httpResult = httpsRequest(activeNetwork, host, path, family, "POST", headers, body);
                    if (httpResult.statusCode > 0) {
                        return httpResult.statusCode;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Builds four signal lists. Strong entries are proxy evidence, a local proxy or VPN, or TLS
     * interception. Hook entries are loaded hook libraries. Root entries are root artifacts. Sniff
     * entries are weaker context. The method may block up to about 300 ms waiting for the egress
     * probe, plus socket connects when measuring latency.
     */
    public final Map collectSignals(String exitUrl) throws InterruptedException {
        ArrayList strongSignals = new ArrayList();
        ArrayList hookSignals = new ArrayList();
        ArrayList rootSignals = new ArrayList();
        ArrayList sniffSignals = new ArrayList();
        // Known traffic capture and proxy apps.
        List captureApps = ArraysKt.asList(new String[]{"", "com.guoshi.httpcanary.premium",
                "app.greyshirts.sslcapture", "com.emanuelef.remote_capture", "com.reqable.android",
                "com.minhui.networkcapture", "com.minhui.networkcapture.pro", "org.proxydroid",
                "com.evbadroid.proxymon", "jp.co.taosoftware.android.packetcapture", "com.egorovandreyrm.pcapremote",
                "com.lipisoft.toyshark"});
        ArrayList installedCaptureApps = new ArrayList();
        // getPackageInfo throws when the package is not installed; the catch skips that name, so
        // only installed packages reach installedCaptureApps.
        for (Object captureApp : captureApps) {
            try {
                this.context.getPackageManager().getPackageInfo((String) captureApp, 0);
            } catch (Throwable ex) {
                continue;
            }
            installedCaptureApps.add(captureApp);
        }
        for (Object capture : installedCaptureApps) {
            sniffSignals.add("app:" + (String) capture);
        }
        String proxy = null;
        // A failure reading the global setting is treated as no proxy. The JVM property
        // http.proxyHost is then checked as a fallback.
        try {
            proxy = Settings.Global.getString(this.context.getContentResolver(), "http_proxy");
        } catch (Throwable ex) {
        }
        // Either source adds a single "proxy" entry; both being set still adds it only once.
        if (proxy == null || StringUtils.isBlank(proxy)) {
            String proxyHost = System.getProperty("http.proxyHost");
            if (proxyHost != null && !StringUtils.isBlank(proxyHost)) {
                strongSignals.add("proxy");
            }
        } else {
            strongSignals.add("proxy");
        }
        int vpnTransportFlag;
        // The flag is 1 only when the active network reports transport 4, the VPN transport
        // constant. Missing capabilities or any exception gives 0.
        try {
            Object service = this.context.getSystemService("connectivity");
            ConnectivityManager manager = (ConnectivityManager) service;
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (capabilities != null && capabilities.hasTransport(4)) {
                vpnTransportFlag = 1;
            } else {
                vpnTransportFlag = 0;
            }
        } catch (Throwable ex) {
            vpnTransportFlag = 0;
        }
        List emptyList = CollectionsKt.emptyList();
        Collection vpnInterfaces;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // A null enumeration is replaced by an empty list so the loop below runs zero times.
            Iterable interfaceDump = networkInterfaces != null ? Collections.list(networkInterfaces) : null;
            if (interfaceDump == null) {
                interfaceDump = emptyList;
            }
            ArrayList vpnCandidates = new ArrayList();
            for (Object element : interfaceDump) {
                NetworkInterface ni = (NetworkInterface) element;
                // Only interfaces that are up and not loopback are considered. Names are matched
                // by case-sensitive prefix, and the break adds each interface at most once.
                if (!ni.isUp() || ni.isLoopback()) continue;
                List prefixes = ArraysKt.asList(new String[]{"", "", "ppp", "", ""});
                for (Object prefix : prefixes) {
                    String name = ni.getName();
                    if (StringsKt.startsWith(name, (String) prefix, false)) {
                        vpnCandidates.add(element);
                        break;
                    }
                }
            }
            ArrayList vpnNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(vpnCandidates, 10));
            int candidateCount = vpnCandidates.size();
            for (int index = 0; index < candidateCount; index++) {
                NetworkInterface candidate = (NetworkInterface) vpnCandidates.get(index);
                vpnNames.add(candidate.getName());
            }
            vpnInterfaces = vpnNames;
        } catch (Throwable ex) {
            vpnInterfaces = emptyList;
        }
        // The VPN transport flag is recorded on every call, even when it is 0.
        sniffSignals.add("" + vpnTransportFlag);
        if (!vpnInterfaces.isEmpty()) {
            sniffSignals.add("ifaces:" + IterableHelpers.joinToString(vpnInterfaces, ";", null, null, null, 62));
        }
        String netSummary = "?";
        try {
            Object service = this.context.getSystemService("connectivity");
            ConnectivityManager manager = (ConnectivityManager) service;
            Network activeNetwork2 = manager.getActiveNetwork();
            Network[] allNetworks = manager.getAllNetworks();
            // Every network is described by NetworkFormatter, joined with "|" and cut to 60
            // characters. If anything fails, the placeholder "?" is kept.
            netSummary = StringUtils.truncate(60, ArrayHelpers.joinToString(allNetworks, "|", new NetworkFormatter(3, manager, activeNetwork2), 30));
        } catch (Throwable ex) {
        }
        sniffSignals.add("nets:" + netSummary);
        Pair latency = null;
        // Latency is measured only when exitUrl is non-blank, its host parses and at least one
        // address resolves. Otherwise latency stays null and no timing entry is added.
        if (exitUrl != null && !StringUtils.isBlank(exitUrl)) {
            String exitHost = null;
            try {
                exitHost = new URL(exitUrl).getHost();
            } catch (Throwable ex) {
            }
            if (exitHost != null) {
                InetAddress target = null;
                try {
                    // Picks the first IPv4 address. If none exists, it falls back to the first
                    // address of a second lookup. Any resolver exception leaves the target null.
                    InetAddress[] allByName = InetAddress.getAllByName(exitHost);
                    for (InetAddress address : allByName) {
                        if (address instanceof Inet4Address) {
                            target = address;
                            break;
                        }
                    }
                    if (target == null) {
                        InetAddress[] allByName2 = InetAddress.getAllByName(exitHost);
                        InetAddress firstAddr = allByName2.length == 0 ? null : allByName2[0];
                        target = firstAddr;
                    }
                } catch (Throwable ex) {
                    target = null;
                }
                if (target != null) {
                    // Each port gets the best of two connects with a 2 s timeout each, so this can
                    // block up to about 8 s when both ports are unreachable.
                    latency = new Pair(measureConnectMillis(target, 443), measureConnectMillis(target, 80));
                }
            }
        }
        if (latency != null) {
            Double d443 = (Double) latency.getFirst();
            Double d80 = (Double) latency.getSecond();
            // A null or negative time is shown as "-", so a failed port still produces a readable
            // entry.
            sniffSignals.add("" + NetworkEnvironmentDetector.formatLatency(d443) + ",80=" + formatLatency(d80));
            List latencies = ArraysKt.asList(new Double[]{d443, d80});
            // A connect time below the threshold suggests a proxy on the device itself.
            for (Object value : latencies) {
                Double nextLatency = (Double) value;
                // With 443 at 0.9 and 80 at null, the first value is below 1.5 and proxy:local is
                // added once. The break stops the second value from adding it again.
                if (nextLatency != null && nextLatency >= 0.0 && nextLatency < this.localLatencyThreshold) {
                    strongSignals.add("proxy:local");
                    break;
                }
            }
        }
        // With no VPN transport and no tunnel interface, the cached comparison is discarded. A
        // later VPN session then starts with a fresh probe rather than a stale answer.
        if (vpnTransportFlag == 0 && vpnInterfaces.isEmpty()) {
            this.vpnReachable = null;
            this.cachedNetworkId = null;
            this.lastReason = null;
            tlsInterceptDetected = false;
        } else {
            Boolean vpnReachable = null;
            Object service = this.context.getSystemService("connectivity");
            ConnectivityManager manager = (ConnectivityManager) service;
            Network activeNetwork3 = manager.getActiveNetwork();
            String netId;
            // The network's string form serves as its id. Without an active network, vpnReachable
            // stays null and the result is reported as vpn:unknown.
            if (activeNetwork3 != null && (netId = activeNetwork3.toString()) != null) {
                long now = System.currentTimeMillis();
                // A cache hit needs the same id, a non-null value and an age under the TTL. A
                // value cached at time t is reused at t+299999 and re-probed at t+300000.
                if (Intrinsics.areEqual(this.cachedNetworkId, netId) && this.vpnReachable != null && now - this.cacheTimeMillis < this.cacheTtlMillis) {
                    vpnReachable = this.vpnReachable;
                } else if (exitUrl != null && !StringUtils.isBlank(exitUrl)) {
                    boolean probeRunning;
                    // Check and set happen under one lock. A caller that finds a probe already
                    // running reuses the cached value only when it belongs to this network id.
                    synchronized (this) {
                        probeRunning = this.vpnProbeRunning;
                        if (probeRunning) {
                            vpnReachable = Intrinsics.areEqual(this.cachedNetworkId, netId) ? this.vpnReachable : null;
                        } else {
                            this.vpnProbeRunning = true;
                        }
                    }
                    if (!probeRunning) {
                        // The worker is a daemon so it cannot keep the process alive. The caller
                        // waits at most 300 ms on the latch, and a slower probe leaves the result
                        // unknown for this call.
                        CountDownLatch latch = new CountDownLatch(1);
                        Thread worker = new Thread(new VpnCheckTask(this, manager, exitUrl, netId, latch, 0));
                        worker.setDaemon(true);
                        worker.setName("solus-vpn-egress");
                        worker.start();
                        latch.await(300L, TimeUnit.MILLISECONDS);
                        // Read again after the wait. A value still tagged with another network id
                        // is ignored, so the result becomes vpn:unknown.
                        vpnReachable = Intrinsics.areEqual(this.cachedNetworkId, netId) ? this.vpnReachable : null;
                    }
                }
            }
            if (Intrinsics.areEqual(vpnReachable, Boolean.TRUE)) {
                strongSignals.add("vpn:local");
            } else if (Intrinsics.areEqual(vpnReachable, Boolean.FALSE)) {
                sniffSignals.add("");
            } else {
                if (vpnReachable != null) {
                    WhenBranches.noMatch();
                    return null;
                }
                sniffSignals.add("vpn:unknown");
            }
            // Reported whether the result came from the cache or a fresh probe, so the last
            // comparison summary is always visible while a VPN is present.
            String reason = this.lastReason;
            if (reason != null) {
                sniffSignals.add("egress:" + reason);
            }
            // Read from the shared field written by compareEgressPaths; it reflects the most
            // recent comparison, not necessarily this call.
            if (tlsInterceptDetected) {
                strongSignals.add("");
            }
        }
        String mapsContent = "";
        try {
            // /proc/self/maps lists files mapped into this process. If it cannot be read, the
            // empty text matches no marker.
            mapsContent = FileUtils.readText(new File("/proc/self/maps"));
        } catch (Throwable ex) {
        }
        String mapsContentLower = mapsContent.toLowerCase(Locale.ROOT);
        // Lower-casing the maps text makes the search case-insensitive. Only the first marker
        // found is reported.
        for (String marker : ArraysKt.asList(new String[]{"frida", "gadget", "xposed", "lsposed", "substrate"})) {
            if (StringUtils.contains(mapsContentLower, marker, false)) {
                hookSignals.add("maps:" + marker);
                break;
            }
        }
        if (fileExists("/data/local/tmp/frida-server") || fileExists("/system/framework/XposedBridge.jar")) {
            sniffSignals.add("file:hook");
        }
        // Only the first installed hook-manager package is reported; uninstalled names throw and
        // are skipped.
        for (String hookPackage : ArraysKt.asList(new String[]{"de.robv.android.xposed.installer", "org.lsposed.manager",
                "io.va.exposed"})) {
            try {
                this.context.getPackageManager().getPackageInfo(hookPackage, 0);
            } catch (Throwable ex) {
                continue;
            }
            sniffSignals.add("xposed:" + hookPackage);
            break;
        }
        boolean hasRootArtifact = false;
        List rootPaths = ArraysKt.asList(new String[]{"/sbin/.magisk", "/system/bin/su", "/system/xbin/su", "/data/adb/magisk",
                "/data/local/tmp/su"});
        // Stops at the first root path that exists; fileExists treats access errors as absent.
        for (Object rootPath : rootPaths) {
            if (fileExists((String) rootPath)) {
                hasRootArtifact = true;
                break;
            }
        }
        // When no root file exists, the package lookup is tried next. A successful lookup marks
        // root; if the lookup throws, Build.TAGS containing "test-keys" decides instead.
        if (!hasRootArtifact) {
            try {
                this.context.getPackageManager().getPackageInfo("", 0);
                hasRootArtifact = true;
            } catch (Throwable ex) {
                String tags = Build.TAGS;
                hasRootArtifact = StringUtils.contains(tags == null ? "" : tags, "test-keys", false);
            }
        }
        if (hasRootArtifact) {
            rootSignals.add("root");
        }
        try {
            ContentResolver contentResolver = this.context.getContentResolver();
            // A value of 1 for the global adb_enabled setting adds a sniff entry; a failure
            // reading it is ignored.
            if (Settings.Global.getInt(contentResolver, "adb_enabled", 0) == 1) {
                sniffSignals.add("");
            }
        } catch (Throwable ex) {
        }
        // Only strong and hook entries set the flag; root and sniff entries alone leave it false.
        boolean strong = !strongSignals.isEmpty() || !hookSignals.isEmpty();
        Pair[] entries = new Pair[4];
        entries[0] = new Pair("strong", Boolean.valueOf(strong));
        // Strong entries are listed ahead of sniff entries in the "sniff" value. Each joined value
        // is comma-separated and cut to 255 characters.
        entries[1] = new Pair("sniff", StringUtils.truncate(255, IterableHelpers.joinToString(CollectionsKt.plus(strongSignals, sniffSignals), ",", null, null, null, 62)));
        entries[2] = new Pair("hook", StringUtils.truncate(255, IterableHelpers.joinToString(hookSignals, ",", null, null, null, 62)));
        entries[3] = new Pair("root", StringUtils.truncate(255, IterableHelpers.joinToString(rootSignals, ",", null, null, null, 62)));
        return MapsKt.mapOf(entries);
    }

    /**
     * Returns TRUE when both routes show the same egress IP or network, FALSE when they differ,
     * and null when no decision is possible. Every outcome leaves a summary in lastReason. It
     * blocks on two probe threads per address family.
     */
    public final Boolean compareEgressPaths(ConnectivityManager manager, String exitUrl) throws InterruptedException, MalformedURLException {
        // Cleared first so a TLS failure from an earlier comparison cannot leak into this result.
        tlsInterceptDetected = false;
        Network underlying = findUnderlyingNetwork(manager);
        if (underlying == null) {
            lastReason = "no-underlying-network";
            return null;
        }
        URL parsedUrl = new URL(exitUrl);
        String host = parsedUrl.getHost();
        if (host == null) {
            return null;
        }
        String rawPath = parsedUrl.getPath();
        // An empty path stays empty here, unlike postRequest, which substitutes "/".
        String path = rawPath != null && rawPath.length() != 0 ? parsedUrl.getPath() : "";
        String summary = "no-answer";
        // IPv4 is tried first, then IPv6. The first family where both probes return an IP decides
        // the result and ends the method.
        for (Boolean family : ArraysKt.asList(new Boolean[]{Boolean.TRUE, Boolean.FALSE})) {
            boolean ipv4 = family;
            Ref.ObjectRef viaHolder = new Ref.ObjectRef();
            Ref.ObjectRef directHolder = new Ref.ObjectRef();
            // One probe goes through the active (VPN) route, the other over the underlying network.
            Thread viaThread = new Thread(new ViaProbeTask(viaHolder, this, host, path, ipv4));
            Thread directThread = new Thread(new DirectProbeTask(directHolder, this, underlying, host, path, ipv4, 0));
            viaThread.setDaemon(true);
            directThread.setDaemon(true);
            viaThread.start();
            directThread.start();
            // The two joins run one after the other, so one family can take up to about 5.6 s. A
            // probe still running when its join times out leaves its holder null, which is then
            // treated as "none".
            viaThread.join(2800L);
            directThread.join(2800L);
            EgressResult viaResult = (EgressResult) viaHolder.element;
            EgressResult directResult = (EgressResult) directHolder.element;
            String label = ipv4 ? "" : "";
            String viaIp = viaResult != null ? viaResult.ip : null;
            String directIp = directResult != null ? directResult.ip : null;
            if (viaIp != null && directIp != null) {
                boolean same = false;
                // Counts as the same when the strings are equal. For IPv4-looking strings, both
                // must split into exactly four parts with the first three equal. For IPv6-looking
                // strings, each must split into at least three parts with the first three equal.
                if (!Intrinsics.areEqual(viaResult.ip, directResult.ip)) {
                    String viaStr = viaResult.ip;
                    String directStr = directResult.ip;
                    if (StringsKt.contains(viaStr, '.', false) && StringsKt.contains(directStr, '.', false)) {
                        List viaParts = StringUtils.split(viaStr, new char[]{});
                        List directParts = StringUtils.split(directStr, new char[]{});
                        if (viaParts.size() == 4 && directParts.size() == 4 && Intrinsics.areEqual(viaParts.get(0), directParts.get(0)) && Intrinsics.areEqual(viaParts.get(1), directParts.get(1)) && Intrinsics.areEqual(viaParts.get(2), directParts.get(2))) {
                            same = true;
                        }
                    } else if (StringsKt.contains(viaStr, ':', false) && StringsKt.contains(directStr, ':', false)) {
                        List viaParts = StringUtils.split(viaStr, new char[]{});
                        List directParts = StringUtils.split(directStr, new char[]{});
                        if (viaParts.size() >= 3 && directParts.size() >= 3 && Intrinsics.areEqual(viaParts.get(0), directParts.get(0)) && Intrinsics.areEqual(viaParts.get(1), directParts.get(1)) && Intrinsics.areEqual(viaParts.get(2), directParts.get(2))) {
                            same = true;
                        }
                    }
                } else {
                    same = true;
                }
                // Format: "via=A direct=B <label> same" or "... differ". The boolean is returned
                // directly, so this family settles the comparison.
                lastReason = "via=" + viaResult.ip + " direct=" + directResult.ip + " " + label + " " + (same ? "same" : "differ");
                return same;
            }
            // The direct route worked, but the active route failed with a reason starting "tls",
            // such as a handshake or name mismatch. This is recorded as interception and returns
            // null at once, without trying IPv6.
            if (directIp != null && viaResult != null && viaResult.ip == null) {
                String errorStr = viaResult.reason;
                if (errorStr == null) {
                    errorStr = "";
                }
                if (StringsKt.startsWith(errorStr, "tls", false)) {
                    tlsInterceptDetected = true;
                    lastReason = "via=" + viaResult.reason + " direct=" + directResult.ip + " " + label;
                    return null;
                }
            }
            // Each side is described by its IP, else its reason, else "none". The loop continues,
            // so only the last family's summary reaches lastReason.
            String viaLabel = "none";
            String directLabel = "none";
            if (viaResult != null) {
                viaLabel = viaResult.ip;
                if (viaLabel == null) {
                    viaLabel = viaResult.reason;
                    if (viaLabel == null) {
                        viaLabel = "none";
                    }
                }
            }
            if (directResult != null) {
                String directValue = directResult.ip;
                if (directValue == null) {
                    directValue = directResult.reason;
                }
                if (directValue != null) {
                    directLabel = directValue;
                }
            }
            summary = "via=" + viaLabel + " direct=" + directLabel + " " + label;
        }
        lastReason = summary;
        return null;
    }

    /**
     * Connects twice to the given port with a 2 s timeout each and returns the fastest time in
     * milliseconds. If both attempts fail, it returns null. For attempts of 3.2 ms and 1.1 ms, the
     * result is 1.1.
     */
    public static final Double measureConnectMillis(InetAddress inetAddress, int n) {
        Double bestMs = null;
        for (int attempt = 0; attempt < 2; ++attempt) {
            Socket socket = new Socket();
            try {
                long startNanos = System.nanoTime();
                socket.connect(new InetSocketAddress(inetAddress, n), 2000);
                // Nanoseconds divided by 1e6 gives fractional milliseconds, which keeps
                // sub-millisecond local connects comparable with the 1.5 threshold.
                double elapsedMs = (double)(System.nanoTime() - startNanos) / 1000000.0;
                if (bestMs == null || elapsedMs < bestMs.doubleValue()) {
                    bestMs = elapsedMs;
                }
            } catch (Throwable throwable) {
            }
            // The socket is closed after every attempt, whether the connect succeeded or not.
            try {
                socket.close();
            } catch (Throwable closeException) {
            }
        }
        return bestMs;
    }

    public static String formatLatency(Double d) {
        // Negative values are formatted like missing ones, so callers can pass any sentinel below
        // zero.
        if (d == null || d < 0.0) {
            return "-";
        }
        return String.format(Locale.US, "", new Object[]{d});
    }

    /**
     * Any exception, such as a SecurityException from the file check, is reported as the file not
     * existing.
     */
    public static boolean fileExists(String path) {
        try {
            return new File(path).exists();
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(String) by reflection. A missing class or
     * method, a non-String result or a null result all yield the empty string, never null.
     */
    public static String getSystemProperty(String name) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class);
            Object[] args = new Object[]{name};
            String value = null;
            Object object = method.invoke(null, args);
            if (object instanceof String) {
                value = (String) object;
            }
            if (value != null) {
                return value;
            }
        } catch (Throwable ex) {
        }
        return "";
    }

    /**
     * Returns the SHA-256 of the first signing certificate of this app, with bytes joined by
     * ByteFormatter and no separator. It returns null when there is no signer or any step throws.
     */
    public final String getSigningCertHash() {
        Object object;
        try {
            Signature[] signers;
            PackageManager packageManager = this.context.getPackageManager();
            // Android P and later expose signers through SigningInfo; earlier releases use the
            // signatures array of PackageInfo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo signingInfo = packageManager.getPackageInfo(this.context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                signers = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
            } else {
                signers = packageManager.getPackageInfo(this.context.getPackageName(), 64).signatures;
            }
            if (signers != null) {
                String hash;
                Signature signature = signers.length == 0 ? null : signers[0];
                if (signature != null) {
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    byte[] digestBytes = digest.digest(signature.toByteArray());
                    hash = ArrayHelpers.joinBytesToString(digestBytes, "", new ByteFormatter(3), 30);
                } else {
                    hash = null;
                }
                object = hash;
            } else {
                object = null;
            }
        } catch (Throwable ex) {
            object = new FailureResult(ex);
        }
        // A FailureResult marks a caught exception and is turned into null, so callers never see
        // an exception.
        return (String) (object instanceof FailureResult ? null : object);
    }

    /**
     * Sends one HTTPS/1.1 request over a raw socket and returns the status, the body and a failure
     * reason. Possible reasons are dns, the address family, connect:<Exception>, tls:<Exception>,
     * tls:name, read:<Exception> and no-status. compareEgressPaths relies on the "tls" prefix.
     */
    public static HttpResult httpsRequest(Network network, String host, String path, boolean preferIPv4, String method, Map<String, String> headers, byte[] body) {
        InetAddress[] candidates2;
        Iterable<InetAddress> candidates;
        try {
            if (network != null) {
                // Resolving through the given network makes DNS follow the same route as the
                // connection.
                candidates2 = network.getAllByName(host);
            } else {
                candidates2 = InetAddress.getAllByName(host);
            }
            candidates = ArrayHelpers.asList(candidates2);
        } catch (Throwable dnsException) {
            return new HttpResult(-1, 4, "", "dns");
        }
        InetAddress chosen = null;
        for (InetAddress address : candidates) {
            // Picks the first address of the requested family only; it never falls back to the
            // other family, and it returns an error when none exists.
            if (preferIPv4 ? address instanceof Inet4Address : address instanceof Inet6Address) {
                chosen = address;
                break;
            }
        }
        if (chosen == null) {
            return new HttpResult(-1, 4, "", "" + (preferIPv4 ? "" : ""));
        }
        Socket rawSocket = new Socket();
        try {
            if (network != null) {
                // Binding before connect forces the traffic onto that network instead of the
                // default route, which may be a VPN.
                network.bindSocket(rawSocket);
            }
            rawSocket.connect(new InetSocketAddress(chosen, 443), 2000);
            // The 4 s timeout applies to every read. A server that stops sending without closing
            // ends in a read: error rather than hanging.
            rawSocket.setSoTimeout(4000);
        } catch (Throwable connectException) {
            try {
                rawSocket.close();
            } catch (Throwable connectException2) {
            }
            return new HttpResult(-1, 4, "", "connect:" + connectException.getClass().getSimpleName());
        }
        SSLSocket tlsSocket;
        try {
            SocketFactory factory = SSLSocketFactory.getDefault();
            // autoClose=true ties the raw socket to the TLS socket, so closing the TLS socket in
            // the finally block also closes the raw one.
            Socket wrapped = ((SSLSocketFactory) factory).createSocket(rawSocket, host, 443, true);
            tlsSocket = (SSLSocket) wrapped;
        } catch (Throwable tlsException) {
            try {
                rawSocket.close();
            } catch (Throwable closeException) {
            }
            return new HttpResult(-1, 4, "", "tls:" + tlsException.getClass().getSimpleName());
        }
        try {
            SSLParameters sslParams = tlsSocket.getSSLParameters();
            // SNI is set to the host so servers that host several names return the matching
            // certificate.
            sslParams.setServerNames(CollectionsKt.listOf(new SNIHostName(host)));
            tlsSocket.setSSLParameters(sslParams);
            try {
                tlsSocket.startHandshake();
            } catch (Throwable handshakeException) {
                return new HttpResult(-1, 4, "", "tls:" + handshakeException.getClass().getSimpleName());
            }
            // The handshake checks the certificate chain, but a plain SSLSocket does not check the
            // host name. The default HttpsURLConnection verifier does that here.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, tlsSocket.getSession())) {
                return new HttpResult(-1, 4, "", "tls:name");
            }
            StringBuilder requestBuilder = new StringBuilder();
            requestBuilder.append(method);
            requestBuilder.append(" ");
            requestBuilder.append(path);
            requestBuilder.append(" HTTP/1.1\r\n");
            requestBuilder.append("Host: ");
            requestBuilder.append(host);
            requestBuilder.append("\r\n");
            Set headerKeys = headers.keySet();
            boolean hasUserAgent = false;
            if (headerKeys == null || !headerKeys.isEmpty()) {
                for (Object headerKey : headerKeys) {
                    if (StringsKt.equals((String) headerKey, "User-Agent", true)) {
                        hasUserAgent = true;
                        break;
                    }
                }
            }
            // A default User-Agent is added only when the caller supplied none; the match is
            // case-insensitive.
            if (!hasUserAgent) {
                requestBuilder.append("User-Agent: SolusPlayer/egress\r\n");
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                String headerName = header.getKey();
                String headerValue = header.getValue();
                requestBuilder.append(headerName);
                requestBuilder.append(": ");
                requestBuilder.append(headerValue);
                requestBuilder.append("\r\n");
            }
            // Content-Length is always sent, as 0 for GET. Connection: close makes the server end
            // the stream after its reply, which is what the read-to-EOF below depends on.
            requestBuilder.append("Content-Length: ");
            requestBuilder.append(body.length);
            requestBuilder.append("\r\n");
            requestBuilder.append("Cache-Control: no-cache\r\n");
            requestBuilder.append("Connection: close\r\n");
            requestBuilder.append("\r\n");
            OutputStream output = tlsSocket.getOutputStream();
            String requestHead = requestBuilder.toString();
            Charset charset = Charsets.UTF_8;
            byte[] requestBytes = requestHead.getBytes(charset);
            output.write(requestBytes);
            // The body is written after the header bytes; an empty body skips the second write.
            if (!(body.length == 0)) {
                tlsSocket.getOutputStream().write(body);
            }
            tlsSocket.getOutputStream().flush();
            InputStream response = tlsSocket.getInputStream();
            InputStreamReader responseReader = new InputStreamReader(response, charset);
            BufferedReader reader = new BufferedReader(responseReader, 8192);
            String responseText;
            try {
                // Reads until the server closes the stream. On failure, the reader is closed and
                // the error is rethrown to the outer catch, which turns it into a read: reason.
                responseText = StreamUtils.readAll(reader);
            } catch (Throwable readException) {
                CloseableKt.closeFinally(reader, readException);
                throw readException;
            }
            reader.close();
            // Anchored at the start of the response. "HTTP/1.1 200 OK" yields 200, while a reply
            // without this status line yields -1 and "no-status".
            Pattern statusPattern = Pattern.compile("^HTTP/1\\.[01] (\\d{3})");
            Matcher statusMatcher = statusPattern.matcher(responseText);
            MatcherMatchResult statusHolder = !statusMatcher.find(0) ? null : new MatcherMatchResult(statusMatcher, responseText);
            String statusText;
            Integer statusValue;
            int statusCode;
            if (statusHolder != null && (statusText = statusHolder.getGroups().get(1)) != null && (statusValue = StringsKt.toIntOrNull(statusText)) != null) {
                statusCode = statusValue;
            } else {
                statusCode = -1;
            }
            int headerEndIndex = StringUtils.indexOf(6, responseText, "\r\n\r\n", false);
            // The body is everything after the first blank line, skipping the four CRLF
            // characters. Without a blank line, the whole text is returned.
            String bodyText = headerEndIndex >= 0 ? responseText.substring(headerEndIndex + 4) : responseText;
            // The reason is null only when a positive status was parsed; callers test the status
            // code, not the reason, for success.
            return new HttpResult(statusCode, 4, bodyText, statusCode <= 0 ? "no-status" : null);
        }
        catch (Throwable ioException) {
            return new HttpResult(-1, 4, "", "read:" + ioException.getClass().getSimpleName());
        }
        finally {
            try {
                // Runs after both success and failure once the TLS socket exists, releasing the
                // connection in every path.
                tlsSocket.close();
            } catch (Throwable closeException) {
            }
        }
    }

    /**
     * Returns the first network, in getAllNetworks order, that has capabilities, lacks transport
     * 4, has capability 12 and uses transport 1, 0 or 3. It returns null when no network
     * qualifies.
     */
    public static Network findUnderlyingNetwork(ConnectivityManager connectivityManager) {
        Network[] networks = connectivityManager.getAllNetworks();
        for (Network network : networks) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities == null || networkCapabilities.hasTransport(4) || !networkCapabilities.hasCapability(12) || !networkCapabilities.hasTransport(1) && !networkCapabilities.hasTransport(0) && !networkCapabilities.hasTransport(3)) {
                continue;
            }
            return network;
        }
        return null;
    }

    /**
     * Reuses the AndroidKeyStore entry under the fixed alias when it holds a SecretKey. Otherwise
     * it generates a 256-bit AES key for GCM with no padding, usable for encryption and
     * decryption. The keystore generates and holds the key material.
     */
    public static SecretKey loadOrCreateSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key existingKey = keyStore.getKey("solus_cfg", null);
        // An entry that is missing or not a SecretKey gives null here, which leads to generating a
        // key under the same alias.
        SecretKey secretKey = !(existingKey instanceof SecretKey) ? null : (SecretKey)existingKey;
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder("solus_cfg", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
        keyGenerator.init(keySpec);
        SecretKey generatedKey = keyGenerator.generateKey();
        return generatedKey;
    }

}
