package unnamed;

/**
 * Request builder typed by the resource type it transcodes to.
 *
 * @param <TranscodeType> resource type for subsequent requests
 */
public final class TranscodeRequestBuilder<TranscodeType> extends BaseRequestConfig<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
}
