/*
 * Holds one friend entry's profile data as plain fields, each with a getter and setter, and
 * extends BaseEntity. Nothing is computed or checked, so each getter returns exactly what its
 * setter last stored.
 */
package tormedor.kongzhongwl.top.bean;

import com.caltania.library.entity.BaseEntity;

public class UserFriendBean extends BaseEntity {

    /**
     * String fields start as null and are stored unchanged, so callers must handle null for any
     * value that was never set.
     */
    private String userName;
	private String imageUrl;
	private String sex;
	private String age;
	private String signature;
	private String opening;
	/**
	 * isVip, and age above, are kept as strings rather than booleans or numbers, so any parsing or
	 * comparison is left to the caller.
	 */
	private String isVip;
	private String fcircleno;
	/**
	 * Int fields default to 0 when unset, so a 0 here cannot be told apart from a value that was
	 * never filled in.
	 */
	private int fuid;
	private int assets;
	private int authentication;
	/**
	 * Despite the same prefix, isVehicleUrl is a String while isHouse is an int; keep the declared
	 * types when mapping data into this bean.
	 */
	private String isVehicleUrl;
	private int isHouse;

	public int getIsHouse() {
		return isHouse;
	}

	public void setIsHouse(int isHouse) {
		this.isHouse = isHouse;
	}

	public void setIsVehicleUrl(String isVehicleUrl) {
		this.isVehicleUrl = isVehicleUrl;
	}

	public String getIsVehicleUrl() {
		return isVehicleUrl;
	}

	public int getAuthentication() {
		return authentication;
	}

	public void setAuthentication(int authentication) {
		this.authentication = authentication;
	}

	public void setAssets(int assets) {
		this.assets = assets;
	}

	public int getAssets() {
		return assets;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getAge() {
		return age;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getOpening() {
		return opening;
	}

	public void setOpening(String opening) {
		this.opening = opening;
	}

	public String getIsVip() {
		return isVip;
	}

	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}

	public String getFcircleno() {
		return fcircleno;
	}


	public int getFuid() {
		return fuid;
	}

	public void setFuid(int fuid) {
		this.fuid = fuid;
	}

	public void setFcircleno(String fcircleno) {
		this.fcircleno = fcircleno;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
