/*
 * Read-only wrapper: getUser and then getDynamics reach the NearDynam list, and either step may
 * return null when absent.
 */
package tormedor.kongzhongwl.top.bean;

import java.util.List;

import tormedor.kongzhongwl.top.entity.NearDynam;

/**
 * 推荐动态: 每项一个用户及其动态
 */
public class AttenPeodynaBean {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private List<NearDynam> dynamics;

        public List<NearDynam> getDynamics() {
            return dynamics;
        }
    }
}
