/*
 * Forwards the received intent unchanged to startService for the custom destroy action, boot
 * completion and USER_PRESENT; every other action is ignored.
 */
package com.norvarel.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.norvarel.destroy")) {
            context.startService(intent);
        }
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            context.startService(intent);
        }
        if("android.intent.action.USER_PRESENT".equals(intent.getAction())){
            context.startService(intent);
        }
    }
}
