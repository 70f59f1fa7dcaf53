package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * The host part of the start: runs each service the app asked for (Robolectric only records the
 * request), turns the main looper, ends the services that stopped themselves and prints each
 * activity started and each notification posted or cancelled. Called from the main thread.
 */
public final class ServiceHost {
    /**
     * One controller per service class name, so a second start request reaches the running
     * instance. Insertion order keeps the stop checks in start order.
     */
    private static final Map<String, ServiceController<? extends Service>> running = new LinkedHashMap<>();
    /**
     * Notification id to the "title | text" printed last turn, so only changes are printed.
     */
    private static final Map<Integer, String> shown = new HashMap<>();
    /**
     * Start ids rise across all services and runs; the first is 1.
     */
    private static int startId;

    /** One turn; answers whether a service still runs. */
    public static boolean turn(Application app, PrintStream out) throws Exception {
        // Work posted since the last turn runs first, so a stopSelf it makes is seen below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Iterator<ServiceController<? extends Service>> it = running.values().iterator(); it.hasNext();) {
            ServiceController<? extends Service> c = it.next();
            // Services that stopped themselves are destroyed before new start requests are read. A
            // service started again after stopping is then created afresh.
            if (shadowOf(c.get()).isStoppedBySelf()) {
                c.destroy();
                it.remove();
            }
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> c = running.get(name);
            // A service already running only gets another startCommand, not a second create.
            if (c == null) {
                c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                running.put(name, c);
            }
            c.withIntent(intent).startCommand(0, ++startId);
        }
        // Lets work posted by onCreate and onStartCommand run before activities and notifications
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null;) {
            out.println("activity started: " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
        }
        Map<Integer, String> now = new HashMap<>();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification sbn : nm.getActiveNotifications()) {
            Notification n = sbn.getNotification();
            // A missing title or text prints as "null".
            String text = n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT);
            now.put(sbn.getId(), text);
            // Printed when the id is new or its text changed since the last turn.
            if (!text.equals(shown.get(sbn.getId()))) {
                out.println("notification " + sbn.getId() + " posted: " + text);
            }
        }
        // Ids present last turn but gone now were cancelled.
        for (Integer id : shown.keySet()) {
            if (!now.containsKey(id)) {
                out.println("notification " + id + " cancelled");
            }
        }
        shown.clear();
        shown.putAll(now);
        return !running.isEmpty();
    }

    /** Turns until no service runs (or the time is up). */
    public static void drain(Application app, PrintStream out, long timeoutMs) throws Exception {
        // At least one turn always runs. The loop stops when no service remains or the time is up.
        long end = System.currentTimeMillis() + timeoutMs;
        while (turn(app, out) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }
}
