package unnamed;

/** A player as the tracks channel sees it: its audio, video and subtitle tracks, one selectable. */
public interface PlayerSession {
    /** Each track as {group, track, name, selected}; group 0 is audio, 1 video, 2 subtitles. */
    Object getTracks();

    /** Selects the track with that id in the group. */
    void select(long group, long track);
}
