/*
 * Static table mapping each PageManager.PageIndex ordinal to a fixed number from 1 to 5, ordered
 * from more_previous to more_next, so code can branch on a stable number; constants not listed
 * keep 0.
 */
package unnamed;

import novel.reader.core.view.page.PageManager;

/**
 * PageManager.PageIndex 枚举序号到 switch 分支编号的映射
 */
public abstract class PageDirectionMapping
{
    public static final int[] $SwitchMap$e$b$c$a$l$d_2$d_3 = new int[PageManager.PageIndex.values().length];

    static {
        // Each entry has its own try, so a constant missing from the enum at runtime raises
        // NoSuchFieldError, leaves its slot 0 and does not stop the others.
        try {
            $SwitchMap$e$b$c$a$l$d_2$d_3[PageManager.PageIndex.more_previous.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$e$b$c$a$l$d_2$d_3[PageManager.PageIndex.previous.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$e$b$c$a$l$d_2$d_3[PageManager.PageIndex.current.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$e$b$c$a$l$d_2$d_3[PageManager.PageIndex.next.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$e$b$c$a$l$d_2$d_3[PageManager.PageIndex.more_next.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
