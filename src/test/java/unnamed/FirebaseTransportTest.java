package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.DatabaseUtils;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The transport's priority mapping, event pipeline, upload scheduling and builders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseTransportTest {
    @Test
    public void priorityMappingMapsBothWaysAndUnknownValuesFail() {
        for (Priority priority : Priority.values()) {
            // Every priority survives the round trip.
            assertSame(priority, PriorityMapping.toPriority(PriorityMapping.toValue(priority)));
        }
        assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST));
        // 3 is outside the mapping. HIGHEST maps to 2.
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.toPriority(3));
        assertThrows(IllegalStateException.class, () -> PriorityMapping.toValue(null));
    }

    @Test
    public void eventPipelineBuildsATransportFactoryForADestination() {
        EventPipeline.initialize(RuntimeEnvironment.getApplication());
        ImageQueue factory = EventPipeline.getInstance().encodeEvent(new Event("https://logs.test/log", "key"));
        assertEquals(Event.EVENT_TYPES, factory.supportedEncodings);
        UploadContext context = (UploadContext) factory.transportContext;
        assertEquals("cct", context.backendName);
        assertEquals(Priority.DEFAULT, context.priority);
        // The extras are "1$", then the URL, a single backslash, then the key.
        assertEquals("1$https://logs.test/log\\key", new String(context.extras, StandardCharsets.UTF_8));
        assertSame(EventPipeline.getInstance(), factory.runtime);
    }

    @Test
    public void storedEventIsScheduledOnceUnlessALaterAttempt() {
        Context app = RuntimeEnvironment.getApplication();
        EventStore store = new EventStore(app, null);
        Map<Priority, ConfigValue> configs = new EnumMap<>(Priority.class);
        configs.put(Priority.HIGHEST, new ConfigValue(1000L, 60_000L, EnumSet.of(SchedulerFlag.NETWORK_UNMETERED)));
        // The clock always reads 0. HIGHEST waits 1000 ms at first, with a 60 s cap, and needs an
        // unmetered network.
        LoadResultHolder scheduler = new LoadResultHolder(store, new SchedulerConfig(() -> 0L, configs), app, 6);
        UploadContext upload = new UploadContext("cct", new byte[] {7}, Priority.HIGHEST);
        // Executing the record stores one row in the events table.
        new LoadResultHolder(new UploadRuntime(store, scheduler), upload, new EventRecord("t", new byte[] {1}), 7).execute();
        assertEquals(1, DatabaseUtils.queryNumEntries(store.getDatabase(), "events"));
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        scheduler.scheduleUpload(upload, 1, false);
        List<JobInfo> pending = jobs.getAllPendingJobs();
        assertEquals(1, pending.size());
        JobInfo job = pending.get(0);
        assertEquals("cct", job.getExtras().getString("backendName"));
        assertEquals(2, job.getExtras().getInt("priority"));
        // The extras bytes {7} arrive Base64-encoded, trailing newline included.
        assertEquals("Bw==\n", job.getExtras().getString("extras"));
        // Attempt 1 waits the base 1000 ms.
        assertEquals(1000L, job.getMinLatencyMillis());
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, job.getNetworkType());
        scheduler.scheduleUpload(upload, 3, false);
        assertEquals(3, jobs.getAllPendingJobs().get(0).getExtras().getInt("attemptNumber"));
        // Attempt 3 waits 4000 ms, four times the base.
        assertEquals(4000L, jobs.getAllPendingJobs().get(0).getMinLatencyMillis());
        // The start-up task does not replace the pending job. The attempt number stays 3 and only
        // one job remains.
        new InitTask(9, new ExecutorHolder(Runnable::run, store, scheduler)).run();
        assertEquals(3, jobs.getAllPendingJobs().get(0).getExtras().getInt("attemptNumber"));
        assertEquals(1, jobs.getAllPendingJobs().size());
    }

    @Test
    public void builderNamesMissingPropertiesAndEncoderRegistryKeepsOneMap() {
        LoadResultHolder builder = LoadResult.builder();
        // With tertiary cleared, both backendName and priority are unset. The message lists them
        // separated by a space.
        builder.tertiary = null;
        try { builder.build(); fail(); } catch (IllegalStateException e) {
            assertEquals("Missing required properties: backendName priority", e.getMessage()); }
        LoadResultHolder config = new LoadResultHolder(0);
        Encoder encoder = LoadResultHolder.HOLDER_4;
        ((Map) config.secondary).put(String.class, encoder);
        // registerEncoder returns the same config and leaves the type in primary only.
        assertSame(config, config.registerEncoder(String.class, encoder));
        assertTrue(((Map) config.primary).containsKey(String.class));
        assertFalse(((Map) config.secondary).containsKey(String.class));
        assertThrows(UnsupportedOperationException.class, () -> encoder.encode(1, null));
    }
}
