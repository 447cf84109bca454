/*
 * Tests the network helpers against a real HTTP server on a loopback port, a fresh one for each
 * test. DownloadFileUtil saves what is served or reports failure, getResponseFromServer returns
 * the body or empty text, isOnline follows Robolectric's active network, and getHeightWidth
 * matches the display width.
 */
package com.app.vs.software.govindraju.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port; the real one is read back after start to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/app_contents.xml", "<app_contents/>");
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void serve(String path, String text) {
        // Each call maps one path to a fixed text; any other path gets the server's 404, which the
        // missing-file checks rely on.
        server.createContext(path, exchange -> {
            byte[] body = text.getBytes("UTF-8");
            // The length sent is the byte count, so multi-byte UTF-8 text arrives whole.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadFileWritesWhatTheUrlServesElseFails() throws Exception {
        File file = new File(activity.getFilesDir(), "app_contents.xml");
        assertTrue(new DownloadFileUtil().downloadFile(url + "app_contents.xml", file));
        assertEquals("<app_contents/>", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertFalse(new DownloadFileUtil().downloadFile(url + "missing.xml", file));
        // Stopping the server makes the next request fail to connect.
        server.stop(0);
        assertFalse(new DownloadFileUtil().downloadFile(url + "app_contents.xml", file));
    }

    @Test
    public void responseFromServerIsTheBodyElseEmpty() {
        assertEquals("<app_contents/>", Util.getResponseFromServer(url + "app_contents.xml"));
        // 1001 characters but 2001 UTF-8 bytes, checking that the body comes back whole and
        // decoded as UTF-8.
        String text = "x" + "\u00e9".repeat(1000);
        serve("/text", text);
        assertEquals(text, Util.getResponseFromServer(url + "text"));
        server.stop(0);
        assertEquals("", Util.getResponseFromServer(url + "app_contents.xml"));
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default active network is connected, so the check starts online.
        assertTrue(Util.isOnline(activity));
        // A network that exists but is disconnected must count as offline.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Util.isOnline(activity));
        // No active network at all, the null case.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Util.isOnline(activity));
    }

    @Test
    public void heightWidthIsTheDisplayWidth() {
        // The expected value is the display width in pixels, as the activity's resources report
        // it.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, Util.getHeightWidth(activity));
    }
}
