/*
 * Holds one page of records as ActiveItemBean items; the list is null unless it is filled from
 * outside.
 */
package tormedor.kongzhongwl.top.entity;

import java.util.List;

/**
 * 官方活动分页
 */
public class ActiveOfficialBean {
    private List<ActiveItemBean> records;

    public List<ActiveItemBean> getRecords() {
        return records;
    }
}
