/*
 * Holds a weather response as plain Serializable beans. WeatherInfo carries a return code, a
 * message, a server timestamp and a list of per-city DataBean entries. Each DataBean nests one
 * ActualBean, one AirBean and a list of ForecastBean entries. Every field is public and also has a
 * getter and setter that read or write it directly, with no checks or copying, so callers can use
 * either form. Because every class in the tree is Serializable, a whole WeatherInfo can be written
 * as one object graph, for example as a Bundle extra.
 */
package com.android.droi.searchbox.zuimei.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field therefore makes bytes written under the earlier shape fail to read back, with
 * an InvalidClassException.
 */
public class WeatherInfo implements Serializable {
    public String rtnCode;
    public String rtnMsg;
    /**
     * A primitive long, so a value that was never set reads as 0 rather than null.
     */
    public long serverDate;
    /**
     * May be null when never set, and may be empty. Serializing it also needs the concrete List
     * class to be serializable.
     */
    public List<DataBean> data;

    /**
     * Returns the stored reference itself, so changes made through the returned list alter this
     * object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getRtnCode() {
        return rtnCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    public long getServerDate() {
        return serverDate;
    }

    /**
     * Stores the given reference as is; null is accepted and later reads return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setRtnCode(String rtnCode) {
        this.rtnCode = rtnCode;
    }

    public void setRtnMsg(String rtnMsg) {
        this.rtnMsg = rtnMsg;
    }

    public void setServerDate(long serverDate) {
        this.serverDate = serverDate;
    }

    /**
     * Fields are joined by string concatenation, so null fields print as null. data prints through
     * the list's own toString, which calls DataBean.toString on each element.
     */
    @Override
    public String toString() {
        return "WeatherInfo{" +
                "rtnCode='" + rtnCode + '\'' +
                ", rtnMsg='" + rtnMsg + '\'' +
                ", serverDate=" + serverDate +
                ", data=" + data +
                '}';
    }

    /**
     * Must itself be Serializable because WeatherInfo.data holds it. A non-serializable element
     * would make writing the whole tree throw NotSerializableException. The beans nested below
     * follow the same rule for their parent.
     */
    public static class DataBean implements Serializable {
        public String cityCode;
        public String cityName;
        public ActualBean actual;
        public AirBean air;
        /**
         * Can be empty or null independently of actual and air; getForecast returns this same
         * list, not a copy.
         */
        public List<ForecastBean> forecast;

        public ActualBean getActual() {
            return actual;
        }

        public AirBean getAir() {
            return air;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public List<ForecastBean> getForecast() {
            return forecast;
        }

        /**
         * Stores the reference without copying, so later changes to the passed ActualBean show
         * through this entry.
         */
        public void setActual(ActualBean actual) {
            this.actual = actual;
        }

        public void setAir(AirBean air) {
            this.air = air;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setForecast(List<ForecastBean> forecast) {
            this.forecast = forecast;
        }

        /**
         * cityName is left out of this text, so two entries that differ only in city name print
         * the same. For example, with cityCode "x" and every other field null, the result is
         * DataBean{cityCode='x', actual=null, air=null, forecast=null}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "cityCode='" + cityCode + '\'' +
                    ", actual=" + actual +
                    ", air=" + air +
                    ", forecast=" + forecast +
                    '}';
        }

        /**
         * Each instance is one element of DataBean.forecast. Every field except week holds raw
         * text, so callers do any numeric parsing and validation.
         */
        public static class ForecastBean implements Serializable {
            public String date;
            public String ftv;
            public String high;
            public String ldt;
            public String low;
            public String rc;
            public String rl;
            public String wd;
            public String wea;
            /**
             * Stored as an int here, while ActualBean.week is a String, so comparing the two needs
             * a conversion. A value that was never set reads as 0.
             */
            public int week;
            public String wp;
            public String yc;
            public String yl;
            public String yx;
            public String nxy;
            /**
             * Kept as text, so a value such as "30" has to be parsed before any arithmetic.
             */
            public String dayRainProbability;
            public String nightRainProbability;

            public String getDate() {
                return date;
            }

            public String getDayRainProbability() {
                return dayRainProbability;
            }

            public String getFtv() {
                return ftv;
            }

            public String getHigh() {
                return high;
            }

            public String getLdt() {
                return ldt;
            }

            public String getLow() {
                return low;
            }

            public String getNightRainProbability() {
                return nightRainProbability;
            }

            public String getNxy() {
                return nxy;
            }

            public String getRc() {
                return rc;
            }

            public String getRl() {
                return rl;
            }

            public String getWd() {
                return wd;
            }

            public String getWea() {
                return wea;
            }

            public int getWeek() {
                return week;
            }

            public String getWp() {
                return wp;
            }

            public String getYc() {
                return yc;
            }

            public String getYl() {
                return yl;
            }

            public String getYx() {
                return yx;
            }

            /**
             * Accepts any text; no date format is checked.
             */
            public void setDate(String date) {
                this.date = date;
            }

            public void setDayRainProbability(String dayRainProbability) {
                this.dayRainProbability = dayRainProbability;
            }

            public void setFtv(String ftv) {
                this.ftv = ftv;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public void setLdt(String ldt) {
                this.ldt = ldt;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public void setNightRainProbability(String nightRainProbability) {
                this.nightRainProbability = nightRainProbability;
            }

            public void setNxy(String nxy) {
                this.nxy = nxy;
            }

            public void setRc(String rc) {
                this.rc = rc;
            }

            public void setRl(String rl) {
                this.rl = rl;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public void setWea(String wea) {
                this.wea = wea;
            }

            /**
             * Takes an int, unlike ActualBean.setWeek, which takes a String.
             */
            public void setWeek(int week) {
                this.week = week;
            }

            public void setWp(String wp) {
                this.wp = wp;
            }

            public void setYc(String yc) {
                this.yc = yc;
            }

            public void setYl(String yl) {
                this.yl = yl;
            }

            public void setYx(String yx) {
                this.yx = yx;
            }

            /**
             * high and low are printed without quotes, while the other string fields are quoted.
             * For example, date "x" and high "30" give date='x' and high=30.
             */
            @Override
            public String toString() {
                return "ForecastBean{" +
                        "date='" + date + '\'' +
                        ", ftv='" + ftv + '\'' +
                        ", high=" + high +
                        ", ldt='" + ldt + '\'' +
                        ", low=" + low +
                        ", rc='" + rc + '\'' +
                        ", rl='" + rl + '\'' +
                        ", wd='" + wd + '\'' +
                        ", wea='" + wea + '\'' +
                        ", week=" + week +
                        ", wp='" + wp + '\'' +
                        ", yc='" + yc + '\'' +
                        ", yl='" + yl + '\'' +
                        ", yx='" + yx + '\'' +
                        ", nxy='" + nxy + '\'' +
                        ", dayRainProbability='" + dayRainProbability + '\'' +
                        ", nightRainProbability='" + nightRainProbability + '\'' +
                        '}';
            }
        }

        /**
         * Every field is a String, including aqi, so a reading such as "75" must be parsed before
         * comparing it with a number.
         */
        public static class AirBean implements Serializable {
            public String PTm;
            public String aqi;
            public String aqigrad;
            public String desc;
            public String link;
            public String lv;
            public String suggestion;

            public String getAqi() {
                return aqi;
            }

            public String getAqigrad() {
                return aqigrad;
            }

            public String getDesc() {
                return desc;
            }

            public String getLink() {
                return link;
            }

            public String getLv() {
                return lv;
            }

            public String getPTm() {
                return PTm;
            }

            public String getSuggestion() {
                return suggestion;
            }

            public void setAqi(String aqi) {
                this.aqi = aqi;
            }

            public void setAqigrad(String aqigrad) {
                this.aqigrad = aqigrad;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setLv(String lv) {
                this.lv = lv;
            }

            public void setPTm(String PTm) {
                this.PTm = PTm;
            }

            public void setSuggestion(String suggestion) {
                this.suggestion = suggestion;
            }

            /**
             * Every field sits inside quotes, so a null field prints as 'null' and looks the same
             * as the four-letter string "null".
             */
            @Override
            public String toString() {
                return "AirBean{" +
                        "PTm='" + PTm + '\'' +
                        ", aqi='" + aqi + '\'' +
                        ", aqigrad='" + aqigrad + '\'' +
                        ", desc='" + desc + '\'' +
                        ", link='" + link + '\'' +
                        ", lv='" + lv + '\'' +
                        ", suggestion='" + suggestion + '\'' +
                        '}';
            }
        }

        /**
         * Each DataBean holds at most one of these. Every scalar value is a String, including tmp
         * and week, and radarDesc is the only list.
         */
        public static class ActualBean implements Serializable {
            public String PTm;
            public String desc;
            public String descType;
            public String feelT;
            public String ftv;
            public String high;
            public String hum;
            public String ldt;
            public String low;
            public String pre;
            public String tmp;
            public String uvIndex;
            public String vis;
            public String wd;
            public String wea;
            public String week;
            public String wp;
            public String ws;
            /**
             * May be null or empty. getRadarDesc returns this same list, so changes made through
             * it alter the bean.
             */
            public List<String> radarDesc;

            public String getDesc() {
                return desc;
            }

            public String getDescType() {
                return descType;
            }

            public String getFeelT() {
                return feelT;
            }

            public String getFtv() {
                return ftv;
            }

            public String getHigh() {
                return high;
            }

            public String getHum() {
                return hum;
            }

            public String getLdt() {
                return ldt;
            }

            public String getLow() {
                return low;
            }

            public String getPTm() {
                return PTm;
            }

            public String getPre() {
                return pre;
            }

            public List<String> getRadarDesc() {
                return radarDesc;
            }

            public String getTmp() {
                return tmp;
            }

            public String getUvIndex() {
                return uvIndex;
            }

            public String getVis() {
                return vis;
            }

            public String getWd() {
                return wd;
            }

            public String getWea() {
                return wea;
            }

            public String getWeek() {
                return week;
            }

            public String getWp() {
                return wp;
            }

            public String getWs() {
                return ws;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setDescType(String descType) {
                this.descType = descType;
            }

            public void setFeelT(String feelT) {
                this.feelT = feelT;
            }

            public void setFtv(String ftv) {
                this.ftv = ftv;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public void setHum(String hum) {
                this.hum = hum;
            }

            public void setLdt(String ldt) {
                this.ldt = ldt;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public void setPTm(String PTm) {
                this.PTm = PTm;
            }

            public void setPre(String pre) {
                this.pre = pre;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list show through this
             * bean and through its serialized form.
             */
            public void setRadarDesc(List<String> radarDesc) {
                this.radarDesc = radarDesc;
            }

            public void setTmp(String tmp) {
                this.tmp = tmp;
            }

            public void setUvIndex(String uvIndex) {
                this.uvIndex = uvIndex;
            }

            public void setVis(String vis) {
                this.vis = vis;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public void setWea(String wea) {
                this.wea = wea;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public void setWp(String wp) {
                this.wp = wp;
            }

            public void setWs(String ws) {
                this.ws = ws;
            }

            /**
             * radarDesc prints through the list's own toString without quotes, while every other
             * field is quoted. A null scalar field therefore prints as 'null', but a null
             * radarDesc prints as radarDesc=null.
             */
            @Override
            public String toString() {
                return "ActualBean{" +
                        "PTm='" + PTm + '\'' +
                        ", desc='" + desc + '\'' +
                        ", descType='" + descType + '\'' +
                        ", feelT='" + feelT + '\'' +
                        ", ftv='" + ftv + '\'' +
                        ", high='" + high + '\'' +
                        ", hum='" + hum + '\'' +
                        ", ldt='" + ldt + '\'' +
                        ", low='" + low + '\'' +
                        ", pre='" + pre + '\'' +
                        ", tmp='" + tmp + '\'' +
                        ", uvIndex='" + uvIndex + '\'' +
                        ", vis='" + vis + '\'' +
                        ", wd='" + wd + '\'' +
                        ", wea='" + wea + '\'' +
                        ", week='" + week + '\'' +
                        ", wp='" + wp + '\'' +
                        ", ws='" + ws + '\'' +
                        ", radarDesc=" + radarDesc +
                        '}';
            }
        }
    }
}
