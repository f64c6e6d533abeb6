/*
 * Static helpers that keep a host's CommonToolBar, close-bar flag and global-layout listener in a
 * LayoutListenerHolder stored as the host's extra data. They build the toolbar from the frame
 * config and show or hide it, and its items, from Intent extras. Getters return null or false when
 * the extra data is missing or of another type. Setters create a holder only when the extra data
 * is null. String tool ids are mapped to toolbar item ids through ICON_ID_MAP. initToolBar must
 * store a toolbar first, because the Intent handlers change nothing while getToolBar returns null.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import app.novel.core.toolbar.CommonToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 获取默认工具条
 * <p/>
 */
public abstract class ToolBarHelper {
    /**
     * Maps string tool ids to toolbar item ids. For example, "8" maps to 18, which is treated as
     * the close button. "7" is absent, so toIconId("7") returns -1.
     */
    public static final HashMap<String, Integer> ICON_ID_MAP = MapBuilders.hashMapOf(
            Pairs.of("1", Integer.valueOf(7)), Pairs.of("2", Integer.valueOf(8)),
            Pairs.of("3", Integer.valueOf(9)), Pairs.of("4", Integer.valueOf(10)),
            Pairs.of("5", Integer.valueOf(13)), Pairs.of("6", Integer.valueOf(15)),
            Pairs.of("8", Integer.valueOf(18)), Pairs.of("9", Integer.valueOf(23)));

    public static final boolean getHasCloseBar(ToolBarHost $receiver) {
        NullChecks.checkParameterNotNull($receiver, "$this$hasCloseBar");
        // The extra data may hold some other object, and then the host is treated as having no
        // holder.
        Object layoutListenerHolder = $receiver.getExtraData();
        if (!(layoutListenerHolder instanceof LayoutListenerHolder)) {
            layoutListenerHolder = null;
        }
        LayoutListenerHolder layoutListenerHolder2 = (LayoutListenerHolder) layoutListenerHolder;
        if (layoutListenerHolder2 != null) {
            return layoutListenerHolder2.attached;
        }
        return false;
    }

    public static final CommonToolBar getToolBar(ToolBarHost $receiver) {
        NullChecks.checkParameterNotNull($receiver, "$this$toolBar");
        Object layoutListenerHolder = $receiver.getExtraData();
        if (!(layoutListenerHolder instanceof LayoutListenerHolder)) {
            layoutListenerHolder = null;
        }
        LayoutListenerHolder layoutListenerHolder2 = (LayoutListenerHolder) layoutListenerHolder;
        if (layoutListenerHolder2 != null) {
            return layoutListenerHolder2.holder;
        }
        return null;
    }

    public static final ViewTreeObserver.OnGlobalLayoutListener getToolBarBackListener(ToolBarHost $receiver) {
        NullChecks.checkParameterNotNull($receiver, "$this$toolBarBackListener");
        Object layoutListenerHolder = $receiver.getExtraData();
        if (!(layoutListenerHolder instanceof LayoutListenerHolder)) {
            layoutListenerHolder = null;
        }
        LayoutListenerHolder layoutListenerHolder2 = (LayoutListenerHolder) layoutListenerHolder;
        if (layoutListenerHolder2 != null) {
            return layoutListenerHolder2.layoutListener;
        }
        return null;
    }

    /**
     * The receiver is cast to HostFrame, so it must be one. When there is no config or no item
     * list, a one-item default list with ChapterInfo(1) is used.
     */
    public static final void initToolBar(ToolBarHost $receiver) {
        NullChecks.checkParameterNotNull($receiver, "$this$initToolBar");
        List<ChapterInfo> chapterList;
        if (((HostFrame) $receiver).frameConfig != null && ((HostFrame) $receiver).frameConfig.getToolBarItems() != null) {
            chapterList = ((HostFrame) $receiver).frameConfig.getToolBarItems();
        } else {
            chapterList = new ArrayList<>();
            chapterList.add(new ChapterInfo(1));
        }
        CommonToolBar toolbar = new CommonToolBar($receiver.getContext(), chapterList, CommonToolBar.Style.NORMAL);
        // Item clicks are routed back to this host through ToolBarItemClickListener.
        toolbar.setItemClickListener(new ToolBarItemClickListener($receiver));
        UnitValue unit = UnitValue.INSTANCE;
        // The new toolbar is stored through setToolBar and replaces any earlier one in the holder.
        setToolBar($receiver, toolbar);
    }

    public static final void setHasCloseBar(ToolBarHost $receiver, boolean value) {
        NullChecks.checkParameterNotNull($receiver, "$this$hasCloseBar");
        // A holder is created only when the extra data is null. If the extra data holds another
        // type, the value is not stored and nothing is reported.
        if ($receiver.getExtraData() == null) {
            $receiver.setExtraData(new LayoutListenerHolder());
        }
        Object layoutListenerHolder = $receiver.getExtraData();
        if (!(layoutListenerHolder instanceof LayoutListenerHolder)) {
            layoutListenerHolder = null;
        }
        LayoutListenerHolder layoutListenerHolder2 = (LayoutListenerHolder) layoutListenerHolder;
        if (layoutListenerHolder2 != null) {
            layoutListenerHolder2.attached = value;
        }
    }

    public static final void setToolBar(ToolBarHost $receiver, CommonToolBar value) {
        NullChecks.checkParameterNotNull($receiver, "$this$toolBar");
        if ($receiver.getExtraData() == null) {
            $receiver.setExtraData(new LayoutListenerHolder());
        }
        Object layoutListenerHolder = $receiver.getExtraData();
        if (!(layoutListenerHolder instanceof LayoutListenerHolder)) {
            layoutListenerHolder = null;
        }
        LayoutListenerHolder layoutListenerHolder2 = (LayoutListenerHolder) layoutListenerHolder;
        if (layoutListenerHolder2 != null) {
            layoutListenerHolder2.holder = value;
        }
    }

    public static final void setToolBarBackListener(ToolBarHost $receiver, ViewTreeObserver.OnGlobalLayoutListener value) {
        NullChecks.checkParameterNotNull($receiver, "$this$toolBarBackListener");
        if ($receiver.getExtraData() == null) {
            $receiver.setExtraData(new LayoutListenerHolder());
        }
        Object layoutListenerHolder = $receiver.getExtraData();
        if (!(layoutListenerHolder instanceof LayoutListenerHolder)) {
            layoutListenerHolder = null;
        }
        LayoutListenerHolder layoutListenerHolder2 = (LayoutListenerHolder) layoutListenerHolder;
        if (layoutListenerHolder2 != null) {
            layoutListenerHolder2.layoutListener = value;
        }
    }

    public static final int toIconId(String itemIdStr) {
        NullChecks.checkParameterNotNull(itemIdStr, "itemIdStr");
        Integer icon = ICON_ID_MAP.get(itemIdStr);
        // An unmapped id yields -1.
        return icon != null ? icon : -1;
    }

    public static final JSONArray normalizeToolIds(JSONArray icons) {
        try {
            JSONArray newIcons = new JSONArray();
            // Only a list of 2 or 3 entries that starts with "1" (compared ignoring case) is
            // changed. For example, ["1","2"] becomes ["4","1","2"]. Any other list, including
            // null, is returned as is, and so is the input if an exception is thrown.
            if (icons != null && icons.length() > 1 && icons.length() < 4 && StringUtilsKt.equalsMaybeIgnoreCase(icons.optString(0), "1", true)) {
                newIcons.put(0, "4");
                int iconsLen = icons.length();
                for (int i = 0; i < iconsLen; i++) {
                    newIcons.put(icons.opt(i));
                }
                return newIcons;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icons;
    }

    public static final void handleShowToolBarFromIntent(ToolBarHost $receiver, Intent intent) {
        NullChecks.checkParameterNotNull($receiver, "$this$handleShowToolBarFromIntent");
        if (intent == null) {
            return;
        }
        // A missing "showtoolbar" extra counts as "1". A present extra with a null string becomes
        // the text "null", which is not "1".
        String str = intent.hasExtra("showtoolbar") ? String.valueOf(intent.getStringExtra("showtoolbar")) : "1";
        CommonToolBar toolbar;
        if (NullChecks.areEqual((Object) "1", (Object) str)) {
            toolbar = getToolBar($receiver);
            if (toolbar == null) {
                return;
            }
            // Visibility 0 is View.VISIBLE; any value other than "1" reaches setVisibility(8),
            // which is View.GONE.
            toolbar.setVisibility(0);
            return;
        }
        toolbar = getToolBar($receiver);
        if (toolbar == null) {
            return;
        }
        toolbar.setVisibility(8);
    }

    public static final void handleToolbarDataFromIntent(ToolBarHost $receiver, Intent intent) {
        NullChecks.checkParameterNotNull($receiver, "$this$handleToolbarDataFromIntent");
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("toolbaricons")) {
            String toolbarIconsStr = intent.getStringExtra("toolbaricons");
            if (!TextUtils.isEmpty(toolbarIconsStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(toolbarIconsStr);
                    // "tids" is used as given. "toolids" is read only when "tids" is absent, and
                    // only that list goes through normalizeToolIds.
                    JSONArray iconsArray = jsonObject.optJSONArray("tids");
                    if (iconsArray == null) {
                        iconsArray = jsonObject.optJSONArray("toolids");
                        iconsArray = normalizeToolIds(iconsArray);
                    }
                    // An empty list, or one with more than four ids, hides every toolbar item.
                    if (iconsArray == null || iconsArray.length() <= 0) {
                        setToolBarIconsNotVisible($receiver);
                        return;
                    } else if (iconsArray.length() > 4) {
                        setToolBarIconsNotVisible($receiver);
                        return;
                    } else {
                        ArrayList<String> iconIds = new ArrayList<>();
                        int iconsLen = iconsArray.length();
                        for (int i = 0; i < iconsLen; i++) {
                            String id = iconsArray.getString(i);
                            // One unmapped id empties the whole list. The method then returns
                            // without hiding or showing anything, so the items keep their current
                            // visibility.
                            if (ICON_ID_MAP.get(id) == null) {
                                iconIds.clear();
                                break;
                            } else {
                                iconIds.add(id);
                            }
                        }
                        if (iconIds.size() > 0 && getToolBar($receiver) != null) {
                            // All items are hidden first, so afterwards exactly the requested
                            // items are visible.
                            setToolBarIconsNotVisible($receiver);
                            int size = iconIds.size();
                            for (int i = 0; i < size; i++) {
                                String iconId = iconIds.get(i);
                                NullChecks.checkExpressionNotNull((Object) iconId, "iconIds[index]");
                                Integer idInt = ICON_ID_MAP.get(iconId);
                                // Id "8" (item 18) stays hidden and only sets the close-bar flag,
                                // which showBottomBarCloseBtn reads later.
                                if (idInt != null && idInt.intValue() == 18) {
                                    CommonToolBar toolBar = getToolBar($receiver);
                                    NullChecks.checkNotNull(toolBar);
                                    toolBar.setItemVisible(idInt.intValue(), false);
                                    setHasCloseBar($receiver, true);
                                } else {
                                    CommonToolBar toolBar = getToolBar($receiver);
                                    NullChecks.checkNotNull(toolBar);
                                    toolBar.setItemVisible(idInt != null ? idInt.intValue() : 0, true);
                                }
                            }
                        }
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the extra is missing, is empty, or fails to parse.
        setToolBarIconsNotVisible($receiver);
    }

    public static final void setToolBarIconsNotVisible(ToolBarHost $receiver) {
        NullChecks.checkParameterNotNull($receiver, "$this$setToolBarIconsNotVisible");
        CommonToolBar toolBar = getToolBar($receiver);
        if (toolBar != null) {
            // Hides items 8, 9, 7, 10, 13 and 23, which is every mapped item except 15 and 18.
            toolBar.setItemVisible(8, false);
            toolBar.setItemVisible(9, false);
            toolBar.setItemVisible(7, false);
            toolBar.setItemVisible(10, false);
            toolBar.setItemVisible(13, false);
            toolBar.setItemVisible(23, false);
        }
    }

    public static final void showBottomBarCloseBtn(ToolBarHost $receiver) {
        NullChecks.checkParameterNotNull($receiver, "$this$showBottomBarCloseBtn");
        // The close button is shown only after handleToolbarDataFromIntent has set the close-bar
        // flag for this host.
        if (getHasCloseBar($receiver)) {
            Integer closeBtnId = ICON_ID_MAP.get("8");
            if (closeBtnId != null) {
                CommonToolBar toolBar = getToolBar($receiver);
                if (toolBar != null) {
                    toolBar.setItemVisible(closeBtnId.intValue(), true);
                }
            }
        }
    }
}
