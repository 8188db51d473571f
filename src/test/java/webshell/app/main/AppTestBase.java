/*
 * Base class for the app-level tests. Before each test it resets AppConfig, opens the registration
 * gate and clears FileProvider's cached roots. start() builds WebBrowserActivity from a launch or
 * view intent and records it, and after each test every recorded activity still on the default
 * EventBus is unregistered. idle and loaded let subclasses advance the main looper clock and read
 * the web view's last loaded URL.
 */
package webshell.app.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts WebBrowserActivity as the manifest does, after WebApplication.onCreate. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Holds every activity that start built, so unregister can remove each one from the EventBus
     * after the test.
     */
    private final List<Object> started = new ArrayList<>();

    @Before
    public void defaults() throws Exception {
        // Resets the flags so that changes made by one test do not leak into the next. Tests set
        // their own flags after this and before calling start.
        AppConfig.init();
        // Tests begin behind the registration check, which no code passes.
        AppConfig.replaceflag_IS_SHOW_REGMACHINE = false;
        // Each test has its own data directory; FileProvider keeps the roots of the first one it saw.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void unregister() {
        for (Object o : started) {
            // The check skips any activity that never registered or has already unregistered.
            if (EventBus.getDefault().isRegistered(o)) {
                EventBus.getDefault().unregister(o);
            }
        }
    }

    public WebBrowserActivity start(String url) {
        // Without a URL the intent is a plain MAIN launch. With a URL it is a VIEW intent carrying
        // that URL as data, as a deep link would.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (url != null) {
            intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        }
        // The explicit component under the webshell.app.main package makes the intent resolve to
        // the activity as the manifest declares it.
        intent.setClassName("webshell.app.main", WebBrowserActivity.class.getName());
        // setup() drives the activity through create, start, resume and becoming visible before it
        // is returned.
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        started.add(activity);
        // Idling 20 ms lets work posted during startup run before the test continues.
        idle(20);
        return activity;
    }

    public static void idle(long millis) {
        // Advances the paused main looper's clock by the given span and runs everything scheduled
        // up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String loaded(WebBrowserActivity activity) {
        // The view is cast to the platform WebView so the Robolectric shadow can report the last
        // URL passed to loadUrl. The result is null when nothing has loaded.
        return shadowOf((android.webkit.WebView) activity.mainWebView.getView()).getLastLoadedUrl();
    }
}
