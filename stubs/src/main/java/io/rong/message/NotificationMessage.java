// Stand-in for the RongCloud IM SDK: base of the notification message types.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class NotificationMessage extends MessageContent {
}
