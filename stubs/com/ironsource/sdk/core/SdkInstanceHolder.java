// Stand-in for the ironSource SDK's instance holder (SDK internals are not rebuilt here): the SDK
// sets the controller of its ad screen here.
package com.ironsource.sdk.core;

import android.content.Context;

public class SdkInstanceHolder {
    private static SdkInstanceHolder instance;
    public final ControllerManager controllerManager = new ControllerManager();

    public static class ControllerManager {
        public Object controller;
    }

    public static synchronized SdkInstanceHolder getInstance(Context context) {
        if (instance == null) {
            instance = new SdkInstanceHolder();
        }
        return instance;
    }
}
