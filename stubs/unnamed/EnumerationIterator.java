// Stand-in for Kotlin's LinesSequence iterator (kind 0: the lines of a BufferedReader).
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EnumerationIterator implements Iterator {
    public final int kind;
    private final BufferedReader reader;
    private String next;
    private boolean done;

    public EnumerationIterator(int kind, Object source) {
        this.kind = kind;
        this.reader = (BufferedReader) source;
    }

    @Override
    public boolean hasNext() {
        if (next == null && !done) {
            try {
                next = reader.readLine();
            } catch (IOException e) {
                // Kotlin rethrows the IOException itself; this stub wraps it.
                throw new UncheckedIOException(e);
            }
            done = next == null;
        }
        return next != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String line = next;
        next = null;
        return line;
    }
}
