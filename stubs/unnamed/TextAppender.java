// Stand-in for Kotlin's StringsKt.appendElement.
package unnamed;

public final class TextAppender {
    public static void appendElement(StringBuilder sb, Object element, ElementTransform transform) {
        if (transform != null) {
            sb.append((CharSequence) transform.apply(element));
        } else if (element == null || element instanceof CharSequence) {
            sb.append((CharSequence) element);
        } else if (element instanceof Character) {
            sb.append(((Character) element).charValue());
        } else {
            sb.append(element.toString());
        }
    }
}
