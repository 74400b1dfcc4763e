/*
 * Holds a list of NearDynam posts with two counters; only dynamicsNumbers has a setter, so it is
 * the one value a caller can change.
 */
package tormedor.kongzhongwl.top.bean;

import java.util.List;

import tormedor.kongzhongwl.top.entity.NearDynam;

/**
 * 用户的动态列表及数量
 */
public class UserInfoDTBean {
    /**
     * Never initialized here, so the list is null unless filled from outside; check it before
     * iterating.
     */
    private List<NearDynam> list;
    private int dynamicsNumbers;
    private int moviesNumber;

    public List<NearDynam> getList() {
        return list;
    }

    public int getDynamicsNumbers() {
        return dynamicsNumbers;
    }

    public void setDynamicsNumbers(int dynamicsNumbers) {
        this.dynamicsNumbers = dynamicsNumbers;
    }

    public int getMoviesNumber() {
        return moviesNumber;
    }
}
