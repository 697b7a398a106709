/*
 * Singleton that receives Activity lifecycle calls and only logs them. Its init and checkUpdate do
 * no real work and answer their callbacks with success straight away, on the caller's thread.
 */
package com.sdk.checkupdate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;

public class SDKCheckUpdateMgr {

	private static SDKCheckUpdateMgr _m_instance = new SDKCheckUpdateMgr();

	/**
	 * The instance is created when the class loads, so this normally returns that same object; a
	 * new one is built only if the field is null.
	 */
	public static SDKCheckUpdateMgr getInstance() {
		if (_m_instance == null) {
			_m_instance = new SDKCheckUpdateMgr();
		}
		return _m_instance;
	}

	// CK关于是否需要开启更新
	private boolean _m_bOpenXXCheckUpdate = true;

	/** load/resume/destroy 生命周期 */
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ", "onCreate ");
	}

	public void onStart() {
		CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ", "onStart");
	}

	public void onRestart() {
		CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ", "onRestart");
	}

	public void onResume() {
		CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ", "onResume");
	}

	public void onPause() {
		CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ", "onPause");
	}

	public void onStop() {
		CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ", "onStop");
	}

	public void onNewIntent(Intent intent) {
		CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ", "onNewIntent");
	}

	public void onDestroy() {
		CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ", "onDestroy");
	}

	/** Activity的结果返回 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ", "onActivityResult");
	}

	/** 权限返回 */
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr ",
				"onRequestPermissionsResult");
	}

	/** CK关于 检查SDK的初始化 */
	public void init(_ISDKCheckUpdateInitCallBack _callback) {
		// A null callback is ignored after logging, so the caller simply gets no answer.
		CKLogMgr.getInstance().log("调用SDKCheckUpdateMgr  init()");
		if (_callback != null) {
			_callback.onSuc();
		}
	}

	/** CK关于 检查SDK的更新 */
	public void checkUpdate(final _ISDKCheckUpdateCallBack _callback) {
		// With no callback there is nowhere to report a result, so the call is logged as an error
		// and ends here.
		if (_callback == null) {
			CKLogMgr.getInstance().logError("检查SDK版本是否有更新失败 _callback = null ");
			return;
		}
		CKLogMgr.getInstance().log("调用SDK检查版本接口");
		if (_callback != null) {
			// No version lookup takes place; every call that has a callback is reported as
			// successful.
			_callback.onSuc();
		}
		return;
	}
}
