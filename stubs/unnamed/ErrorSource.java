// Stands in for media3 LoaderErrorThrower: throws the error a loader holds, if any.
package unnamed;

public interface ErrorSource {
    void throwIfFailed();
}
