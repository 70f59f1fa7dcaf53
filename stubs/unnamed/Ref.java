// Stand-in for Kotlin's Continuation under a second name; see Body.
package unnamed;

public interface Ref extends Body {
}
