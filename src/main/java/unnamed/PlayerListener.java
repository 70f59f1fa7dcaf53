/*
 * Callback interface for player events. Every method has an empty default body, so an implementer
 * overrides only the events it handles and the rest are ignored. Callbacks carry either scalar
 * state, such as sizes, flags, modes and volume, or a snapshot object such as the timeline, tracks
 * or metadata.
 */
package unnamed;

import java.util.List;

public interface PlayerListener {

  default void onDimensionsChanged(int width, int height) {}

  default void onMetadataReceived(Metadata metadata) {}

  default void onDeviceInfoChanged(VideoSizeInfo videoSize) {}

  default void onLoadingChanged(boolean isLoading) {}

  default void onPlaybackError(PlaybackFailure error) {}

  default void onShuffleChanged(boolean enabled) {}

  default void onRepeatModeChanged(int repeatMode) {}

  default void onPlaybackStateChanged(int playbackState) {}

  /**
   * Receives the position before and after the jump, together with the reason code.
   */
  default void onPositionDiscontinuity(int reason, PlayerPosition oldPosition,
      PlayerPosition newPosition) {}

  default void onSeekProcessed(int value) {}

  default void onPlaybackParametersChanged(PlaybackParams playbackParameters) {}

  default void onRenderedFirstFrame() {}

  default void onCuesReceived(CueData cue) {}

  default void onMediaItemChanged(MediaInfo mediaItem) {}

  default void onAudioSessionIdChanged(int audioSessionId) {}

  default void onMediaMetadataChanged(MediaInfo mediaMetadata) {}

  default void onIsLoadingChanged(boolean isLoading) {}

  default void onTracksChanged(TrackSet tracks) {}

  /**
   * Raw List, so the element type is not checked at compile time.
   */
  default void onPlaybackItemsChanged(List mediaItems) {}

  default void onPlayWhenReadyChanged(int value, boolean flag) {}

  default void onSkipSilenceChanged(int value, boolean flag) {}

  default void onVolumeChanged(float volume) {}

  default void onDeviceVolumeChanged(DeviceDetails deviceDetails) {}

  default void onSessionChanged(CommandSet commands) {}

  default void onSurfaceSizeChanged(int size) {}

  /**
   * Delivers the new timeline together with an integer reason for the change.
   */
  default void onTimelineChanged(PlaybackTimeline timeline, int reason) {}

  // The player's events (DartPigeonHandler) that the methods above do not cover.

  default void onPlaybackInfoChanged(PlaybackInfo playbackInfo) {}

  default void onAudioSettingsChanged(AudioSettings audioSettings) {}

  default void onCues(List cues) {}
}
