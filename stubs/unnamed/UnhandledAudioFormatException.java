// Stands in for media3 AudioProcessor.UnhandledAudioFormatException: a stage cannot take this format.
package unnamed;

public final class UnhandledAudioFormatException extends Exception {
    public final AudioFormat inputAudioFormat;

    public UnhandledAudioFormatException(AudioFormat inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat.sampleRate + " Hz, "
                + inputAudioFormat.channelCount + " channels, encoding " + inputAudioFormat.encoding);
        this.inputAudioFormat = inputAudioFormat;
    }
}
