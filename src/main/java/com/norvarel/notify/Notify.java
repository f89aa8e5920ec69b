/*
 * Posts status-bar notifications that reopen the game activity when tapped, either immediately or
 * through a scheduled alarm. The context-free methods serve callers that only have
 * Global.activity. They hop onto the UI thread and then reach the context-taking overload, which
 * AlarmReceiver also calls directly when no activity may exist.
 */
package com.norvarel.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.norvarel.global.Global;
import com.norvarel.gz_cczs.Gz_cczs;
import com.norvarel.gz_cczs.R;

public class Notify {

    /*
    *   立即显示一条通知
    * */
    public static void addNotify(final int key,final String title,final String content){
        Global.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addNotify(Global.activity, key, title, content);
            }
        });
    }

    /*
    *   闹钟响时游戏进程可能已被杀掉，没有 activity：AlarmReceiver 交来自己的 context
    * */
    public static void addNotify(Context context, int key, String title, String content){
        Log.v("addNotify",title);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and all of them open Gz_cczs.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, Gz_cczs.class), PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.icon)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content);
        Notification notification = builder.getNotification();
        // key is the notification id, so posting again with the same key replaces the earlier
        // notification instead of adding a second one.
        notificationManager.notify(key, notification);
    }

    public static void addAlarmNotify(final int key,final String title,final String content,final int time ){
        Global.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v("addAlarmNotify",title);
                // time is passed through unchanged; how it is interpreted is left to
                // Alarm.setAlarm.
                Alarm.setAlarm(Global.activity,time,key,title,content);
            }
        });
    }
}
