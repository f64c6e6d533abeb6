/*
 * Mutable key and value pair used as a bridge object; both fields start as null.
 */
package unnamed;

import java.util.ArrayList;

// 名称、值
public class NameValueHolder implements BaseBridge {
    public String key;
    public String value;


    public NameValueHolder() {
        // 初始化
        new ArrayList<>();
        new ArrayList<>();
    }
}
