// Stand-in for the owner of a suspend function re-entered by its continuation (library unidentified).
package unnamed;

public interface ResumableCallOwner {
    Object call(Object argument, BaseContinuation continuation);
}
