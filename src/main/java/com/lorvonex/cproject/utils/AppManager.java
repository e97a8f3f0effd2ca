package com.lorvonex.cproject.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in the order they were started, so the app can be left in one step
 * (AppExit) or unwound back to one screen (getTopWith).
 */
public class AppManager {

    private static AppManager instance;
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Adding an activity that is already tracked does nothing.
     */
    public void addActivity(Activity activity) {
        // Null and already tracked activities are ignored, so the list holds no duplicates.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every tracked activity, which leaves the app.
     */
    public void AppExit(Context context) {
        // Works on a copy and clears first, so removeActivity calls made while finishing cannot
        // disturb the loop.
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).isFinishing()) {
                all.get(i).finish();
            }
        }
    }

    /**
     * Finishes the activities above the newest one of class cls, so that one is shown again.
     */
    public void getTopWith(Class<?> cls) {
        // Counting down keeps indexes valid while removing; with no cls instance tracked, every
        // activity is finished.
        for (int i = activityStack.size() - 1; i >= 0 && !cls.isInstance(activityStack.get(i)); i--) {
            activityStack.remove(i).finish();
        }
    }
}
