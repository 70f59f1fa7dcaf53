/*
 * Holds one shared Sentinel constant, labelled NULL.
 */
package unnamed;

public abstract class Sentinels {
    public static final Sentinel nullSentinel = new Sentinel("NULL", 2);
}
