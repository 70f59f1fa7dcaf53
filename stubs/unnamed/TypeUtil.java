// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass (a class to its KClass).
package unnamed;

public final class TypeUtil {
    public static KeyClass forClass(Class type) {
        return new KeyClass(type);
    }

    public static KeyClass keyOf(Class type) {
        return forClass(type);
    }
}
