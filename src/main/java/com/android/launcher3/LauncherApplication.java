/*
 * Holds the process-wide state that the launcher's screens share. onCreate stores this instance
 * for getInstance, then builds the model, the item time stamps, the delayed-write prefs over the
 * "launcher" file and the device profiles, and last reads the desktop settings from the "settings"
 * file. loadSettings can run again to rebuild the config and the tint flag, and getSettings
 * returns whatever the last call built. getInstance returns null until onCreate has run.
 */
package com.android.launcher3;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;

/** The app: its model, settings and premium state. */
public final class LauncherApplication extends Application {
    private static LauncherApplication instance;

    public LauncherModel model;
    public ItemTimes itemTimes;
    /** The item the options and settings screens work on. */
    public CellItem editingItem;
    /** Set only by the license result. */
    public boolean isPremium;
    public boolean tintEnabled;
    /** The launcher now running, for the item screens. */
    public Launcher launcher;
    private DesktopConfig config;
    private LauncherPrefs prefs;
    private DeviceProfiles profiles;

    public static LauncherApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        model = new LauncherModel(this);
        itemTimes = new ItemTimes(getSettingsPrefs());
        prefs = new LauncherPrefs(getSharedPreferences("launcher", MODE_PRIVATE));
        profiles = new DeviceProfiles(getResources());
        loadSettings();
    }

    public SharedPreferences getSettingsPrefs() {
        return getSharedPreferences("settings", MODE_PRIVATE);
    }

    void loadSettings() {
        config = new DesktopConfig(getSettingsPrefs());
        tintEnabled = getSettingsPrefs().getBoolean("tint", false);
    }

    public DesktopConfig getSettings() {
        return config;
    }

    public LauncherPrefs getPrefs() {
        return prefs;
    }

    public DeviceProfiles getProfiles() {
        return profiles;
    }

    public boolean isLargeScreen() {
        // The size bits of screenLayout hold one of the ascending SCREENLAYOUT_SIZE values, so
        // both LARGE and XLARGE count as large here.
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
