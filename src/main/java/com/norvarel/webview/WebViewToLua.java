/*
 * Shows a web page in a fixed rectangle over the game, positioned in a 640-pixel-wide design
 * space, and removes it again on request. Lua calls the static open and close methods, which post
 * to the UI thread and share one lazily created instance. openWebview builds a FrameLayout holding
 * a WebView and remembers the focused view. removeWebView tears both down and restores that focus.
 * Only the most recently opened view is tracked in the fields.
 */
package com.norvarel.webview;

import android.graphics.Color;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.norvarel.global.Global;

public class WebViewToLua {
    static WebViewToLua instance;
    WebView m_webView;
    FrameLayout m_webLayout;
    /**
     * Focus owner from before the web view appeared, restored when the view is removed.
     */
    View previousFocus;

    protected WebViewToLua(){}

    public static WebViewToLua getInstance(){
        if (instance == null){
            instance = new WebViewToLua();
        }
        return instance;
    }

    public static void open(final String url,final int x,final int y,final int width,final int height,final String backgroundColorHex){
        if(Global.activity!=null){
            Global.activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    WebViewToLua.getInstance().openWebview(url,x,y,width,height,backgroundColorHex);
                }
            });}
    }

    public static void close(){
        if(Global.activity!=null){
            Global.activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    WebViewToLua.getInstance().removeWebView();
                }
            });}
    }

    public void openWebview(final String url,int x,int y,int width,int height,final String backgroundColorHex){
        Display display = Global.activity.getWindowManager().getDefaultDisplay();
        int sWidth = display.getWidth();
        int sHeight = display.getHeight();

        // 以 640 宽的设计分辨率换算到屏幕像素
        float ratio = sWidth/640.0f;

        // Height and position use the same width-based ratio, so the aspect is kept. A
        // 1080-px-wide screen gives ratio 1.6875, so width 320 becomes 540 px and x 100 becomes
        // 168 after truncation.
        int vWidth = (int)(width * ratio);
        int vHeight = (int)(height * ratio);
        int leftMargin = (int)(x * ratio);
        int topMargin = (int)(y * ratio);

        //添加webView
        m_webLayout = new FrameLayout(Global.activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(vWidth,vHeight);
        // Only the left and top margins are set, placing the frame's corner at the scaled (x, y).
        layoutParams.setMargins(leftMargin,topMargin, 0, 0);

        Global.activity.addContentView(m_webLayout, layoutParams);

        // This code already runs on the UI thread, so runOnUiThread executes the block at once
        // rather than queueing it.
        Global.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_webView = new WebView(Global.activity);

                m_webView.getSettings().setJavaScriptEnabled(false);
                m_webView.getSettings().setSupportZoom(false);
                m_webView.getSettings().setBuiltInZoomControls(false);
                m_webView.getSettings().setNeedInitialFocus(false);
                m_webView.setHorizontalScrollBarEnabled(false);

                // backgroundColorHex is given without the '#', e.g. "FFFFFF"; Color.parseColor
                // throws on an unrecognised value.
                m_webView.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));

                m_webView.loadUrl(url);

                previousFocus = Global.activity.getCurrentFocus();

                m_webView.setWebViewClient(new WebViewClient() {

                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Keeps every navigation inside this view; URLs containing "tel:" anywhere
                        // are swallowed and never loaded.
                        if (url.indexOf("tel:") < 0) {
                            view.loadUrl(url);
                        }
                        return true;
                    }

                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        // Replaces the failed page with a blank one.
                        view.loadUrl("about:blank");
                    }
                }); //webView addChild
                m_webLayout.addView(m_webView);
            }
        });
    }

    public void removeWebView(){
        if(previousFocus != null){
            // Focus is requested again only if it has moved away.
            if(previousFocus != Global.activity.getCurrentFocus()){
                previousFocus.requestFocus();
            }
        }
        // Detaches the view, removes the frame from the content, then destroys the WebView so it
        // releases its resources.
        m_webLayout.removeView(m_webView);
        ((ViewGroup) m_webLayout.getParent()).removeView(m_webLayout);
        m_webView.destroy();
    }
}
