/*
 * Holds one news feed response as plain mutable objects. The outer class keeps status fields and a
 * list of DataBean items, and each DataBean nests its author, image, filter-word and
 * dislike-reason objects. Every field is public and also has a getter and setter that read or
 * write that same field, so both routes share one state and no call order is required. Nothing
 * here validates, copies or fills in values beyond Java's own 0, false and null for fields never
 * set. The toString methods build readable text by concatenating fields and the nested objects'
 * own toString output.
 */
package com.android.droi.searchbox.response;

import com.android.droi.searchbox.request.BaseItem;

import java.util.List;

/**
 * 今日头条的新闻接口返回数据结构
 */

public class ToutiaoNewsResponse_V2 {

    /**
     * message and msg are independent fields with nothing linking them, so setting one never
     * changes the other; both stay null until assigned.
     */
    public String message;
    public String req_id;
    /**
     * ret is a primitive, so a response where it was never set reads 0, the same as one that
     * explicitly carried 0.
     */
    public int ret;
    public String msg;
    /**
     * has_more defaults to false, so a response that never set it looks like the last page to any
     * caller that checks it.
     */
    public boolean has_more;
    /**
     * data is null until assigned and may also be an empty list, so callers must handle both
     * before iterating.
     */
    public List<DataBean> data;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * result changes this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public String getReq_id() {
        return req_id;
    }

    public int getRet() {
        return ret;
    }

    public boolean isHas_more() {
        return has_more;
    }

    /**
     * Keeps the caller's reference as is, null included, so later edits to that list show up here
     * too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReq_id(String req_id) {
        this.req_id = req_id;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Extends BaseItem, so an item can be passed wherever a BaseItem is expected; the fields below
     * add to whatever BaseItem holds. Being a static nested class, it can be created without any
     * outer response instance.
     */
    public static class DataBean extends BaseItem {

        public int article_type;
        public String article_url;
        public int ban_comment;
        /**
         * behot_time and publish_time are int while show_time below is long, so only show_time can
         * hold values above Integer.MAX_VALUE (2147483647).
         */
        public int behot_time;
        public int bury_count;
        public int cell_type;
        public int comment_count;
        public String comment_url;
        public int cover_mode;
        public int digg_count;
        public int gallary_image_count;
        /**
         * group_id and item_id are long, so identifiers wider than 32 bits are kept without
         * truncation.
         */
        public long group_id;
        public int group_source;
        public boolean has_gallery;
        public boolean has_video;
        public boolean is_stick;
        public long item_id;
        /**
         * middle_image is a single nested object, unlike cover_image_list and image_list, which
         * hold several image entries.
         */
        public MiddleImageBean middle_image;
        public int publish_time;
        public int share_count;
        public String share_url;
        public String tag;
        public int tip;
        public UserInfoBean user_info;
        public int video_duration;
        public String video_id;
        public int video_watch_count;
        public String category;

        /**
         * The typed lists below are null until set and hold references to caller-supplied lists
         * rather than copies.
         */
        public List<CoverImageListBean> cover_image_list;
        public List<FilterWordsBean> filter_words;
        public List<ImageListBean> image_list;
        /**
         * The wildcard element type means callers get Object from this list and must cast, and
         * nothing but null can be added through this reference.
         */
        public List<?> large_image_list;
        public List<DislikeReasonsBean> dislikeReasons;
        public String access_token;
        public String label;
        public long ad_id;
        public String show_url;
        public String click_url;
        /**
         * hasAdImpression starts false and changes only through its public field or setter.
         */
        public boolean hasAdImpression;
        /**
         * show_time is the only long time-like field, unlike behot_time and publish_time.
         */
        public long show_time;

        /**
         * Getters from here on return their field unchanged; the ones for lists and nested objects
         * hand back the stored reference, so mutating the result mutates this item.
         */
        public String getAccess_token() {
            return access_token;
        }

        public long getAd_id() {
            return ad_id;
        }

        public int getArticle_type() {
            return article_type;
        }

        public String getArticle_url() {
            return article_url;
        }

        public int getBan_comment() {
            return ban_comment;
        }

        public int getBehot_time() {
            return behot_time;
        }

        public int getBury_count() {
            return bury_count;
        }

        public String getCategory() {
            return category;
        }

        public int getCell_type() {
            return cell_type;
        }

        public String getClick_url() {
            return click_url;
        }

        public int getComment_count() {
            return comment_count;
        }

        public String getComment_url() {
            return comment_url;
        }

        public List<CoverImageListBean> getCover_image_list() {
            return cover_image_list;
        }

        public int getCover_mode() {
            return cover_mode;
        }

        public int getDigg_count() {
            return digg_count;
        }

        public List<DislikeReasonsBean> getDislikeReasons() {
            return dislikeReasons;
        }

        public List<FilterWordsBean> getFilter_words() {
            return filter_words;
        }

        public int getGallary_image_count() {
            return gallary_image_count;
        }

        public long getGroup_id() {
            return group_id;
        }

        public int getGroup_source() {
            return group_source;
        }

        public List<ImageListBean> getImage_list() {
            return image_list;
        }

        public long getItem_id() {
            return item_id;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Returns the wildcard list as stored, so elements come back typed as Object and need a
         * cast at the call site.
         */
        public List<?> getLarge_image_list() {
            return large_image_list;
        }

        public MiddleImageBean getMiddle_image() {
            return middle_image;
        }

        public int getPublish_time() {
            return publish_time;
        }

        public int getShare_count() {
            return share_count;
        }

        public String getShare_url() {
            return share_url;
        }

        public long getShow_time() {
            return show_time;
        }

        public String getShow_url() {
            return show_url;
        }

        public String getTag() {
            return tag;
        }

        public int getTip() {
            return tip;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public int getVideo_duration() {
            return video_duration;
        }

        public String getVideo_id() {
            return video_id;
        }

        public int getVideo_watch_count() {
            return video_watch_count;
        }

        /**
         * Reads the same flag as the public hasAdImpression field; both routes always agree.
         */
        public boolean isHasAdImpression() {
            return hasAdImpression;
        }

        public boolean isHas_gallery() {
            return has_gallery;
        }

        public boolean isHas_video() {
            return has_video;
        }

        public boolean isIs_stick() {
            return is_stick;
        }

        /**
         * Setters from here on store exactly what is passed, with no null or range check, and list
         * setters keep the caller's list shared rather than copying it.
         */
        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setAd_id(long ad_id) {
            this.ad_id = ad_id;
        }

        public void setArticle_type(int article_type) {
            this.article_type = article_type;
        }

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }

        public void setBan_comment(int ban_comment) {
            this.ban_comment = ban_comment;
        }

        public void setBehot_time(int behot_time) {
            this.behot_time = behot_time;
        }

        public void setBury_count(int bury_count) {
            this.bury_count = bury_count;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCell_type(int cell_type) {
            this.cell_type = cell_type;
        }

        public void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public void setComment_url(String comment_url) {
            this.comment_url = comment_url;
        }

        public void setCover_image_list(List<CoverImageListBean> cover_image_list) {
            this.cover_image_list = cover_image_list;
        }

        public void setCover_mode(int cover_mode) {
            this.cover_mode = cover_mode;
        }

        public void setDigg_count(int digg_count) {
            this.digg_count = digg_count;
        }

        public void setDislikeReasons(List<DislikeReasonsBean> dislikeReasons) {
            this.dislikeReasons = dislikeReasons;
        }

        public void setFilter_words(List<FilterWordsBean> filter_words) {
            this.filter_words = filter_words;
        }

        public void setGallary_image_count(int gallary_image_count) {
            this.gallary_image_count = gallary_image_count;
        }

        public void setGroup_id(long group_id) {
            this.group_id = group_id;
        }

        public void setGroup_source(int group_source) {
            this.group_source = group_source;
        }

        public void setHasAdImpression(boolean hasAdImpression) {
            this.hasAdImpression = hasAdImpression;
        }

        public void setHas_gallery(boolean has_gallery) {
            this.has_gallery = has_gallery;
        }

        public void setHas_video(boolean has_video) {
            this.has_video = has_video;
        }

        public void setImage_list(List<ImageListBean> image_list) {
            this.image_list = image_list;
        }

        public void setIs_stick(boolean is_stick) {
            this.is_stick = is_stick;
        }

        public void setItem_id(long item_id) {
            this.item_id = item_id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * Accepts a list of any element type, so the compiler does not check what kind of entries
         * are stored.
         */
        public void setLarge_image_list(List<?> large_image_list) {
            this.large_image_list = large_image_list;
        }

        public void setMiddle_image(MiddleImageBean middle_image) {
            this.middle_image = middle_image;
        }

        public void setPublish_time(int publish_time) {
            this.publish_time = publish_time;
        }

        public void setShare_count(int share_count) {
            this.share_count = share_count;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setShow_time(long show_time) {
            this.show_time = show_time;
        }

        public void setShow_url(String show_url) {
            this.show_url = show_url;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTip(int tip) {
            this.tip = tip;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public void setVideo_duration(int video_duration) {
            this.video_duration = video_duration;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setVideo_watch_count(int video_watch_count) {
            this.video_watch_count = video_watch_count;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "article_type=" + article_type +
                    ", article_url='" + article_url + '\'' +
                    ", ban_comment=" + ban_comment +
                    ", behot_time=" + behot_time +
                    ", bury_count=" + bury_count +
                    ", cell_type=" + cell_type +
                    ", comment_count=" + comment_count +
                    ", comment_url='" + comment_url + '\'' +
                    ", cover_mode=" + cover_mode +
                    ", digg_count=" + digg_count +
                    ", gallary_image_count=" + gallary_image_count +
                    ", group_id=" + group_id +
                    ", group_source=" + group_source +
                    ", has_gallery=" + has_gallery +
                    ", has_video=" + has_video +
                    ", is_stick=" + is_stick +
                    ", item_id=" + item_id +
                    ", middle_image=" + middle_image +
                    ", publish_time=" + publish_time +
                    ", share_count=" + share_count +
                    ", share_url='" + share_url + '\'' +
                    ", tag='" + tag + '\'' +
                    ", tip=" + tip +
                    ", user_info=" + user_info +
                    ", video_duration=" + video_duration +
                    ", video_id='" + video_id + '\'' +
                    ", video_watch_count=" + video_watch_count +
                    ", cover_image_list=" + cover_image_list +
                    ", filter_words=" + filter_words +
                    ", image_list=" + image_list +
                    ", large_image_list=" + large_image_list +
                    ", access_token='" + access_token + '\'' +
                    ", label='" + label + '\'' +
                    ", ad_id=" + ad_id +
                    ", show_url='" + show_url + '\'' +
                    ", click_url='" + click_url + '\'' +
                    ", hasAdImpression=" + hasAdImpression +
                    ", show_time=" + show_time +
                    '}';
        }

        /**
         * Has the same five fields as ImageListBean and MiddleImageBean, but each uses its own url
         * entry type, so a url_list from one cannot be passed to another's setter without
         * rebuilding it.
         */
        public static class CoverImageListBean {

            public int height;
            public String uri;
            public String url;
            public int width;
            /**
             * url_list holds UrlListBeanX entries; it is null until set and may be empty.
             */
            public List<UrlListBeanX> url_list;

            public int getHeight() {
                return height;
            }

            public String getUri() {
                return uri;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public List<UrlListBeanX> getUrl_list() {
                return url_list;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setUrl_list(List<UrlListBeanX> url_list) {
                this.url_list = url_list;
            }

            @Override
            public String toString() {
                // url_list is printed through the list's own toString; UrlListBeanX overrides no
                // toString, so each entry appears in Object's default class-name@hash form rather
                // than showing its url.
                return "CoverImageListBean{" +
                        "height=" + height +
                        ", uri='" + uri + '\'' +
                        ", url='" + url + '\'' +
                        ", width=" + width +
                        ", url_list=" + url_list +
                        '}';
            }

            /**
             * Wraps a single url string; its getter and setter read and write that one public
             * field.
             */
            public static class UrlListBeanX {
                public String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Defines no toString, so printing one shows Object's default form; selected stays false
         * until set.
         */
        public static class DislikeReasonsBean {
            /**
             * id is a String here, not a number, so comparisons must use equals rather than ==.
             */
            public String id;
            public boolean selected;
            public String reason;

            public String getId() {
                return id;
            }

            public String getReason() {
                return reason;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * Has an id, a name and an is_selected flag that defaults to false.
         */
        public static class FilterWordsBean {

            public String id;
            public String name;
            public boolean is_selected;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isIs_selected() {
                return is_selected;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_selected(boolean is_selected) {
                this.is_selected = is_selected;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                // Prints in the order id, is_selected, name rather than field order. For example,
                // id "1", name null and is_selected false give FilterWordsBean{id='1',
                // is_selected=false, name='null'}.
                return "FilterWordsBean{" +
                        "id='" + id + '\'' +
                        ", is_selected=" + is_selected +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * Same shape as CoverImageListBean, but its url_list uses UrlListBeanXX entries, which
         * print their url when the list is shown.
         */
        public static class ImageListBean {

            public int height;
            public String uri;
            public String url;
            public int width;
            /**
             * url_list is null until set; the getter returns this same list, so edits through it
             * affect this image entry.
             */
            public List<UrlListBeanXX> url_list;

            public int getHeight() {
                return height;
            }

            public String getUri() {
                return uri;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public List<UrlListBeanXX> getUrl_list() {
                return url_list;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setUrl_list(List<UrlListBeanXX> url_list) {
                this.url_list = url_list;
            }

            @Override
            public String toString() {
                // Prints width after url, not in field order; for height 100, width 200 and nulls
                // elsewhere the result is ImageListBean{height=100, uri='null', url='null',
                // width=200, url_list=null}.
                return "ImageListBean{" +
                        "height=" + height +
                        ", uri='" + uri + '\'' +
                        ", url='" + url + '\'' +
                        ", width=" + width +
                        ", url_list=" + url_list +
                        '}';
            }

            /**
             * Unlike UrlListBeanX, this type overrides toString, so an ImageListBean url_list
             * shows each url.
             */
            public static class UrlListBeanXX {
                public String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                @Override
                public String toString() {
                    // For url "a" this yields UrlListBeanXX{url='a'}; a null url yields
                    // UrlListBeanXX{url='null'}.
                    return "UrlListBeanXX{" +
                            "url='" + url + '\'' +
                            '}';
                }
            }
        }

        /**
         * Held as the single middle_image of a DataBean; same fields as the other image types with
         * its own UrlListBean entries.
         */
        public static class MiddleImageBean {
            public int height;
            public String uri;
            public String url;
            public int width;
            /**
             * url_list is null until set; an empty list prints as the list's own empty form in
             * toString.
             */
            public List<UrlListBean> url_list;

            public int getHeight() {
                return height;
            }

            public String getUri() {
                return uri;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public List<UrlListBean> getUrl_list() {
                return url_list;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setUrl_list(List<UrlListBean> url_list) {
                this.url_list = url_list;
            }

            @Override
            public String toString() {
                // Output is flat apart from url_list, which delegates to UrlListBean.toString for
                // each entry.
                return "MiddleImageBean{" +
                        "height=" + height +
                        ", uri='" + uri + '\'' +
                        ", url='" + url + '\'' +
                        ", width=" + width +
                        ", url_list=" + url_list +
                        '}';
            }

            /**
             * Wraps one url and prints it in quotes, so a null url shows as url='null'.
             */
            public static class UrlListBean {
                public String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                @Override
                public String toString() {
                    return "UrlListBean{" +
                            "url='" + url + '\'' +
                            '}';
                }
            }
        }

        /**
         * Carries author details for a DataBean; media_id and user_id are long, while
         * follower_count is int and so is limited to Integer.MAX_VALUE.
         */
        public static class UserInfoBean {

            public String avatar_url;
            public String description;
            /**
             * follow and user_verified default to false, so an unset author reads as not followed
             * and not verified.
             */
            public boolean follow;
            public int follower_count;
            public String home_page;
            /**
             * Both ids are primitives, so an unset id reads 0 rather than null and cannot be told
             * apart from a stored 0.
             */
            public long media_id;
            public String name;
            public long user_id;
            public boolean user_verified;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getDescription() {
                return description;
            }

            public int getFollower_count() {
                return follower_count;
            }

            public String getHome_page() {
                return home_page;
            }

            public long getMedia_id() {
                return media_id;
            }

            public String getName() {
                return name;
            }

            public long getUser_id() {
                return user_id;
            }

            /**
             * Reads the same follow field exposed publicly above; writing either route changes
             * what this returns.
             */
            public boolean isFollow() {
                return follow;
            }

            public boolean isUser_verified() {
                return user_verified;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }

            public void setFollower_count(int follower_count) {
                this.follower_count = follower_count;
            }

            public void setHome_page(String home_page) {
                this.home_page = home_page;
            }

            public void setMedia_id(long media_id) {
                this.media_id = media_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }

            public void setUser_verified(boolean user_verified) {
                this.user_verified = user_verified;
            }

            @Override
            public String toString() {
                // Strings are quoted and numbers and booleans are not; a null name gives
                // name='null'. The result does not include anything from the enclosing DataBean.
                return "UserInfoBean{" +
                        "avatar_url='" + avatar_url + '\'' +
                        ", description='" + description + '\'' +
                        ", follow=" + follow +
                        ", follower_count=" + follower_count +
                        ", home_page='" + home_page + '\'' +
                        ", media_id=" + media_id +
                        ", name='" + name + '\'' +
                        ", user_id=" + user_id +
                        ", user_verified=" + user_verified +
                        '}';
            }
        }
    }
}
