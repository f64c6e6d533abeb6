package unnamed;

/**
 * 返回事件回调
 */
public interface BackPressListener {
    /**
     * 物理按键返回事件回调
     *
     * @return true表示此事件需要内部消化而不需要外部继续处理
     */
    boolean onBackPressed();
}
