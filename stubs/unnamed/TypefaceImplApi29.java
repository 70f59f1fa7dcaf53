// Stand-in for AndroidX core's TypefaceCompatApi29Impl (API 29 and up).
package unnamed;

public final class TypefaceImplApi29 extends TypefaceImpl {
}
