// Stand-in for AndroidX core's Insets.NONE under a second name; see InsetsValue.
package unnamed;

public final class InsetValues {
    public static final InsetsValue EMPTY = InsetsValue.NONE;
}
