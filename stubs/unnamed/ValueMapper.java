// Stand-in for AndroidX's arch Function: maps one value to another.
package unnamed;

public interface ValueMapper {
    Object apply(Object input);
}
