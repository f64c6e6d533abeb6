/*
 * Leaf markup node holding mention text; accept dispatches it to visitors, and toString restores
 * the prefix, so text "team" prints "@team".
 */
package unnamed;

/**
 * 以 "@" 开头的文本节点
 */
public class MentionNode extends MarkupNode {

    public final String text;

    public MentionNode(String text) {
        this.text = text;
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    /**
     * 获取文本内容
     *
     * @return text
     */
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "@" + text;
    }
}
