package unnamed;

/**
 * Selection and deselection come as separate calls, each with the item position.
 */
public interface IndexListener {
   /**
    * 某个item被选中
    * @param clickPosition item 位置
    */
    void onSelected(int clickPosition);

   /**
    * 某个item被取消选中
    * @param clickPosition item 位置
    */
    void onDeselected(int clickPosition);
}
