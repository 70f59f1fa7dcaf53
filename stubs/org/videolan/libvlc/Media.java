// Stand-in for libVLC's Media: a source (URI or file descriptor) with its options and decoder settings.
package org.videolan.libvlc;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

public class Media {
    public final LibVLC libVLC;
    /** The Uri, FileDescriptor or AssetFileDescriptor the media was made from. */
    public final Object source;
    public final List<String> options = new ArrayList<>();
    public boolean hwDecoderEnabled = true;
    public boolean hwDecoderForced;
    /** References held: the creator's, and the player's while it is set. */
    public int references = 1;

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.source = uri;
    }

    public Media(LibVLC libVLC, FileDescriptor fd) {
        this.libVLC = libVLC;
        this.source = fd;
    }

    public Media(LibVLC libVLC, AssetFileDescriptor afd) {
        this.libVLC = libVLC;
        this.source = afd;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        hwDecoderEnabled = enabled;
        hwDecoderForced = force;
    }

    public void addOption(String option) {
        options.add(option);
    }

    public void release() {
        // Only counts down; libVLC frees the native media when it reaches zero.
        references--;
    }
}
