/*
 * Setter-only request carrying a list of image entries, each with an image URL and a user id.
 */
package tormedor.kongzhongwl.top.bean;

import java.util.List;

public class ChangeBgImageBean {
    private List<ItemsBean> items;

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String imagesurl;
        /**
         * userid is a String here, unlike the int ids in most request beans.
         */
        private String userid;

        public void setImagesurl(String imagesurl) {
            this.imagesurl = imagesurl;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
