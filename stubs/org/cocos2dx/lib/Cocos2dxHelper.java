// Stand-in for the Cocos engine's Cocos2dxHelper (the engine is not rebuilt here): there is no GL
// thread, so a runnable meant for it runs on the main thread.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
