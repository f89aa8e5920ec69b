/*
 * Turns an alarm broadcast into a visible notification, reading the id, title and content from
 * intent extras. It holds a partial wake lock so the device stays awake while the notification is
 * posted.
 */
package com.norvarel.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("onReceive","Context context, Intent intent");
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
        wl.acquire();
        // A missing key extra falls back to notification id 1.
        int key = intent.getIntExtra("key",1);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");

        Notify.addNotify(context, key, title, content);

        wl.release();
    }
}
