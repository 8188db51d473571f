/*
 * Loads a splash ad into a given container and makes sure the screen moves on after timeoutMillis.
 * load posts a delayed MSG_JUMP to timeoutHandler and requests the ad with the same timeout;
 * handleMsg calls jump when that message arrives unless hasJumped is already set.
 */
package app.client.core.utils;

import android.app.Activity;
import android.os.Message;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import webshell.app.main.AppConfig;

public class SplashAd extends AdLoader implements MessageHandler {

    static final int MSG_JUMP = 1;

    private TTAdNative adNative;
    final MsgHandler timeoutHandler = new MsgHandler(this);
    RelativeLayout adContainer;
    public int timeoutMillis = 5000;
    /**
     * Checked before the timeout jump, so no jump happens on timeout once this is true.
     */
    boolean hasJumped;

    public SplashAd(Activity activity) {
        super(activity);
    }

    @Override
    public void load(RelativeLayout container) {
        this.adContainer = container;
        adNative = AdManager.get().createAdNative(activity);

        // The timer starts before the request; with the 5000 ms default, MSG_JUMP arrives 5 s
        // after load even if the ad never answers.
        timeoutHandler.sendEmptyMessageDelayed(MSG_JUMP, timeoutMillis);

        // The requested image size is the full screen size held in AppHelper.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AppConfig.replaceflag_splashAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(
                        AppHelper.screenWidth,
                        AppHelper.screenHeight
                ).build();

        adNative.loadSplashAd(slot, new SplashAdListener(this), timeoutMillis);
    }

    @Override
    protected void jump() {
        super.jump();
    }

    @Override
    public void destory() {
        // Requires load to have run first, since adContainer is only set there.
        adContainer.removeAllViews();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_JUMP) {
            if (!hasJumped) {
                jump();
            }
        }
    }
}
