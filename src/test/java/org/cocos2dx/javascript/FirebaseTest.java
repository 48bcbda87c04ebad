/*
 * Launching AppActivity is what calls loadFirebase, so events logged before it are lost; recorded
 * events are read from the FirebaseAnalytics log tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {
    @Test
    public void eventsAreDroppedBeforeLoadFirebaseAndRecordedAfter() throws ReflectiveOperationException {
        // Analytics is static and outlives a test: start from before loadFirebase.
        Field analytics = Firebase.class.getDeclaredField("mFirebaseAnalytics");
        analytics.setAccessible(true);
        analytics.set(null, null);

        // This event must be dropped without an error while analytics is null.
        Firebase.logEvent("before_load");
        Robolectric.buildActivity(AppActivity.class).setup();
        Firebase.logEvent("level_complete");

        // Only the later event shows: the early one was dropped, not queued for after loading.
        assertEquals(List.of("logEvent: level_complete"), AppLovinTest.logs("FirebaseAnalytics"));
    }
}
