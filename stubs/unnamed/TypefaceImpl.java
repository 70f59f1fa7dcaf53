// Stand-in for AndroidX core's TypefaceCompatBaseImpl: the typeface implementation for one range of API levels.
package unnamed;

public abstract class TypefaceImpl {
}
