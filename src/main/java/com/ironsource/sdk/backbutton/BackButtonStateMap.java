/*
 * A fixed int table in which the entry at index i is i + 1.
 */
package com.ironsource.sdk.backbutton;

/**
 * The switch case of each back button state: index state - 1 (NONE 1, DEVICE 2, CONTROLLER 3)
 * holds case 1, 2 or 3.
 */
final class BackButtonStateMap {
    static final int[] map = {1, 2, 3};
}
