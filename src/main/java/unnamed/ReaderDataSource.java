/*
 * Bridge interface with a fetch returning a FetchResult and a submit taking a ResponseCallback;
 * both may throw.
 */
package unnamed;

public interface ReaderDataSource extends  BaseBridge  {
    FetchResult fetch() throws Exception;
    void submit(ResponseCallback taskWrapper) throws Exception;
}
