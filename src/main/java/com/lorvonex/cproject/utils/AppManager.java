package com.lorvonex.cproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).isFinishing()) {
                all.get(i).finish();
            }
        }
    }

    /**
     * Finishes the activities above the newest one of class cls, so that one is shown again. When
     * none is tracked, cls is started from the top activity and the tracked ones are finished.
     */
    public void getTopWith(Class<?> cls) {
        int index = -1;
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (cls.isInstance(activityStack.get(i))) {
                index = i;
                break;
            }
        }
        if (index == -1 && !activityStack.isEmpty()) {
            Activity top = activityStack.get(activityStack.size() - 1);
            Intent intent = new Intent(top, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            top.startActivity(intent);
        }
        for (int i = activityStack.size() - 1; i > index; i--) {
            Activity activity = activityStack.remove(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
