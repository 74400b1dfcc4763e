package tormedor.kongzhongwl.top.bean;

/**
 * 设置或取消管理员 (/groupof/addAdministrators, /groupof/removeAdministrators): 群id, 操作人id, 被操作成员的杭圈号
 */
public class SettingGlBean extends JYBean {
}
