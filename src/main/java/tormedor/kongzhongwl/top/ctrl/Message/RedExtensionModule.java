/*
 * Supplies the chat input plugins: for every conversation type it returns a fresh list holding
 * only the image plugin and RedPlugs. It does not call super, so no default plugins are included.
 */
package tormedor.kongzhongwl.top.ctrl.Message;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RedExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        pluginModules.add(new ImagePlugin());
        pluginModules.add(new RedPlugs());
        return pluginModules;
    }
}
