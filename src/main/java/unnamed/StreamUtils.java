/*
 * Reads all text from a reader, either as a list of lines or as one string. readLines closes its
 * reader on both success and failure, while readAll leaves its reader open.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import kotlin.io.CloseableKt;

public abstract class StreamUtils {
    public static final ArrayList readLines(BufferedReader bufferedReader) throws IOException {
        Reader reader = bufferedReader;
        ArrayList arrayList = new ArrayList();
        try {
            // Lines come from an EnumerationIterator over the reader, wrapped as an Iterable.
            for (Object line : new IterableAdapter(new EnumerationIterator(0, reader))) {
                String str = (String) line;
                arrayList.add(str);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(reader, th);
            }
        }
        reader.close();
        return arrayList;
    }

    public static final String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] cArr = new char[8192];
        // Reads 8192-char chunks until read returns -1; an empty reader gives an empty string.
        for (int read = reader.read(cArr); read >= 0; read = reader.read(cArr)) {
            stringWriter.write(cArr, 0, read);
        }
        String text = stringWriter.toString();
        return text;
    }
}
