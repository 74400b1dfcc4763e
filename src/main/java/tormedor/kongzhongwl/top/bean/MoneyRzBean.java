/*
 * Parameterizes RequestDate with a DataBean holding a name, a card id and a list of images, all
 * setter-only.
 */
package tormedor.kongzhongwl.top.bean;

import java.util.List;

public class MoneyRzBean extends RequestDate<MoneyRzBean.DataBean> {
    public static class DataBean {
        private String name;
        private String cardId;
        /**
         * Each ImagesBean carries an image URL, an imagetype label and a userid, all Strings.
         */
        private List<ImagesBean> images;

        public void setName(String name) {
            this.name = name;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        /**
         * The list is stored as passed; setImages keeps the caller's list rather than copying it.
         */
        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public static class ImagesBean {
            private String imagesurl;
            private String imagetype;
            private String userid;

            public void setImagesurl(String imagesurl) {
                this.imagesurl = imagesurl;
            }

            public void setImagetype(String imagetype) {
                this.imagetype = imagetype;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }
        }
    }
}
