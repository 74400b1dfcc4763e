package tormedor.kongzhongwl.top.bean;

import com.caltania.library.entity.BaseEntity;

/**
 * 关注/粉丝列表的一行; 查询动态时也用作请求体 (userid, fuid, pageNo, queryType)
 */
public class MyAttentionUserInfo extends BaseEntity {
    /**
     * The four request fields have setters only and the three response fields have getters only.
     * One object is written when used as a request and read when used as a result. Unset ints stay
     * 0 rather than null.
     */
    private int userid;
    private int fuid;
    private int pageNo;
    private int queryType;
    private int isVip;
    /**
     * opening is a String, matching LooksMeBean and NearUser but not the int in BuyVip.
     */
    private String opening;
    /**
     * Null unless filled from outside; check it before reading user details.
     */
    private UserBean user;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setFuid(int fuid) {
        this.fuid = fuid;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getOpening() {
        return opening;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Read-only user summary: circleno, age and isVehicleUrl are Strings, while sex, assets,
     * authentication and isHouse are ints that default to 0.
     */
    public static class UserBean extends BaseEntity {
        private String circleno;
        private String username;
        private String userImages;
        private String age;
        private String signature;
        private int assets;
        private String isVehicleUrl;
        private int authentication;
        private int isHouse;
        private int sex;

        public String getCircleno() {
            return circleno;
        }

        public String getUsername() {
            return username;
        }

        public String getUserImages() {
            return userImages;
        }

        public String getAge() {
            return age;
        }

        public String getSignature() {
            return signature;
        }

        public int getAssets() {
            return assets;
        }

        public String getIsVehicleUrl() {
            return isVehicleUrl;
        }

        public int getAuthentication() {
            return authentication;
        }

        public int getIsHouse() {
            return isHouse;
        }

        public int getSex() {
            return sex;
        }
    }
}
