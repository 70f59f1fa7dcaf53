// Stand-in for AndroidX core's TypefaceCompatApi28Impl (API 28).
package unnamed;

public final class TypefaceImplApi28 extends TypefaceImpl {
}
