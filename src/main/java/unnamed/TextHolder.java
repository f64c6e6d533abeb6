/*
 * Mutable text holder whose setter returns itself, so calls chain after create().
 */
package unnamed;

public class TextHolder {
    public String text;

    public TextHolder setText(String text) {
        this.text = text;
        return this;
    }

    public static TextHolder create(){
        return new TextHolder();
    }
}
