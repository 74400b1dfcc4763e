/*
 * Read-only; labname is null unless something outside this class fills it.
 */
package tormedor.kongzhongwl.top.bean;

/**
 * 群分类标签
 */
public class GroupBean {
    private String labname;

    public String getLabname() {
        return labname;
    }
}
