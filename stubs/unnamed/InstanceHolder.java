// Stands in for the Dagger component that holds Firebase datatransport's runtime once it is built.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InstanceHolder {
    public final AtomicReference reference = new AtomicReference();
}
