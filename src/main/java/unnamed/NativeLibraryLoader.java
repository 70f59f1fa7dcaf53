/*
 * Puts libvlc.so and libvlcjni.so from a zip archive into an app-private directory chosen by ABI,
 * then loads them into the process. extractLibraries writes each one to a .part file while hashing
 * it, then renames it into place. loadNativeLibraries checks that both files exist, loads them and
 * sets LibVLC's sLoaded flag. The static loaded flag is shared by all instances, so a successful
 * load happens once per process, while the library directory is recomputed from the context on
 * each call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import org.videolan.libvlc.LibVLC;

public final class NativeLibraryLoader {
    /**
     * Set only after every load and the reflective write succeed, so a thrown error leaves it
     * false and a later call tries again.
     */
    public static volatile boolean loaded = false;
    /**
     * Zip entry names must equal these exactly; an entry named lib/arm64-v8a/libvlc.so would be
     * skipped because getName includes its path.
     */
    public static final List<String> requiredLibraries = CollectionsKt.listOf(new String[]{"libvlc.so", "libvlcjni.so"});
    public final Context context;

    public NativeLibraryLoader(Context context) {
        this.context = context;
    }

    /**
     * Checks the native library directory suffix first, then scans the process's supported ABI
     * list in order. Only arm64-v8a or armeabi-v7a is accepted, so for example an x86_64-only
     * device gets null.
     */
    public final String getNativeAbi() {
        String[] abis;
        String nativeLibraryDir = this.context.getApplicationInfo().nativeLibraryDir;
        // A null directory becomes empty so both suffix checks simply fail.
        if (nativeLibraryDir == null) {
            nativeLibraryDir = "";
        }
        if (nativeLibraryDir.endsWith("/arm64")) {
            return "arm64-v8a";
        }
        if (nativeLibraryDir.endsWith("/arm")) {
            return "armeabi-v7a";
        }
        // The process's bitness picks which list is scanned, so a 32-bit process on a 64-bit
        // device can only match armeabi-v7a.
        if (android.os.Process.is64Bit()) {
            abis = Build.SUPPORTED_64_BIT_ABIS;
        } else {
            abis = Build.SUPPORTED_32_BIT_ABIS;
        }
        for (String abi : abis) {
            if (Intrinsics.areEqual(abi, "arm64-v8a") || Intrinsics.areEqual(abi, "armeabi-v7a")) {
                return abi;
            }
        }
        return null;
    }

    public final File getLibraryDir() {
        File file = new File(this.context.getFilesDir(), "vlc/3.6.3");
        String nativeAbi = getNativeAbi();
        // A null ABI maps to a none subdirectory, so the path stays well formed.
        if (nativeAbi == null) {
            nativeAbi = "none";
        }
        return new File(file, nativeAbi);
    }

    /** Extracts the required libraries from the zip archive and returns their SHA-256 digests by name. */
    public final LinkedHashMap extractLibraries(String zipPath) throws IOException, NoSuchAlgorithmException {
        File libraryDir = getLibraryDir();
        // The mkdirs result is not checked; a missing directory shows up later as a
        // FileOutputStream exception.
        libraryDir.mkdirs();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath), 8192));
        while (true) {
            try {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                String name = nextEntry.getName();
                if (!nextEntry.isDirectory() && requiredLibraries.contains(name)) {
                    // Writing under a .part name first means a half-written file never carries the
                    // final name that loadNativeLibraries looks for.
                    File file = new File(libraryDir, name + ".part");
                    // A new digest per entry, so each hash covers only that library's bytes.
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file), 8192);
                    try {
                        byte[] buffer = new byte[65536];
                        while (true) {
                            // On a ZipInputStream, -1 marks the end of the current entry, not the
                            // end of the archive.
                            int read = zipInputStream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            bufferedOutputStream.write(buffer, 0, read);
                            messageDigest.update(buffer, 0, read);
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(bufferedOutputStream, e);
                            throw th;
                        }
                    }
                    bufferedOutputStream.close();
                    File file2 = new File(libraryDir, name);
                    // Any existing target is deleted before the rename, because File.renameTo can
                    // fail when the destination exists.
                    if (file2.exists()) {
                        file2.delete();
                    }
                    if (file.renameTo(file2)) {
                        // The digest bytes are turned into one string by
                        // ArrayHelpers.joinBytesToString with an empty separator; a failed rename
                        // aborts the whole extraction.
                        linkedHashMap.put(name, ArrayHelpers.joinBytesToString(messageDigest.digest(), "", new ByteFormatter(9), 30));
                    } else {
                        throw new IllegalStateException("could not place " + name);
                    }
                }
                zipInputStream.closeEntry();
            } catch (Throwable e2) {
                try {
                    throw e2;
                } finally {
                    CloseableKt.closeFinally(zipInputStream, e2);
                }
            }
        }
        zipInputStream.close();
        // Contains only required libraries actually found. A duplicate entry name overwrites both
        // the file and its digest, and a missing library is simply absent.
        return linkedHashMap;
    }

    public final boolean loadNativeLibraries() throws IllegalAccessException, NoSuchFieldException {
        // Serialises calls on this instance; once the static flag is set, later calls return true
        // at once.
        synchronized (this) {
            if (!loaded) {
                File libraryDir = getLibraryDir();
                for (String str : requiredLibraries) {
                    // Returns false before loading anything if either file is missing, so a caller
                    // can extract and call again.
                    if (!new File(libraryDir, str).isFile()) {
                        return false;
                    }
                }
                // Loaded in a fixed order: c++_shared from the app's own libraries, then libvlc.so
                // and libvlcjni.so by absolute path from the extraction directory.
                System.loadLibrary("c++_shared");
                System.load(new File(libraryDir, "libvlc.so").getPath());
                System.load(new File(libraryDir, "libvlcjni.so").getPath());
                // Mark LibVLC as already loaded so it does not load its bundled libraries itself.
                Field declaredField = LibVLC.class.getDeclaredField("sLoaded");
                // getDeclaredField with setAccessible reaches the field whatever its access
                // modifier; it is static, so the target instance is null.
                declaredField.setAccessible(true);
                declaredField.setBoolean(null, true);
                loaded = true;
                return true;
            }
            return true;
        }
    }

    /**
     * Maps each required library name to its file size, or to null when the file is not there.
     */
    public final LinkedHashMap getLibraryFileSizes() {
        List<String> list = requiredLibraries;
        // For the two names, mapCapacity gives a small value that is then raised to the floor of
        // 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (String str : list) {
            // The directory is recomputed for each name, so every entry reflects the current ABI
            // lookup.
            File file = new File(getLibraryDir(), str);
            linkedHashMap.put(str, file.isFile() ? Long.valueOf(file.length()) : null);
        }
        return linkedHashMap;
    }
}
