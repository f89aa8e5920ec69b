package com.norvarel.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.norvarel.global.Global;
import com.norvarel.gz_cczs.R;

public class Notify {

    /*
    *   立即显示一条通知
    * */
    public static void addNotify(final int key,final String title,final String content){
        Global.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v("addNotify",title);
                NotificationManager notificationManager = (NotificationManager) Global.activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                Notification.Builder builder = new Notification.Builder(Global.activity);
                PendingIntent contentIndent = PendingIntent.getActivity(Global.activity, 0, new Intent(Global.activity, Global.activity.getClass()), PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(contentIndent)
                        .setSmallIcon(R.drawable.icon)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(content);
                Notification notification = builder.getNotification();
                notificationManager.notify(key, notification);
            }
        });
    }

    public static void addAlarmNotify(final int key,final String title,final String content,final int time ){
        Global.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v("addAlarmNotify",title);
                Alarm.setAlarm(Global.activity,time,key,title,content);
            }
        });
    }
}
