/*
 * Mutable status record holding a type, a timestamp, JSON extras, a code and two texts; setType
 * and setCode return this, so a state can be configured in one expression.
 */
package unnamed;

import org.json.JSONObject;

public class FetchState {
    public static int TYPE_DEFAULT = 0;

    public static int TYPE_PRIMARY = 1;

    public static int TYPE_SECONDARY = 2;

    /**
     * 类型
     */
    public int type ;

    /**
     * 时间戳
     */
    public long timestamp ;

    public JSONObject extras ;

    public int code =0;

    public String message = "";

    public String detail = "";

    /**
     * Resets every field to its empty value: default type, zero timestamp and code, null extras,
     * empty texts.
     */
    public FetchState() {
        type = TYPE_DEFAULT;
        timestamp = 0;
        extras = null;
        code = 0;
        message = "";
        detail = "";
    }

    public boolean isPrimary() {
        return type == TYPE_PRIMARY;
    }

    public int getCode(){
        return code;
    }

    /**
     * Chained use, e.g. new FetchState().setType(TYPE_PRIMARY).setCode(1), yields a state for
     * which isPrimary returns true.
     */
    public FetchState setType(int type) {
        this.type = type;
        return this;
    }

    public FetchState setCode(int code) {
        this.code = code;
        return this;
    }
}
