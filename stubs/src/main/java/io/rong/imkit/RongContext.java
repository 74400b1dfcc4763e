// Stand-in for the RongCloud IM kit: its context (the application's) holding the kit-wide click listener, location provider and message templates.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.Map;

public class RongContext extends ContextWrapper {
    private static RongContext instance;
    private RongIM.ConversationClickListener conversationClickListener;
    private RongIM.LocationProvider locationProvider;
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        Context app = context.getApplicationContext();
        instance = new RongContext(app != null ? app : context);
    }

    /** Null until RongIM.init. */
    public static RongContext getInstance() {
        return instance;
    }

    public RongIM.ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setConversationClickListener(RongIM.ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public RongIM.LocationProvider getLocationProvider() {
        return locationProvider;
    }

    void setLocationProvider(RongIM.LocationProvider provider) {
        locationProvider = provider;
    }

    void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    /** The provider registered for this message type, null when the kit draws it as text. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }
}
