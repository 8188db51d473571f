/*
 * Lazily created singleton that requests native express ads through the ad SDK and links ad views
 * to lists of click and creative views. getAd creates the TTAdNative on first use, marks the code
 * ID as refreshing and starts an asynchronous load whose listener receives this manager. It
 * returns the current expressAd field, not the ads from the load it has just started. refreshMap
 * and map are keyed by code ID.
 */
package app.client.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import webshell.app.main.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeAdManager {
    private static NativeAdManager instance;
    private TTAdNative mTTAdNative;
    Context context;

    TTNativeExpressAd expressAd;
    /**
     * Per code ID flag, set to true each time getAd starts a load for that ID.
     */
    HashMap<String, Boolean> refreshMap = new HashMap<>();
    HashMap<String, List<TTNativeExpressAd>> map = new HashMap<>();

    private NativeAdManager() {
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            synchronized (NativeAdManager.class) {
                instance = new NativeAdManager();
            }
        }
        return instance;
    }

    private void setRefreshing(String codeId, boolean refresh) {
        this.refreshMap.put(codeId, Boolean.valueOf(refresh));
    }

    public TTNativeExpressAd getAd(Context context, String codeId) {
        // When the config flag turns ads off, nothing is loaded and null is returned.
        if (!AppConfig.replaceflag_IS_SHOW_AD) {
            return null;
        }
        if (this.mTTAdNative == null) {
            this.mTTAdNative = AdManager.get().createAdNative(context);
        }
        setRefreshing(codeId, true);
        // Requests three ads at 400 by 320 with deep links allowed, and the results arrive later
        // through NativeExpressLoadListener.
        this.mTTAdNative.loadNativeExpressAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setExpressViewAcceptedSize(400.0f, 320.0f).setImageAcceptedSize(400, 320).setAdCount(3).build(), new NativeExpressLoadListener(this, context));
        return this.expressAd;
    }

    public void bind(String codeId, Activity activity, TTNativeExpressAd ad, ViewGroup container, View clickView, View creativeView) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(clickView);
        List<View> creativeViews = new ArrayList<>();
        // Without a separate creative view, the click view also serves as the creative view.
        if (creativeView != null) {
            creativeViews.add(creativeView);
        } else {
            creativeViews.add(clickView);
        }
        bind(codeId, activity, ad, container, clickViews, creativeViews, new NativeAdInteractionListener(this));
    }

    public void bind(String codeId, Activity activity, TTNativeExpressAd ad, ViewGroup container, List<View> clickViews, List<View> creativeViews, TTNativeAd.AdInteractionListener listener) {
    }
}
