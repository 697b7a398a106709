/*
 * Restarts the app on request from Unity. It confirms success to Unity first. It then schedules
 * the package's launch intent through AlarmManager to fire 200 ms later. Finally it ends the
 * process with System.exit, and the alarm then relaunches the app in a fresh process.
 */
package com.privotro.protocol.unitytosdk.mainid_005;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.privotro.activity.PrivoTroActivity;

/**
 * Unity请求重启游戏
 *
 */
public class UnityToSDK_005_002_ReqRestartGame implements CKUnityCallBackInterface {

	//====================================================================
	//						interface
	//====================================================================
	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {

		if (null == _data || null == _committer) {
			return;
		}
		
		CKLogMgr.getInstance().log(" Unity请求重启游戏 ");

		// Success must be committed here, because nothing after System.exit runs and Unity would
		// otherwise get no reply.
		_committer.commitSuc(null);
		
		PackageManager pm = PrivoTroActivity.getInstance().getBaseContext().getPackageManager();
	    Intent intent = pm.getLaunchIntentForPackage(PrivoTroActivity.getInstance().getBaseContext().getPackageName());
	    // FLAG_ONE_SHOT lets this pending intent be used only once, so the alarm launches the app
	    // a single time.
	    PendingIntent restartIntent = PendingIntent.getActivity(PrivoTroActivity.getInstance().getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
	    AlarmManager mgr = (AlarmManager)PrivoTroActivity.getInstance().getSystemService(Context.ALARM_SERVICE);
	    // RTC works on wall-clock time, so the trigger is set to now plus 200 ms; the alarm has to
	    // be registered before the exit below.
	    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 200, restartIntent);
	    // Ends the process; the alarm registered above is what brings the app back.
	    System.exit(0);
	}

}
