/*
 * Runs downloads as a foreground service. Each start command first promotes the service with the
 * summary notification. It then takes a wake lock and a Wi-Fi lock, each only once, and starts one
 * worker thread while DownloadQueue.inForeground is false. onCreate loads the queue state, and the
 * platform calls it before the first start command. onTimeout and onDestroy both set
 * DownloadQueue.suspended and clear stopJobId. onDestroy also interrupts the worker and releases
 * whichever locks are held.
 */
package com.telbemex.telbemex_player;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import unnamed.DownloadQueue;
import unnamed.DownloadWorker;
import unnamed.SocketOwnerLookup;

/**
 * Foreground service that keeps the download queue running with the screen
 * off. It holds a partial wake lock and, below API 34, a Wi-Fi lock, and runs
 * a {@link DownloadWorker} thread while downloads are in progress.
 */
public final class DownloadService extends Service {

    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;
    public Thread downloadThread;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service can only be started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        DownloadQueue.loadState(this);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Notification notification = DownloadQueue.buildSummaryNotification(this);
            // On API 29 and above the foreground start goes through
            // SocketOwnerLookup.startForegroundTyped. Older releases use the plain call with
            // notification id 7301.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SocketOwnerLookup.startForegroundTyped(this, notification);
            } else {
                startForeground(7301, notification);
            }
        } catch (Exception e) {
            // Could not go to the foreground: stop instead of crashing.
            stopSelf();
            return START_NOT_STICKY;
        }
        // A lock is created only while its field is null. Later start commands skip this block, so
        // the lock is not created again.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock lock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, "PlayerApp:download");
            // With reference counting off, the single release in onDestroy frees the lock.
            lock.setReferenceCounted(false);
            // Bounded hold: released automatically after 24 hours.
            lock.acquire(24 * 60 * 60 * 1000L);
            wakeLock = lock;
        }
        // Any failure creating or acquiring the Wi-Fi lock is swallowed and wifiLock stays null,
        // so a later start command tries again.
        if (wifiLock == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            try {
                WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiManager.WifiLock lock = wm.createWifiLock(
                        WifiManager.WIFI_MODE_FULL_HIGH_PERF, "PlayerApp:download");
                lock.setReferenceCounted(false);
                lock.acquire();
                wifiLock = lock;
            } catch (Exception e) {}
        }
        // The flag stops a second worker: only a start command that finds it false resets
        // suspended and launches a thread.
        if (!DownloadQueue.inForeground) {
            DownloadQueue.suspended = false;
            DownloadQueue.inForeground = true;
            Thread thread = new Thread(new DownloadWorker(this, 0), "PlayerApp downloads");
            thread.start();
            downloadThread = thread;
        }
        // START_STICKY asks the system to recreate the service if it kills it.
        return START_STICKY;
    }

    /** The foreground-service time limit ran out: suspend the queue and stop. */
    @Override
    public final void onTimeout(int startId, int fgsType) {
        DownloadQueue.suspended = true;
        DownloadQueue.stopJobId = null;
        stopSelf();
    }

    @Override
    public final void onDestroy() {
        DownloadQueue.suspended = true;
        DownloadQueue.stopJobId = null;
        // The thread is interrupted after suspended is set, so the worker sees both signals when
        // it wakes.
        Thread thread = downloadThread;
        if (thread != null) {
            thread.interrupt();
        }
        downloadThread = null;
        // Each release checks isHeld and has its own try block, so a failure releasing the wake
        // lock still lets the Wi-Fi lock be released.
        try {
            PowerManager.WakeLock lock = wakeLock;
            if (lock != null && lock.isHeld()) {
                lock.release();
            }
        } catch (Exception e) {}
        try {
            WifiManager.WifiLock lock = wifiLock;
            if (lock != null && lock.isHeld()) {
                lock.release();
            }
        } catch (Exception e) {}
        // The fields are cleared so the null checks in onStartCommand find no stale lock.
        wakeLock = null;
        wifiLock = null;
        super.onDestroy();
    }
}
