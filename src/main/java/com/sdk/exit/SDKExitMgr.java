/*
 * Singleton that logs Activity lifecycle calls and hands game exit to the SDK controller held by
 * PrivoTroActivity. exit() first installs an exit callback whose body ignores the result, then
 * asks the controller to handle a back press. onKeyDown takes that path only for the back key
 * while isTestExit is true, which it is not by default. It returns false in every case, so the key
 * event is never consumed. init reports success at once, and both tip-box queries return true.
 */
package com.sdk.exit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ck.lib.tool.CKLogMgr;
import com.privotro.activity.PrivoTroActivity;
import com.sdk.AsyncResult;
import com.sdk.IAsyncCallback;
import com.sdk.ISdkController;

public class SDKExitMgr {

	private static SDKExitMgr _m_instance = new SDKExitMgr();

	public static SDKExitMgr getInstance() {
		if (_m_instance == null) {
			_m_instance = new SDKExitMgr();
		}
		return _m_instance;
	}

	/**
	 * Set in onCreate. exit() gets the controller from PrivoTroActivity and does not use this
	 * activity.
	 */
	private Activity _m_dActivity = null;

	// CK关于是否要开退出
	private boolean _m_bIsOpenQuickSDK = true;

	public boolean isOpenQuickSDK() {
		return this._m_bIsOpenQuickSDK;
	}

	/** load/resume/destroy 生命周期 */
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		_m_dActivity = activity;
		CKLogMgr.getInstance().log("调用SDKExitMgr ", "onCreate ");
	}

	public void onStart() {
		CKLogMgr.getInstance().log("调用SDKExitMgr ", "onStart");
	}

	public void onRestart() {
		CKLogMgr.getInstance().log("调用SDKExitMgr ", "onRestart");
	}

	public void onResume() {
		CKLogMgr.getInstance().log("调用SDKExitMgr ", "onResume");
	}

	public void onPause() {
		CKLogMgr.getInstance().log("调用SDKExitMgr ", "onPause");
	}

	public void onStop() {
		CKLogMgr.getInstance().log("调用SDKExitMgr ", "onStop");
	}

	public void onNewIntent(Intent intent) {
		CKLogMgr.getInstance().log("调用SDKExitMgr ", "onNewIntent");
	}

	public void onDestroy() {
		CKLogMgr.getInstance().log("调用SDKExitMgr ", "onDestroy");
	}

	/** Activity的结果返回 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		CKLogMgr.getInstance().log("调用SDKExitMgr ", "onActivityResult");
	}

	/** 权限返回 */
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		CKLogMgr.getInstance().log("调用SDKExitMgr ", "onRequestPermissionsResult");
	}

	/** 按钮点击 监听 */
	private boolean isTestExit = false;

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (isTestExit) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				CKLogMgr.getInstance().log("android设备返回键功能，临时处理，调用SDK退出游戏功能");
				// isHaveExitTipBox returns true, so a back press in test mode always reaches
				// exit().
				if (isHaveExitTipBox()) {
					exit();
				}
			}
		}
		return false;
	}
	/** SDK退出 初始化 */
	public void init(final _ISDKExitInitCallBack _callback) {
		// A null callback is skipped; otherwise success is reported immediately without any SDK
		// work.
		if (_callback != null) {
			_callback.onSuc();
		}
	}
	/** SDK退出 */
	public void exit() {
		// 调用SDK接口
		ISdkController sdkController = PrivoTroActivity.getInstance()
				.getSdkController();
		// Registered before onBackPressed so that a handler is in place for whatever the
		// controller reports back.
		sdkController
				.setExitCallback(new IAsyncCallback<Object>() {
					@Override
					public void invoke(AsyncResult<Object> result) { }
				});
		sdkController.onBackPressed();
	}
	public boolean isHaveExitTipBox() {
		return true;
	}
	// 是否游戏点击退出按钮后，显示退出提示框
	public boolean isShowExitTipBoxForInGame() {
		return true;
	}
}
