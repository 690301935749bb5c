package com.zalvalin.petpanion.utils;

import android.os.Handler;

/**
 * Holds the handler of the screen that receives the address found by FetchLocation (msg.obj, a
 * String). DashboardActvity sets it.
 */
public class PetPanionHandler {
    public static Handler UIHandler;
}
