/*
 * Runs the launch sequence. launch() asks whether a splash image is available, which is fixed to
 * true, and then has CKPermissionsMgr check the permission and system-permission lists from
 * PrivoTroConfig. On success, SDKLoginMgr.init is called with the launching activity and a null
 * callback; on failure, a log line is the only result. The lifecycle methods only log and keep no
 * state.
 */
package com.sdk.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.permissions.CKPermissionsMgr;
import com.ck.lib.tool.permissions._ICKPermissionsCallBack;
import com.privotro.activity.PrivoTroActivity;
import com.privotro.config.PrivoTroConfig;
import com.sdk.login.SDKLoginMgr;

public class SDKLaunchMgr {

	private static SDKLaunchMgr _m_instance = new SDKLaunchMgr();

	public static SDKLaunchMgr getInstance() {
		if (_m_instance == null) {
			_m_instance = new SDKLaunchMgr();
		}
		return _m_instance;
	}

	/** load/resume/destroy 生命周期 */
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onCreate");
	}

	public void onStart() {
		CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onStart");
	}

	public void onRestart() {
		CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onRestart");
	}

	public void onResume() {
		CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onResume");
	}

	public void onPause() {
		CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onPause");
	}

	public void onStop() {
		CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onStop");
	}

	public void onDestroy() {
		CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onDestroy");
	}

	/** Activity的结果返回 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onActivityResult");
	}

	/** 权限返回 */
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onRequestPermissionsResult");
	}

	/** intent生命周期函数 */
	public void onNewIntent(Intent intent) {
		CKLogMgr.getInstance().log("调用SDKLaunchMgr ", "onNewIntent");
	}

	public void launch(final Activity _activity) {
		// When no splash image is reported the launch stops here, skipping both the permission
		// check and the login init.
		if (_checkIsHaveSplashImage()) {
			// 有闪屏图 那就 可以执行CKPermissionsMgr 权限
			_processLaunchByHaveSplashImage(_activity);
		}
	}

	/** 检查闪屏的图片 是否可以显示 */
	private boolean _checkIsHaveSplashImage() {
		return getIsHaveSplashImage();
	}

	/** 闪屏图处理 */
	private void _processLaunchByHaveSplashImage(final Activity _activity) {
		// Both configured permission lists are checked against PrivoTroActivity's instance. The
		// _activity argument is only passed on to login init.
		CKPermissionsMgr.getInstance().checkPermission(PrivoTroActivity.getInstance(),
				PrivoTroConfig.getInstance().getPermissions(),
				PrivoTroConfig.getInstance().getSystemPermissions(), true,
				new _ICKPermissionsCallBack() {
					@Override
					public void onSuc() {
						CKLogMgr.getInstance().log("危险权限授权成功");
						// _activity is captured from launch(). Because the callback is null,
						// SDKLoginMgr.init logs and returns without clearing its first-init flag,
						// so a later init with a real callback still runs the full initialisation.
						SDKLoginMgr.getInstance().init(_activity, null);
					}
					@Override
					public void onFail() {
						// A denied permission ends the flow here; nothing retries and no caller is
						// told.
						CKLogMgr.getInstance().log("危险权限授权失败");
					}
				});
	}

	/**
	 * Fixed to true, so _checkIsHaveSplashImage always lets launch proceed.
	 */
	public boolean getIsHaveSplashImage() {
		return true;
	}
}
