/*
 * Holds the logged-in user's profile and keeps one shared copy in a static field backed by a
 * private SharedPreferences file. getUserInfo loads lazily from the stored string, saveUserInf
 * replaces both the cached object and the stored copy, and loginOut clears both, and optionally
 * also clears HQSJApplication.userInfo and logs out of RongIM. Saves should go through saveUserInf
 * so the memory copy and the stored copy stay in step.
 */
package tormedor.kongzhongwl.top.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltania.library.base.BaseApplication;
import com.caltania.library.entity.BaseEntity;

import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.utils.GsonUtils;

import io.rong.imkit.RongIM;

/**
 * 当前登录用户 (/user/getUserByToken 等返回); jwt 为接口令牌, token 为 IM 令牌
 */
public class UserInfos extends BaseEntity {
    private int id;
    /**
     * circleno is a boxed Integer, so it can be null, whereas id is an int and reads 0 when
     * absent.
     */
    private Integer circleno;
    private String username;
    private String headImagUrl;
    private String phone;
    private String realName;
    private String cardId;
    private int sex;
    private String age;
    private String distance;
    private String assets;
    private int authentication;
    private int isHouse;
    private String isVehicleUrl;
    private int isVip;
    private String opening;
    private String vipEndTime;
    private int invisible;
    private String jwt;
    private String token;
    private String x;
    private String y;
    private String hometown;
    private String constellation;
    private String professional;
    private String emotional;

    /**
     * Shared cache read and written by the static methods; null means not yet loaded or logged
     * out.
     */
    private static UserInfos userInfo;

    /**
     * 当前用户: 内存里没有时读本地保存的一份; 未登录时为 null
     */
    public static UserInfos getUserInfo() {
        // The method reloads only while the cache is null, so after loginOut each call reads the
        // preferences again and returns null until the next save.
        if (userInfo == null) {
            // The null default makes a missing key skip parsing, so the method returns null.
            String json = prefs().getString("user", null);
            if (json != null) {
                // If parsing yields null the cache stays empty and the next call tries again.
                userInfo = GsonUtils.jsonToEntity(json, UserInfos.class);
            }
        }
        return userInfo;
    }

    /**
     * Sets the cache first, then writes the serialized copy with apply(), which updates the
     * in-memory preferences at once and writes to disk asynchronously.
     */
    public static void saveUserInf(UserInfos info) {
        userInfo = info;
        prefs().edit().putString("user", GsonUtils.beanToJson(info)).apply();
    }

    /**
     * 清空保存的用户信息; clearApp 为 true (主动退出) 时也清空 HQSJApplication.userInfo
     */
    public static void loginOut(boolean clearApp) {
        // Both the cache and the stored key are dropped, so a later getUserInfo finds nothing and
        // returns null.
        userInfo = null;
        prefs().edit().remove("user").apply();
        // With clearApp false only this class's copy is dropped; the application field and the
        // RongIM session are left as they are.
        if (clearApp) {
            HQSJApplication.userInfo = null;
            RongIM.getInstance().logout();
        }
    }

    /**
     * Opens the same user_info file in private mode on each call; Android hands back the same
     * SharedPreferences instance for a given name, so repeated calls do not reload it.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public int getId() {
        return id;
    }

    public Integer getCircleno() {
        return circleno;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The setters change only this object; call saveUserInf afterwards to persist the change.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadImagUrl() {
        return headImagUrl;
    }

    public void setHeadImagUrl(String headImagUrl) {
        this.headImagUrl = headImagUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getCardId() {
        return cardId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public String getDistance() {
        return distance;
    }

    public String getAssets() {
        return assets;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public int getAuthentication() {
        return authentication;
    }

    public int getIsHouse() {
        return isHouse;
    }

    public String getIsVehicleUrl() {
        return isVehicleUrl;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getOpening() {
        return opening;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public int getInvisible() {
        return invisible;
    }

    public void setInvisible(int invisible) {
        this.invisible = invisible;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getToken() {
        return token;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public void setEmotional(String emotional) {
        this.emotional = emotional;
    }
}
