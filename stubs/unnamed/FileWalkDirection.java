// Stand-in for Kotlin's kotlin.io.FileWalkDirection.
package unnamed;

public enum FileWalkDirection {
    /** A directory's files come before the directory itself. */
    BOTTOM_UP
}
