/*
 * Holds refereesCircleno as a String and circleno as an int, the reverse of RegsitBean, which
 * keeps refereesCircleno as an int and circleno as a String.
 */
package tormedor.kongzhongwl.top.bean;

public class TuiJianBean {
    private String refereesCircleno;
    private int circleno;

    public int getCircleno() {
        return circleno;
    }

    public void setCircleno(int circleno) {
        this.circleno = circleno;
    }

    public String getRefereesCircleno() {
        return refereesCircleno;
    }

    public void setRefereesCircleno(String refereesCircleno) {
        this.refereesCircleno = refereesCircleno;
    }
}
