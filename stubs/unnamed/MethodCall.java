// Stand-in for Flutter's MethodCall.
package unnamed;

public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** As media3's HTTP request properties (a data-source factory's): arguments is the header map. */
    public MethodCall(int kind) {
        this(null, new java.util.HashMap<String, String>());
    }

    /** The named argument of a map (or JSON object) of arguments; null when there are none. */
    public Object argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof java.util.Map) {
            return ((java.util.Map) arguments).get(key);
        }
        return ((org.json.JSONObject) arguments).opt(key);
    }
}
