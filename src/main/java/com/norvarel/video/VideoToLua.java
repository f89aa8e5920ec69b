/*
 * Plays an asset video over the game in a VideoView added to the window's decor view, then tells
 * Lua when it ends. playVideo runs on the UI thread, stores the Lua callback in a static field and
 * lazily creates one shared instance. onVideoFinish removes the view and calls the stored callback
 * once on the GL thread.
 */
package com.norvarel.video;

import android.content.res.AssetFileDescriptor;
import android.view.ViewGroup;

import com.norvarel.global.Global;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class VideoToLua implements VideoView.OnFinishListener{

    static {
        System.loadLibrary("game");
    }

    static VideoToLua instance;
    /**
     * Only one callback is kept, and each playVideo overwrites it, so the finish is reported to
     * the most recent caller.
     */
    static int finishLuaCallback;
    VideoView videoView ;
    ViewGroup group = (ViewGroup) Global.activity.getWindow().getDecorView();

    private void startVideo(String name) {


        videoView = new VideoView(Global.activity);
        videoView.setOnFinishListener(this);

        try {
            AssetFileDescriptor afd = Global.activity.getAssets().openFd(name);
            videoView.setVideo(afd);
        } catch (IOException e) {
            e.printStackTrace();
        }

        group.addView(videoView);

        videoView.setZOrderMediaOverlay(true);
    }

    public static void playVideo(final String name,final int finishFunction) {
        if(Global.activity!=null){
            Global.activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    finishLuaCallback = finishFunction;
                    if(instance==null){
                        instance = new VideoToLua();
                    }
                     instance.startVideo(name);
                }
            });}
    }

    @Override
    public void onVideoFinish() {
        group.removeView(videoView);
        videoView = null;
        Global.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(finishLuaCallback,"finish");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(finishLuaCallback);
            }
        });
    }
}
