/*
 * Main game activity: loads the native game library, keeps the screen on and fills the static
 * Config values. It then publishes itself as Global.activity, which every Lua bridge helper checks
 * before acting, and initialises the payment SDK.
 */
package com.norvarel.gz_cczs;

import android.os.Bundle;
import android.view.WindowManager;

import com.iapppay.sdk.main.IAppPay;
import com.norvarel.config.Config;
import com.norvarel.global.Global;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Gz_cczs extends Cocos2dxActivity {
	
	static {
	      System.loadLibrary("game");
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState){
	 	super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Config.qudao_code = "gz-cczs";
        Config.res_url = "http://203.0.113.10/";
        Config.base_url = "http://203.0.113.11/gameserver/";

        Global.activity = this;

        IAppPay.init(this,
                1, "APP_ID_PLACEHOLDER");
    }
	/**
	 * Left empty so the back key is swallowed and never finishes the activity.
	 */
	@Override
	public void onBackPressed() {}
}
