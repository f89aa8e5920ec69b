/*
 * Robolectric tests that launch Gz_cczs and check the Java entry points the Lua side calls:
 * config, payment, links, exit and the web view overlay. Lua calls are checked through the bridge
 * stub's log lines. The queued GLThread work has to run before those lines exist, which lua()
 * makes happen.
 */
package com.norvarel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.norvarel.config.Config;
import com.norvarel.global.Global;
import com.norvarel.gz_cczs.Gz_cczs;
import com.norvarel.sdk.GeneralPay;
import com.norvarel.tolua.General;
import com.norvarel.webview.WebViewToLua;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    Gz_cczs activity;

    @Before
    public void start() {
        // setup() drives the activity through create, start and resume, so each test starts from a
        // fresh, resumed game.
        activity = Robolectric.buildActivity(Gz_cczs.class).setup().get();
    }

    /** What the Lua functions got, through the engine bridge's stand-in, once the GL thread has run what waits. */
    public static List<String> lua() {
        // Idles every looper, including the GLThread handler thread, so runnables posted through
        // runOnGLThread have run before the log is read.
        for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
        List<String> calls = new ArrayList<>();
        // The log keeps every line since the test began, so each call returns the whole history
        // and not only new lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG)) calls.add(item.msg);
        return calls;
    }

    @Test
    public void startKeepsScreenOnAndIgnoresBack() {
        assertSame(activity, Global.activity);
        // The keep-screen-on flag must be set on the window.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Both halves of a back press leave the activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void configHandsJsonToLuaOnlyWithActivity() throws Exception {
        Config.configTolua(3);
        List<String> calls = lua();
        assertEquals(2, calls.size());
        // Each bridge line reads "<thread>: call <id> <value>", so cutting the prefix leaves the
        // JSON, and the GLThread name shows the call went through runOnGLThread.
        JSONObject json = new JSONObject(calls.get(0).substring("GLThread: call 3 ".length()));
        assertEquals("gz-cczs", json.getString("qudao_code"));
        assertEquals(Config.res_url, json.getString("res_url"));
        assertEquals(Config.base_url, json.getString("base_url"));
        assertEquals(Build.MODEL, json.getString("model"));
        assertEquals(Build.VERSION.RELEASE, json.getString("version_release"));
        // The function is released once, right after its single call.
        assertEquals("GLThread: release 3", calls.get(1));

        // With no activity, configTolua sends nothing, so the cumulative log still holds only the
        // two lines from before.
        Global.activity = null;
        Config.configTolua(4);
        assertEquals(2, lua().size());
    }

    @Test
    public void payHandsUnpaidAnswerToLua() {
        GeneralPay.pay("ORD42", 5);
        // The stub payment SDK answers with code 1, an empty sign and "unpaid: " plus the params,
        // which shows the order params and the "code;sign;info" string handed to Lua.
        assertEquals(List.of("GLThread: call 5 1;;unpaid: transid=ORD42&appid=APP_ID_PLACEHOLDER", "GLThread: release 5"), lua());
    }

    @Test
    public void openUrlStartsView() {
        General.openURL("https://example.org/news");
        // openURL must start an ACTION_VIEW intent for the link from the game activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/news", intent.getDataString());
    }

    @Test
    public void exitCallsSystemExit() {
        // Allowing everything but exit, and throwing with the status there, turns System.exit into
        // a catchable exception. The finally block removes it again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {}

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            General.exit();
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1280dp-h2000dp")
    public void webViewOpensScaledAndCloses() {
        WebViewToLua.open("https://example.org/a", 20, 40, 320, 200, "ffffff");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The overlay container is the last child added to the content view.
        FrameLayout layout = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        assertArrayEquals(new int[] {640, 400, 40, 80},
                new int[] {params.width, params.height, params.leftMargin, params.topMargin});
        WebView webView = (WebView) layout.getChildAt(0);
        assertEquals("https://example.org/a", shadowOf(webView).getLastLoadedUrl());
        assertEquals(Color.WHITE, shadowOf(webView).getBackgroundColor());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The client claims every URL. An https link loads in the same view, while the tel: link
        // is taken but not loaded there, so the last URL stays /b.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/b"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"));
        assertEquals("https://example.org/b", shadowOf(webView).getLastLoadedUrl());
        // A load error replaces the page with about:blank.
        client.onReceivedError(webView, -2, "down", "https://example.org/b");
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());

        // close empties the container and destroys the web view.
        WebViewToLua.close();
        assertEquals(0, layout.getChildCount());
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
