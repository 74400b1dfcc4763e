package tormedor.kongzhongwl.top.bean;

public class FirendBean {
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int userid;

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
