/*
 * Abstract operation whose two constructors both pass 0 to BaseOperation and ignore any argument.
 */
package unnamed;

public abstract class DefaultOperation extends BaseOperation {
  public DefaultOperation() {
    super(0);
  }

  public DefaultOperation(int ignored) {
    super(0);
  }
}
