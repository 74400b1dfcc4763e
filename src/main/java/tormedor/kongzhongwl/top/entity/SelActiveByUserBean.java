/*
 * Models a response envelope: a message, a numeric code and a list of activity records, each a
 * DataBean. Callers check isSuccess, which treats code 0 as success, and then read getData for the
 * records. DataBean mirrors ActivityBean's fields but stores numbers as primitive ints, so missing
 * numbers read as 0 instead of null. It also adds a phone field alongside actphone. The outer
 * class is not a BaseEntity; only DataBean extends it.
 */
package tormedor.kongzhongwl.top.entity;

import com.caltania.library.entity.BaseEntity;

import java.util.ArrayList;

public class SelActiveByUserBean {

    /**
     * Text that comes with the code; null when never set.
     */
    private String msg;
    /**
     * Defaults to 0, so a response whose code was never set counts as success.
     */
    private int code;
    /**
     * Null, not empty, when never set, so check it after isSuccess and before iterating.
     */
    private ArrayList<DataBean> data;

    /**
     * True only when code equals 0: code 0 gives true, while code 1 or -1 gives false. It says
     * nothing about data, which may still be null or empty.
     */
    public boolean isSuccess(){
        return code==0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    /**
     * Returns the stored ArrayList itself, so changes made by callers alter this bean's data.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer instance, unlike the inner
     * classes in ActiveItemBean.
     */
    public static class DataBean  extends BaseEntity {

        /**
         * Every int field defaults to 0 when never set, so 0 cannot be told apart from a missing
         * value.
         */
        private int id;
        private int userid;
        private int activityType;
        private String title;
        private String instructions;
        private String namelimit;
        /**
         * Start and end times are strings, stored without parsing or format checks.
         */
        private String statertime;
        private String endtime;
        private int costsetting;
        private String costname;
        private String actphone;
        private String addressname;
        /**
         * Coordinates are strings; parse them before any numeric use.
         */
        private String lat;
        private String lng;
        private String imagesurl;
        /**
         * A plain int here, whereas ActivityBean keeps reward as a nullable Integer.
         */
        private int reward;
        private String regional;
        private int auditsetting;
        private String sports;
        private String gamename;
        private String gamenickname;
        private String movie;
        private int pick;
        private int activitygg;
        private int sex;
        private int activityid;
        /**
         * Separate from actphone; the two are stored independently.
         */
        private String phone;
        /**
         * Kept as a string, unlike the int fields around it.
         */
        private String state;
        private int circleno;
        private String username;

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public int getActivitygg() {
            return activitygg;
        }

        public void setActivitygg(int activitygg) {
            this.activitygg = activitygg;
        }

        public int getActivityid() {
            return activityid;
        }

        public void setActivityid(int activityid) {
            this.activityid = activityid;
        }

        public String getActphone() {
            return actphone;
        }

        public void setActphone(String actphone) {
            this.actphone = actphone;
        }

        public String getAddressname() {
            return addressname;
        }

        public void setAddressname(String addressname) {
            this.addressname = addressname;
        }

        public int getAuditsetting() {
            return auditsetting;
        }

        public void setAuditsetting(int auditsetting) {
            this.auditsetting = auditsetting;
        }

        public int getCircleno() {
            return circleno;
        }

        public void setCircleno(int circleno) {
            this.circleno = circleno;
        }

        public String getCostname() {
            return costname;
        }

        public void setCostname(String costname) {
            this.costname = costname;
        }

        public int getCostsetting() {
            return costsetting;
        }

        public void setCostsetting(int costsetting) {
            this.costsetting = costsetting;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getGamenickname() {
            return gamenickname;
        }

        public void setGamenickname(String gamenickname) {
            this.gamenickname = gamenickname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImagesurl() {
            return imagesurl;
        }

        public void setImagesurl(String imagesurl) {
            this.imagesurl = imagesurl;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getMovie() {
            return movie;
        }

        public void setMovie(String movie) {
            this.movie = movie;
        }

        public String getNamelimit() {
            return namelimit;
        }

        public void setNamelimit(String namelimit) {
            this.namelimit = namelimit;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getPick() {
            return pick;
        }

        public void setPick(int pick) {
            this.pick = pick;
        }

        public String getRegional() {
            return regional;
        }

        public void setRegional(String regional) {
            this.regional = regional;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSports() {
            return sports;
        }

        public void setSports(String sports) {
            this.sports = sports;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStatertime() {
            return statertime;
        }

        public void setStatertime(String statertime) {
            this.statertime = statertime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the primitive directly, so unlike ActivityBean.getUserid it cannot throw on a
         * missing value; it just returns 0.
         */
        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        /**
         * Null when username was never set.
         */
        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
