/*
 * Clears the owning group's exitPending for every message it handles. A message with what 9 also
 * reports to MobclickAgent and ends the process. A Handler built with no arguments binds to the
 * Looper of the thread that creates it, which here is the thread that constructs the group.
 */
package com.zenronix.ylsh.activity.main;

import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;

class ExitHandler extends Handler {
    final AbstractActivityGroup group;

    ExitHandler(AbstractActivityGroup abstractactivitygroup) {
        super();
        group = abstractactivitygroup;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        group.exitPending = false;
        // Only what 9 ends the process; handleBackPress posts what 0, which only resets the flag.
        switch (message.what) {
            case 9:
                MobclickAgent.onKillProcess(group.getApplicationContext());
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            default:
                break;
        }
    }
}
