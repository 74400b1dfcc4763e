package tormedor.kongzhongwl.top.bean;

/**
 * 移出群成员 (/groupof/removeGroup): 群id, 操作人id, 被操作成员的杭圈号
 */
public class YCGlBean extends JYBean {
}
