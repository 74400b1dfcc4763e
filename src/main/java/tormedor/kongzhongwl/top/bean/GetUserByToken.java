/*
 * Setter-only request carrying a token String.
 */
package tormedor.kongzhongwl.top.bean;

public class GetUserByToken {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
