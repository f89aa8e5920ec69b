/*
 * Packs the channel code, resource URL, server base URL, device model and Android release into one
 * JSON string. It hands that string to a Lua callback on the GL thread. The three static fields
 * must be filled, as the activity's onCreate does, before Lua asks for them.
 */
package com.norvarel.config;

import android.os.Build;

import com.norvarel.global.Global;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class Config {
    public static String qudao_code = "";
    public static String res_url = "";
    public static String base_url = "";
    public static void configTolua(final int finishFunction){
        // With no activity yet, nothing is posted and the Lua callback never fires.
        if(Global.activity!=null){
            Global.activity.runOnGLThread(new Runnable(){
                @Override
                public void run() {
                    try{
                        JSONObject configJson = new JSONObject();
                        configJson.put("qudao_code",qudao_code);
                        configJson.put("res_url",res_url);
                        configJson.put("base_url",base_url);

                        configJson.put("model", Build.MODEL );

                        configJson.put("version_release", Build.VERSION.RELEASE );

                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(finishFunction,configJson.toString());

                        // Releasing right after the call makes the handle one-shot, so Lua must
                        // register a fresh function for each request.
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(finishFunction);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });}
    }
}
