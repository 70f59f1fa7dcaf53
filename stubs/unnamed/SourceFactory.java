// Stands in for media3 DataSource.Factory.
package unnamed;

public interface SourceFactory {
    DataSource create();
}
