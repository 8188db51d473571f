/*
 * A web view that decides, for each touch event, whether its parent may intercept the gesture.
 * Gestures that start near the left edge are released to the parent, and all others are kept. It
 * also runs a short 0-to-1 animation that TranslationAnimListener consumes to slide a secondary
 * view in or out. Horizontal scroll checks are based on the real scroll range.
 */
package com.fenrofen.browser.web;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import webshell.app.main.WebBrowserActivity;
import app.client.core.utils.AgreementWebView;
import app.client.core.utils.AppHelper;

public class SlidingWebView extends AgreementWebView {
    /**
     * Starts at -1 until setParent assigns an index.
     */
    public int parentIndex = -1;
    int slideThreshold = 50;
    protected int scrollThreshold;
    RelativeLayout container;
    View secondaryView;
    private ValueAnimator slideAnimator;
    /**
     * Starts true, so the first anim(true) call does nothing.
     */
    private boolean opened = true;

    private View.OnTouchListener onTouchListener;
    private float lastTouchY;
    private float lastTouchX;

    public WebBrowserActivity webViewPage;

    public SlidingWebView(Context context) {
        super(context);
    }

    public SlidingWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SlidingWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every event first asks ancestors not to intercept. ACTION_MOVE may then release that
        // claim.
        requestDisallowInterceptTouchEvent(true);
        if (this.onTouchListener != null) {
            // The external listener sees every event before this view does, but its return value
            // is ignored, so it cannot consume the event.
            onTouchListener.onTouch(this, motionEvent);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = motionEvent.getRawY();
                lastTouchX = motionEvent.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Gestures starting in the left fifth of the screen may be taken by the parent
                if (lastTouchX < AppHelper.screenWidth / 5.0f) {
                    requestDisallowInterceptTouchEvent(false);
                    break;
                } else {
                    requestDisallowInterceptTouchEvent(true);
                    break;
                }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public void setTwoHead(RelativeLayout relativeLayout, View v) {
        this.container = relativeLayout;
        this.secondaryView = v;
        // Posting queues the setup on the container's message queue, so it runs after the
        // container's pending work, such as layout, rather than during this call.
        relativeLayout.post(new TwoHeadSetupTask(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * Does nothing when the view is already in the requested state. A running animation is
     * cancelled first so two animators do not drive the views at once. Opening animates from 1 to
     * 0 and closing from 0 to 1, over 120 ms.
     */
    public void anim(boolean open) {
        if (this.opened != open) {
            if (slideAnimator != null && slideAnimator.isRunning()) {
                slideAnimator.cancel();
            }
            this.opened = open;
            float[] values = open ? new float[]{1.0f, 0.0f} : new float[]{0.0f, 1.0f};

            this.slideAnimator = ValueAnimator.ofFloat(values);
            container.requestLayout();
            this.slideAnimator.addUpdateListener(new TranslationAnimListener(this));
            this.slideAnimator.setDuration(120);
            this.slideAnimator.start();
        }
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Range is the scrollable distance. For example, a range of 2000 minus an extent of 1080
        // gives 920, and 0 means the content fits, so no horizontal scrolling is reported.
        int offset = computeHorizontalScrollOffset();
        int range = computeHorizontalScrollRange() - computeHorizontalScrollExtent();

        if (range == 0) return false;

        // Rightward scrolling is reported only while the offset is below range - 1. With a range
        // of 920, an offset of 919 already reports that the view cannot scroll right.
        return direction < 0 ? offset > 0 : offset < range - 1;
    }

    public void setWebViewPage(WebBrowserActivity webViewPage) {
        this.webViewPage = webViewPage;
    }

    public void setParent(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setOnTouchListenerWebview(View.OnTouchListener listener) {
        this.onTouchListener = listener;
    }
}
