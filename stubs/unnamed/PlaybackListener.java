// Stands in for media3 Player.Listener under the names the player's events call; see PlayerListener. Events that
// PlayerListener also has go on to its method.
package unnamed;

import java.util.List;

public interface PlaybackListener extends PlayerListener {
    default void onPlaybackInfoChanged(PlaybackInfo playbackInfo) {}

    default void onAudioSettingsChanged(AudioSettings audioSettings) {}

    default void onCueBatch(CueBatch cues) {
        onCuesReceived(cues);
    }

    default void onPlaybackParamsChanged(PlaybackParams playbackParams) {
        onPlaybackParametersChanged(playbackParams);
    }

    default void onCues(List cues) {}

    default void onVideoDimensionsChanged(VideoDimensions videoSize) {
        onDeviceInfoChanged(videoSize);
    }
}
