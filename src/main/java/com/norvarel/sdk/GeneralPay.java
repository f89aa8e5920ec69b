/*
 * Starts a payment SDK checkout for a server order number and reports the outcome to a Lua
 * callback. The SDK is launched on the UI thread. Its result is sent back to the GL thread, where
 * the Lua handle is called once and then released.
 */
package com.norvarel.sdk;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.norvarel.global.Global;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class GeneralPay {

    public static void pay(final String orderno, final int luaCallbackFunction){

        if(Global.activity!=null){
            Global.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String appid = "APP_ID_PLACEHOLDER";

                    // 拼接支付参数
                    String genUrl = "transid=" + orderno + "&appid=" + appid; 
                    
                    IAppPay.startPay(Global.activity,genUrl, new IPayResultCallback() {
                        @Override
                        public void onPayResult(final int resultCode, final String signvalue, final String resultInfo) {
                            Global.activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The result is flattened to "code;sign;info": 0, "s" and "ok"
                                    // give "0;s;ok", and a null sign becomes the text "null".
                                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction,resultCode+";"+ signvalue +";"+ resultInfo);
                                    Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
                                }
                            });
                        }
                    });
                }
            });}
    }
}
