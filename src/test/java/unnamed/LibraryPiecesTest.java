package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;

/** Coroutine and Guava pieces: a lazy coroutine, a produced channel, a delayed task, the session-state collector, entry lists, long arrays. */
public class LibraryPiecesTest {
    /**
     * JUnit makes a new instance per test, so runs starts at 0 in each test.
     */
    int runs;

    /** A suspend block that counts its runs and fails with the given error. */
    TaskFactory block(RuntimeException failure) {
        // Each call builds a new continuation. They all count into the same runs field.
        return (receiver, completion) -> new BaseContinuation((Body) completion) {
            @Override
            public Object invokeSuspend(Object result) {
                runs++;
                if (failure != null) {
                    throw failure;
                }
                // Returns the resume value unchanged.
                return result;
            }
        };
    }

    @Test
    public void lazyCoroutineRunsItsBodyOnceAndReportsItsFailure() {
        List<Throwable> reported = new ArrayList<>();
        // The context's handler collects failures that nothing else receives.
        Executor context = new Executor((thread, e) -> reported.add(e));
        ResultRunner runner = new ResultRunner(context, block(null));
        assertEquals(0, runs);
        // The body runs on the first start only, not at construction. A second start returns
        // false.
        assertTrue(runner.start());
        assertFalse(runner.start());
        assertEquals(1, runs);
        RuntimeException boom = new IllegalStateException();
        new ResultRunner(context, block(boom)).start();
        // The failure reaches the context's handler rather than being thrown from start.
        assertEquals(List.of(boom), reported);
    }

    @Test
    public void producedChannelClosesOrCancelsOnceWithOneCloseHandlerCall() {
        SelectChannel channel = new SelectChannel();
        SelectChannel cancelled = new SelectChannel();
        CancellableDelegate producer = new CancellableDelegate(EmptyContext.INSTANCE, channel);
        CancellableDelegate cancelling = new CancellableDelegate(EmptyContext.INSTANCE, cancelled);
        List<Throwable> closes = new ArrayList<>();
        producer.registerHandler(closes::add);
        producer.dispatch(null, "a");
        producer.resumeWith(Unit.INSTANCE);
        // The producer's completion already closed the channel, so closing it again returns false.
        assertFalse(channel.completeInternal(false, null));
        producer.cancel(null);
        // Cancelling after the close does not call the handler again. Its single call got null, a
        // normal close.
        assertEquals(1, closes.size());
        assertNull(closes.get(0));
        // A send after the close returns the closed marker.
        assertSame(ClosedMarker.INSTANCE, producer.transform("b"));
        // Only one close handler may be registered.
        assertThrows(IllegalStateException.class, () -> producer.registerHandler(closes::add));

        cancelling.dispatch(null, "a");
        cancelling.cancel(null);
        // Cancelling drops the buffered "a".
        assertTrue(cancelling.isCancelled() && cancelled.buffer.isEmpty());
        // A handler registered after the cancel is called at once with the cause.
        cancelling.registerHandler(closes::add);
        assertTrue(closes.get(1) instanceof CancellationCause);
        assertThrows(CancellationCause.class, () -> SelectReceiveProcessor.PROCESS_RESULT_SELECT_RECEIVE
                .invoke(cancelled, null, ClosedMarker.INSTANCE));
    }

    @Test
    public void timedTaskRunsAfterTheDelay() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        // The abstract method does nothing, so the run must come from schedule itself.
        TimedTask timed = (uptimeMillis, runnable) -> { };
        long start = System.nanoTime();
        timed.schedule(50, ran::countDown, EmptyContext.INSTANCE);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The task runs no earlier than 50 ms after scheduling.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(50));
    }

    @Test
    public void stateCollectorAppliesTheSessionsStartAndEndEvents() {
        SessionState state = new SessionState(new SessionConfig("cam0"));
        StateCollector collector = new StateCollector(state, 0);
        SessionStartEvent start = new SessionStartEvent("cam0");
        assertSame(Unit.INSTANCE, collector.emit(start, null));
        assertSame(start, state.current);
        // An end event for another camera is rejected.
        assertThrows(IllegalStateException.class, () -> collector.emit(new SessionEndEvent("cam1"), null));
        collector.emit(new SessionEndEvent("cam0"), null);
        assertTrue(state.current instanceof SessionEndEvent);
        // The collector built with 1 sets the idle state whatever value it receives.
        new StateCollector(state, 1).emit(Unit.INSTANCE, null);
        assertSame(IdleEvent.INSTANCE, state.current);
    }

    @Test
    public void entryListReadsAlternatingKeysAndValuesWithinItsSize() {
        ImmutableEntryList<String, Integer> entries =
                new ImmutableEntryList<>(new ArrayBackedMap<>(new Object[] {"a", 1, "b", 2, "c", 3}, 2));
        assertEquals(2, entries.size());
        assertEquals("b", entries.get(1).getKey());
        assertEquals(Integer.valueOf(2), entries.get(1).getValue());
        assertThrows(IndexOutOfBoundsException.class, () -> entries.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> entries.get(-1));
        assertThrows(UnsupportedOperationException.class, () -> entries.remove(0));
    }

    @Test
    public void longArraysConcatenateAndHash() {
        // The empty middle array adds nothing.
        assertArrayEquals(new long[] {1, 2, 3}, LongArrays.concat(new long[] {1}, new long[0], new long[] {2, 3}));
        // 1L << 32 has high word 1 and low word 0. XOR of the two halves gives 1.
        assertEquals(1, LongArrays.longHash(1L << 32));
    }
}
