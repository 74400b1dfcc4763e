/*
 * Holds search filters with setters only: an id, a qh string, x and y as strings, a sex value with
 * an isSex flag, and an age range as two strings.
 */
package tormedor.kongzhongwl.top.bean;

public class SearNearByBean {
    private int id;
    private String qh;
    private String x;
    private String y;
    /**
     * isSex and sex are separate fields the class does not link, so each must be set on its own.
     */
    private int isSex;
    private int sex;
    /**
     * Both age bounds are strings, so nothing here checks that the low bound is below the upper
     * one.
     */
    private String agesLow;
    private String agesSupper;

    public void setId(int id) {
        this.id = id;
    }

    public void setQh(String qh) {
        this.qh = qh;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    public void setIsSex(int isSex) {
        this.isSex = isSex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAgesLow(String agesLow) {
        this.agesLow = agesLow;
    }

    public void setAgesSupper(String agesSupper) {
        this.agesSupper = agesSupper;
    }
}
