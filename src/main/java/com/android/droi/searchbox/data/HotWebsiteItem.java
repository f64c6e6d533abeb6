/*
 * One hot-website entry: display name, image URL and image id, target URL, a code, a position and
 * an int flag, plus a nested DirectionalBean. All fields are public, with matching getters and
 * setters, and start unset (null or 0) until assigned. The nested bean holds five string
 * attributes and three fields typed Object. toString prints every field of the entry for logging.
 */
package com.android.droi.searchbox.data;

/**
 * 热门网站数据类
 */

public class HotWebsiteItem extends BaseSearchItem {
    public String name;
    public String imgUrl;
    /**
     * Kept as a String next to imgUrl; this class does not pick between the two.
     */
    public String imgId;
    public String url;
    public String code;
    /**
     * Stays 0 until setPos is called, so unset entries all share position 0.
     */
    public int pos;
    public DirectionalBean directional;
    /**
     * An int rather than a boolean; this class does not read its value.
     */
    public int isStatistics;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }

    public int getPos() {
        return pos;
    }

    public DirectionalBean getDirectional() {
        return directional;
    }

    public int getIsStatistics() {
        return isStatistics;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setDirectional(DirectionalBean directional) {
        this.directional = directional;
    }

    public void setIsStatistics(int isStatistics) {
        this.isStatistics = isStatistics;
    }

    /**
     * id, createTime and alls are typed Object, so callers must check the runtime type before
     * casting. The five string fields hold whatever text was assigned, with no checks.
     */
    public static class DirectionalBean {
        public Object id;
        public String age;
        public String sex;
        public String educationalLevel;
        public String maritalStatus;
        public String hobby;
        public Object createTime;
        public Object alls;

        public Object getId() {
            return id;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getEducationalLevel() {
            return educationalLevel;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getHobby() {
            return hobby;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getAlls() {
            return alls;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setEducationalLevel(String educationalLevel) {
            this.educationalLevel = educationalLevel;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setAlls(Object alls) {
            this.alls = alls;
        }
    }

    /**
     * directional is printed with the default Object.toString, because DirectionalBean does not
     * override it, so only its class name and hash code appear.
     */
    @Override
    public String toString() {
        return "HotWebsiteItem{" +
                "name='" + name + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", imgId='" + imgId + '\'' +
                ", url='" + url + '\'' +
                ", code='" + code + '\'' +
                ", pos=" + pos +
                ", directional=" + directional +
                ", isStatistics=" + isStatistics +
                '}';
    }
}
