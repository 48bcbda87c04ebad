package com.ironsource.sdk.backbutton;

import android.app.Activity;

import com.ironsource.sdk.controller.SdkController;
import com.ironsource.sdk.constants.SdkStateConstants;
import com.ironsource.sdk.core.SdkInstanceHolder;
import com.ironsource.sdk.utils.SettingsHolder;

public final class BackButtonHandler {

    /**
     * Handles a back button press according to the stored back button state.
     * @param activity The activity from which the method is triggered
     *
     * @return true if the back button event was consumed
     */
    public static boolean handleBackButton(Activity activity) {
        boolean result = false;
        int backButtonState;

        // A missing setting reads as "2", and any value other than 0 or 1 selects CONTROLLER. A
        // non-numeric stored string throws NumberFormatException here, outside the try below.
        switch (Integer.parseInt(SettingsHolder.getInstance().preferences.getString("back_button_state", "2"))) {
            case 0:
                backButtonState = SdkStateConstants.BackButtonState.NONE;
                break;
            case 1:
                backButtonState = SdkStateConstants.BackButtonState.DEVICE;
                break;
            default:
                backButtonState = SdkStateConstants.BackButtonState.CONTROLLER;
        }

        // Map the state value to its switch case
        switch (BackButtonStateMap.map[backButtonState - 1]) {
            // These branches leave result false, so the press is not reported as consumed.
            case 1:
                break;

            case 2:
                break;

            case 3:
                try {
                    SdkController controller = (SdkController) SdkInstanceHolder.getInstance(activity).controllerManager.controller;
                    if (controller != null) {
                        controller.sendCommand(SdkController.createCommand("nativeNavigationPressed",
                                SdkController.buildParams("action", "back", null, null, null, null, null, null, null, false)));
                    }
                    // Set even when no controller is present; only an exception leaves the press
                    // unconsumed.
                    result = true;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
        }

        return result;
    }
}
