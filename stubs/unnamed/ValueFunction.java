// Stand-in for AndroidX's arch Function used where the result is Void.
package unnamed;

public interface ValueFunction {
    Object applyForVoid(Object input);
}
