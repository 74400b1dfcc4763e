/*
 * Request envelope whose data is a nested bean holding a user id and a condition, both as strings.
 */
package tormedor.kongzhongwl.top.bean;

public class SearchUserBean extends RequestDate<SearchUserBean.DataBean> {
    /**
     * Static nested, so it can be built without an instance of the outer class.
     */
    public static class DataBean {
        private String userid;
        private String condition;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }
    }
}
