package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tempo, FLAC seeking, Ogg lacing, artwork, Content-Type, the loader, HLS lines, extractor sniffing. */
@RunWith(RobolectricTestRunner.class)
public class Media3PiecesTest {
    /** An input over the bytes, read through LacingReader's HTTP-factory mode (a file: uri). */
    static DefaultInput input(byte[] bytes) throws Exception {
        // The bytes go to a temp file so the data source opens them by a file: URI.
        File file = File.createTempFile("media3", ".bin");
        Files.write(file.toPath(), bytes);
        DataSource source = new LacingReader(0).create();
        // Position 0 and length -1 ask for the whole file. Whatever open returns is handed to
        // DefaultInput as the input's length.
        return new DefaultInput(source, 0, source.open(new DataSpec(Uri.fromFile(file), 0, -1)));
    }

    @Test
    public void tempoAtDoubleSpeedHalvesTheFramesAndRefusesOtherEncodings() throws Exception {
        TempoAudioProcessor processor = new TempoAudioProcessor();
        // The speed is set before configure and flush, so it applies from the first queued buffer.
        processor.reset();
        processor.speed = 2f;
        processor.configure(new AudioFormat(44100, 2, 2));
        processor.flush();
        // 1000 stereo 16-bit frames take 1000 * 2 channels * 2 bytes = 4000 bytes, in a direct,
        // native-order buffer.
        ByteBuffer in = ByteBuffer.allocateDirect(4000).order(ByteOrder.nativeOrder());
        // Both channels carry the frame index, so an output sample shows which input frame it came
        // from.
        for (short frame = 0; frame < 1000; frame++) {
            in.putShort(frame).putShort(frame);
        }
        in.flip();
        processor.queueInput(in);
        // End of stream comes before getOutput, so frames still held in the processor are drained
        // into this output.
        processor.queueEndOfStream();
        ByteBuffer out = processor.getOutput();
        // Half of the 1000 frames, at 4 bytes each.
        assertEquals(500 * 4, out.remaining());
        // Byte 4 is output frame 1's left sample. Value 2 means it came from input frame 2.
        assertEquals(2, out.getShort(4));
        assertTrue(processor.isEnded());
        // Only the encoding differs (3 instead of 2), and configure rejects it.
        assertThrows(UnhandledAudioFormatException.class, () -> processor.configure(new AudioFormat(44100, 2, 3)));
    }

    @Test
    public void syncSeekerFindsTheFrameWithAValidHeaderAndSkipsAFalseSync() throws Exception {
        byte[] header = {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, 0x18, 0x03, 0};
        // CRC-8 over the first five header bytes, polynomial 0x07 starting from 0, which a FLAC
        // frame header's last byte must hold.
        int crc = 0;
        for (int i = 0; i < 5; i++) {
            crc ^= header[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1 ^ 7) & 0xFF : crc << 1 & 0xFF;
            }
        }
        byte[] bytes = new byte[60];
        System.arraycopy(header, 0, bytes, 2, 6); // wrong CRC: a false sync
        // The CRC goes in only after the first copy. The sync at 2 stays invalid and the one at 20
        // is valid.
        header[5] = (byte) crc;
        System.arraycopy(header, 0, bytes, 20, 6);
        // 0xFFF8 is the same sync the header starts with.
        SyncSeeker seeker = new SyncSeeker(new SeekParams(44100, 100000, 6, 4096), 0xFFF8);
        // 12300 is at or after that frame's first sample, 3 * 4096 = 12288, so it is found in it
        // (type 0) at byte 20.
        SeekResult found = seeker.seek(input(bytes), 12300);
        assertEquals(0, found.type);
        assertEquals(20, found.bytePositionToUpdate);
        // 5000 is before 12288, the first valid frame's sample. The search reports type -1 with
        // that frame's timestamp.
        SeekResult before = seeker.seek(input(bytes), 5000);
        assertEquals(-1, before.type);
        assertEquals(3 * 4096, before.timestampToUpdate);
    }

    static byte[] page(int flags, int... lacing) {
        int body = 0;
        for (int size : lacing) {
            body += size;
        }
        // A 27-byte fixed header, one lacing byte per segment, then the body.
        ByteBuffer page = ByteBuffer.allocate(27 + lacing.length + body);
        // Capture pattern, version 0 and the header-type flags. Bytes 6 to 25 (granule, serial,
        // sequence, CRC) stay zero up to the segment count at 26.
        page.put("OggS".getBytes()).put((byte) 0).put((byte) flags).position(26);
        page.put((byte) lacing.length);
        for (int size : lacing) {
            page.put((byte) size);
        }
        // Body bytes count up from 0, so a packet's first byte shows its offset in the page body.
        for (int i = 0; i < body; i++) {
            page.put((byte) i);
        }
        return page.array();
    }

    @Test
    public void lacingReaderJoinsSegmentsIntoPacketsAcrossPages() throws Exception {
        // 255 + 45 = 300 closes packet 1 at the short segment. The final 255 leaves packet 2 open
        // at the page end.
        byte[] first = page(0, 255, 45, 255);
        // Flag 1 marks a continued packet. Its 5 bytes close packet 2 as 255 + 5 = 260, and 7 is
        // packet 3.
        byte[] second = page(1, 5, 7);
        byte[] both = new byte[first.length + second.length];
        System.arraycopy(first, 0, both, 0, first.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        DefaultInput input = input(both);
        LacingReader reader = new LacingReader(1);
        // The reader refills this one buffer for every packet, and limit is the current packet's
        // size.
        ParsableBuffer packet = (ParsableBuffer) reader.buffer;
        int[] sizes = new int[3];
        for (int i = 0; i < 3; i++) {
            assertTrue(reader.readPacket(input));
            sizes[i] = packet.limit;
        }
        assertArrayEquals(new int[] {300, 260, 7}, sizes);
        // Packet 3 starts after the 5 continuation bytes, at body offset 5 of the second page.
        assertEquals(5, packet.data[0]);
        // No page is left, so there is no packet.
        assertFalse(reader.readPacket(input));
    }

    @Test
    public void pictureArtworkReachesTheMetadataBuilder() {
        byte[] mime = "IMAGE/JPEG".getBytes(StandardCharsets.US_ASCII);
        // Room for the FLAC picture block: type, MIME length and MIME, description length and
        // text, width, height, depth, colours, data length and data.
        ByteBuffer block = ByteBuffer.allocate(48 + mime.length);
        block.putInt(3).putInt(mime.length).put(mime).putInt(1).put((byte) 'd');
        block.putInt(640).putInt(480).putInt(24).putInt(0).putInt(3).put(new byte[] {1, 2, 3});
        // The limit is the written length, 56 of the 58 allocated bytes.
        PictureFrame picture = PictureFrame.parse(new ParsableBuffer(block.array(), block.position()));
        // The MIME type comes back lower-cased.
        assertEquals("image/jpeg", picture.mimeType);
        MetadataBuilder builder = new MetadataBuilder();
        picture.populate(builder);
        assertArrayEquals(new byte[] {1, 2, 3}, builder.artworkData);
        assertEquals(3, (int) builder.artworkDataType);
        // A second frame written to the same builder replaces both the artwork and its type.
        new AttachedPictureFrame("image/png", null, 4, new byte[] {9}).writeTo(builder);
        assertArrayEquals(new byte[] {9}, builder.artworkData);
        assertEquals(4, (int) builder.artworkDataType);
    }

    static Map<String, List<String>> headers(String uri, String contentType, boolean defaultToTs) {
        DataSource upstream = new DataSource() {
            public void addTransferListener(TransferListener listener) {}
            public long open(DataSpec spec) { return -1; }
            public int read(byte[] buffer, int offset, int length) { return -1; }
            public Uri getUri() { return Uri.parse(uri); }
            public Map<String, List<String>> getResponseHeaders() {
                // The odd-cased key shows that header names are matched without regard to case.
                return Collections.singletonMap("content-TYPE", Collections.singletonList(contentType));
            }
            public void close() {}
        };
        return new ContentTypeDataSource(upstream, defaultToTs).getResponseHeaders();
    }

    static List<String> type(String uri, boolean defaultToTs) {
        return headers(uri, "text/html", defaultToTs).get("Content-Type");
    }

    @Test
    public void contentTypeIsRewrittenFromTheExtensionOnlyWhenNotAStreamingType() {
        // This upstream type is kept as sent, under its own key, spacing and case, even though the
        // URI ends in .ts.
        assertEquals(List.of(" Video/MP4"), headers("http://h/a.ts", " Video/MP4", false).get("content-TYPE"));
        // Extension matching ignores case and the query string.
        assertEquals(List.of("application/vnd.apple.mpegurl"), type("http://h/live/x.M3U8?t=1", false));
        // A path with no extension still gets video/mp2t with defaultToTs off.
        assertEquals(List.of("video/mp2t"), type("http://h/live/stream", false));
        // Only the last dot counts, so v.2.mkv is a .mkv.
        assertEquals(List.of("video/x-matroska"), type("http://h/v.2.mkv", false));
        // .key gets no Content-Type even with defaultToTs on.
        assertNull(type("http://h/k.key", true));
        assertNull(type("http://h/f.xyz", false));
        // An unknown extension falls back to video/mp2t only when defaultToTs is set.
        assertEquals(List.of("video/mp2t"), type("http://h/f.xyz", true));
        // The text/html entry under the original key is removed, not left beside the new one.
        assertFalse(headers("http://h/f.mp3", "text/html", false).containsKey("content-TYPE"));
    }

    /** Runs a load to its end; its errors get the answers in turn. */
    static List<String> load(LoadResultHolder loader, IOException error, RetryDecision... answers) throws Exception {
        // heard records callbacks in order. Each error takes the next answer, and an empty queue
        // answers null.
        List<String> heard = new ArrayList<>();
        ArrayDeque<RetryDecision> decisions = new ArrayDeque<>(List.of(answers));
        loader.startLoader(new Loadable() {
            public void load() throws IOException {
                heard.add("load");
                if (error != null) throw error;
            }
            public void cancelLoad() {}
        }, new LoadCallback() {
            public void onLoadCompleted(Loadable l, long now, long took) { heard.add("completed"); }
            public void onLoadCanceled(Loadable l, long now, long took, boolean released) {}
            public RetryDecision onLoadError(Loadable l, long now, long took, IOException e, int count) {
                heard.add("error " + count);
                return decisions.poll();
            }
        }, 3);
        // The loader is active as soon as it starts, before the load has run.
        assertTrue(loader.hasActiveLoader());
        // One round per attempt: the first load plus one per answer. Awaiting an empty task lets
        // the pending load run, and idling the main looper delivers its callbacks.
        for (int i = 0; i <= answers.length; i++) {
            ((ReleasableExecutor) loader.primary).service.submit(() -> {}).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return heard;
    }

    @Test
    public void loaderRunsALoadableAndReportsCompletionOrError() throws Exception {
        LoadResultHolder loader = new LoadResultHolder("test");
        // The same holder runs a second load once the first has completed.
        assertEquals(List.of("load", "completed"), load(loader, null));
        // HOLDER_2 stops after the first error without retrying, and throwIfFailed below has
        // nothing to throw.
        assertEquals(List.of("load", "error 1"), load(loader, new IOException("x"), LoadResultHolder.HOLDER_2));
        assertFalse(loader.hasActiveLoader());
        loader.throwIfFailed();
    }

    @Test
    public void loaderRetriesOnHolder0AndKeepsAFatalErrorOnHolder3() throws Exception {
        LoadResultHolder loader = new LoadResultHolder("test");
        IOException error = new IOException("x");
        // HOLDER_0 retries and the count rises to 2. HOLDER_3 then ends the load and keeps the
        // error.
        assertEquals(List.of("load", "error 1", "load", "error 2"),
                load(loader, error, LoadResultHolder.HOLDER_0, LoadResultHolder.HOLDER_3));
        assertFalse(loader.hasActiveLoader());
        // The very error the load threw is rethrown.
        assertSame(error, assertThrows(IOException.class, loader::throwIfFailed));
    }

    @Test
    public void hlsLineIteratorServesQueuedLinesThenTrimmedNonBlankReaderLines() throws Exception {
        // Queued lines come out untouched, even an empty one. Reader lines are trimmed and blank
        // ones skipped.
        LoadResultHolder lines = new LoadResultHolder(new ArrayDeque<>(List.of("#EXTM3U", "")),
                new BufferedReader(new StringReader(" a.ts \n\n  \nb.ts")));
        List<String> read = new ArrayList<>();
        while (lines.hasNextLine()) read.add(lines.readLine2());
        assertEquals(List.of("#EXTM3U", "", "a.ts", "b.ts"), read);
        // Past the end, readLine2 throws rather than returning null.
        assertThrows(java.util.NoSuchElementException.class, lines::readLine2);
    }

    /** Takes an input that starts with its magic byte; a short one is an EOFException. */
    static class Magic implements ContainerExtractor {
        final int magic;
        ExtractorOutput output;
        Magic(int magic) { this.magic = magic; }
        public boolean sniff(ExtractorInput input) throws IOException {
            byte[] head = new byte[2];
            // Fewer than 2 peeked bytes is reported as EOFException.
            if (input.peek(head, 0, 2) < 2) throw new EOFException();
            return head[0] == magic;
        }
        public List getSniffFailureDetails() { return List.of(); }
        public void init(ExtractorOutput output) { this.output = output; }
    }

    @Test
    public void sniffingPicksTheExtractorThatAcceptsTheInput() throws Exception {
        Magic flac = new Magic('f');
        Magic ogg = new Magic('O');
        // flac rejects OggS first, then ogg accepts it.
        LoadResultHolder adapter = new LoadResultHolder((ExtractorFactory) (u, h) -> new ContainerExtractor[] {flac, ogg}, null, null, 0);
        // The position is -1 until an extractor has been opened.
        assertEquals(-1, adapter.getPosition());
        ChunkedMediaPeriod output = new ChunkedMediaPeriod(new TrackSampleQueue[0], null, null);
        adapter.openExtractor(input("OggS".getBytes()).dataSource, Uri.EMPTY, Map.of(), 0, 4, output);
        assertSame(output, ogg.output);
        // Sniffing only peeks, so the position stays at the start, 0.
        assertEquals(0, adapter.getPosition());
        LoadResultHolder none = new LoadResultHolder((ExtractorFactory) (u, h) -> new ContainerExtractor[] {flac, flac}, null, null, 0);
        // One byte is too short for either sniff, and both EOFExceptions count as rejections.
        DataSource empty = input(new byte[1]).dataSource;
        UnsupportedStreamException e = assertThrows(UnsupportedStreamException.class,
                () -> none.openExtractor(empty, Uri.EMPTY, Map.of(), 0, 1, null));
        // Every extractor tried is listed by simple class name, duplicates included.
        assertEquals("None of the available extractors (Magic, Magic) could read the stream.", e.getMessage());
    }

    @Test
    public void flacTimeBecomesASampleClampedToTheStream() {
        DartPigeonHandler converter = new DartPigeonHandler(0, new SeekParams(44100, 1000, 6, 4096));
        // 10,000 us * 44,100 / 1,000,000 = 441 samples.
        assertEquals(441, converter.convertPosition(10_000));
        // Negative times clamp to sample 0.
        assertEquals(0, converter.convertPosition(-5));
        // Times past the end clamp to the last sample, 1000 - 1 = 999.
        assertEquals(999, converter.convertPosition(1_000_000));
        // An unknown sample count (0) gives sample 0, as media3's constrainValue does.
        assertEquals(0, new DartPigeonHandler(0, new SeekParams(44100, 0, 6, 4096)).convertPosition(10_000));
    }
}
