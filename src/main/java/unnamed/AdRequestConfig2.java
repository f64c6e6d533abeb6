/*
 * Holds mutable request settings on top of an ApiResult<Object>: a slot id plus a width and a
 * height, each with a plain setter.
 */
package unnamed;

public class AdRequestConfig2 extends ApiResult<Object> {

    public int width;
    public int height;
    public String slotId;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
