// Stand-in for Guava's ImmutableList as a base class: a list whose mutators all throw.
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableListBase<E> extends AbstractList<E> {
}
