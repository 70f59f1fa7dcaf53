// Stand-in for Kotlin's Function3.
package unnamed;

public interface Invokable {
    Object invoke(Object p1, Object p2, Object p3);
}
