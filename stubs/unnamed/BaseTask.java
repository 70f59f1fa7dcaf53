// Stand-in for an empty task base (library unidentified).
package unnamed;

public class BaseTask {
}
