// Stand-in for the RongCloud IM kit: events posted on its event bus.
package io.rong.imkit.model;

public class Event {
    public static class MessageLeftEvent {
        public final int left;

        public MessageLeftEvent(int left) {
            this.left = left;
        }
    }
}
