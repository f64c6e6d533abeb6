/*
 * Image feed item that can be filled straight from a Gson JsonObject. The two-argument constructor
 * reads scalar keys itself and hands nested objects and lists to the deserialization context. It
 * writes inherited fields as well as its own. The empty constructor leaves everything at defaults
 * so the item can be filled through setters. Nested beans describe the extension id, the image
 * URLs and two kinds of tags.
 */
package com.android.droi.searchbox.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;

public class TN_BaiduImageItem extends TN_BaiduBaseItem{

    public String author;
    public int authorized;
    public long clusterNo;
    public int colImageCount;
    public int ifImageNews;
    public int recommend;
    public String bigPicUrl;
    public String clickDc;
    public String showDc;
    public ExtBean ext;
    public int isTop;
    public int readCounts;
    public String reportUrl;
    /**
     * Reuses the base class's id-and-name shape for the JSON key source.
     */
    public TN_BaiduBaseItem.CatInfoBean sourceX;
    public String updateTime;
    /**
     * Filled from the JSON key imageList, not imageListX.
     */
    public List<ImageListBean> imageListX;
    public List<ImageListBean> smallImageList;
    public List<TagListBean> tagList;
    public List<TagsBean> tags;

    /**
     * Its parameters match those of Gson's JsonDeserializer.deserialize. Every key read with
     * get(...).getAsX() must be present and non-null: an absent key makes get return null and the
     * chained call throws, so the whole item fails rather than taking a default. Keys passed to
     * context.deserialize may be absent and then leave their field null.
     */
    public TN_BaiduImageItem(JsonElement json, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();

        this.author = jsonObject.get("author").getAsString();
        this.authorized = jsonObject.get("authorized").getAsInt();
        this.brief = jsonObject.get("brief").getAsString();
        this.catInfo = context.deserialize(jsonObject.get("catInfo"), CatInfoBean.class);
        this.clusterNo = jsonObject.get("clusterNo").getAsLong();
        this.colImageCount = jsonObject.get("colImageCount").getAsInt();
        // The JSON key detailUrl is stored in the inherited url field.
        this.url = jsonObject.get("detailUrl").getAsString();
        // A TypeToken subclass keeps the List element type, which a plain List.class would lose to
        // erasure, so the context can build DislikeReasonsBean entries.
        this.dislikeReasons = context.deserialize(jsonObject.get("dislikeReasons"),
                new TypeToken<List<DislikeReasonsBean>>() {}.getType());
        // id is read as a string; a numeric JSON id still works, because getAsString converts JSON
        // primitives.
        this.id = jsonObject.get("id").getAsString();
        this.imageListX =  context.deserialize(jsonObject.get("imageList"),
                new TypeToken<List<ImageListBean>>() {}.getType());
        this.smallImageList = context.deserialize(jsonObject.get("smallImageList"),
                new TypeToken<List<ImageListBean>>() {}.getType());
        this.isTop = jsonObject.get("isTop").getAsInt();
        this.readCounts = jsonObject.get("readCounts").getAsInt();
        this.reportUrl = jsonObject.get("reportUrl").getAsString();
        this.sourceX = context.deserialize(jsonObject.get("source"), CatInfoBean.class);
        this.tagList = context.deserialize(jsonObject.get("tagList"),
                new TypeToken<List<TagListBean>>() {}.getType());
        // title lives in the base class and is set here from the JSON key of the same name.
        this.title = jsonObject.get("title").getAsString();
        // This is the last key read. clickDc, showDc, ext, ifImageNews, recommend, bigPicUrl and
        // tags are never read by this constructor and keep their defaults.
        this.updateTime = jsonObject.get("updateTime").getAsString();

    }
    /**
     * Leaves every field at its Java default, with isPostDislike set to true by the base class
     * initializer.
     */
    public TN_BaiduImageItem(){

    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getAuthorized() {
        return authorized;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    /**
     * Behaves the same as the inherited method; brief is the base class field.
     */
    @Override
    public String getBrief() {
        return brief;
    }

    @Override
    public void setBrief(String brief) {
        this.brief = brief;
    }

    public long getClusterNo() {
        return clusterNo;
    }

    public void setClusterNo(long clusterNo) {
        this.clusterNo = clusterNo;
    }

    public int getColImageCount() {
        return colImageCount;
    }

    public void setColImageCount(int colImageCount) {
        this.colImageCount = colImageCount;
    }


    public int getIfImageNews() {
        return ifImageNews;
    }

    public void setIfImageNews(int ifImageNews) {
        this.ifImageNews = ifImageNews;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getClickDc() {
        return clickDc;
    }

    public void setClickDc(String clickDc) {
        this.clickDc = clickDc;
    }

    public String getShowDc() {
        return showDc;
    }

    public void setShowDc(String showDc) {
        this.showDc = showDc;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getReadCounts() {
        return readCounts;
    }

    public void setReadCounts(int readCounts) {
        this.readCounts = readCounts;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public TN_BaiduBaseItem.CatInfoBean getSourceX() {
        return sourceX;
    }

    public void setSourceX(TN_BaiduBaseItem.CatInfoBean sourceX) {
        this.sourceX = sourceX;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<ImageListBean> getImageListX() {
        return imageListX;
    }

    public void setImageListX(List<ImageListBean> imageListX) {
        this.imageListX = imageListX;
    }

    public List<ImageListBean> getSmallImageList() {
        return smallImageList;
    }

    public void setSmallImageList(List<ImageListBean> smallImageList) {
        this.smallImageList = smallImageList;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public String getBigPicUrl() {
        return bigPicUrl;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    /**
     * A separate type from the news item's ExtBean of the same name, so instances cannot be passed
     * between the two item classes.
     */
    public static class ExtBean{
        public String outid;

        public String getOutid() {
            return outid;
        }

        public void setOutid(String outid) {
            this.outid = outid;
        }
    }

    /**
     * One image URL; used for both imageListX and smallImageList.
     */
    public static class ImageListBean {

        public String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }


    public static class TagListBean {
        /**
         * Maps the JSON key id to idX as an int, unlike the string id of DislikeReasonsBean.
         */
        @SerializedName("id")
        public int idX;
        public String name;
        public int showNegative;
        public int type;

        public int getIdX() {
            return idX;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getShowNegative() {
            return showNegative;
        }

        public void setShowNegative(int showNegative) {
            this.showNegative = showNegative;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Holds an int id and a text. The two-argument constructor never fills the tags list that
     * holds this type.
     */
    public static class TagsBean {
        @SerializedName("id")
        public int idX;
        public String text;

        public int getIdX() {
            return idX;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
