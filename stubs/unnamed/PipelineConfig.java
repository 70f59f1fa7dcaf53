// Stands in for the configuration Firebase datatransport's runtime is built with; nothing in the app reads a value of it.
package unnamed;

public final class PipelineConfig {
}
