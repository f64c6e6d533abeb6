package unnamed;

/**
 * Adds no members to BaseDataSource.
 */
public interface DataSource3<T> extends BaseDataSource<T> {
}
