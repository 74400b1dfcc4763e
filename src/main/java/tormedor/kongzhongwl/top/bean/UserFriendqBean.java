/*
 * Carries six integer counts as a plain data object with no superclass, each exposed through a
 * getter and setter that store the value as given.
 */
package tormedor.kongzhongwl.top.bean;

public class UserFriendqBean {

	/**
	 * All counts default to 0 until set, and the setters accept any int, including negatives,
	 * without validation.
	 */
	private int attentationNum;
	private int groupNum;
	private int fansNum;
	private int friendNum;
	private int qzNum;
	private int gzNum;

	public void setGzNum(int gzNum) {
		this.gzNum = gzNum;
	}

	public int getGzNum() {
		return gzNum;
	}

	public int getQzNum() {
		return qzNum;
	}

	public void setQzNum(int qzNum) {
		this.qzNum = qzNum;
	}

	public int getAttentationNum() {
		return attentationNum;
	}

	public void setAttentationNum(int attentationNum) {
		this.attentationNum = attentationNum;
	}

	public int getGroupNum() {
		return groupNum;
	}

	public void setGroupNum(int groupNum) {
		this.groupNum = groupNum;
	}

	public int getFansNum() {
		return fansNum;
	}

	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}

	public int getFriendNum() {
		return friendNum;
	}

	public void setFriendNum(int friendNum) {
		this.friendNum = friendNum;
	}

}
