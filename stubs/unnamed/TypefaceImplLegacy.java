// Stand-in for AndroidX core's TypefaceCompatBaseImpl used below API 26 when the API 24 way is missing.
package unnamed;

public final class TypefaceImplLegacy extends TypefaceImpl {
}
