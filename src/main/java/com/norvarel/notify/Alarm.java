/*
 * Schedules a one-shot wall-clock alarm that later hands a key, title and content to AlarmReceiver
 * as a broadcast.
 */
package com.norvarel.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class Alarm {

    /*
    *   time 秒后发出广播给 AlarmReceiver，同一个 key 只保留一个闹钟
    * */
    public static void setAlarm(Context context, int time, int key, String title, String content){
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("key", key);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // The key is also the request code, so a repeat call with the same key matches the same
        // PendingIntent, FLAG_UPDATE_CURRENT puts in the new extras, and AlarmManager swaps the
        // old alarm for the new one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, key, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The 1000L makes the product a long, so 3600 seconds gives 3,600,000 ms with no int
        // overflow.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time * 1000L, pendingIntent);
    }
}
