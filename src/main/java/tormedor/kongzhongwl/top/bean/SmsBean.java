package tormedor.kongzhongwl.top.bean;

/**
 * 短信验证码请求; 注册时同一对象带上资料提交, 故继承 RegsitBean
 */
public class SmsBean extends RegsitBean {
}
