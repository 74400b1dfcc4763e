/*
 * Holds only the jwt string from a login response, with a getter and no setter.
 */
package tormedor.kongzhongwl.top.entity;

/**
 * 登录返回
 */
public class LoginEntity {
    private String jwt;

    public String getJwt() {
        return jwt;
    }
}
