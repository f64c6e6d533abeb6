/*
 * Header row of a result group. groupType identifies the group, showRightContont says whether
 * rightContent should be shown, and title comes from BaseSearchItem. It holds no logic beyond its
 * accessors, and toString leaves rightContent out.
 */
package com.android.droi.searchbox.data;

//group头部
public class SearchItemHeader extends BaseSearchItem{

    public int groupType;
    public boolean showRightContont;
    public String rightContent;

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public boolean isShowRightContont() {
        return showRightContont;
    }

    public void setShowRightContont(boolean showRightContont) {
        this.showRightContont = showRightContont;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    @Override
    public String toString() {
        return "SearchItemHeader{" +
                "showRightContont=" + showRightContont +
                ", groupType=" + groupType +
                ", title='" + title + '\'' +
                '}';
    }
}
