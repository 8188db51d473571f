/*
 * Decides whether the device has an on-screen navigation bar and, if so, hides it in sticky
 * immersive mode. hasNavBar looks up a boolean resource by name; when it exists, an override
 * string read reflectively through a static get(String) method can flip the answer. Without the
 * resource it falls back to whether the device lacks a permanent menu key.
 */
package app.client.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewConfiguration;

import webshell.app.main.StringDecoder;

import java.lang.reflect.Method;

public class NavBarUtils {

    public static void hideBottomUIMenu(Activity activity) {
        // Without a navigation bar the window flags are left unchanged.
        if (hasNavBar(activity)) {
            View decorView = activity.getWindow().getDecorView();
            // With IMMERSIVE_STICKY a swipe reveals the bar only briefly, after which it hides
            // again.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier(StringDecoder.decodeBase64(""), StringDecoder.decodeBase64(""), StringDecoder.decodeBase64(""));
        // getIdentifier returns 0 when no resource matches, which selects the menu-key fallback.
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // An override of "1" hides the navigation bar, "0" forces it on
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else {
            // A device with a permanent menu key is treated as having no navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        try {
            Class<?> c = Class.forName(StringDecoder.decodeBase64(""));
            Method m = c.getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            // The method is static, so invoke receives null as its target.
            sNavBarOverride = (String) m.invoke(null, StringDecoder.decodeBase64(""));
        } catch (Throwable e) {}
        return sNavBarOverride;
    }
}
