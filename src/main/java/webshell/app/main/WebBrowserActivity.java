/*
 * Runs a browser shell around a Tencent X5 SlidingWebView, configured entirely by AppConfig flags.
 * onCreate builds the window, toolbars, welcome, consent and ad screens; init then sets up the web
 * view, and jump loads either the http/https address from the launching intent or the home URL
 * tagged with a device id. Typed input passes through formatUrl, which either turns it into a web
 * address or appends it to the configured search engine. Downloads go from the web view's listener
 * through isNetportUrl and isDownloadUrl, which reads response headers on a background thread and
 * then returns to the main thread. Page upload callbacks are kept in fields, and each is answered
 * and cleared either by onActivityResult or by releaseUplaod.
 */
package webshell.app.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.UMConfigure;

import com.webapp.client.web.DeviceIdUtil;
import ixvemex.edebecdhegm.ddcbfhhfeen.facgcaidefj.activity.CameraActivity;
import ixvemex.edebecdhegm.ddcbfhhfeen.facgcaidefj.activity.CameraUtil;
import com.fenrofen.browser.web.WebViewController;
import com.fenrofen.browser.web.SlidingWebView;
import app.client.core.utils.SplashAd;
import app.client.core.utils.DialogUtils;
import app.client.core.utils.PermissionUtils;
import app.client.core.utils.NativeAdManager;
import app.client.core.utils.AppUtils;
import app.client.core.utils.VersionCheckDialog;
import app.client.core.utils.ToastUtil;
import app.client.core.utils.PrefsHelper;
import app.client.core.utils.AppHelper;
import app.client.core.utils.EventMessage;
import app.client.core.utils.AdLoader;
import app.client.core.utils.RegisterDialog;
import app.client.core.utils.ConfigCache;
import app.client.core.utils.EventBus;
import app.client.core.utils.ShareHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebBrowserActivity extends Activity {
    public static final int STATUS_OK = 0;
    public static final int ACTION_ALLOW = 1;
    private static final String TAG = "==";
    //直接获取当前链接地址 web1,web2拖动刷新时再采用web2
    SlidingWebView mainWebView;

    /**
     * Download panel widgets, found in onCreate; down() later binds them to the start, pause and
     * cancel listeners.
     */
    Button singleDownloadAddBtn, singleDownloadPauseBtn;
    View downloadPanel;
    private Button singleDownloadCancelBtn;

    TextView singleDownloadInfo;

    /**
     * 销毁时关闭定时
     */
    @Override
    protected void onDestroy() {
        // Unregistering first stops event messages from reaching a dying activity, and removing
        // every pending callback stops init's clipboard runnable, which otherwise re-posts itself
        // every 2000 ms for as long as the handler lives.
        EventBus.unregister(this);
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        if (mainWebView != null) {

            // The web view is destroyed before super.onDestroy so that its native resources are
            // released while the activity is still valid.
            mainWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Acts only on URLs that start with a decoded prefix, the same prefix isDownloadUrl tests
     * before calling here; any other URL is ignored without feedback.
     */
    private void downBlobUrl(String url) {
        if (url.startsWith(StringDecoder.decodeBase64(""))) {
            // The URL is embedded twice between decoded fragments, and the whole string is then
            // loaded into the web view, so the page itself handles the data rather than Java code.
            String body = StringDecoder.decodeBase64("") + url + StringDecoder.decodeBase64("") + url + StringDecoder.decodeBase64("");
            final String content = StringDecoder.decodeBase64("") + body;
            // Posting runs the load on the view's thread after the current call returns, even when
            // this is reached from the download listener callback.
            mainWebView.post(new Runnable() {
                @Override
                public void run() {
                    mainWebView.loadUrl(content);
                }
            });
        }
    }


    /**
     * Must run after initBtnListenser and after messageHandler exists, because it uses both; it
     * picks the web view that matches the visibility onCreate gave webview1 and the
     * pull-to-refresh frame.
     */
    final void init() {
        mainWebView = findViewById(AppConfig.replaceflag_IS_WEB_DOWNPULL ? R.id.webview2 : R.id.webview1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainWebView.setLayoutParams(params);
        // When copying is not allowed, long presses are consumed so no text selection starts, and
        // the clipboard is wiped every 2000 ms by a runnable that re-posts itself until onDestroy
        // clears the handler.
        if (!AppConfig.replaceflag_IS_CAN_COPY) {
            mainWebView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    return true;// 禁止长按选择文字
                }
            });
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearClipboard();
                    messageHandler.postDelayed(this, 2000);
                }
            }, 2000);
        }

        initProgressBar();

        mainWebView.setWebViewPage(this);
        mainWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, final long contentLength) {
                // Downloads whose URL fails isNetportUrl (null, empty, or not web-like) are
                // dropped without any message.
                if (!isNetportUrl(url)) {
                    return;
                }
                isDownloadUrl(WebBrowserActivity.this, url);
            }
        });

        // WebViewController receives progressBar, so initProgressBar must already have run above;
        // otherwise it would get null.
        webChromeHelper = new WebViewController(this, mainWebView, progressBar, hostActivity);
        ShareHelper.saveBitmap(this, mainWebView);
        initProgressBar();
        mainWebView.setWebViewClient(new CustomWebViewClient(this));

        // JavaScript, DOM storage, geolocation and an unlimited app cache are enabled; the cache,
        // database and geolocation files live in app-private directories made by getDir with
        // MODE_PRIVATE.
        WebSettings webSetting = mainWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir(StringDecoder.decodeBase64(""), Context.MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(this.getDir(StringDecoder.decodeBase64(""), Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir(StringDecoder.decodeBase64(""), Context.MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // With the welcome screen disabled the page loads straight away; otherwise nothing is
        // loaded here, and jump has to be called later by the welcome flow.
        if (!AppConfig.replaceflag_IS_SHOW_WELCOME) {
            jump();
        }
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        String msg = StringDecoder.decodeBase64("") + elapsed;
        TbsLog.d(StringDecoder.decodeBase64(""), msg);
        // createInstance has to come before the getInstance call below, or the sync would have no
        // manager to use.
        CookieSyncManager.createInstance(this);
        enableX5FullscreenFunc();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Does something only when the X5 extension is present: it passes a bundle of two booleans and
     * the int 2, under decoded keys, to a decoded misc method name.
     */
    private void enableX5FullscreenFunc() {

        if (mainWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean(StringDecoder.decodeBase64(""), true);
            data.putBoolean(StringDecoder.decodeBase64(""), false);
            data.putInt(StringDecoder.decodeBase64(""), 2);
            mainWebView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeBase64(""), data);
        }
    }

    /**
     * Shows the website container, prefers the intent's http/https launchUrl over homeUrl (which
     * carries the device id parameter added in onCreate), and then hides the welcome layout.
     */
    public final void jump() {

        webContainer.setVisibility(View.VISIBLE);
        if (launchUrl == null) {
            mainWebView.loadUrl(homeUrl);
        }else{
            mainWebView.loadUrl(launchUrl.toString());
        }
        welcomeLayout.setVisibility(View.GONE);


    }


    static final int initialRequestCode = 1;
    /**
     * Progress bar maximum, so page progress is read as a percentage from 0 to 100.
     */
    private static final int maxProgress = 100;
    private static final int maxRetryCount = 14;

    /**
     * Two decoded permission names requested together.
     */
    static String[] requestedPermissions = {StringDecoder.decodeBase64(""), StringDecoder.decodeBase64("")};

    public static boolean isNetportUrl(String url) {
        if (url == null || url.equals("")) {
            return false;
        }
        return url.toLowerCase().startsWith(StringDecoder.decodeBase64("")) || url.toLowerCase().startsWith(StringDecoder.decodeBase64("")) || url.split("\\.").length > 2;
    }

    /**
     * Looks for installed activities that match a decoded action and category, and launches the
     * first whose lower-cased app label contains one of three decoded substrings; if none matches,
     * it falls back to a system chooser, and does nothing when no activity can handle the URL.
     */
    public static void openBrowser(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();
        Intent queryIntent = new Intent(StringDecoder.decodeBase64(""), null);
        queryIntent.addCategory(StringDecoder.decodeBase64(""));
        List<ResolveInfo> list = packageManager.queryIntentActivities(queryIntent, PackageManager.MATCH_DEFAULT_ONLY);
        String action = StringDecoder.decodeBase64("");
        if (list != null && list.size() > 0) {
            for (ResolveInfo info : list) {
                String label = packageManager.getApplicationLabel(info.activityInfo.applicationInfo).toString().toLowerCase(Locale.ROOT);
                if (!label.contains(StringDecoder.decodeBase64("")) && !label.contains(StringDecoder.decodeBase64("")) && !label.contains(StringDecoder.decodeBase64(""))) {
                    continue;
                }
                Intent browserIntent = new Intent();
                browserIntent.setAction(action);
                browserIntent.setData(Uri.parse(url));
                browserIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                context.startActivity(browserIntent);
                return;
            }
        }
        Intent viewIntent = new Intent();
        viewIntent.setAction(action);
        viewIntent.setData(Uri.parse(url));
        if (viewIntent.resolveActivity(context.getPackageManager()) != null) {
            // createChooser lets the user pick among every matching app instead of relying on a
            // default.
            context.startActivity(Intent.createChooser(viewIntent, context.getString(R.string.ieccbhbeedf)));
        }
    }

    /**
     * Web-like input is normalised into a single leading prefix; anything else becomes a search:
     * null returns "", and "hello" becomes the search-engine base followed by "hello", appended
     * unchanged.
     */
    public String formatUrl(String url) {
        if (isNetportUrl(url)) {
            String prefix = StringDecoder.decodeBase64("");
            if (url != null && url.contains(prefix)) {
                // replaceAll treats the pattern as a regular expression and removes every
                // occurrence, so the prefix is added back once, and only when something remains.
                String url1 = url.replaceAll(prefix, "");
                if (!url1.equals("")) {
                    url = prefix + url1;
                }
            }
            String altPrefix = StringDecoder.decodeBase64("");
            if (url != null && url.contains(altPrefix)) {
                String url1 = url.replaceAll(altPrefix, "");
                if (!url1.equals("")) {
                    url = altPrefix + url1;
                }
            }

            // These two passes strip further decoded patterns but always re-prefix with the first
            // prefix, never altPrefix.
            if (url != null && url.contains(StringDecoder.decodeBase64(""))) {
                String url1 = url.replaceAll(StringDecoder.decodeBase64(""), "");
                if (!url1.equals("")) {
                    url = prefix + url1;
                }
            }

            if (url != null && url.contains(StringDecoder.decodeBase64(""))) {
                String url1 = url.replaceAll(StringDecoder.decodeBase64(""), "");
                if (!url1.equals("")) {
                    url = prefix + url1;
                }
            }
            if (!url.contains(prefix) && !url.contains(altPrefix)) {
                url = prefix + url;
            }
        } else {
            if (null == url) {
                return "";
            }
            url = AppConfig.replaceflag_search_engine_baidu + url;
        }
        return url;
    }

    /**
     * Alpha values for ImageView.setAlpha(int) on a 0 to 255 scale: 120 dims a navigation button
     * that cannot be used, 255 shows it fully.
     */
    private final int disabledAlpha = 120;
    private final int enabledAlpha = 255;
    /**
     * Static and set when the class loads, so an exit() within 2000 ms of class loading counts as
     * the second press and exits at once.
     */
    private static long lastBackPressTime = System.currentTimeMillis();
    EditText searchText;
    private final int stateDownloadComplete = 0;
    Handler mainHandler = AppUtils.getHandler();
    public Activity hostActivity;
    Uri lastPhotoUri;
    String homeUrl = "";
    boolean isLoaded = false;
    /**
     * Single-Uri upload callback answered for request code 0; releaseUplaod gives it an empty Uri
     * rather than null.
     */
    private ValueCallback<Uri> uploadCallback;
    private ImageButton backButton;
    private ImageButton forwardButton;
    private ImageButton moreButton;
    private ImageButton homeButton;
    private URL launchUrl;
    private ImageButton exitButton;
    /**
     * Multi-Uri upload callback, filled from the camera (request 11) or the file chooser
     * (FILE_CHOOSER_REQUEST_CODE).
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-Uri callback used when filePathCallback is not set, for the same camera and chooser
     * requests.
     */
    public ValueCallback<Uri> uploadCallbackLegacy;
    private ImageView qrCodeIcon;
    private ProgressBar progressBar = null;
    public WebViewController webChromeHelper;


    private LinearLayout videoContainer;
    private boolean isFullScreen = false;


    int downloadState = 0;
    private String id = StringDecoder.decodeBase64("");
    private AlertDialog permissionDialog;
    private boolean hasPermission = false;
    Uri cameraImageUri;

    /**
     * Back is handled here only while WebApplication.isAppForeground is true: the flag is cleared,
     * the configured orientation and the normal bars are restored, and with IS_FULLVIDEO_INBROWSER
     * set the web history moves back one step.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (WebApplication.isAppForeground) {
                WebApplication.isAppForeground = false;
                setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                showFullScreen(false);
                if (AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
                    if (mainWebView != null && mainWebView.canGoBack()) {
                        mainWebView.goBack();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            changGoForwardButton(mainWebView);
                        }
                        return true;
                    }
                    // Falling through to super lets the platform route the back key on to
                    // onBackPressed.
                    return super.onKeyDown(keyCode, event);
                }
            }

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Dims the back and forward buttons when the web history cannot move that way; backButton and
     * forwardButton must already be set by initBtnListenser.
     */
    final void changGoForwardButton(com.tencent.smtt.sdk.WebView view) {
        if (view.canGoBack()) {
            backButton.setAlpha(enabledAlpha);
        } else {
            backButton.setAlpha(disabledAlpha);
        }
        if (view.canGoForward()) {
            forwardButton.setAlpha(enabledAlpha);
        } else {
            forwardButton.setAlpha(disabledAlpha);
        }
    }

    /**
     * Shared by init's repeating clipboard task and onCreate's delayed message 1; onDestroy drops
     * everything queued on it.
     */
    Handler messageHandler = new LoadHandler(this);

    /**
     * Umeng is set up only when an app key is configured; the simple permission prompt runs only
     * when IS_SHOW_PERMISSION_ONLOAD is set.
     */
    final void givePermissionEx() {
        if (!AppConfig.replaceflag_UMENG_APPKEY.equals("")) {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
        if (AppConfig.replaceflag_IS_SHOW_PERMISSION_ONLOAD) {
            ShareHelper.givePermissionSimple(this, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Web history comes first, so exit() is reached only when the page cannot go back.
        if (mainWebView != null && mainWebView.canGoBack()) {
            mainWebView.goBack();
        } else {
            exit();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape forces the fullscreen flag and portrait forces the status bar back; other
        // orientations leave the window flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }


    /**
     * Without an exit dialog, two back presses within 2000 ms are needed: the first shows a toast
     * and records the time, the second finishes and kills the process with System.exit(0).
     */
    public void exit() {
        if (!AppConfig.replaceflag_IS_SHOW_EXITDIALOG) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.dgfcaebcefi), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finish();
                System.exit(0);
            }
            return;
        }
        // With ads on and a native ad ready, the confirm dialog shows that ad; without a ready ad,
        // a plain dialog is shown whose second button gets RandomAdClickListener instead of a
        // dismiss listener.
        if (AppConfig.replaceflag_IS_SHOW_AD) {
            TTNativeExpressAd ad = NativeAdManager.getInstance().getAd(this, AppConfig.replaceflag_infoFlowAd);
            if (ad != null) {
                AdConfirmDialog confirmDialog = new AdConfirmDialog(this);
                confirmDialog.setPositiveButton(getString(R.string.djehabcceip), new FinishClickListener(this));
                confirmDialog.setAd(ad);
                confirmDialog.show();
            } else {
                CustomAlertDialog alertDialog = new CustomAlertDialog(this);
                alertDialog.setTitleEx(hostActivity.getString(R.string.hcbjhfedeal)).setMessageEx(getString(R.string.edihaaebeaj)).setNegativeButton(hostActivity.getString(R.string.dfccabdiegg), new FinishClickListener(this)).setPositiveButton(getString(R.string.dcaacbeiefe), new RandomAdClickListener(this)).show();
            }
        } else {
            CustomAlertDialog alertDialog = new CustomAlertDialog(this);
            alertDialog.setTitleEx(hostActivity.getString(R.string.hcbjhfedeal)).setMessageEx(getString(R.string.edihaaebeaj)).setNegativeButton(hostActivity.getString(R.string.dfccabdiegg), new FinishClickListener(this)).setPositiveButton(getString(R.string.dcaacbeiefe), new DismissDialogListener(this)).show();
        }
    }


    /**
     * Mirrors the page title into the search field, and if the title contains any of four decoded
     * markers, replaces the page with a fixed decoded address.
     */
    public void onReceivedTitle(String title) {
        searchText.setText(title);

        if (title.contains(StringDecoder.decodeBase64("")) || title.contains(StringDecoder.decodeBase64("")) || title.contains(StringDecoder.decodeBase64("")) || title.contains(StringDecoder.decodeBase64(""))) {
            mainWebView.loadUrl(StringDecoder.decodeBase64(""));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 updates hasPermission, and only the first grant result is checked;
        // an empty result array counts as denied.
        switch (requestCode) {
            case initialRequestCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called from init; if the custom drawable fails to load, the exception is dropped and the bar
     * keeps its default drawable.
     */
    private void initProgressBar() {
        progressBar = findViewById(R.id.progressBar1);
        progressBar.setMax(maxProgress);
        try {
            Drawable drawable = getResources().getDrawable(R.drawable.jibbjdddecb);
            progressBar.setProgressDrawable(drawable);
        } catch (Exception ignored) {
        }
    }


    /**
     * Writes the current clip back and then sets the text to null, leaving the clipboard empty;
     * any exception is swallowed so the repeating task keeps running.
     */
    public void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.decodeBase64(""));
        if (clipboard != null) {
            try {
                ClipData clipData = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(clipData);
                clipboard.setText(null);
            } catch (Exception ignored) {
            }
        }
    }

    RelativeLayout addLayout;
    ImageView welcomeImage;
    WebView welcomeWebView;
    FrameLayout lawsLayout;
    AdLoader adLoader;
    private SlidingWebView webView1;
    TextView agreeView, disagreeView;
    FrameLayout websiteLayout;
    ViewGroup welcomeLayout;
    ViewGroup webContainer;
    TextView counterDownView;
    TextView adInfoView;


    /**
     * POPVEDIOAD_SPAN is in minutes, so "5" gives 5 * 1000 * 60 = 300000 ms, counted down with one
     * tick per 1000 ms; a value that is not a number makes parseInt throw.
     */
    private void popVideoAd() {
        if (AppConfig.replaceflag_IS_SHOWADTIME) {
            adInfoView.setVisibility(View.VISIBLE);
        }
        int saveTimes = Integer.parseInt(AppConfig.replaceflag_POPVEDIOAD_SPAN);
        saveTimes = saveTimes * 1000 * 60;//分钟 毫秒
        new AdCountdownTimer(this, saveTimes, 1000L).start();
    }

    /**
     * The null check covers scan results arriving through the event bus before init has assigned
     * mainWebView.
     */
    public void loadUrl(String url) {
        if (mainWebView == null) {
            return;
        }
        mainWebView.loadUrl(formatUrl(url));
        mainWebView.requestFocus();
    }


    /**
     * Treats l as seconds and truncates it to an int; for example 3725 gives 62 minutes and 5
     * seconds, then 1 hour and 2 minutes, so the output is hour, minute and second counts each
     * followed by a decoded unit.
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // Zero hours or minutes are left out, while the seconds part always appears, so 0 gives
        // just "0" and its unit.
        return (hour > 0 ? hour + StringDecoder.decodeBase64("") : "") + (minute > 0 ? minute + StringDecoder.decodeBase64("") : "") + second + StringDecoder.decodeBase64("");
    }

    /**
     * Runs on the main thread; the three codes are checked one after another rather than as
     * alternatives, so each matching branch runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(EventMessage<String> message) {
        if (message.getCode() == WebApplication.scanResultCode) {
            String url = message.getData();
            loadUrl(url);
        }
        if (message.getCode() == WebApplication.rewardAdClosedCode) {
            popVideoAd();
        }
        if (message.getCode() == WebApplication.fullScreenVideoCode) {
            checkVertical();
        }
    }

    /**
     * A 1500 ms countdown ticking every 500 ms, started after a full-screen video event.
     */
    private void checkVertical() {
        new OrientationCountdownTimer(this, 1500L, 500L).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // A launch that merely brings an existing task to the front finishes this new instance
        // straight away, so the running one stays in use.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Welcome consent counts as given when the stored config matches a decoded value, or when
        // the welcome screen is turned off; only then is the permission and analytics setup run
        // right away.
        boolean isAllowWel = (ConfigCache.GetConfig(WebBrowserActivity.this, StringDecoder.decodeBase64(""), StringDecoder.decodeBase64("")).equals(StringDecoder.decodeBase64(""))) || !AppConfig.replaceflag_IS_SHOW_WELCOME;
        if (isAllowWel) {
            givePermissionEx();
        }
        // requestWindowFeature has to come before setContentView below, otherwise the platform
        // throws.
        if (AppConfig.replaceflag_IS_FULL_SCREEN) {
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        AppUtils.setStatusBarColor(this, Color.parseColor(AppConfig.replaceflag_STATUSBARCOLOR));
        setContentView(R.layout.jgbgjifdeac);
        homeUrl = AppConfig.replaceflag_mHomeUrl;
        String jointag = homeUrl.contains("?") ? "&" : "?";
        homeUrl += jointag + StringDecoder.decodeBase64("") + DeviceIdUtil.getUniqueId(this);

        EventBus.register(this);

        Intent intent = getIntent();
        if (intent != null) {
            try {
                Uri data = intent.getData();
                // Only http and https data URIs become launchUrl; a malformed one is logged and
                // the home URL is used instead.
                if (data != null && isWebScheme(data)) {
                    this.launchUrl = new URL(data.toString());
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception ex) {
            }
        }


        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ex) {
        }
        adInfoView = findViewById(R.id.txtAdInfo);
        welcomeLayout = findViewById(R.id.divWelcome);
        webContainer = findViewById(R.id.divWebsite);
        webView1 = findViewById(R.id.webview1);

        // FLAG_SECURE blocks screenshots and screen recording of the window while capture is not
        // allowed.
        if (!AppConfig.replaceflag_IS_ALLOW_CAPTURE) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        initBtnListenser();
        final PtrClassicFrameLayout ptrFrame = findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        // Exactly one of webview1 and the pull-to-refresh frame is shown, matching the view that
        // init picks as mainWebView.
        webView1.setVisibility(AppConfig.replaceflag_IS_WEB_DOWNPULL ? View.GONE : View.VISIBLE);
        ptrFrame.setVisibility(AppConfig.replaceflag_IS_WEB_DOWNPULL ? View.VISIBLE : View.GONE);
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new PullRefreshHandler(this, ptrFrame));
        // Queues message 1 on messageHandler ten milliseconds later, so that work runs only after
        // onCreate has returned.
        messageHandler.sendEmptyMessageDelayed(1, 10);
        if (AppConfig.replaceflag_IS_SHOW_AD) {
            NativeAdManager.getInstance().getAd(this, AppConfig.replaceflag_infoFlowAd);
        }
        if (AppConfig.replaceflag_IS_SHOW_TIPSDIALOG) {
            DialogUtils.show(this, AppConfig.replaceflag_TIPS_DIALOG_INFO, AppConfig.replaceflag_TIPS_DIALOG_URL, AppConfig.replaceflag_IS_CAN_CANCEL_TIPSDIALOG);
        }
        if (AppConfig.replaceflag_IS_SHOW_CHECKVERSION) {
            VersionCheckDialog.show(this, AppConfig.replaceflag_CHECKVERSION_URL, AppConfig.replaceflag_CHECKVERSION_EVERYTIME);
        }
        if (AppConfig.replaceflag_IS_SHOW_REGMACHINE) {
            RegisterDialog.show(this, AppConfig.replaceflag_REGMACHINE_TIPS, AppConfig.replaceflag_REGMACHINE_SECRET);
        }
        // A span of "0" or less turns the timed video ad off entirely.
        if (Integer.parseInt(AppConfig.replaceflag_POPVEDIOAD_SPAN) > 0) {

            popVideoAd();
        }
        welcomeLayout.setVisibility(AppConfig.replaceflag_IS_SHOW_WELCOME ? View.VISIBLE : View.GONE);


        EditText et = new EditText(this);
        et.setOnTouchListener(new EditTouchListener(this));
        //初始化下载面板的控件
        singleDownloadInfo = findViewById(R.id.mSingleDownloadInfoLabel);
        singleDownloadAddBtn = findViewById(R.id.mSingleDownloadAddBtn);
        singleDownloadPauseBtn = findViewById(R.id.mSingleDownloadPauseBtn);
        singleDownloadCancelBtn = findViewById(R.id.mSingleDownloadCancelBtn);
        downloadPanel = findViewById(R.id.divDownload);

        if (!AppConfig.replaceflag_IS_ALLOW_CAPTURE) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }


        // Everything below sets up the welcome, consent and splash screens, so it is skipped when
        // the welcome screen is off.
        if (!AppConfig.replaceflag_IS_SHOW_WELCOME) {
            return;
        }
        addLayout = findViewById(R.id.rl_add);
        welcomeImage = findViewById(R.id.iv_welcome);
        welcomeWebView = findViewById(R.id.bcdhgdecehr);
        lawsLayout = findViewById(R.id.iv_Law);
        disagreeView = findViewById(R.id.tv_disagree);
        agreeView = findViewById(R.id.tv_agree);
        websiteLayout = findViewById(R.id.frmWebsite);
        counterDownView = findViewById(R.id.counterDown);
        // If consent is already recorded, or no laws screen is configured, the laws panel is
        // hidden and the splash ad starts; otherwise the laws panel is shown and the countdown is
        // hidden until the user answers.
        if (isAllowWel || !AppConfig.replaceflag_IS_SHOW_REGLAWS) {

            if (lawsLayout != null) {
                lawsLayout.setVisibility(View.GONE);
            }
            initWelcome();
        } else {
            if (counterDownView != null) {
                counterDownView.setVisibility(View.GONE);
            }
            if (lawsLayout != null) {
                lawsLayout.setVisibility(View.VISIBLE);
            }
        }
        disagreeView.setOnClickListener(new DisagreeClickListener(this));
        agreeView.setOnClickListener(new AgreeButtonClickListener(this));
        welcomeImage.setOnClickListener(new AgreeClickListener(this, isAllowWel));
        counterDownView.setOnClickListener(new AgreeLawClickListener(this, isAllowWel));
        findViewById(R.id.linkLaws).setOnClickListener(new LawsLinkClickListener(this));
        findViewById(R.id.linkPrivate).setOnClickListener(new PrivacyLinkClickListener(this));
        findViewById(R.id.btnCloseWeb).setOnClickListener(new HideViewClickListener(this));

        // The countdown is hidden first and then shown again, along with a 3000 ms jump timer
        // ticking every 1000 ms, only under the same condition that started the splash above.
        counterDownView.setVisibility(View.GONE);
        // 显示关闭广告倒计时
        if ((AppConfig.replaceflag_IS_SHOW_REGLAWS && isAllowWel) || (!AppConfig.replaceflag_IS_SHOW_REGLAWS)) {
            counterDownView.setVisibility(AppConfig.replaceflag_IS_SHOW_COUNTER ? View.VISIBLE : View.GONE);
            new JumpCountDownTimer(WebBrowserActivity.this, 3000, 1000).start();
        }
    }

    /**
     * Returns true only when access is already held; whenever a dialog is shown it returns false,
     * and any grant arrives later through the dialog's listener or onRequestPermissionsResult.
     */
    public boolean checkPermission() {
        hasPermission = false;
        // api 30 以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // A dialog still open from an earlier call is dismissed before it is replaced, so
                // only one dialog is ever shown.
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
                permissionDialog = new AlertDialog.Builder(this).setTitle(R.string.hcbjhfedeal).setMessage(R.string.fddbacfjejo).setNegativeButton(R.string.caehcjdcede, new DismissDialogListener(this)).setPositiveButton(R.string.dfccabdiegg, new StartActivityClickListener(this)).create();
                permissionDialog.show();
            } else {
                hasPermission = true;
            }
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

            if (ActivityCompat.checkSelfPermission(this, StringDecoder.decodeBase64("")) != PackageManager.PERMISSION_GRANTED) {
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
                permissionDialog = new AlertDialog.Builder(this).setTitle(R.string.hcbjhfedeal).setMessage(R.string.fddbacfjejo).setPositiveButton(R.string.dfccabdiegg, new PermissionDialogListener(this)).create();
                permissionDialog.show();
            } else {
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
        return hasPermission;
    }


    public void hideWelcome() {
        welcomeLayout.setVisibility(View.GONE);
    }

    /**
     * Bars are only toggled when they are configured to appear at all, so hidden-by-config bars
     * stay hidden when fullscreen ends.
     */
    public void showFullScreen(boolean flag) {


        if (AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR) {
            findViewById(R.id.topSearchBar).setVisibility(flag ? View.GONE : View.VISIBLE);
        }
        if (AppConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR) {
            findViewById(R.id.bottomNavigateBar).setVisibility(flag ? View.GONE : View.VISIBLE);
        }
        findViewById(R.id.progressBar1).setVisibility(flag ? View.GONE : View.VISIBLE);

        setStatusBarVisibility(!flag);
    }

    private void setStatusBarVisibility(boolean isVisible) {
        // setFlags with the FLAG_FULLSCREEN mask sets that flag when hiding the status bar and
        // clears it when showing it, leaving other flags alone.
        int flag = isVisible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        hostActivity.getWindow().setFlags(flag,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public boolean isFullScreenMode() {
        return this.isFullScreen;
    }

    /**
     * Creates the full-size video container once and attaches it to the decor view; later calls
     * reuse it.
     */
    private void initVedioView() {
        if (null == videoContainer) {
            videoContainer = new LinearLayout(this);
            LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup) getWindow().getDecorView()).addView(videoContainer, videoParams);
        }
    }


    /**
     * The start listener is bound and clicked immediately, so the download starts as soon as the
     * panel appears; pause and cancel get their listeners only afterwards.
     */
    public void down(String media) {
        downloadPanel.setVisibility(View.VISIBLE);
        singleDownloadAddBtn.setOnClickListener(new StartDownloadClickListener(this, media));

        singleDownloadAddBtn.performClick();

        singleDownloadCancelBtn.setOnClickListener(new CancelDownloadListener(this));

        singleDownloadPauseBtn.setOnClickListener(new PauseDownloadClickListener(this));
    }

    private void initWelcome() {

        if (AppConfig.replaceflag_IS_SHOW_REGLAWS) {
            // With the laws screen on, a stored value other than the decoded one makes the
            // activity start a fresh copy of itself and finish, skipping the splash ad.
            String webUrl = ConfigCache.GetConfig(WebBrowserActivity.this, StringDecoder.decodeBase64(""), StringDecoder.decodeBase64(""));

            if (!webUrl.equals(StringDecoder.decodeBase64(""))) {
                Intent intent = new Intent(WebBrowserActivity.this, WebBrowserActivity.class);
                startActivity(intent);
                this.finish();
                return;
            }
        }


        if (AppConfig.replaceflag_IS_SHOW_AD) {
            adLoader = new SplashAd(this);
            adLoader.load(addLayout);
        }


    }

    /**
     * Parses an intent: URI, clears component and selector and adds BROWSABLE, so only browsable
     * activities that accept the URI can match.
     */
    final void startThirdpartyApp(String url) {
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            PackageManager pm = getPackageManager();
            // If nothing resolves, a plain intent built from a decoded action and the URL is used
            // instead; a URL with a decoded marker gets a separate intent form.
            if (pm.resolveActivity(intent, 0) == null) {
                if (url.contains(StringDecoder.decodeBase64(""))) {
                    intent = new Intent(StringDecoder.decodeBase64(""));
                    intent.setData(Uri.parse(url));
                } else {
                    intent = new Intent(StringDecoder.decodeBase64(""), Uri.parse(url));
                }
            }
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * True only for URLs that start with one of four decoded prefixes.
     */
    final boolean urlCanLoad(String url) {
        return url.startsWith(StringDecoder.decodeBase64("")) || url.startsWith(StringDecoder.decodeBase64("")) || url.startsWith(StringDecoder.decodeBase64("")) || url.startsWith(StringDecoder.decodeBase64(""));
    }


    /**
     * Returns true as soon as the header probe starts, before it is known whether the file can be
     * downloaded; false only when downloads are disabled.
     */
    public boolean isDownloadUrl(final Context mContext, final String fileUrl) {
        if (!AppConfig.replaceflag_IS_ALLOW_DOWNLOAD) {
            AppHelper.showToast(mContext, mContext.getString(R.string.acfcccfhehc));
            return false;
        }
        if (fileUrl.startsWith(StringDecoder.decodeBase64(""))) {
            AppHelper.showToast(this, mContext.getString(R.string.eibfbedfeht));
            downBlobUrl(fileUrl);
            return true;
        }
        // The network request runs off the main thread because HttpURLConnection blocks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection mConnection = null;
                try {
                    URL url = new URL(fileUrl);
                    mConnection = (HttpURLConnection) url.openConnection();
                    mConnection.setRequestMethod("GET");
                    Map<String, List<String>> map = mConnection.getHeaderFields();
                    List<String> list = map.get(StringDecoder.decodeBase64(""));
                    // A missing first header, or one that contains a decoded marker, ends the
                    // probe silently, with no toast and no main-thread task.
                    if (list == null || list.toString().contains(StringDecoder.decodeBase64(""))) {

                        return;
                    }
                    List<String> headerValues = map.get(StringDecoder.decodeBase64(""));
                    if (null != headerValues) {

                        // List.toString gives the bracketed form, so a single value v is stored as
                        // "[v]", keyed by the file URL.
                        String fileEndName = headerValues.toString();
                        AppHelper.putEndLocalName(fileUrl, fileEndName);
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // The connection is always released, even when the probe fails or returns
                    // early.
                    if (mConnection != null) {
                        mConnection.disconnect();
                    }
                }
                // Reached only when the header checks pass; the next step then runs on the main
                // thread.
                AppUtils.runInMainThread(new NetworkCheckTask(WebBrowserActivity.this, mContext, fileUrl));
            }
        }).start();

        return true;
    }

    /**
     * Looks up the toolbar views and attaches their listeners; changGoForwardButton depends on the
     * back and forward buttons set here.
     */
    private void initBtnListenser() {
        this.backButton = findViewById(R.id.btnBack1);
        this.forwardButton = findViewById(R.id.btnForward1);
        this.exitButton = findViewById(R.id.btnExit1);
        this.homeButton = findViewById(R.id.btnHome1);
        this.searchText = findViewById(R.id.search_text);
        this.moreButton = findViewById(R.id.btnMore);
        this.qrCodeIcon = findViewById(R.id.QR_code_icon);
        findViewById(R.id.topSearchBar).setVisibility(AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR ? View.VISIBLE : View.GONE);
        findViewById(R.id.bottomNavigateBar).setVisibility(AppConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener(new BackClickListener(this));
        forwardButton.setOnClickListener(new ForwardClickListener(this));
        searchText.setOnKeyListener(new SearchKeyListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));
        searchText.setOnFocusChangeListener(new UrlFocusListener(this));
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        homeButton.setOnClickListener(new HomeClickListener(this));
        exitButton.setOnClickListener(new ExitClickListener(this));
        //二维码
        qrCodeIcon.setOnClickListener(new CameraClickListener(this));
    }


    final void openCamera() {
        // Opens the scanner activity only when the camera can be used, otherwise shows a toast.
        if (CameraUtil.isCameraCanUse()) {
            Intent intent = new Intent(this, CameraActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, getString(R.string.efgiefeeecd), Toast.LENGTH_SHORT).show();
        }
    }

    final void requestPermissions() {
        PermissionUtils.requestPermissions(this, new PermissionResultCallback(this), StringDecoder.decodeBase64(""));
    }


    /**
     * Asks for permissions first, then shows the three-option chooser whose choices
     * BrowserMenuListener handles.
     */
    public void openImageChooserActivity() {
        ShareHelper.givePermission(this);
        selectImage();

    }

    /**
     * Prepares a timestamped file in the app's files directory: the parent directory is created,
     * or a leftover file with that name is deleted.
     */
    final void openCarcme()
    {
        String intentName = StringDecoder.decodeBase64("");
        Intent intent = new Intent(intentName);
        File imgUri = new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decodeBase64(""));
        if (!imgUri.exists()) {
            imgUri.getParentFile().mkdirs();

        } else {
            if (imgUri.exists()) {
                imgUri.delete();
            }
        }
        try {
            intent = new Intent(intentName);
            // The FileProvider authority is the package name plus a decoded suffix, which must
            // match the provider declared for this app, otherwise getUriForFile throws.
            cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + StringDecoder.decodeBase64(""), imgUri);
            intent.putExtra(StringDecoder.decodeBase64(""), cameraImageUri);
            // Request code 11 is matched in onActivityResult, which hands cameraImageUri to
            // whichever upload callback is waiting.
            this.startActivityForResult(intent, 11);
        } catch (Exception ex) {
            // On failure every pending upload callback is answered, so the page is not left
            // waiting for a file.
            ToastUtil.showLongToast(this, ex.getMessage());
            releaseUplaod();
            return;
        }

    }

    private void afterOpenCamera() {
        File f = new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decodeBase64(""));
        addImageGallery(f);
    }

    /**
     * Inserts a MediaStore image row whose path column holds the file's absolute path, plus one
     * more decoded column and value.
     */
    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decodeBase64(""), file.getAbsolutePath());
        values.put(StringDecoder.decodeBase64(""), StringDecoder.decodeBase64(""));
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The single-type chooser and the any-type chooser both use FILE_CHOOSER_REQUEST_CODE, so
     * their results take the same path through onActivityResult.
     */
    final void openFileChooseProcess() {
        Intent i = new Intent(StringDecoder.decodeBase64(""));
        i.addCategory(StringDecoder.decodeBase64(""));
        i.setType(StringDecoder.decodeBase64(""));
        startActivityForResult(Intent.createChooser(i, StringDecoder.decodeBase64("")), FILE_CHOOSER_REQUEST_CODE);
    }

    final void openFilesChooseProcess() {
        Intent i = new Intent(StringDecoder.decodeBase64(""));

        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, StringDecoder.decodeBase64("")), FILE_CHOOSER_REQUEST_CODE);
    }

    protected void selectImage() {
        String[] options = {getString(R.string.bcbhdghbeac), getString(R.string.bjcgdjfhefq), getString(R.string.egdjgcajeha)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Dismissing the dialog triggers ImageChooserCancelListener instead of leaving the
        // selection unanswered.
        builder.setItems(options, new BrowserMenuListener(this)).setOnCancelListener(new ImageChooserCancelListener(this)).show();

    }

    /**
     * Answers every pending upload callback as cancelled and clears it: the single-Uri one gets an
     * empty Uri, the other two get null.
     */
    final void releaseUplaod() {
        if (uploadCallback != null) {

            // Signal to the requestor that we were cancelled
            uploadCallback.onReceiveValue(Uri.parse(""));
            uploadCallback = null;
        }
        if (filePathCallback != null) {

            // Signal to the requestor that we were cancelled
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }

        if (uploadCallbackLegacy != null) {

            // Signal to the requestor that we were cancelled
            uploadCallbackLegacy.onReceiveValue(null);
            uploadCallbackLegacy = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.e("==", new StringBuilder(StringDecoder.decodeBase64("")).append(requestCode).append(StringDecoder.decodeBase64("")).append(resultCode).append(StringDecoder.decodeBase64("")).append(data).toString());

        // On success, code 0 goes to uploadCallback and code 11 passes the camera file's Uri to
        // the multi callback if set, or else to the single one; a cancel clears every callback.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                if (uploadCallback != null) {
                    Uri result = null;

                    if (data != null && resultCode == Activity.RESULT_OK) {
                        result = data.getData();
                    }
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
            } else if (requestCode == 11) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
                    filePathCallback = null;
                } else if (uploadCallbackLegacy != null) {
                    uploadCallbackLegacy.onReceiveValue(cameraImageUri);
                    uploadCallbackLegacy = null;
                }
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            releaseUplaod();
        }

        // Checked whatever the result code was; after a cancel, releaseUplaod has already cleared
        // the callbacks, so this returns at once.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadCallbackLegacy == null && filePathCallback == null) {
                return;
            }
            // convert the user-selected file to uri
            Uri result = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            if (filePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadCallbackLegacy != null) {
                uploadCallbackLegacy.onReceiveValue(result);
                uploadCallbackLegacy = null;
            }
        }

    }

    /**
     * Picking three files through ClipData with no data string yields three Uris; when both are
     * present, the single data string replaces the clip list; a cancel delivers null.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }


    public void checkFullScreen() {
        this.isFullScreen = PrefsHelper.getBoolean(this, "", false);
        fullScreen(isFullScreen);
    }


    // full screen
    public void fullScreen(boolean enable) {
    }

    /**
     * Request code 10000, kept apart from the codes 0 and 11 handled in onActivityResult.
     */
    public final static int FILE_CHOOSER_REQUEST_CODE = 10000;

    @Override
    protected void onNewIntent(Intent intent) {
        // Only http/https data reaching this already-running instance is loaded; setIntent is not
        // called, so getIntent still returns the original launch intent.
        if (intent != null && mainWebView != null && intent.getData() != null && isWebScheme(intent.getData())) {
            mainWebView.loadUrl(intent.getData().toString());
        }
    }

    /**
     * Compares the scheme without regard to case, so "HTTPS" passes; a URI without a scheme gives
     * null and returns false.
     */
    private static boolean isWebScheme(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }


}
