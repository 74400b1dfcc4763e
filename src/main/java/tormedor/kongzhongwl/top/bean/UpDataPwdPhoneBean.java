/*
 * Carries the same password-change data plus a phone string, by extending UpDataPwdBean.DataBean,
 * inside its own RequestDate envelope.
 */
package tormedor.kongzhongwl.top.bean;

public class UpDataPwdPhoneBean extends RequestDate<UpDataPwdPhoneBean.DataBean> {
    public static class DataBean extends UpDataPwdBean.DataBean {
        private String phone;

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
