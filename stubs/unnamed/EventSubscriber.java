// Stands in for a media3 listener type whose events carry no payload here.
package unnamed;

public interface EventSubscriber {
}
