/*
 * Application subclass that sets up shared services at process start and exposes static accessors
 * for the instance, a main-thread handler, the main thread id and screen density. onCreate loads
 * the config first, then the downloader and, if an app key is set, analytics pre-initialisation,
 * before publishing the instance; getInstance throws IllegalStateException if called before that.
 */
package webshell.app.main;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.commonsdk.UMConfigure;

import app.client.core.utils.AppHelper;

public class WebApplication extends Application {
    private static Handler handler;
    private static WebApplication instance;

    private static int mainThreadId;

    public static boolean isVerticalVideo = true;

    public static float screenDensity;

    public static boolean isAppForeground = false;

    /**
     * Request codes shared across screens; the three values differ from one another.
     */
    public static int scanResultCode = 33221;
    public static int rewardAdClosedCode = 33231;
    public static int fullScreenVideoCode = 332341;

    public static Handler getHandler() {
        return handler;
    }

    public static Context getContext() {
        return getInstance();
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static WebApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException();
        }
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes in secondary dex files can load on older platforms.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes first because the following steps read AppConfig fields.
        AppConfig.init();
        FileDownloader.init(getApplicationContext());
        if (!AppConfig.replaceflag_UMENG_APPKEY.equals("")) {
            UMConfigure.preInit(this, AppConfig.replaceflag_UMENG_APPKEY, getString(R.string.umeng_channel));
        }
        instance = this;
        // onCreate runs on the main thread, so this is the main thread's id and the handler below
        // is bound to the main looper.
        mainThreadId = android.os.Process.myTid();
        handler = new Handler();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Density is the dp-to-pixel scale factor, for example 2.0 on an xhdpi screen.
        screenDensity = metrics.density;
        AppHelper.initApp(this);
    }
}
