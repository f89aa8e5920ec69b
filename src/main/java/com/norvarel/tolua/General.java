/*
 * Small Lua-facing helpers that run on the UI thread. One opens a URL with whatever app handles
 * ACTION_VIEW, and the other ends the whole process.
 */
package com.norvarel.tolua;

import android.content.Intent;
import android.net.Uri;

import com.norvarel.global.Global;

public class General {
    public static void openURL(final String url){
        if(Global.activity!=null){
            Global.activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    Global.activity.startActivity(intent);
                }
            });}
    }
    public static void exit(){
        if(Global.activity!=null){
          Global.activity.runOnUiThread(new Runnable(){
              @Override
              public void run() {
                  // Ends the process with status 0 instead of finishing the activity, so no
                  // further lifecycle callbacks run.
                  System.exit(0);
              }
             });}
    }
}
