// Stand-in for Kotlin's FileTreeWalk iterator, bottom-up: each directory after its contents.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FileWalkIterator implements Iterator {
    private final Iterator<File> files;

    public FileWalkIterator(FileWalk walk) {
        List<File> out = new ArrayList<>();
        // Lists the whole tree now; Kotlin's walk goes lazily.
        add(walk.start, out);
        files = out.iterator();
    }

    private static void add(File file, List<File> out) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                add(child, out);
            }
        }
        out.add(file);
    }

    @Override
    public boolean hasNext() {
        return files.hasNext();
    }

    @Override
    public Object next() {
        return files.next();
    }
}
