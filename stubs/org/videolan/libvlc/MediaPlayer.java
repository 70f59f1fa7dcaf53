// Stand-in for libVLC's MediaPlayer: no decoding; it keeps what it is told (media, playing, time,
// volume, rate, tracks, delays, renderer, recording) and fires the events those calls imply to its listener.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

public class MediaPlayer {
    public static class Event {
        public static final int Opening = 258;
        public static final int Buffering = 259;
        public static final int Playing = 260;
        public static final int Paused = 261;
        public static final int Stopped = 262;
        /**
         * EndReached and EncounteredError are never fired here; libVLC sends them when playback
         * reaches the end or fails.
         */
        public static final int EndReached = 265;
        public static final int EncounteredError = 266;
        public static final int TimeChanged = 267;
        public static final int RecordChanged = 286;
        public final int type;
        private final float buffering;
        private final boolean recording;
        private final String recordPath;

        public Event(int type, float buffering, boolean recording, String recordPath) {
            this.type = type;
            this.buffering = buffering;
            this.recording = recording;
            this.recordPath = recordPath;
        }

        public float getBuffering() {
            return buffering;
        }

        public boolean getRecording() {
            return recording;
        }

        public String getRecordPath() {
            return recordPath;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public final LibVLC libVLC;
    private final IVLCVout vout = new IVLCVout();
    private EventListener listener;
    private Media media;
    private boolean playing;
    /** Whether the media is open (from the first play until stop or new media). */
    private boolean opened;
    private long time;
    /** The media's length in ms; the stand-in decodes nothing, so it stays 0 unless told. */
    public long length;
    private int volume = 100;
    private float rate = 1.0f;
    private float scale;
    private String aspectRatio;
    private long audioDelay;
    private long spuDelay;
    private boolean videoTrackEnabled;
    /** The size of the decoded video; null while none is decoded. */
    public IMedia.VideoTrack currentVideoTrack;
    public final List<TrackDescription> audioTracks = new ArrayList<>();
    public final List<TrackDescription> spuTracks = new ArrayList<>();
    public final List<TrackDescription> videoTracks = new ArrayList<>();
    private int audioTrack = -1;
    private int spuTrack = -1;
    private int videoTrack = -1;
    public RendererItem renderer;
    private String recordDirectory;
    public boolean released;

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    private void fire(int type) {
        fire(new Event(type, 0f, recordDirectory != null, recordDirectory));
    }

    private void fire(Event event) {
        EventListener l = listener;
        if (l != null) {
            // Listeners run inside the calling method here; libVLC delivers events asynchronously,
            // not within the call.
            l.onEvent(event);
        }
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(Media media) {
        if (this.media != null) {
            this.media.release();
        }
        if (media != null) {
            media.references++;
        }
        this.media = media;
        opened = false;
        time = 0;
        audioTracks.clear();
        spuTracks.clear();
        audioTrack = spuTrack = -1;
    }

    public Media getMedia() {
        return media;
    }

    public void play() {
        if (media != null && !playing) {
            if (!opened) {
                opened = true;
                fire(Event.Opening);
            }
            playing = true;
            // No Buffering events come before Playing here, as they usually do in libVLC.
            fire(Event.Playing);
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            fire(Event.Paused);
        }
    }

    public void stop() {
        if (media != null) {
            playing = false;
            opened = false;
            time = 0;
            fire(Event.Stopped);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isSeekable() {
        return media != null;
    }

    public long getTime() {
        // Time moves only through setTime, stop and setMedia; libVLC advances it during playback
        // with TimeChanged events.
        return time;
    }

    public void setTime(long time) {
        if (media != null) {
            this.time = time;
            fire(Event.TimeChanged);
        }
    }

    public long getLength() {
        return media == null ? -1 : length;
    }

    public int getVolume() {
        return volume;
    }

    public int setVolume(int volume) {
        this.volume = volume;
        return 0;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspect) {
        this.aspectRatio = aspect;
    }

    public long getAudioDelay() {
        return audioDelay;
    }

    public boolean setAudioDelay(long delay) {
        audioDelay = delay;
        return true;
    }

    public long getSpuDelay() {
        return spuDelay;
    }

    public boolean setSpuDelay(long delay) {
        spuDelay = delay;
        return true;
    }

    public void setVideoTrackEnabled(boolean enabled) {
        videoTrackEnabled = enabled;
    }

    public IMedia.VideoTrack getCurrentVideoTrack() {
        return videoTrackEnabled ? currentVideoTrack : null;
    }

    private static TrackDescription[] array(List<TrackDescription> tracks) {
        // No "Disable" entry of id -1 is listed, unlike libVLC's track descriptions; -1 is still
        // accepted when selecting.
        return tracks.isEmpty() ? null : tracks.toArray(new TrackDescription[0]);
    }

    private static boolean has(List<TrackDescription> tracks, int id) {
        for (TrackDescription track : tracks) {
            if (track.id == id) {
                return true;
            }
        }
        return id == -1;
    }

    public TrackDescription[] getAudioTracks() {
        return array(audioTracks);
    }

    public TrackDescription[] getSpuTracks() {
        return array(spuTracks);
    }

    public TrackDescription[] getVideoTracks() {
        return array(videoTracks);
    }

    public int getAudioTracksCount() {
        return audioTracks.size();
    }

    public int getSpuTracksCount() {
        return spuTracks.size();
    }

    public int getVideoTracksCount() {
        return videoTracks.size();
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public int getSpuTrack() {
        return spuTrack;
    }

    public int getVideoTrack() {
        return videoTrack;
    }

    public boolean setAudioTrack(int id) {
        boolean known = has(audioTracks, id);
        audioTrack = known ? id : audioTrack;
        return known;
    }

    public boolean setSpuTrack(int id) {
        boolean known = has(spuTracks, id);
        spuTrack = known ? id : spuTrack;
        return known;
    }

    public boolean setVideoTrack(int id) {
        boolean known = has(videoTracks, id);
        videoTrack = known ? id : videoTrack;
        return known;
    }

    /** Adds a subtitle or audio track from the uri to the current media, selecting it if asked. */
    public boolean addSlave(int type, Uri uri, boolean select) {
        if (media == null) {
            return false;
        }
        List<TrackDescription> tracks = type == IMedia.Slave.Type.Subtitle ? spuTracks : audioTracks;
        int id = tracks.size();
        tracks.add(new TrackDescription(id, uri.getLastPathSegment()));
        if (select) {
            if (type == IMedia.Slave.Type.Subtitle) {
                spuTrack = id;
            } else {
                audioTrack = id;
            }
        }
        return true;
    }

    public boolean setRenderer(RendererItem item) {
        renderer = item;
        return true;
    }

    /** Starts recording into the directory, or stops with null. */
    public boolean record(String directory) {
        if (media == null && directory != null) {
            return false;
        }
        // Stopping reports where the recording went.
        String path = directory != null ? directory : recordDirectory;
        recordDirectory = directory;
        fire(new Event(Event.RecordChanged, 0f, directory != null, path));
        return true;
    }

    public void release() {
        released = true;
        playing = false;
        listener = null;
        setMedia(null);
    }
}
