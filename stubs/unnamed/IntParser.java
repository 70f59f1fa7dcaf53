// Stand-in for Kotlin's StringsKt.toIntOrNull.
package unnamed;

public final class IntParser {
    public static Integer parseIntOrNull(String text) {
        try {
            return Integer.parseInt(text, 10);
        } catch (NumberFormatException ex) {
            return null;
        }
    }
}
