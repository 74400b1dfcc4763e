package tormedor.kongzhongwl.top.entity;

import java.util.List;

/**
 * 动态详情; list 为评论
 */
public class FindDynamicDetailedResult {
    private int userid;
    private String content;
    private String address;
    private String distance;
    private int thumb;
    private int commentCount;
    private String age;
    private int sex;
    private int isVip;
    private int isHouse;
    private String assets;
    private String isVehicleUrl;
    private int authentication;
    private String imagesurl;
    private String imagurl1;
    private String imagurl2;
    private String imagurl3;
    private String imagurl4;
    private String imagurl5;
    private String imagurl6;
    private String imagurl7;
    private String imagurl8;
    private String imagurl9;
    private List<ListBean> list;

    public int getUserid() {
        return userid;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public int getThumb() {
        return thumb;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsHouse() {
        return isHouse;
    }

    public String getAssets() {
        return assets;
    }

    public String getIsVehicleUrl() {
        return isVehicleUrl;
    }

    public int getAuthentication() {
        return authentication;
    }

    public String getImagesurl() {
        return imagesurl;
    }

    public String getImagurl1() {
        return imagurl1;
    }

    public String getImagurl2() {
        return imagurl2;
    }

    public String getImagurl3() {
        return imagurl3;
    }

    public String getImagurl4() {
        return imagurl4;
    }

    public String getImagurl5() {
        return imagurl5;
    }

    public String getImagurl6() {
        return imagurl6;
    }

    public String getImagurl7() {
        return imagurl7;
    }

    public String getImagurl8() {
        return imagurl8;
    }

    public String getImagurl9() {
        return imagurl9;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int commentsid;
        private int userid;
        private String commcontent;
        private String createdate;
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
            private String sex;
            private String distance;
            private int isVip;
            private String opening;
            private int authentication;
            private int isHouse;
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
