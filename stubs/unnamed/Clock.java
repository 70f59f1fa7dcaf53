// Stands in for Firebase datatransport's Clock.
package unnamed;

public interface Clock {
    long getTime();
}
