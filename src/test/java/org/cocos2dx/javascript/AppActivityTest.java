/*
 * Launches AppActivity under Robolectric with the stub MAX SDK and checks the start duties and the
 * saved play times. assertAlarmSetForNext21 is shared with NotificationBroadcastTest, which
 * expects the same alarm after a reminder is posted.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startDoesTheStartDuties() throws InterruptedException {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Stub SDK init and its ad loads are posted to the main looper; idling runs them all.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(game, AppActivity.inst);
        assertNotNull(game.getSystemService(NotificationManager.class).getNotificationChannel(Define.NOTIFY_CHANNEL_ID));
        assertAlarmSetForNext21(game);
        assertTrue("the ad SDK started and loaded the first interstitial", AppLovin.isInterAdAvailable());

        long firstStart = Utils.getInst().getDataLong(game, Define.FIRST_TIME_START_GAME);
        long lastPlay = Utils.getInst().getDataLong(game, Define.LAST_TIME_PLAY_GAME);
        // onCreate saves the first start before onResume saves the last play, so the two can be
        // equal but never reversed.
        assertTrue(firstStart > 0 && lastPlay >= firstStart);

        // Makes the next launch's clock strictly later, so the last play check can use >.
        Thread.sleep(5);
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(firstStart, Utils.getInst().getDataLong(game, Define.FIRST_TIME_START_GAME));
        assertTrue(Utils.getInst().getDataLong(game, Define.LAST_TIME_PLAY_GAME) > lastPlay);
    }

    static void assertAlarmSetForNext21(Context context) {
        long alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm().getTriggerAtMs();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm);
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The next 21:00 is after now and at most a day away: at 22:30 it is 21:00 tomorrow, 22.5
        // hours ahead.
        assertTrue(alarm > System.currentTimeMillis() && alarm - System.currentTimeMillis() <= AlarmManager.INTERVAL_DAY);
    }
}
