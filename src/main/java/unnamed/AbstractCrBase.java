package unnamed;

/**
 * 这里是做接口Base的
 */
public abstract class AbstractCrBase implements BaseBridge {
}
