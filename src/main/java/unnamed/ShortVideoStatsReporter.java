/*
 * Sends analytics events for short-video detail actions through EventBuilder, using the tag and
 * referer set by init. Most reports map a card type and a list type to category_name, enter_from
 * and list_entrance through three helper methods, add the card's group, item and source ids, and
 * send. Ringtone reports send only the ids. reportPlay and reportPlayOver share playStarted: a
 * play is sent once until resetPlayState, and play-over only after a play. Reports with a boolean
 * result return false when nothing was sent.
 */
package unnamed;

public class ShortVideoStatsReporter {
    // Set once a play event is reported; play-over is only reported after that
    public boolean playStarted = false;
    /**
     * Both are set by init and passed to every EventBuilder.create call, so init has to run before
     * any report.
     */
    public String referer;
    public String tag;

    public void init(String referer, String tag) {
        this.referer = referer;
        this.tag = tag;
    }

    /**
     * Category, enter_from and list_entrance are derived here from cardType and position.
     */
    public boolean reportContinue(CardItem cardItem, int cardType, int position) {
        if (cardItem == null) return false;

        String categoryName = getCategoryName(cardType, position);
        String enterFrom = getEnterFrom(cardType, position);
        String listEntrance = getListEntrance(cardType, position);

        EventBuilder builder = EventBuilder.create(tag, "shortvideo_continue", referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.addParam("category_name", categoryName);
        builder.addParam("enter_from", enterFrom);
        builder.addParam("position", "detail");
        builder.addParam("list_entrance", listEntrance);
        builder.send();

        return true;
    }

    /**
     * Carries the same ids and derived fields as the continue event, plus a fixed from_page value;
     * reportCommentRollDown builds the same shape under another event name.
     */
    public void reportComment(CardItem cardItem, int cardType, int position) {
        if (cardItem == null) return;

        String categoryName = getCategoryName(cardType, position);
        String enterFrom = getEnterFrom(cardType, position);
        String listEntrance = getListEntrance(cardType, position);

        EventBuilder builder = EventBuilder.create(tag, "enter_comment", referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.addParam("enter_from", enterFrom);
        builder.addParam("from_page", "detail_short_video_comment");
        builder.addParam("category_name", categoryName);
        builder.addParam("position", "detail");
        builder.addParam("list_entrance", listEntrance);
        builder.send();
    }

    public void reportAvatarClick(CardItem cardItem, int cardType, int position) {
        if (cardItem == null) return;

        String categoryName = getCategoryName(cardType, position);
        String enterFrom = getEnterFrom(cardType, position);
        String listEntrance = getListEntrance(cardType, position);

        EventBuilder builder = EventBuilder.create(tag, "rt_click_avatar", referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.addParam("enter_from", enterFrom);
        builder.addParam("category_name", categoryName);
        builder.addParam("position", "detail");
        builder.addParam("list_entrance", listEntrance);
        builder.send();
    }

    public void reportAvatarIdClick(CardItem cardItem, int cardType, int position) {
        if (cardItem == null) return;

        String categoryName = getCategoryName(cardType, position);
        String enterFrom = getEnterFrom(cardType, position);
        String listEntrance = getListEntrance(cardType, position);

        EventBuilder builder = EventBuilder.create(tag, "rt_click_avatar_id", referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.addParam("enter_from", enterFrom);
        builder.addParam("category_name", categoryName);
        builder.addParam("position", "detail");
        builder.addParam("list_entrance", listEntrance);
        builder.send();
    }

    public void reportCommentRollDown(CardItem cardItem, int cardType, int position) {
        if (cardItem == null) return;

        String categoryName = getCategoryName(cardType, position);
        String enterFrom = getEnterFrom(cardType, position);
        String listEntrance = getListEntrance(cardType, position);

        EventBuilder builder = EventBuilder.create(tag, "comment_roll_down", referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.addParam("enter_from", enterFrom);
        builder.addParam("from_page", "detail_short_video_comment");
        builder.addParam("category_name", categoryName);
        builder.addParam("position", "detail");
        builder.addParam("list_entrance", listEntrance);
        builder.send();
    }

    /**
     * Allows the next reportPlay to send; reportPlayOver keeps sending until this is called.
     */
    public void resetPlayState() {
        playStarted = false;
    }

    /**
     * Sends at most one play event per play cycle: it sets playStarted before sending and returns
     * false when the flag was already set.
     */
    public boolean reportPlay(CardItem cardItem, int cardType, int position, int listType) {
        if (cardItem == null) return false;

        if (playStarted) return false;
        playStarted = true;

        String categoryName = getCategoryName(cardType, listType);
        String enterFrom = getEnterFrom(cardType, listType);
        String listEntrance = getListEntrance(cardType, listType);

        String tag;
        // The name gets the _draw suffix for card type 0 or any non-zero position; for example
        // cardType 1 with position 0 gives video_play, and cardType 1 with position 2 gives
        // video_play_draw.
        if (cardType == 0 || position != 0) {
            tag = "video_play_draw";
        } else {
            tag = "video_play";
        }

        // The local tag shadows the field, so this.tag supplies the builder's tag and the local
        // one is the event name.
        EventBuilder builder = EventBuilder.create(this.tag, tag, referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.addParam("category_name", categoryName);
        builder.addParam("enter_from", enterFrom);
        builder.addParam("position", "detail");
        builder.addParam("list_entrance", listEntrance);
        builder.send();

        return true;
    }

    public void reportRingtoneLabelClick(CardItem cardItem) {
        if (cardItem == null) return;

        // Ringtone events carry only the three card ids, with no category or entrance fields.
        EventBuilder builder = EventBuilder.create(tag, "ringtong_label_click", referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.send();
    }

    public void reportRingtoneIconClick(CardItem cardItem) {
        if (cardItem == null) return;

        EventBuilder builder = EventBuilder.create(tag, "ringtone_icon_click", referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.send();
    }

    public void reportRingtoneUsernameClick(CardItem cardItem) {
        if (cardItem == null) return;

        EventBuilder builder = EventBuilder.create(tag, "ringtonge_username_click", referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.send();
    }

    public void reportRingtoneButtonClick(CardItem cardItem) {
        if (cardItem == null) return;

        EventBuilder builder = EventBuilder.create(tag, "ringtone_button_click", referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.send();
    }

    /**
     * Sends on every call; unlike play and play-over, it is not gated by playStarted.
     */
    public boolean reportPause(CardItem cardItem, int cardType, int position) {
        if (cardItem == null) return false;

        String categoryName = getCategoryName(cardType, position);
        String enterFrom = getEnterFrom(cardType, position);
        String listEntrance = getListEntrance(cardType, position);

        EventBuilder builder = EventBuilder.create(tag, "shortvideo_pause", referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.addParam("category_name", categoryName);
        builder.addParam("enter_from", enterFrom);
        builder.addParam("position", "detail");
        builder.addParam("list_entrance", listEntrance);
        builder.send();

        return true;
    }

    /**
     * Sends only after a play event was reported and leaves playStarted set, so each repeated call
     * sends again until resetPlayState.
     */
    public boolean reportPlayOver(CardItem cardItem, int cardType, int position,
            long reportPlayTime, int reportPlayPercentage,
            int listType) {
        if (cardItem == null) return false;

        if (!playStarted) return false;

        String categoryName = getCategoryName(cardType, listType);
        String enterFrom = getEnterFrom(cardType, listType);
        String listEntrance = getListEntrance(cardType, listType);

        String tag;
        // Uses the same naming rule as reportPlay, giving video_over or video_over_draw.
        if (cardType == 0 || position != 0) {
            tag = "video_over_draw";
        } else {
            tag = "video_over";
        }

        EventBuilder builder = EventBuilder.create(this.tag, tag, referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.addParam("category_name", categoryName);
        builder.addParam("enter_from", enterFrom);
        builder.addParam("position", "detail");
        builder.addParam("duration", reportPlayTime);
        // The percentage is widened to long before it is added as a parameter.
        builder.addParam("percent", (long) reportPlayPercentage);
        builder.addParam("list_entrance", listEntrance);
        builder.send();

        return true;
    }

    public void reportLike(boolean isLike, CardItem cardItem, int cardType, int position,
            int listType) {
        if (cardItem == null) return;

        String categoryName = getCategoryName(cardType, listType);
        String enterFrom = getEnterFrom(cardType, listType);
        String listEntrance = getListEntrance(cardType, listType);

        String tag;
        // The event name is rt_like or rt_unlike from isLike, and the derived fields use listType
        // rather than position.
        if (isLike) {
            tag = "rt_like";
        } else {
            tag = "rt_unlike";
        }

        EventBuilder builder = EventBuilder.create(this.tag, tag, referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.addParam("category_name", categoryName);
        builder.addParam("position", "detail");
        builder.addParam("enter_from", enterFrom);
        builder.addParam("list_entrance", listEntrance);
        builder.send();
    }

    public void reportRingtoneShow(CardItem cardItem) {
        if (cardItem == null) return;

        EventBuilder builder = EventBuilder.create(tag, "ringtone_video_show", referer);
        builder.addParam("group_id", cardItem.getGroupId());
        builder.addParam("item_id", cardItem.getItemId());
        builder.addParam("group_source", cardItem.getGroupSource());
        builder.send();
    }

    /**
     * Card types 0 and 4, and card type 3 with listType 2 through 15, keep
     * hotsoon_video_feed_card. Type 1 gives hotsoon_video, 2 gives profile, 5 gives
     * hotsoon_draw_news, and any other value such as 6 or -1 gives hotsoon_video_detail_draw. For
     * type 3, listType below 2 gives __all__ and 16 or more gives hotsoon_video_feed_detail_draw;
     * for example (3, 8) keeps the default.
     */
    public String getCategoryName(int cardType, int listType) {
        String category = "hotsoon_video_feed_card";
        if (cardType == 1) {
            category = "hotsoon_video";
        } else if (cardType == 2) {
            category = "profile";
        } else if (cardType == 3) {
            if (listType < 2) {
                category = "__all__";
            } else if (listType >= 16) {
                category = "hotsoon_video_feed_detail_draw";
            }
        } else if (cardType != 4 && cardType != 0) {
            if (cardType == 5) {
                category = "hotsoon_draw_news";
            } else {
                category = "hotsoon_video_detail_draw";
            }
        }
        return category;
    }

    /**
     * Defaults to click_category, which covers card types 0 and 1, values above 5 and type 3 with
     * listType 2 or more; for example (3, 0) gives click_headline and (4, 9) gives
     * click_huoshan_card.
     */
    public String getEnterFrom(int cardType, int listType) {
        String enterFrom = "click_category";
        if (cardType == 2) {
            enterFrom = "click_pgc";
        } else if (cardType == 3) {
            if (listType < 2) {
                enterFrom = "click_headline";
            }
        } else if (cardType == 4) {
            enterFrom = "click_huoshan_card";
        } else if (cardType == 5) {
            enterFrom = "click_huoshan_news";
        }
        return enterFrom;
    }

    /**
     * Only card type 3 gets a value: feed for listType below 2 and more_shortvideo otherwise;
     * every other type sends an empty string.
     */
    public String getListEntrance(int cardType, int listType) {
        String listEntrance = "";
        if (cardType == 3) {
            if (listType < 2) {
                listEntrance = "feed";
            } else {
                listEntrance = "more_shortvideo";
            }
        }
        return listEntrance;
    }
}
