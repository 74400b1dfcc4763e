/*
 * Application subclass whose initialize sets up the RongIM chat kit with custom red packet and
 * tips messages, and replaces the default extension module with its own. It also sets the privacy
 * flags on ServiceSettings. Two static fields hold state shared across the app.
 */
package tormedor.kongzhongwl.top.app;

import com.amap.api.services.core.ServiceSettings;
import com.caltania.library.base.BaseApplication;

import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ctrl.Message.MyRedPacketMessage;
import tormedor.kongzhongwl.top.ctrl.Message.RedExtensionModule;
import tormedor.kongzhongwl.top.ctrl.Message.RedMessageView;
import tormedor.kongzhongwl.top.ctrl.Message.TipsMessage;

public class HQSJApplication extends BaseApplication {

    /**
     * 当前登录用户, null until a login screen or WelcomeActivity loads it.
     */
    public static UserInfos userInfo;

    /**
     * 是否展示认证图标
     */
    public static boolean x;

    @Override
    protected void initialize() {
        // 融云初始化
        RongIM.init(this);
        // 自定义消息: 红包和提示
        RongIM.registerMessageType(MyRedPacketMessage.class);
        RongIM.registerMessageType(TipsMessage.class);
        RongIM.registerMessageTemplate(new RedMessageView());
        // 用 RedExtensionModule 替换默认的扩展模块
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        // Only the first module matching DefaultExtensionModule is removed, subclasses included
        // through instanceof. A null list or no match skips the removal.
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
        }
        if (defaultModule != null) {
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
        }
        // RedExtensionModule is registered whether or not a default module was found.
        RongExtensionManager.getInstance().registerExtensionModule(new RedExtensionModule());
        // 高德隐私合规: 之后才能构造搜索
        ServiceSettings.updatePrivacyShow(this, true, true);
        // Consent is set unconditionally here at startup.
        ServiceSettings.updatePrivacyAgree(this, true);
    }
}
