/*
 * Parameterizes RequestDate with a DataBean of an int id and a username; either can be left unset.
 */
package tormedor.kongzhongwl.top.bean;

public class GetUserInfoBean extends RequestDate<GetUserInfoBean.DataBean> {
    public static class DataBean {
        private int id;
        private String username;

        public void setId(int id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
