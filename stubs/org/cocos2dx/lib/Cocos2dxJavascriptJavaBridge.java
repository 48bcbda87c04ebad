// Stand-in for the Cocos engine's JS bridge (the engine is not rebuilt here): no game script runs
// here, so the script that would be evaluated is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJSBridge", "evalString: " + script);
    }
}
