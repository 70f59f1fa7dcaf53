// Stand-in for Kotlin's kotlin.io.FileTreeWalk: the files under a root, the root included.
package unnamed;

import java.io.File;

public final class FileWalk {
    public final File start;
    public final FileWalkDirection direction;

    public FileWalk(File start, FileWalkDirection direction) {
        this.start = start;
        this.direction = direction;
    }
}
