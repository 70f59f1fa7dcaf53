/*
 * Event wrapping one SurfaceOutput. Two events are equal only when they hold the same
 * SurfaceOutput instance. hashCode XORs the output's hash with a fixed constant, and toString
 * always reports event code 0.
 */
package unnamed;

public final class SurfaceOutputEvent {
    public final SurfaceOutput surfaceOutput;

    public SurfaceOutputEvent(SurfaceOutput surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceOutputEvent) {
            // Reference identity, not equals, so two equal but distinct outputs give unequal
            // events.
            return this.surfaceOutput == ((SurfaceOutputEvent) obj).surfaceOutput;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls surfaceOutput.hashCode, so a null output makes this throw NullPointerException.
        return this.surfaceOutput.hashCode() ^ -721379959;
    }

    @Override
    public final String toString() {
        return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
    }
}
