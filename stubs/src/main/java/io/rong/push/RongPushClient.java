// Stand-in for the RongCloud push SDK: the conversation types a push names.
package io.rong.push;

public class RongPushClient {
    public enum ConversationType {PRIVATE, GROUP, SYSTEM}
}
