/*
 * Tracks live activities in creation order so callers can get the newest one or finish many at
 * once. BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
package com.caltania.library.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * 页面栈管理
 */
public class ActivityManager {

    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching reference. An activity not in the stack is ignored.
        activityStack.remove(activity);
    }

    /**
     * 当前(最后压入的)页面
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 关闭除指定页面外的所有页面
     */
    public void finishOthersActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Compares exact classes, so subclasses of cls are finished too.
            if (!activity.getClass().equals(cls)) {
                // Removing through the iterator avoids ConcurrentModificationException. Because
                // the entry is already gone, the later removeActivity from onDestroy finds nothing
                // to remove.
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有页面
     */
    public void clearAll() {
        while (!activityStack.isEmpty()) {
            // Pops before finishing, so each activity is gone from the stack before its own
            // onDestroy runs.
            activityStack.pop().finish();
        }
    }
}
