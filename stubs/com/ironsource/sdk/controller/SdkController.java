// Stand-in for the ironSource SDK's controller of its ad screen (SDK internals are not rebuilt
// here): commands are built as text and each command sent is logged.
package com.ironsource.sdk.controller;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkController {
    public static String createCommand(String name, String params) {
        return name + "(" + params + ")";
    }

    /** The JSON object of the pairs whose key is not null. */
    public static String buildParams(String key1, String value1, String key2, String value2, String key3,
                                     String value3, String key4, String value4, String key5, boolean value5) {
        JSONObject params = new JSONObject();
        try {
            String[] pairs = {key1, value1, key2, value2, key3, value3, key4, value4};
            for (int i = 0; i < pairs.length; i += 2) {
                if (pairs[i] != null) {
                    params.put(pairs[i], pairs[i + 1]);
                }
            }
            if (key5 != null) {
                params.put(key5, value5);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return params.toString();
    }

    public void sendCommand(String command) {
        Log.i("SdkController", "sendCommand: " + command);
    }
}
