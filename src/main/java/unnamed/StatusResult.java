/*
 * Pairs an integer status code with a message, both readable through getters or the public fields.
 */
package unnamed;

public class StatusResult  {
    public int code;
    public String message;
    public StatusResult(int code, String msg) {
        this.code = code;
        message = msg;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return message;
    }
}
