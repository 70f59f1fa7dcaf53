package unnamed;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Loading an encoder registers its field descriptors; encode fails as written. */
public class FirebaseEncodersTest {
    @Test
    public void loadingRegistersTagsInOrderAndEncodeFails() {
        // The size is read before LogEventEncoder is first touched, because loading the class
        // appends its 15 descriptors. If another test loads it earlier in the same JVM, added is
        // empty and the test fails.
        int before = FieldDescriptor.DESCRIPTORS.size();
        LogEventEncoder encoder = LogEventEncoder.INSTANCE;
        List<Map> added = FieldDescriptor.DESCRIPTORS.subList(before, FieldDescriptor.DESCRIPTORS.size());
        assertEquals(15, added.size());
        for (int i = 0; i < 15; i++) {
            // Tags run 1 to 15 in load order.
            AtProtobuf field = (AtProtobuf) added.get(i).get(Protobuf.class);
            assertEquals(i + 1, field.tag);
            assertEquals(IntEncoding.DEFAULT, field.intEncoding);
        }
        try {
            encoder.encode("event", null);
            fail();
        } catch (UnsupportedOperationException e) {
            assertEquals("No encoder for java.lang.String", e.getMessage());
        }
    }
}
