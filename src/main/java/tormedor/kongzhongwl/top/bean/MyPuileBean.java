/*
 * Groups three MeBean references: a me entry, a master entry and a list of apprentices, each null
 * until set. MeBean is the nested class these fields use; it holds profile Strings, status ints
 * and several int counters, all behind plain accessors. MasterBean is a second nested class that
 * repeats a subset of MeBean's fields and has no BaseEntity parent.
 */
package tormedor.kongzhongwl.top.bean;

import com.caltania.library.entity.BaseEntity;

import java.util.List;

public class MyPuileBean extends BaseEntity {

    private MeBean me;

    /**
     * master is typed MeBean, so it carries the same fields as me, including title, show and
     * isHouse.
     */
    private MeBean master;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * changes made through either side are seen by both; the list is null until set.
     */
    private List<MeBean> apprentices;

    /**
     * Returns the stored MeBean as is, or null if setMe was never called.
     */
    public MeBean getMe() {
        return me;
    }

    public void setMe(MeBean me) {
        this.me = me;
    }

    public MeBean getMaster() {
        return master;
    }

    public void setMaster(MeBean master) {
        this.master = master;
    }

    public List<MeBean> getApprentices() {
        return apprentices;
    }

    public void setApprentices(List<MeBean> apprentices) {
        this.apprentices = apprentices;
    }

    /**
     * Static nested class, so instances can be created without an outer MyPuileBean; it extends
     * BaseEntity on its own.
     */
    public static class MeBean extends  BaseEntity{
        private String isVehicleUrl;
        private String title;
        private int opening;
        private int isHouse;
        /**
         * The accessors are isShow and setShow, so the bean property is named show.
         */
        private boolean show;
        /**
         * age and birthday are kept as separate Strings; nothing here derives one from the other,
         * so they can disagree.
         */
        private String age;
        private int assets;
        private int authentication;
        private String birthday;
        /**
         * circleno is an int here, while LoginBean and RegsitBean keep circleno as a String;
         * moving a value between them needs parsing, and Integer.parseInt throws
         * NumberFormatException on non-digit text.
         */
        private int circleno;
        /**
         * dedication, earn, offProfit, onProfit and recognition are plain ints that start at 0;
         * their setters accept any int, negatives included, with no range check.
         */
        private int dedication;
        private int earn;
        private int id;
        /**
         * imageUrl is a String in this class, unlike the Object-typed imageUrl in GroupPeopleBean.
         */
        private String imageUrl;
        private int isVip;
        private int offProfit;
        private int onProfit;
        private int recognition;
        /**
         * sex is an int here but a String in GroupPeopleBean, so a value copied between the two
         * needs conversion.
         */
        private int sex;
        /**
         * The property is username with a lowercase n, unlike userName in GroupPeopleBean, so the
         * two beans expose differently named properties.
         */
        private String username;

        public void setIsVehicleUrl(String isVehicleUrl) {
            this.isVehicleUrl = isVehicleUrl;
        }

        public String getIsVehicleUrl() {
            return isVehicleUrl;
        }

        public void setIsHouse(int isHouse) {
            this.isHouse = isHouse;
        }

        public int getIsHouse() {
            return isHouse;
        }

        public String getTitle() {
            return title;
        }

        public void setOpening(int opening) {
            this.opening = opening;
        }

        public int getOpening() {
            return opening;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCircleno() {
            return circleno;
        }

        public void setCircleno(int circleno) {
            this.circleno = circleno;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getAssets() {
            return assets;
        }

        public void setAssets(int assets) {
            this.assets = assets;
        }

        public int getAuthentication() {
            return authentication;
        }

        public void setAuthentication(int authentication) {
            this.authentication = authentication;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getOffProfit() {
            return offProfit;
        }

        public void setOffProfit(int offProfit) {
            this.offProfit = offProfit;
        }

        public int getOnProfit() {
            return onProfit;
        }

        public void setOnProfit(int onProfit) {
            this.onProfit = onProfit;
        }

        public int getDedication() {
            return dedication;
        }

        public void setDedication(int dedication) {
            this.dedication = dedication;
        }

        public int getEarn() {
            return earn;
        }

        public void setEarn(int earn) {
            this.earn = earn;
        }

        public int getRecognition() {
            return recognition;
        }

        public void setRecognition(int recognition) {
            this.recognition = recognition;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Holds the same fields as MeBean except isVehicleUrl, title, opening, isHouse and show, and
     * extends no class, so it is not interchangeable with MeBean.
     */
    public static class MasterBean {

        /**
         * Fields and accessors mirror MeBean one for one, but a change to a field type in one
         * class does not carry over to the other.
         */
        private String age;
        private int assets;
        private int authentication;
        private String birthday;
        private int circleno;
        private int dedication;
        private int earn;
        private int id;
        private String imageUrl;
        private int isVip;
        private int offProfit;
        private int onProfit;
        private int recognition;
        private int sex;
        private String username;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCircleno() {
            return circleno;
        }

        public void setCircleno(int circleno) {
            this.circleno = circleno;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getAssets() {
            return assets;
        }

        public void setAssets(int assets) {
            this.assets = assets;
        }

        public int getAuthentication() {
            return authentication;
        }

        public void setAuthentication(int authentication) {
            this.authentication = authentication;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getOffProfit() {
            return offProfit;
        }

        public void setOffProfit(int offProfit) {
            this.offProfit = offProfit;
        }

        public int getOnProfit() {
            return onProfit;
        }

        public void setOnProfit(int onProfit) {
            this.onProfit = onProfit;
        }

        public int getDedication() {
            return dedication;
        }

        public void setDedication(int dedication) {
            this.dedication = dedication;
        }

        public int getEarn() {
            return earn;
        }

        public void setEarn(int earn) {
            this.earn = earn;
        }

        public int getRecognition() {
            return recognition;
        }

        public void setRecognition(int recognition) {
            this.recognition = recognition;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

}
