/*
 * Named pair of SlotEntry values; the ParamsHolder passed to the constructor is not stored.
 */
package unnamed;

public class SlotInfo {
    public String name;
    public SlotEntry first;
    public SlotEntry second;

    public SlotInfo(String name, SlotEntry first, SlotEntry second, ParamsHolder cfg) {
        this.name = name;
        this.first = first;
        this.second = second;
    }
}
