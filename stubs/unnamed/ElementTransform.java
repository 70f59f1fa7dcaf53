// Stand-in for Kotlin's Function1 as joinToString's transform.
package unnamed;

public interface ElementTransform {
    Object apply(Object element);
}
