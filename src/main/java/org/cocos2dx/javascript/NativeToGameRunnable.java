/*
 * Keeps only a name and builds the script call when run.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Calls the game script's global function of the given name through the engine's JS bridge.
 */
public class NativeToGameRunnable implements Runnable {
    private final String functionName;

    public NativeToGameRunnable(String functionName) {
        this.functionName = functionName;
    }

    @Override
    public void run() {
        // The name goes in unescaped, so onInterAdClosed becomes the call onInterAdClosed();
        Cocos2dxJavascriptJavaBridge.evalString(functionName + "();");
    }
}
