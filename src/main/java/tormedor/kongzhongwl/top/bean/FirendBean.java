/*
 * Parameterizes RequestDate with a DataBean holding only a user id.
 */
package tormedor.kongzhongwl.top.bean;

public class FirendBean extends RequestDate<FirendBean.DataBean> {
    public static class DataBean {
        private int userid;

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
