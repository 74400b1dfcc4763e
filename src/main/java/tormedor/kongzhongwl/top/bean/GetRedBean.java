/*
 * Parameterizes RequestDate with a DataBean of two Strings, eid and circleno, both null until set.
 */
package tormedor.kongzhongwl.top.bean;

public class GetRedBean extends RequestDate<GetRedBean.DataBean> {
    public static class DataBean {
        private String eid;
        private String circleno;

        public void setEid(String eid) {
            this.eid = eid;
        }

        public void setCircleno(String circleno) {
            this.circleno = circleno;
        }
    }
}
