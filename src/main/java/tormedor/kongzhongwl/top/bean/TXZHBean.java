package tormedor.kongzhongwl.top.bean;

public class TXZHBean {
    private String account;
    private String userid;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
