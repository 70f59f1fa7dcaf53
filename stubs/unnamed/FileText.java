// Stand-in for Kotlin's FilesKt (readText, writeText, appendText) under another name.
package unnamed;

import java.io.File;
import java.io.IOException;

public final class FileText {
    public static String readText(File file) throws IOException {
        return FileUtils.readText(file);
    }

    public static void writeText(File file, String text) throws IOException {
        FileUtils.writeText(file, text);
    }

    public static void appendText(File file, String text) throws IOException {
        FileUtils.appendText(file, text);
    }
}
