/*
 * Robolectric tests of BackButtonHandler.handleBackButton. Before each test, a real Activity's
 * sdk_settings prefs are installed in SettingsHolder and a fresh SdkController is set, and that
 * controller's log under the SdkController tag shows which presses were forwarded. The tests pin
 * which back_button_state values send the back command and consume the press.
 */
package com.ironsource.sdk.backbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ironsource.sdk.controller.SdkController;
import com.ironsource.sdk.core.SdkInstanceHolder;
import com.ironsource.sdk.utils.SettingsHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BackButtonHandlerTest {
    /**
     * The whole log line SdkController writes for one forwarded back press.
     */
    private static final String BACK = "sendCommand: nativeNavigationPressed({\"action\":\"back\"})";
    private Activity adScreen;
    private SharedPreferences settings;

    @Before
    public void adScreenWithItsController() {
        adScreen = Robolectric.buildActivity(Activity.class).setup().get();
        settings = adScreen.getSharedPreferences("sdk_settings", Context.MODE_PRIVATE);
        SettingsHolder.getInstance().preferences = settings;
        SdkInstanceHolder.getInstance(adScreen).controllerManager.controller = new SdkController();
    }

    private static List<String> commands() {
        return ShadowLog.getLogsForTag("SdkController").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void backGoesToTheControllerAndIsConsumed() {
        // With no state saved, the press is forwarded and consumed just as with state 2.
        assertTrue(BackButtonHandler.handleBackButton(adScreen));
        settings.edit().putString("back_button_state", "2").commit();
        assertTrue(BackButtonHandler.handleBackButton(adScreen));
        assertEquals(List.of(BACK, BACK), commands());
    }

    @Test
    public void otherStatesAndNoController() {
        // States 0 and 1 return false, leaving the press to the activity, and forward nothing.
        for (String state : new String[] {"0", "1"}) {
            settings.edit().putString("back_button_state", state).commit();
            assertFalse("state " + state, BackButtonHandler.handleBackButton(adScreen));
        }
        settings.edit().remove("back_button_state").commit();
        SdkInstanceHolder.getInstance(adScreen).controllerManager.controller = null;
        // The state is removed first so this takes the no-state path, now with a null controller.
        assertTrue("with no controller the press is still consumed", BackButtonHandler.handleBackButton(adScreen));
        // An empty log shows that neither states 0 and 1 nor the missing controller sent a
        // command.
        assertTrue(commands().isEmpty());
    }
}
