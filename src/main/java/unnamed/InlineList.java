/*
 * Keeps one or many values in a single Object slot. null means empty, a single value is stored
 * bare, and a second value promotes the slot to an ArrayList that later appends grow in place.
 */
package unnamed;

import java.util.ArrayList;

public abstract class InlineList {

  public static Object append(Object current, Object newElement) {
    if (current == null) {
      return newElement;
    } else if (current instanceof ArrayList) {
      ((ArrayList<Object>) current).add(newElement);
      return current;
    } else {
      ArrayList<Object> list = new ArrayList<>(4);
      list.add(current);
      list.add(newElement);
      return list;
    }
  }
}
