package unnamed;

import static org.junit.Assert.*;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J17: the transport's priority mapping. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseTransportTest {
    @Test
    public void priorityMappingMapsBothWaysAndUnknownValuesFail() {
        for (Priority priority : Priority.values()) {
            assertSame(priority, PriorityMapping.toPriority(PriorityMapping.toValue(priority)));
        }
        assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST));
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.toPriority(3));
        assertThrows(IllegalStateException.class, () -> PriorityMapping.toValue(null));
    }
}
