/*
 * Extends NearDynam with a comment count and a list of comment entries, each carrying an id, an
 * author id, the text, a creation date and a nested author summary. All the nested types expose
 * getters only.
 */
package tormedor.kongzhongwl.top.entity;

import java.util.List;

/**
 * 动态详情; list 为评论
 */
public class FindDynamicDetailedResult extends NearDynam {
    /**
     * The count is stored apart from list, and nothing here keeps it equal to list.size().
     */
    private int commentCount;
    /**
     * Null when not filled; check before iterating.
     */
    private List<ListBean> list;

    public int getCommentCount() {
        return commentCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int commentsid;
        private int userid;
        private String commcontent;
        /**
         * The creation date is kept as a raw string and never parsed here.
         */
        private String createdate;
        /**
         * Author details nested in each comment; this field is null when the summary is absent.
         */
        private UserDistanceBean userDistance;

        public int getCommentsid() {
            return commentsid;
        }

        public int getUserid() {
            return userid;
        }

        public String getCommcontent() {
            return commcontent;
        }

        public String getCreatedate() {
            return createdate;
        }

        public UserDistanceBean getUserDistance() {
            return userDistance;
        }

        public static class UserDistanceBean {
            private String userName;
            private String imageUrl;
            private String birthday;
            /**
             * sex is a String here, whereas NearDynam and UserInfos keep it as an int, so
             * comparisons must use the matching type.
             */
            private String sex;
            private String distance;
            private int isVip;
            private String opening;
            private int authentication;
            private int isHouse;
            /**
             * isVehicle is an int flag kept beside the isVehicleUrl string; the class does not
             * relate the two.
             */
            private int isVehicle;
            private String isVehicleUrl;

            public String getUserName() {
                return userName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getSex() {
                return sex;
            }

            public String getDistance() {
                return distance;
            }

            public int getIsVip() {
                return isVip;
            }

            public String getOpening() {
                return opening;
            }

            public int getAuthentication() {
                return authentication;
            }

            public int getIsHouse() {
                return isHouse;
            }

            public int getIsVehicle() {
                return isVehicle;
            }

            public String getIsVehicleUrl() {
                return isVehicleUrl;
            }
        }
    }
}
