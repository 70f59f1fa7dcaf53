/*
 * Immutable value describing an audio stream by codec, media type string, bitrate, sample rate,
 * channel count and profile, compared by value over all six fields. The constructor rejects a null
 * media type, so equals, hashCode and toString can call methods on it without checks.
 */
package unnamed;

public final class AudioProfile {
    public final int bitrate;
    public final int channels;
    public final int codec;
    public final String mediaType;
    public final int profile;
    public final int sampleRate;

    public AudioProfile(int codec, int bitrate, int sampleRate, int channels, int profile, String mediaType) {
        this.codec = codec;
        // A null media type goes to ErrorHelper.throwNull; the throw null after it runs only if
        // that helper returns, so construction never finishes with a null mediaType.
        if (mediaType == null) {
            ErrorHelper.throwNull("Null mediaType");
            throw null;
        }
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AudioProfile) {
            AudioProfile audioProfile = (AudioProfile) obj;
            if (this.codec == audioProfile.codec && this.mediaType.equals(audioProfile.mediaType) && this.bitrate == audioProfile.bitrate && this.sampleRate == audioProfile.sampleRate && this.channels == audioProfile.channels && this.profile == audioProfile.profile) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds fields in the same order equals checks them: start from codec ^ 1000003, then for
        // each later field multiply by 1000003 and XOR it in. Equal profiles therefore hash alike,
        // and int overflow just wraps.
        return ((((((((((this.codec ^ 1000003) * 1000003) ^ this.mediaType.hashCode()) * 1000003) ^ this.bitrate) * 1000003) ^ this.sampleRate) * 1000003) ^ this.channels) * 1000003) ^ this.profile;
    }

    @Override
    public final String toString() {
        // Output starts with the AudioProfileProxy{ label; the profile value and closing brace go
        // to BuilderUtils.appendTail, whose result is returned.
        StringBuilder sb = new StringBuilder("AudioProfileProxy{codec=");
        sb.append(this.codec);
        sb.append(", mediaType=");
        sb.append(this.mediaType);
        sb.append(", bitrate=");
        sb.append(this.bitrate);
        sb.append(", sampleRate=");
        sb.append(this.sampleRate);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", profile=");
        return BuilderUtils.appendTail(sb, this.profile, "}");
    }
}
