// Stand-in for Kotlin's intercepted coroutine creation. This host's contexts carry no dispatcher, so the coroutine resumes on the caller's thread.
package unnamed;

public final class Coroutines {
    public static Ref createCoroutine(Ref body) {
        return body;
    }
}
