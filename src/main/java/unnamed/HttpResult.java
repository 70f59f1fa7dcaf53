package unnamed;

/** One raw HTTPS exchange: the status (-1 when none was read), the body, and an error class such as "dns" or "tls:...". */
public final class HttpResult {
    public final int statusCode;
    public final int kind;
    public final String body;
    public final String error;

    /**
     * Nothing here ties statusCode, body and error together, and kind is not checked.
     */
    public HttpResult(int statusCode, int kind, String body, String error) {
        this.statusCode = statusCode;
        this.kind = kind;
        this.body = body;
        this.error = error;
    }
}
