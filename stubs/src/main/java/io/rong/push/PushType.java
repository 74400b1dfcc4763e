// Stand-in for the RongCloud push SDK: the channel a push came through.
package io.rong.push;

public enum PushType {RONG}
