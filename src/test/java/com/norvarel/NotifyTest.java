/*
 * Robolectric tests for local notifications. They check that an immediate notice opens the game on
 * tap and that timed notices go through AlarmManager with one alarm per key. They also check that
 * BootReceiver starts a service for its three actions and no other.
 */
package com.norvarel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.norvarel.global.Global;
import com.norvarel.gz_cczs.Gz_cczs;
import com.norvarel.gz_cczs.R;
import com.norvarel.notify.BootReceiver;
import com.norvarel.notify.Notify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {
    Gz_cczs activity;
    ShadowNotificationManager notifications;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Gz_cczs.class).setup().get();
        notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Looks the notification up by key, since the key doubles as its notification id.
     */
    void assertNotification(int key, String title, String content) {
        Notification notification = notifications.getNotification(key);
        assertEquals(title, shadowOf(notification).getContentTitle());
        assertEquals(content, shadowOf(notification).getContentText());
    }

    @Test
    public void addNotifyPostsNotificationThatOpensGame() throws Exception {
        Notify.addNotify(7, "Energy", "Your energy is full");
        assertNotification(7, "Energy", "Your energy is full");
        Notification notification = notifications.getNotification(7);
        // The notification uses the app icon and goes away when tapped.
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
        assertNotEquals(0, notification.flags & Notification.FLAG_AUTO_CANCEL);
        // Sending the tap intent must start Gz_cczs from the application context.
        notification.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Gz_cczs.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void alarmsFireNotificationsOnePerKey() throws Exception {
        // Taken before scheduling, so each delay below is measured against a time no later than
        // the alarm's own base.
        long now = System.currentTimeMillis();
        Notify.addAlarmNotify(1, "Old", "replaced", 600);
        Notify.addAlarmNotify(2, "Boss", "The boss is back", 3600);
        // Key 1 again replaces the 600-second alarm, leaving two alarms: 60 seconds and 3600
        // seconds.
        Notify.addAlarmNotify(1, "Chest", "A chest is ready", 60);
        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        Global.activity = null; // the game's process was killed before the alarms fire
        for (ScheduledAlarm alarm : alarms) {
            long delay = alarm.getTriggerAtMs() - now;
            // Up to one second of drift is allowed, so the 60-second alarm must fall in 60,000 to
            // 60,999 ms after now.
            assertTrue(delay >= 60_000 && delay < 61_000 || delay >= 3_600_000 && delay < 3_601_000);
            alarm.operation.send();
        }
        // Runs the broadcasts just sent, so AlarmReceiver posts the notifications without any
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        // Key 1 shows the replacing title and text, not "Old".
        assertNotification(1, "Chest", "A chest is ready");
        assertNotification(2, "Boss", "The boss is back");
    }

    @Test
    public void bootReceiverStartsServiceForItsActions() {
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[] {"com.norvarel.destroy", Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_USER_PRESENT, "com.norvarel.other"}) {
            boolean handled = !action.endsWith("other");
            // The manifest must register exactly one receiver for each handled action and none for
            // the unhandled one.
            assertEquals(action, handled ? 1 : 0, app.getPackageManager().queryBroadcastReceivers(new Intent(action), 0).size());
            // The explicit component delivers even the unregistered action, so the check below
            // shows BootReceiver itself ignores it.
            app.sendBroadcast(new Intent(action).setComponent(new ComponentName(app, BootReceiver.class)));
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            // A handled action starts a service carrying that same action, and the unhandled one
            // starts nothing.
            assertEquals(action, handled ? action : null, started == null ? null : started.getAction());
        }
    }
}
