/*
 * Holds eight fields with plain getters and setters; nothing here validates the values or
 * transforms the password before it is stored or returned.
 */
package tormedor.kongzhongwl.top.bean;

public class RegsitBean {

    private String username;
    private String birthday;
    private String phone;
    private String password;
    /**
     * circleno is a String here, while refereesCircleno is an int, so copying a value from one to
     * the other needs conversion.
     */
    private String circleno;
    /**
     * The explicit 0 matches Java's default for int, so a new instance reads sex as 0 until setSex
     * is called.
     */
    private int sex = 0;
    private String smsophone;//验证码
    /**
     * Starts at 0 like sex, so an unset referee cannot be told apart from an explicit 0.
     */
    private int refereesCircleno = 0;


    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getRefereesCircleno() {
        return refereesCircleno;
    }

    public void setRefereesCircleno(int refereesCircleno) {
        this.refereesCircleno = refereesCircleno;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSmsophone() {
        return smsophone;
    }

    public void setSmsophone(String smsophone) {
        this.smsophone = smsophone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
