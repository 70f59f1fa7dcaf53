/*
 * Feeds emitted values into a shared SessionState, and the mode fixed at construction chooses how.
 * In mode 0 each value is a SessionEvent. Start and end events must carry the key of the session's
 * config before they are passed to the state transition, and events of other types are ignored.
 * Any other mode treats the value as Unit and moves the session to idle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collector that either applies matching session events or moves the session to idle, depending on
 * its mode.
 */
public final class StateCollector implements ValueCollector {
  public final int mode;
  public final SessionState sessionState;

  public StateCollector(SessionState sessionState, int mode) {
    this.mode = mode;
    this.sessionState = sessionState;
  }

  @Override
  public final Object emit(Object value, Body continuation) {
    int switchingField = mode;
    Unit unitValue = Unit.INSTANCE;
    SessionState sessionState = this.sessionState;
    switch (switchingField) {
      case 0:
        {
          SessionEvent event = (SessionEvent) value;
          SessionConfig sessionConfig = sessionState.config;
          if (event instanceof SessionStartEvent) {
            SessionStartEvent startEvent = (SessionStartEvent) event;
            // Start events compare keys with equals on the event's key.
            if (startEvent.key.equals(sessionConfig.key)) {
              SessionState.transition(sessionState, event);
              return unitValue;
            }
            Checks.illegalState("Check failed.");
            return null;
          } else if (event instanceof SessionEndEvent) {
            Object endKey = ((SessionEndEvent) event).key;
            // End events compare with Intrinsics.areEqual, which accepts a null on either side.
            if (Intrinsics.areEqual(endKey, sessionConfig.key)) {
              SessionState.transition(sessionState, event);
              return unitValue;
            }
            Checks.illegalState("Check failed.");
            return null;
          } else {
            // Events that are neither start nor end are accepted and leave the state untouched.
            return unitValue;
          }
        }
      default:
        Unit unitValue_ = (Unit) value;
        SessionState.transition(sessionState, IdleEvent.INSTANCE);
        return unitValue;
    }
  }
}
