// Stand-in for the ironSource SDK's settings holder (SDK internals are not rebuilt here): the SDK
// sets the preferences it keeps its settings in.
package com.ironsource.sdk.utils;

import android.content.SharedPreferences;

public class SettingsHolder {
    private static SettingsHolder instance;
    public SharedPreferences preferences;

    public static synchronized SettingsHolder getInstance() {
        if (instance == null) {
            instance = new SettingsHolder();
        }
        return instance;
    }
}
