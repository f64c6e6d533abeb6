package unnamed;

public final class RealHttpBody extends HttpBody {
    public final String key;
    public final long id;
    public final BodySource source;

    public RealHttpBody(String key, long id, BodySource source) {
        this.key = key;
        this.id = id;
        this.source = source;
    }

    @Override
    public ContentType contentType() {
        String key = this.key;
        // A null key gives a null content type rather than a parse.
        return key != null ? ContentType.parse(key) : null;
    }

    @Override
    public long contentLength() {
        // The id field is reported as the body length.
        return id;
    }

    @Override
    public BodySource source() {
        return source;
    }
}
