// Stands in for a media3 extractor made by an Extractor factory; this one takes streams that start with "fLaC".
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FormatExtractor implements ContainerExtractor {
    private final byte[] signature;
    public ExtractorOutput output;

    public FormatExtractor() {
        this(new byte[] {'f', 'L', 'a', 'C'});
    }

    protected FormatExtractor(byte[] signature) {
        this.signature = signature;
    }

    /** True if the input starts with the signature; the peek position moves past what was read. */
    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        byte[] head = new byte[signature.length];
        for (int read = 0; read < head.length; ) {
            int n = input.peek(head, read, head.length - read);
            if (n == -1) {
                throw new EOFException();
            }
            read += n;
        }
        // Unlike media3's FLAC extractor, this does not skip a leading ID3 tag before checking the
        // marker.
        return Arrays.equals(head, signature);
    }

    @Override
    public List getSniffFailureDetails() {
        return Collections.emptyList();
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }
}
