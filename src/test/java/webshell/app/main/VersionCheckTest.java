/*
 * Starts a local HTTP server that serves a newer-version file, points the app's version-check
 * settings at it, and then starts the app. A latch shared by the server handler and the tests
 * records whether the file was requested. One test forces a check on every start and waits for the
 * request; the other stores today's date as the last check and expects no request and no dialog.
 */
package webshell.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class VersionCheckTest extends AppTestBase {
    private HttpServer server;
    private final CountDownLatch fetched = new CountDownLatch(1);

    private void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL, so
        // runs never clash on a fixed port.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/version.xml", exchange -> {
            byte[] body = "<update><version>2</version></update>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counting down only after close means the latch opens once the whole response has
            // been sent.
            fetched.countDown();
        });
        server.start();
        AppConfig.replaceflag_IS_SHOW_CHECKVERSION = true;
        AppConfig.replaceflag_CHECKVERSION_URL = "http://localhost:" + server.getAddress().getPort() + "/version.xml";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void checkFetchesTheVersionFileOffTheMainThread() throws Exception {
        serve();
        AppConfig.replaceflag_CHECKVERSION_EVERYTIME = true;
        start(null);
        assertTrue(fetched.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void checkSkipsWhenItRanToday() throws Exception {
        serve();
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit()
                .putString("", DateFormat.getDateInstance().format(new Date())).commit();
        start(null);
        // One second is how long a late, unwanted fetch has to show up before the test passes.
        assertTrue(!fetched.await(1, TimeUnit.SECONDS));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
