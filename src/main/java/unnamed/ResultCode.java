/*
 * Carries a single mutable int code as a Result.
 */
package unnamed;

public class ResultCode implements Result {
    public int code;

    public ResultCode(int result) {
        this.code = result;
    }
}
