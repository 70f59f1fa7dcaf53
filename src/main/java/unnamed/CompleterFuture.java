/*
 * Each completion attempt (value, exception or cancel) sets completed, whether or not it wins. If
 * this object is garbage collected while the future is still pending, finalize fails the future
 * with an error naming the tag. It also cancels the task handle when no completion attempt was
 * ever made.
 */
package unnamed;

/** Completes the wrapped future at most once and drops its references once it has done so. */
public final class CompleterFuture {
  /**
   * Tag quoted in the garbage-collection error message; it is cleared after a successful
   * completion.
   */
  public Object value;

  public CompleterRef completer;

  public CancellationHandle taskHandle;

  @Override
  public final void finalize() {
    CompleterRef resolver = this.completer;
    if (resolver != null && !resolver.future.isDone()) {
      resolver.fail(new FutureError("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + value, 1));
    }
    if (!this.completed) {
      CancellationHandle canceller = this.taskHandle;
      if (canceller != null) {
        canceller.cancel(null);
      }
    }
  }

  /**
   * Set by every completion attempt, even one that loses the race, so finalize will not cancel the
   * task afterwards.
   */
  public boolean completed;

  public final boolean trySetValue(final Object value) {
    boolean success;
    this.completed = true;
    CompleterRef resolver = this.completer;
    if (resolver != null) {
      InnerFuture future = resolver.future;
      // Null becomes a marker so a null result differs from the empty null slot that the
      // compare-and-set expects; only the first writer succeeds and wakes the waiters.
      Object finalResult = value == null ? FutureMarkers.NULL_VALUE : value;
      if (FutureMarkers.VALUE_HANDLE.compareAndSet(future, null, finalResult)) {
        FutureMarkers.wakeWaiters(future);
        success = true;
      } else {
        success = false;
      }
    } else {
      success = false;
    }
    if (success) {
      this.value = null;
      this.completer = null;
      this.taskHandle = null;
    }
    return success;
  }

  public final void cancel() {
    this.completed = true;
    CompleterRef resolver = this.completer;
    if (resolver != null && resolver.future.cancel(true)) {
      this.value = null;
      this.completer = null;
      this.taskHandle = null;
    }
  }

  public final boolean setException(final Throwable exception) {
    boolean success;
    this.completed = true;
    CompleterRef resolver = this.completer;
    if (resolver != null && resolver.future.completeExceptionally(exception)) {
      success = true;
    } else {
      success = false;
    }
    if (success) {
      this.value = null;
      this.completer = null;
      this.taskHandle = null;
    }
    return success;
  }
}
