/*
 * Runnable whose mode picks one of two jobs: mode 0 drains the shared DownloadQueue on a worker
 * thread, and any other mode finishes the service on the main thread. The draining loop runs ready
 * jobs and sleeps while retries are pending. It exits once the queue is suspended or has no active
 * jobs, clearing inForeground under the queue lock. It then posts a mode-1 worker to the main
 * looper. If inForeground is still false there, that worker posts a summary notification for done
 * jobs and stops the service.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.telbemex.telbemex_player.DownloadService;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class DownloadWorker implements Runnable {
    /**
     * 0 selects the draining loop; every other value selects the main-thread finish step.
     */
    public final int mode;
    public final DownloadService service;

    public DownloadWorker(DownloadService service, int i) {
        this.mode = i;
        this.service = service;
    }

    @Override
    public final void run() {
        int i = this.mode;
        DownloadService downloadService = this.service;
        switch (i) {
            case 0:
                try {
                    // The loop ends on interruption, or by break when no job is ready, no retry
                    // delay is pending, and the queue is idle or suspended.
                    while (!Thread.currentThread().isInterrupted()) {
                        DownloadJob next = DownloadQueue.nextJob();
                        if (next == null) {
                            Long nextRetryDelay = DownloadQueue.nextRetryDelay();
                            if (nextRetryDelay == null) {
                                boolean finished;
                                synchronized (DownloadQueue.lock) {
                                    // The exit decision and the clearing of inForeground happen
                                    // under one lock. If active jobs remain, the loop polls again
                                    // at once without sleeping.
                                    if (!DownloadQueue.suspended && DownloadQueue.hasActiveJobs()) {
                                        finished = false;
                                    } else {
                                        DownloadQueue.inForeground = false;
                                        finished = true;
                                    }
                                }
                                if (!finished) {
                                    continue;
                                }
                                break;
                            }
                            DownloadQueue.postNotification(downloadService);
                            // The delay is clamped to 200–1000 ms, so a delay of 50 sleeps 200 ms
                            // and one of 5000 sleeps 1000 ms.
                            Thread.sleep(RangesKt.coerceIn(nextRetryDelay.longValue(), 200L, 1000L));
                        } else {
                            DownloadQueue.INSTANCE.runJob(downloadService, next);
                        }
                    }
                } catch (InterruptedException e) {
                    // Interruption ends the loop like an idle exit, clearing the flag before the
                    // finish step is posted.
                    DownloadQueue.inForeground = false;
                }
                // Mode 1 sends the finish step to the main thread.
                new Handler(Looper.getMainLooper()).post(new DownloadWorker(downloadService, 1));
                return;
            default:
                // When inForeground is true here, the service gets no notification and is not
                // stopped.
                if (!DownloadQueue.inForeground) {
                    ArrayList<DownloadJob> done;
                    // Done jobs are copied under the lock, so the notification is built from a
                    // snapshot rather than the live list.
                    synchronized (DownloadQueue.lock) {
                        ArrayList jobs = DownloadQueue.jobs;
                        done = new ArrayList<>();
                        int size = jobs.size();
                        int index = 0;
                        while (index < size) {
                            DownloadJob job = (DownloadJob) jobs.get(index);
                            index++;
                            if (Intrinsics.areEqual(job.state, "done")) {
                                done.add(job);
                            }
                        }
                    }
                    // No summary is shown when nothing is done or the queue is suspended, but the
                    // service is stopped in either case.
                    if (!done.isEmpty() && !DownloadQueue.suspended) {
                        try {
                            // Any exception while building or posting the notification is
                            // swallowed, so stopping below still runs.
                            Object systemService = downloadService.getSystemService("notification");
                            systemService.getClass();
                            NotificationManager notificationManager = (NotificationManager) systemService;
                            DownloadQueue.ensureChannel(notificationManager);
                            String title;
                            // One done job uses its own title. Several use a count plus the done
                            // label: 3 jobs give "3 · " followed by the label, or just "3 · " when
                            // the label is missing.
                            if (done.size() == 1) {
                                title = CollectionsKt.first(done).title;
                            } else {
                                int size2 = done.size();
                                String str = (String) DownloadQueue.labels.get("done");
                                title = size2 + " · " + (str == null ? "" : str);
                            }
                            // From Android O a builder from NotificationHelper is used; older
                            // versions use the plain constructor.
                            Notification.Builder builder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? NotificationHelper.createBuilder(downloadService)
                                    : new Notification.Builder(downloadService))
                                    .setSmallIcon(android.R.drawable.stat_sys_download_done).setContentTitle(title);
                            String doneLabel = (String) DownloadQueue.labels.get("done");
                            Notification.Builder setAutoCancel = builder.setContentText(doneLabel == null ? "" : doneLabel)
                                    .setAutoCancel(true);
                            Intent launchIntentForPackage = downloadService.getPackageManager().getLaunchIntentForPackage(downloadService.getPackageName());
                            // Tapping opens the app's launch intent. When the package has no
                            // launch intent, the notification gets no content intent.
                            PendingIntent activity = launchIntentForPackage == null ? null : PendingIntent.getActivity(downloadService, 0, launchIntentForPackage, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            if (activity != null) {
                                setAutoCancel.setContentIntent(activity);
                            }
                            // Fixed id 7302, so a later summary replaces an earlier one.
                            notificationManager.notify(7302, setAutoCancel.build());
                        } catch (Exception e) {
                        }
                    }

                    // 1 is STOP_FOREGROUND_REMOVE, so the foreground notification is removed
                    // before the service stops itself.
                    downloadService.stopForeground(1);
                    downloadService.stopSelf();
                }
                return;
        }
    }
}
