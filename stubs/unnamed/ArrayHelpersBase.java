// Stand-in for the Kotlin ArraysKt superclass chain that ArrayHelpers extends.
package unnamed;

public abstract class ArrayHelpersBase {
}
