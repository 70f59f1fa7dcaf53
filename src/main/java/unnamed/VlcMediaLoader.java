/*
 * Runs one load request for a VLC playback controller. It drops the request if its generation is
 * no longer current or the controller is disposed, and otherwise stops any playing media. It
 * builds a Media from an asset, a content URI or a plain URI, then applies the hardware decoding
 * mode and the controller's extra options. Finally it resets the stored position and duration,
 * hands the media to the player and starts playback when asked. Open failures are logged and sent
 * to the controller's event sink as an error map.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/** Loads a media location into a VLC player and optionally starts playback. */
public final class VlcMediaLoader implements Runnable {
  public final VlcPlaybackController owner;
  public final int generation;
  public final MediaPlayer player;
  public final boolean isAsset;
  public final LibVLC libVlc;
  public final String location;
  public final long hwDecodingOrdinal;
  public final boolean autoPlay;

  public VlcMediaLoader(
      VlcPlaybackController owner,
      int generation,
      MediaPlayer player,
      boolean isAsset,
      LibVLC libVlc,
      String location,
      long hwDecodingOrdinal,
      boolean autoPlay) {
    this.owner = owner;
    this.generation = generation;
    this.player = player;
    this.isAsset = isAsset;
    this.libVlc = libVlc;
    this.location = location;
    this.hwDecodingOrdinal = hwDecodingOrdinal;
    this.autoPlay = autoPlay;
  }

  @Override
  public void run() {
    VlcPlaybackController owner = this.owner;
    int generation = this.generation;
    MediaPlayer player = this.player;
    boolean isAsset = this.isAsset;
    LibVLC libVlc = this.libVlc;
    String location = this.location;
    long hwDecodingOrdinal = this.hwDecodingOrdinal;
    boolean autoPlay = this.autoPlay;
    // Stale requests and released controllers are ignored.
    if (generation != owner.currentGeneration.get() || owner.disposed) {
      return;
    }
    try {
      if (player.isPlaying()) {
        player.stop();
      }
      // Checked again after stopping, so a request superseded or a controller disposed meanwhile
      // does not replace the media.
      if (generation != owner.currentGeneration.get() || owner.disposed) {
        return;
      }
      Media media;
      if (isAsset) {
        Context context = owner.context;
        // Asset locations are opened as file descriptors through the app's asset manager; a
        // missing asset raises IOException, handled below.
        AssetFileDescriptor assetFd = context.getAssets().openFd(location);
        media = new Media(libVlc, assetFd);
      } else {
        boolean startsWith = location.startsWith("content://");
        if (startsWith) {
          Context context = owner.context;
          ContentResolver contentResolver = context.getContentResolver();
          Uri parse = Uri.parse(location);
          ParcelFileDescriptor assetFd = contentResolver.openFileDescriptor(parse, "r");
          media = new Media(libVlc, assetFd.getFileDescriptor());
        } else {
          media = new Media(libVlc, Uri.parse(location));
        }
      }
      // The ordinal indexes HardwareDecodingMode.values(), so it must be a valid index into that
      // array.
      HardwareDecodingMode hardwareDecodingMode = HardwareDecodingMode.values()[(int) hwDecodingOrdinal];
      switch (hardwareDecodingMode) {
        case DISABLED:
          media.setHWDecoderEnabled(false, false);
          break;
        case FULL:
        case DECODING:
          media.setHWDecoderEnabled(true, true);
          break;
      }
      // DECODING enables the hardware decoder like FULL but also adds options that turn off direct
      // rendering for MediaCodec and OMX.
      if (hardwareDecodingMode == HardwareDecodingMode.DECODING) {
        media.addOption(":no-mediacodec-dr");
        media.addOption(":no-omxil-dr");
      }
      // Extra options from the controller are added last, after the decoding options; a null list
      // adds nothing.
      ArrayList<String> mediaOptions = owner.cachedList;
      if (mediaOptions != null) {
        for (String option : mediaOptions) {
          media.addOption(option);
        }
      }
      // Position and duration are zeroed before the new media is set, so values from the previous
      // media are not reported.
      owner.lastPosition = 0;
      owner.lastDuration = 0;
      player.setMedia(media);
      // The media is released right after being handed to the player, so this method keeps no
      // reference to it.
      media.release();
      if (autoPlay) {
        player.play();
      }
    } catch (IOException exception) {
      // A media that can't be opened is logged and told to Dart as an error event.
      Log.w(owner.tag, "loading failed: " + exception.getMessage());
      HashMap<String, Object> map = new HashMap<>();
      map.put("event", "error");
      owner.videoEventSink.success(map);
    }
  }
}
