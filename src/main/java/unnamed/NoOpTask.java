/*
 * Concrete BaseTask subclass that adds no fields or behaviour of its own.
 */
package unnamed;

public final class NoOpTask extends BaseTask {}
