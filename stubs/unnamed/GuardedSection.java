// Stands in for Firebase datatransport's SynchronizationGuard.CriticalSection: work run under the store's guard.
package unnamed;

public interface GuardedSection {
    Object execute();
}
