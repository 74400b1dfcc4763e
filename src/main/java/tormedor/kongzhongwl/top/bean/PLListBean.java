/*
 * Declares an empty class with no fields or methods, so its instances carry no state.
 */
package tormedor.kongzhongwl.top.bean;

public class PLListBean {
}
