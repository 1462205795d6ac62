package com.shared.common.platform.util.view;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps, for each activity with a tab bar, its current tab (-1 for none) and whether the tab has changed.
 */
public class TabBarHelper {

    private static final Map<Activity, Integer> currentTabs = new WeakHashMap<>();
    private static final Map<Activity, Boolean> changedTabs = new WeakHashMap<>();

    public static void setCurrentTab(Activity activity, int tab) {
        currentTabs.put(activity, tab);
    }

    public static void setTabChanged(Activity activity, boolean changed) {
        changedTabs.put(activity, changed);
    }
}
