/*
 * Holds userid and fuid plus a nested user bean that carries its own id, all set through setters.
 */
package tormedor.kongzhongwl.top.bean;

public class cancelBean {
    private int userid;
    private int fuid;
    /**
     * The nested user is a separate object; this class does not tie its id to userid.
     */
    private UserBean user;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setFuid(int fuid) {
        this.fuid = fuid;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        private int id;

        public void setId(int id) {
            this.id = id;
        }
    }
}
