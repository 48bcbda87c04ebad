// Stand-in for the ironSource SDK's state constants (SDK internals are not rebuilt here).
package com.ironsource.sdk.constants;

public class SdkStateConstants {
    public static class BackButtonState {
        public static final int NONE = 1;
        public static final int DEVICE = 2;
        public static final int CONTROLLER = 3;
    }
}
