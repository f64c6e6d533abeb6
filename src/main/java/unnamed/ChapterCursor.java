/*
 * Tracks a reading position as a chapter, a paragraph index inside it and a character offset
 * inside that paragraph. Comparisons use the chapter's global position and index, moves to
 * neighbouring chapters create the new ChapterContent from the same source and carry the global
 * fields over, and setPosition clamps requested positions to the loaded elements. copyFrom and the
 * copy constructor share the chapter reference rather than duplicating it.
 */
package unnamed;

/**
 * 光标类
 */
public final class ChapterCursor extends ReadingPosition {
    public ChapterContent chapter;
    public int paragraphIndex;
    public int offset;

    public ChapterCursor() {}

    public ChapterCursor(ChapterContent chapter) {
        setCursor(chapter);
    }

    public ChapterCursor(ChapterCursor cursor) {
        copyFrom(cursor);
    }

    public void setCursor(ChapterContent chapter) {
        this.chapter = chapter;
        this.paragraphIndex = 0;
        this.offset = 0;
    }

    /**
     * 返回起始点是否为null
     */
    public boolean isNull() {
        return chapter == null;
    }

    /**
     * 判断当前句子的偏移是否大于等于指定句子的偏移
     */
    public boolean isAfter(ChapterCursor other) {
        // A null chapter on either side yields false.
        if (other == null || other.chapter == null || chapter == null)
        {
            return false;
        }

        // getParagraphIndex returns the chapter's globalPosition, so a lower global position rules
        // the cursor out before chapter and paragraph are compared.
        if (getParagraphIndex() < other.getParagraphIndex()) {
            return false;
        }

        // Equal chapter and paragraph count as after, so a cursor is after itself; offset is never
        // compared.
        return chapter.index > other.chapter.index
            || (chapter.index == other.chapter.index && this.paragraphIndex >= other.paragraphIndex);
    }

    public boolean isBefore(ChapterCursor other) {
        if (other == null || other.chapter == null) {
            return false;
        }

        // Strict comparison: the same chapter and paragraph give false, and offset is ignored.
        return this.chapter.index < other.chapter.index
            || (this.chapter.index == other.chapter.index && this.paragraphIndex < other.paragraphIndex);
    }

    /**
     * 移动到下一个段落
     */
    public void advanceParagraph() {
        this.paragraphIndex += 1;
        this.offset = 0;
    }

    /**
     * 移动到上一个段落
     */
    public void retreatParagraph() {
        this.paragraphIndex -= 1;
        this.offset = 0;
    }

    /**
     * 返回光标的全局位置
     */
    @Override
    public int getParagraphIndex() {
        return chapter != null ? chapter.globalPosition : -1;
    }

    /**
     * 返回全局章节index
     */
    @Override
    public int getChapterIndex() {
        return chapter != null ? chapter.globalIndex : -1;
    }

    /**
     * 返回章节序号
     */
    @Override
    public int getChapterPosition() {
        // Returns 0 rather than -1 when no chapter is set, unlike the two getters above.
        return chapter != null ? chapter.index : 0;
    }

    /**
     * 获取当前段落
     */
    public TextElement getCurrentElement() {
        return chapter.getElement(this.paragraphIndex);
    }

    @Override
    public int getSentenceIndex() {
        return paragraphIndex;
    }

    @Override
    public int getWordOffset() {
        return offset;
    }

    /**
     * 返回章节是否已经到达尽头
     */
    public boolean isAtEnd() {
        // True once paragraphIndex has moved past the last element, e.g. index 5 in a chapter of 5
        // elements; false when no chapter is set.
        return chapter != null && this.paragraphIndex >= chapter.elements.size();
    }

    /**
     * 返回章节是否已经到达尽头并且是最后一章
     */
    public boolean isFinished() {
        return isAtEnd() && chapter.isLast();
    }

    /**
     * 移动光标到下一章
     */
    public boolean moveNext() {
        if (isNull() || chapter.isLast()) {
            return false;
        }
        ChapterContent next;
        if (chapter.isLast()) {
            next = null;
        } else {
            next = ChapterContent.create(chapter.source, chapter.index + 1);
        }
        // Global fields are copied only when a chapter was created, then the cursor jumps to its
        // first paragraph.
        if (next != null) {
            next.globalPosition = chapter.globalPosition;
            next.globalIndex = chapter.globalIndex;
        }
        chapter = next;
        resetOffsets();
        return true;
    }

    /**
     * 移动光标到上一章
     */
    public boolean movePrevious() {
        // Mirrors moveNext with index - 1; returns false at the first chapter or without a
        // chapter.
        if (isNull() || chapter.isFirst()) {
            return false;
        }
        ChapterContent previous;
        if (chapter.isFirst()) {
            previous = null;
        } else {
            previous = ChapterContent.create(chapter.source, chapter.index - 1);
        }
        if (previous != null) {
            previous.globalPosition = chapter.globalPosition;
            previous.globalIndex = chapter.globalIndex;
        }
        chapter = previous;
        resetOffsets();
        return true;
    }

    /**
     * 是否位于章节的第一句
     */
    public boolean isStart() {
        return paragraphIndex == 0 && offset == 0;
    }

    /**
     * 清空章节内容并重新加载，保持当前位置
     */
    public void clearAndReset() {
        // Reapplies the old paragraph and offset after reloading so they are clamped to the new
        // content.
        if (!isNull()) {
            chapter.elements.clear();
            chapter.reload();
            this.setPosition(this.paragraphIndex, this.offset);
        }
    }

    /**
     * 设置光标在章节中的位置
     */
    public void setPosition(int paragraph, int offset) {
        if (isNull()) {
            return;
        }

        // For a 5-element chapter, (9, 2) becomes (5, 0), the end position; (-3, 4) moves to
        // paragraph 0; and an offset such as 7 survives only when that paragraph's element is a
        // CharBufferSlice whose length is at least 7.
        if (paragraph == 0 && offset == 0) {
            this.paragraphIndex = 0;
            this.offset = 0;
        } else {
            paragraph = Math.max(0, paragraph);
            int endParagraph = chapter.elements.size();

            if (paragraph > endParagraph) {
                this.paragraphIndex = endParagraph;
                this.offset = 0;
            } else {
                this.paragraphIndex = paragraph;
                offset = Math.max(0, offset);
                // Starts from 0 so a negative offset or a non-slice element also leaves 0.
                this.offset = 0;
                if (offset > 0) {
                    // 当传入的offset超过原来的offset范围时，offset保持为0
                    TextElement element = chapter.getElement(paragraph);
                    if (element != null && element instanceof CharBufferSlice) {
                        if (offset <= ((CharBufferSlice) element).length) {
                            this.offset = offset;
                        }
                    }
                }
            }
        }
    }

    public void resetOffsets() {
        // Unlike clear, leaves the indices untouched when no chapter is set.
        if (isNull())
            return;
        this.paragraphIndex = 0;
        this.offset = 0;
    }

    public void clear() {
        this.chapter = null;
        this.paragraphIndex = 0;
        this.offset = 0;
    }

    public void copyFrom(ChapterCursor other) {
        // Shares the chapter object, so element changes made through one cursor are seen by the
        // other.
        this.chapter = other.chapter;
        this.paragraphIndex = other.paragraphIndex;
        this.offset = other.offset;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(super.toString());
        buffer.append(" (");
        buffer.append(chapter).append(",");
        buffer.append(paragraphIndex).append(",");
        buffer.append(offset).append(")");
        return buffer.toString();
    }
}
