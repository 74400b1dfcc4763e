/*
 * Search request with groupNumber and userid nested under data; the DataBean must be passed to
 * setData, or data stays null.
 */
package tormedor.kongzhongwl.top.bean;

public class GroupBeanForSearch {
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String groupNumber;
        private int userid;

        public void setGroupNumber(String groupNumber) {
            this.groupNumber = groupNumber;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
