/*
 * Request envelope for a password change whose data carries circleno plus the old and new password
 * strings. Its DataBean also serves as the base for the data in UpDataPwdPhoneBean.
 */
package tormedor.kongzhongwl.top.bean;

public class UpDataPwdBean extends RequestDate<UpDataPwdBean.DataBean> {
    public static class DataBean {
        private String circleno;
        private String oldPwd;
        private String newPwd;

        public void setCircleno(String circleno) {
            this.circleno = circleno;
        }

        public void setOldPwd(String oldPwd) {
            this.oldPwd = oldPwd;
        }

        public void setNewPwd(String newPwd) {
            this.newPwd = newPwd;
        }
    }
}
