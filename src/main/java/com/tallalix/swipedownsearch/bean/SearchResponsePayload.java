/*
 * Holds a search response as a tree of mutable beans: a top-level code and message plus a DataBean
 * whose fields are lists and single objects of the nested types. Values go in only through setters
 * and come out through getters. No method checks, copies or converts anything, so a getter returns
 * the very reference its setter stored. Nesting runs four levels deep, down to DetailBean under
 * DirectionalUserBean and ResultBean. Unset object fields read as null and unset numbers as 0, so
 * callers must null-check each level before walking down.
 */
package com.tallalix.swipedownsearch.bean;

import java.util.List;

/**
 * code, message and data are independent fields, and nothing here ties a code value to whether
 * data is present, so a caller has to check both.
 */
public class SearchResponsePayload {

    /**
     * A primitive int, so a response that never set code reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs. getData then returns that same instance, so changes made through it
     * show up in later reads.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created without a SearchResponsePayload instance. Every type
     * nested below is static as well, so each can be built and assigned on its own.
     */
    public static class DataBean {
        private List<AdvertNewsBean> advertNews;
        /**
         * A list of AppBean, each with int size and download counts, unlike SearchAppBean, which
         * keeps its size as a String.
         */
        private List<AppBean> app;
        private List<AppAdvertsBean> appAdverts;
        private List<BackGroudF2psBean> backGroudF2ps;
        /**
         * The element type is left open with a wildcard, so a reader gets List<?> and must test or
         * cast each element. The logo field works the same way.
         */
        private List<?> backGrouds;
        /**
         * Typed as Object, so any value, null included, can be stored, and readers must check its
         * runtime type before use.
         */
        private Object baiduHotwords;
        private List<CardInfoBigNewsBean> cardInfoBigNews;
        private DirectionalUserBean directionalUser;
        private EngineBean engine;
        private List<?> logo;
        private List<SearchHotwordsBean> searchHotwords;
        private TabCarouselBean tabCarousel;
        /**
         * A long rather than an int, so it holds values above 2147483647. It reads as 0 when never
         * set.
         */
        private long timestamp;
        /**
         * A list, so several VersionBean entries, each a model and version pair, can be present at
         * once.
         */
        private List<VersionBean> version;
        private List<WebsiteBean> website;

        /**
         * Getters return the stored list itself, not a copy, so editing the returned list changes
         * what this bean holds.
         */
        public List<AdvertNewsBean> getAdvertNews() {
            return advertNews;
        }

        public List<AppBean> getApp() {
            return app;
        }

        public List<AppAdvertsBean> getAppAdverts() {
            return appAdverts;
        }

        public List<BackGroudF2psBean> getBackGroudF2ps() {
            return backGroudF2ps;
        }

        public List<?> getBackGrouds() {
            return backGrouds;
        }

        public Object getBaiduHotwords() {
            return baiduHotwords;
        }

        public List<CardInfoBigNewsBean> getCardInfoBigNews() {
            return cardInfoBigNews;
        }

        public DirectionalUserBean getDirectionalUser() {
            return directionalUser;
        }

        public EngineBean getEngine() {
            return engine;
        }

        public List<?> getLogo() {
            return logo;
        }

        public List<SearchHotwordsBean> getSearchHotwords() {
            return searchHotwords;
        }

        public TabCarouselBean getTabCarousel() {
            return tabCarousel;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public List<VersionBean> getVersion() {
            return version;
        }

        public List<WebsiteBean> getWebsite() {
            return website;
        }

        /**
         * Setters store the reference exactly as passed, null included, with no copy and no check.
         */
        public void setAdvertNews(List<AdvertNewsBean> advertNews) {
            this.advertNews = advertNews;
        }

        public void setApp(List<AppBean> app) {
            this.app = app;
        }

        public void setAppAdverts(List<AppAdvertsBean> appAdverts) {
            this.appAdverts = appAdverts;
        }

        public void setBackGroudF2ps(List<BackGroudF2psBean> backGroudF2ps) {
            this.backGroudF2ps = backGroudF2ps;
        }

        public void setBackGrouds(List<?> backGrouds) {
            this.backGrouds = backGrouds;
        }

        public void setBaiduHotwords(Object baiduHotwords) {
            this.baiduHotwords = baiduHotwords;
        }

        public void setCardInfoBigNews(List<CardInfoBigNewsBean> cardInfoBigNews) {
            this.cardInfoBigNews = cardInfoBigNews;
        }

        public void setDirectionalUser(DirectionalUserBean directionalUser) {
            this.directionalUser = directionalUser;
        }

        public void setEngine(EngineBean engine) {
            this.engine = engine;
        }

        public void setLogo(List<?> logo) {
            this.logo = logo;
        }

        public void setSearchHotwords(List<SearchHotwordsBean> searchHotwords) {
            this.searchHotwords = searchHotwords;
        }

        public void setTabCarousel(TabCarouselBean tabCarousel) {
            this.tabCarousel = tabCarousel;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setVersion(List<VersionBean> version) {
            this.version = version;
        }

        public void setWebsite(List<WebsiteBean> website) {
            this.website = website;
        }

        /**
         * Two strings kept as given. Nothing here parses backgroudColor, so its format is whatever
         * the setter received.
         */
        public static class BackGroudF2psBean {

            private String backgroudColor;
            private String imageUrl;

            public String getBackgroudColor() {
                return backgroudColor;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setBackgroudColor(String backgroudColor) {
                this.backgroudColor = backgroudColor;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * isStatistics and showFlag are ints, while site is Object and needs a type check before
         * use. The remaining fields are strings.
         */
        public static class CardInfoBigNewsBean {

            private String iconUrl;
            /**
             * An int flag that reads 0 when never set, and any other int value can also be stored.
             */
            private int isStatistics;
            private String name;
            private int showFlag;
            private String showUrl;
            private Object site;
            private String statisticsTitle;
            private String url;

            public String getIconUrl() {
                return iconUrl;
            }

            public int getIsStatistics() {
                return isStatistics;
            }

            public String getName() {
                return name;
            }

            public int getShowFlag() {
                return showFlag;
            }

            public String getShowUrl() {
                return showUrl;
            }

            public Object getSite() {
                return site;
            }

            public String getStatisticsTitle() {
                return statisticsTitle;
            }

            public String getUrl() {
                return url;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setIsStatistics(int isStatistics) {
                this.isStatistics = isStatistics;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShowFlag(int showFlag) {
                this.showFlag = showFlag;
            }

            public void setShowUrl(String showUrl) {
                this.showUrl = showUrl;
            }

            public void setSite(Object site) {
                this.site = site;
            }

            public void setStatisticsTitle(String statisticsTitle) {
                this.statisticsTitle = statisticsTitle;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Its thumbnails hold ThumbnailsBeanX, whose sizes are ints, unlike the ThumbnailsBean
         * under AdvertNewsBean, whose sizes are Object.
         */
        public static class AppAdvertsBean {

            private int apkId;
            /**
             * Its getter and setter keep the underscore form of the field name, getItem_type and
             * setItem_type, unlike the camel-case accessors around them. Renaming the field
             * without them breaks callers.
             */
            private int item_type;
            private int mode;
            private String packageName;
            private String sourceName;
            private List<ThumbnailsBeanX> thumbnails;
            private String title;
            private String url;

            public int getApkId() {
                return apkId;
            }

            public int getItem_type() {
                return item_type;
            }

            public int getMode() {
                return mode;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getSourceName() {
                return sourceName;
            }

            public List<ThumbnailsBeanX> getThumbnails() {
                return thumbnails;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setApkId(int apkId) {
                this.apkId = apkId;
            }

            public void setItem_type(int item_type) {
                this.item_type = item_type;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public void setThumbnails(List<ThumbnailsBeanX> thumbnails) {
                this.thumbnails = thumbnails;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Width and height are ints, so a missing size reads 0. Code that divides one by the
             * other, for an aspect ratio for example, must guard against 0.
             */
            public static class ThumbnailsBeanX {

                private int height;
                private String url;
                private int width;

                public int getHeight() {
                    return height;
                }

                public String getUrl() {
                    return url;
                }

                public int getWidth() {
                    return width;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setWidth(int width) {
                    this.width = width;
                }
            }
        }

        /**
         * Seven of its fourteen fields are typed Object. These include showFlag, showUrl and
         * statisticsTitle, which are int or String in CardInfoBigNewsBean, so values from the two
         * types cannot be compared without a cast.
         */
        public static class AdvertNewsBean {

            private Object apkPackage;
            private Object downloadMode;
            private Object installMode;
            private int isStatistics;
            private int item_type;
            private int mode;
            private Object showFlag;
            private Object showUrl;
            private String sourceName;
            private Object startMode;
            private Object statisticsTitle;
            /**
             * Holds ThumbnailsBean, not ThumbnailsBeanX. The two thumbnail types share only the
             * String url.
             */
            private List<ThumbnailsBean> thumbnails;
            private String title;
            private String url;

            public Object getApkPackage() {
                return apkPackage;
            }

            public Object getDownloadMode() {
                return downloadMode;
            }

            public Object getInstallMode() {
                return installMode;
            }

            public int getIsStatistics() {
                return isStatistics;
            }

            public int getItem_type() {
                return item_type;
            }

            public int getMode() {
                return mode;
            }

            public Object getShowFlag() {
                return showFlag;
            }

            public Object getShowUrl() {
                return showUrl;
            }

            public String getSourceName() {
                return sourceName;
            }

            public Object getStartMode() {
                return startMode;
            }

            public Object getStatisticsTitle() {
                return statisticsTitle;
            }

            public List<ThumbnailsBean> getThumbnails() {
                return thumbnails;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setApkPackage(Object apkPackage) {
                this.apkPackage = apkPackage;
            }

            public void setDownloadMode(Object downloadMode) {
                this.downloadMode = downloadMode;
            }

            public void setInstallMode(Object installMode) {
                this.installMode = installMode;
            }

            public void setIsStatistics(int isStatistics) {
                this.isStatistics = isStatistics;
            }

            public void setItem_type(int item_type) {
                this.item_type = item_type;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public void setShowFlag(Object showFlag) {
                this.showFlag = showFlag;
            }

            public void setShowUrl(Object showUrl) {
                this.showUrl = showUrl;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public void setStartMode(Object startMode) {
                this.startMode = startMode;
            }

            public void setStatisticsTitle(Object statisticsTitle) {
                this.statisticsTitle = statisticsTitle;
            }

            public void setThumbnails(List<ThumbnailsBean> thumbnails) {
                this.thumbnails = thumbnails;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Width and height are Object here, so code shared with ThumbnailsBeanX must convert
             * them first, and a missing size is null rather than 0.
             */
            public static class ThumbnailsBean {

                private Object height;
                private String url;
                private Object width;

                public Object getHeight() {
                    return height;
                }

                public String getUrl() {
                    return url;
                }

                public Object getWidth() {
                    return width;
                }

                public void setHeight(Object height) {
                    this.height = height;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setWidth(Object width) {
                    this.width = width;
                }
            }
        }

        /**
         * An int source plus title and url strings. A title without a url, or the reverse, is
         * stored as given.
         */
        public static class SearchHotwordsBean {

            /**
             * A plain int, unrelated to the generic source object held by SearchAppBean.
             */
            private int source;
            private String title;
            private String url;

            public int getSource() {
                return source;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Ten flat fields with no nested types. The ints apkId, downloadNumber, fileSize, isBanner
         * and source all read 0 when never set.
         */
        public static class AppBean {

            private int apkId;
            private String apkName;
            private String bannerUrl;
            private int downloadNumber;
            private String downloadUrl;
            /**
             * An int, so its largest value is 2147483647. No unit is stated in this class, and
             * SearchAppBean keeps a file size as a String, so copying across needs a conversion.
             */
            private int fileSize;
            private String iconUrl;
            /**
             * An int rather than a boolean, so any value, not only 0 and 1, can be stored.
             */
            private int isBanner;
            private String packageName;
            private int source;

            public int getApkId() {
                return apkId;
            }

            public String getApkName() {
                return apkName;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public int getDownloadNumber() {
                return downloadNumber;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public int getFileSize() {
                return fileSize;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getIsBanner() {
                return isBanner;
            }

            public String getPackageName() {
                return packageName;
            }

            public int getSource() {
                return source;
            }

            public void setApkId(int apkId) {
                this.apkId = apkId;
            }

            public void setApkName(String apkName) {
                this.apkName = apkName;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public void setDownloadNumber(int downloadNumber) {
                this.downloadNumber = downloadNumber;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setIsBanner(int isBanner) {
                this.isBanner = isBanner;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setSource(int source) {
                this.source = source;
            }
        }

        /**
         * directional and modifyTime are Object, so modifyTime is not a date type here. A caller
         * must check or convert whatever was stored before treating it as a time.
         */
        public static class WebsiteBean {

            private Object directional;
            private String iconUrl;
            private int isStatistics;
            private Object modifyTime;
            private String name;
            private String site;
            /**
             * Kept apart from site and name. This class does not relate the three strings to one
             * another.
             */
            private String url;

            public Object getDirectional() {
                return directional;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getIsStatistics() {
                return isStatistics;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public String getName() {
                return name;
            }

            public String getSite() {
                return site;
            }

            public String getUrl() {
                return url;
            }

            public void setDirectional(Object directional) {
                this.directional = directional;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setIsStatistics(int isStatistics) {
                this.isStatistics = isStatistics;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One model string paired with an int version. DataBean holds a list of these, so the same
         * model can appear more than once.
         */
        public static class VersionBean {

            private String model;
            private int version;

            public String getModel() {
                return model;
            }

            public int getVersion() {
                return version;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }

        /**
         * Reaching the detail strings takes getResult().getDetail(), and either step returns null
         * when that level was never set.
         */
        public static class DirectionalUserBean {

            private ResultBean result;

            public ResultBean getResult() {
                return result;
            }

            public void setResult(ResultBean result) {
                this.result = result;
            }

            public static class ResultBean {

                private DetailBean detail;

                public DetailBean getDetail() {
                    return detail;
                }

                public void setDetail(DetailBean detail) {
                    this.detail = detail;
                }

                /**
                 * Eleven string fields with no parsing or conversion, so values such as age or
                 * income stay text and any numeric use needs the caller to convert them.
                 */
                public static class DetailBean {

                    private String age;
                    private String city;
                    private String education;
                    private String gender;
                    private String hobby;
                    private String income;
                    private String marrage;
                    private String prov;
                    private String rofchno;
                    private String rofos;
                    /**
                     * A plain string, and nothing here checks its format or uniqueness.
                     */
                    private String uuid;

                    public String getAge() {
                        return age;
                    }

                    public String getCity() {
                        return city;
                    }

                    public String getEducation() {
                        return education;
                    }

                    public String getGender() {
                        return gender;
                    }

                    public String getHobby() {
                        return hobby;
                    }

                    public String getIncome() {
                        return income;
                    }

                    public String getMarrage() {
                        return marrage;
                    }

                    public String getProv() {
                        return prov;
                    }

                    public String getRofchno() {
                        return rofchno;
                    }

                    public String getRofos() {
                        return rofos;
                    }

                    public String getUuid() {
                        return uuid;
                    }

                    public void setAge(String age) {
                        this.age = age;
                    }

                    public void setCity(String city) {
                        this.city = city;
                    }

                    public void setEducation(String education) {
                        this.education = education;
                    }

                    public void setGender(String gender) {
                        this.gender = gender;
                    }

                    public void setHobby(String hobby) {
                        this.hobby = hobby;
                    }

                    public void setIncome(String income) {
                        this.income = income;
                    }

                    public void setMarrage(String marrage) {
                        this.marrage = marrage;
                    }

                    public void setProv(String prov) {
                        this.prov = prov;
                    }

                    public void setRofchno(String rofchno) {
                        this.rofchno = rofchno;
                    }

                    public void setRofos(String rofos) {
                        this.rofos = rofos;
                    }

                    public void setUuid(String uuid) {
                        this.uuid = uuid;
                    }
                }
            }
        }

        /**
         * Two ints with no range check, so any value, not only 0 and 1, can be stored. Both read 0
         * when never set.
         */
        public static class TabCarouselBean {

            private int allowAreaSlide;
            private int allowCycleSlide;

            public int getAllowAreaSlide() {
                return allowAreaSlide;
            }

            public int getAllowCycleSlide() {
                return allowCycleSlide;
            }

            public void setAllowAreaSlide(int allowAreaSlide) {
                this.allowAreaSlide = allowAreaSlide;
            }

            public void setAllowCycleSlide(int allowCycleSlide) {
                this.allowCycleSlide = allowCycleSlide;
            }
        }

        /**
         * Thirteen fields: nine ints and four strings. Every int reads 0 when absent, so a caller
         * cannot tell an unset value from a sent 0.
         */
        public static class EngineBean {

            private int bdHybridType;
            private int closeUm;
            /**
             * Kept as one string. Nothing in this class splits or parses it, so any structure
             * inside is left to the reader.
             */
            private String commonConfig;
            private int detailTitle;
            private int f2pIsDisplay;
            /**
             * A plain int with no bounds. Nothing here limits it to any range or scale.
             */
            private int fkNewsProbability;
            private int hotwordClickSwitch;
            private String iconUrl;
            private int initUm;
            private String name;
            private int qrCode;
            private String url;
            private int ymSerachSwitch;

            public int getBdHybridType() {
                return bdHybridType;
            }

            public int getCloseUm() {
                return closeUm;
            }

            public String getCommonConfig() {
                return commonConfig;
            }

            public int getDetailTitle() {
                return detailTitle;
            }

            public int getF2pIsDisplay() {
                return f2pIsDisplay;
            }

            public int getFkNewsProbability() {
                return fkNewsProbability;
            }

            public int getHotwordClickSwitch() {
                return hotwordClickSwitch;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getInitUm() {
                return initUm;
            }

            public String getName() {
                return name;
            }

            public int getQrCode() {
                return qrCode;
            }

            public String getUrl() {
                return url;
            }

            public int getYmSerachSwitch() {
                return ymSerachSwitch;
            }

            /**
             * Like every setter above, this one stores the value as passed and touches no other
             * field, so setters may run in any order.
             */
            public void setBdHybridType(int bdHybridType) {
                this.bdHybridType = bdHybridType;
            }

            public void setCloseUm(int closeUm) {
                this.closeUm = closeUm;
            }

            public void setCommonConfig(String commonConfig) {
                this.commonConfig = commonConfig;
            }

            public void setDetailTitle(int detailTitle) {
                this.detailTitle = detailTitle;
            }

            public void setF2pIsDisplay(int f2pIsDisplay) {
                this.f2pIsDisplay = f2pIsDisplay;
            }

            public void setFkNewsProbability(int fkNewsProbability) {
                this.fkNewsProbability = fkNewsProbability;
            }

            public void setHotwordClickSwitch(int hotwordClickSwitch) {
                this.hotwordClickSwitch = hotwordClickSwitch;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setInitUm(int initUm) {
                this.initUm = initUm;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setQrCode(int qrCode) {
                this.qrCode = qrCode;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * The last of the accessors. Together with its getter it reads and writes the field
             * directly, with no defaulting or validation.
             */
            public void setYmSerachSwitch(int ymSerachSwitch) {
                this.ymSerachSwitch = ymSerachSwitch;
            }
        }
    }
}
