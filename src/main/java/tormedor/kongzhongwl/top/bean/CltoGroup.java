/*
 * GroupUseBean's five String fields plus an int state, all setter-only.
 */
package tormedor.kongzhongwl.top.bean;

public class CltoGroup extends GroupUseBean {
    private int state;

    public void setState(int state) {
        this.state = state;
    }
}
