/*
 * Holds a circleno, password, smsphone and logintype, built either empty or with circleno and
 * password, with plain accessors for all four.
 */
package tormedor.kongzhongwl.top.bean;

public class LoginBean  {

    private String circleno;
    private String password;
    private String smsphone;
    /**
     * Boxed Integer, so it stays null when unset instead of reading 0; unboxing a null value into
     * an int throws NullPointerException.
     */
    private Integer logintype;

    public LoginBean() {
    }

    /**
     * Leaves smsphone and logintype null; set them afterwards through their setters if needed.
     */
    public LoginBean(String circleno, String password) {
        this.circleno = circleno;
        this.password = password;
    }

    public String getCircleno() {
        return circleno;
    }

    public void setCircleno(String circleno) {
        this.circleno = circleno;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSmsphone() {
        return smsphone;
    }

    public void setSmsphone(String smsphone) {
        this.smsphone = smsphone;
    }

    public Integer getLogintype() {
        return logintype;
    }

    public void setLogintype(Integer logintype) {
        this.logintype = logintype;
    }
}
