// Stand-in for the RongCloud IM kit: observer of the signed-in user's unread count.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
