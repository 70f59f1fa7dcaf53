// Stands in for media3 TransferListener: told of a data source's transfers.
package unnamed;

public interface TransferListener {
}
