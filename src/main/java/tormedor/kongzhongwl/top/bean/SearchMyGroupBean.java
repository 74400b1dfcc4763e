/*
 * Adds nothing to FirendBean; it only gives the same fields a separate type name.
 */
package tormedor.kongzhongwl.top.bean;

public class SearchMyGroupBean extends FirendBean {
}
