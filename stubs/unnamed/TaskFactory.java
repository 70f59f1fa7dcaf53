// Stand-in for Kotlin's BaseContinuationImpl.create: a suspend lambda that builds the continuation running it for a receiver and a completion.
package unnamed;

public interface TaskFactory extends TaskHost {
    Ref create(Object receiver, Object completion);
}
