/*
 * Group creation request with every field nested under data. Build a DataBean, fill it and pass it
 * to setData, or data stays null.
 */
package tormedor.kongzhongwl.top.bean;

public class CreateGroupBean {
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Apart from the int userid, all fields are Strings, lat and lng included, and any left
         * unset stay null.
         */
        private int userid;
        private String gname;
        private String introduce;
        private String ftype;
        /**
         * groupimage is just a String; nothing here uploads or checks it.
         */
        private String groupimage;
        private String lat;
        private String lng;
        private String faddress;

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public void setGroupimage(String groupimage) {
            this.groupimage = groupimage;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setFaddress(String faddress) {
            this.faddress = faddress;
        }
    }
}
