/*
 * Friend request whose fields sit one level down under data; setData must be called, or data stays
 * null.
 */
package tormedor.kongzhongwl.top.bean;

public class AddFriendBean {
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds uid, target and message, each set by the caller.
     */
    public static class DataBean {
        private int uid;
        private int target;
        private String message;

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
