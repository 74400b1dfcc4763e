/*
 * Pairs a page number with a user id as a request payload; both ints default to 0 until set.
 */
package tormedor.kongzhongwl.top.bean;

/**
 * 类说明：查看我的类
 */
public class WhoLookMeRequestBean {
	private int pageNo;
	private int userid;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}
}
