/*
 * Callbacks for a header tap and a button tap, each given the item position.
 */
package tormedor.kongzhongwl.top.utils;

public interface OnHeaderClick {
    void onclickHeader(int position);

    void onClickBtn(int position);
}
