/* Stand-in for the analytics SDK, which is not served: it records the app key and whether init ran, and sends nothing. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static boolean initialized;

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }
}
