/*
 * Opens the game as an ordinary AppActivity, then five seconds after creation posts
 * OpenAppRunnable with this activity.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.os.Handler;

public class NotificationOpen extends AppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Handler handler = new Handler();
        handler.postDelayed(new OpenAppRunnable(this), 5000);
    }
}
