/*
 * Keeps one lazily created stack of activities that callers push onto and remove from by identity.
 */
package com.torterex.enterprise.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理activity的栈
 */
public class ActivityStack {
    private static ActivityStack instance;
    private Stack<Activity> activityStack;

    private ActivityStack() {
        activityStack = new Stack<>();
    }

    /**
     * Creates the instance on the first call, without any locking.
     */
    public static ActivityStack getInstance() {
        if (null == instance) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 将activity添加至栈
     * @param act Activity
     */
    public void push(Activity act) {
        activityStack.push(act);
    }

    /**
     * 将activity从栈中移除
     * @param act Activity
     */
    public void pop(Activity act) {
        // Removes the given activity wherever it sits, not only from the top; an absent activity
        // leaves the stack unchanged.
        activityStack.remove(act);
    }


}
