// Stand-in for AndroidX core's TypefaceCompatApi26Impl (API 26 and 27).
package unnamed;

public final class TypefaceImplApi26 extends TypefaceImpl {
}
