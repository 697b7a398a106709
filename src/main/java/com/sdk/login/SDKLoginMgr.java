/*
 * Singleton that drives SDK login through the ISdkController owned by PrivoTroActivity. On its
 * first call with a callback, init registers an init callback on the controller and starts the
 * controller. It also feeds steps into two step counters whose completion reports success or
 * failure. login stores the type, callback and auto-login flag. _reqSDKLogin then registers a
 * login callback and shows the SDK login screen, and the controller's asynchronous result is
 * turned into onSuc or onFail on the stored callback. Lifecycle methods only log.
 */
package com.sdk.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.ck.lib.tool.CKFastDoubleClickMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.stepcounter.CKStepCounterMgr;
import com.ck.lib.tool.stepcounter._ICKStepDoneCallBack;
import com.privotro.activity.PrivoTroActivity;
import com.sdk.AsyncResult;
import com.sdk.CysSDKLog;
import com.sdk.IAsyncCallback;
import com.sdk.ISdkController;
import com.sdk.ISdkLoginResult;
import com.sdk.SdkLoginResultType;
import com.sdk.config.Wan17SDKConfig;

public class SDKLoginMgr {

	private static SDKLoginMgr _m_instance = new SDKLoginMgr();

	public static SDKLoginMgr getInstance() {
		if (_m_instance == null) {
			_m_instance = new SDKLoginMgr();
		}
		return _m_instance;
	}

	/** SDK登录 */
	private int _m_loginType;
	/**
	 * These hold the values from the latest login() call. The SDK callback reads _m_loginCallBack
	 * when it fires, so a newer login() call redirects the result to its own callback.
	 */
	private _ISDKLoginCallBack _m_loginCallBack;
	private boolean _m_isAutoLogin;
	/**
	 * 是否是第一次初始化
	 */
	private boolean _m_isFristInit = true;
	/**
	 * 初始化的计步器
	 */
	private CKStepCounterMgr _m_dInitSucStepCounter = null;
	private CKStepCounterMgr _m_dInitFailStepCounter = null;


	/** 游客登录 */
	private boolean _m_bOpenGuestLogin = false;
	public boolean isOpenGuestLogin() {
		return this._m_bOpenGuestLogin;
	}

	public boolean isInitSucByGoogle() {
		return _m_bIsInitGoogleSuc;
	}

	/** 是否初始化过Google SDK */
	private boolean _m_bIsInitGoogleSuc = false;

	/** QuickSDK登录 */
	private boolean _m_bOpenQuickSDKLogin = true;
	public boolean isOpenQuickSDKLogin() {
		return this._m_bOpenQuickSDKLogin;
	}

	public SDKLoginMgr() {
		this._m_isFristInit = true;
	}

	/**
	 * Application 初始函数
	 */
	public void applicationOnCreate(Application _application) {
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "ApplicationOnCreate");

	}

	/** load/resume/destroy 生命周期 */
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onCreate");
	}

	public void onStart() {
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onStart");
	}

	public void onRestart() {
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onRestart");
	}

	public void onResume() {
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onResume");
	}

	public void onPause() {
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onPause");
	}

	public void onStop() {
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onStop");
	}

	public void onDestroy() {
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onDestroy");
	}

	/** Activity的结果返回 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onActivityResult");
	}

	/** 权限返回 */
	public void onRequestPermissionsResult(int requestCode,
								    String[] permissions, int[] grantResults) {
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onRequestPermissionsResult");
	}

	/** intent生命周期函数 */
	public void onNewIntent(Intent intent) {
		CKLogMgr.getInstance().log("调用SDKLoginMgr ", "onNewIntent");
	}

	/**
	 * 登录模块初始化
	 */
	public void init(final Activity activity, final _ISDKLoginInitCallBack _callback) {

		// The null check comes before the first-init flag is cleared. A call without a callback,
		// such as the one from SDKLaunchMgr, therefore leaves the full initialisation for a later
		// call.
		if(_callback == null) {
			CKLogMgr.getInstance().log("调用SDKLoginMgr init失败，_callback == null");
			return;
		}
		// After the first call with a callback, later calls report success at once whatever the
		// first outcome was, and no new counters or controller callback are created.
		if (this._m_isFristInit == false) {
			_callback.onSuc();
			return;
		}
		this._m_isFristInit = false;

		this._m_dInitSucStepCounter = new CKStepCounterMgr(1, new _ICKStepDoneCallBack(){
			@Override
			public void onDone() {
				_callback.onSuc();
			}});

		this._m_dInitFailStepCounter = new CKStepCounterMgr(1, new _ICKStepDoneCallBack(){
			@Override
			public void onDone() {
				_callback.onFail();
			}});
		// The success counter, built with a count of 1, gets a step here, one after init() returns
		// and one more if the controller reports success; the failure counter gets a step only on
		// a failed result.
		this._m_dInitSucStepCounter.addDoneStepCount();

		//SDK初始化
		ISdkController sdkController = PrivoTroActivity.getInstance()
				.getSdkController();
		// The callback is set before init() so that it is in place when the controller reports its
		// result.
		sdkController
				.setInitCallback(new IAsyncCallback<Object>() {
					@Override
					public void invoke(AsyncResult<Object> asyncResult) {
						if (asyncResult.isSuccess()) {
							SDKLoginMgr.this._m_dInitSucStepCounter.addDoneStepCount();
						} else {
							SDKLoginMgr.this._m_dInitFailStepCounter.addDoneStepCount();
						}
					}

				});
		sdkController.init();
		this._m_dInitSucStepCounter.addDoneStepCount();
	}

	/** 账户登录 */
	public void login(Activity _activity, int _loginType, boolean _isAutoLogin,
					  _ISDKLoginCallBack _callback) {

		this._m_loginType = _loginType;
		this._m_loginCallBack = _callback;
		this._m_isAutoLogin = _isAutoLogin;

		_reqSDKLogin(_activity);
	}

	/** 请求SDK登录 */
	private void _reqSDKLogin(final Activity _activity) {
		// 防止多次点击
		if (CKFastDoubleClickMgr.getInstance().isFastDoubleClick(500)) {
			// A request that isFastDoubleClick(500) flags as a repeat is dropped without calling
			// either login callback.
			CKLogMgr.getInstance().log("_reqSDKLogin 快速点击");
			return;
		}
		CKLogMgr.getInstance().log("调用SDKLoginMgr _reqSDKLogin接口 _m_loginType="
				+ this._m_loginType, " _m_isAutoLogin" + this._m_isAutoLogin);

		if (_activity == null) {
			CKLogMgr.getInstance().logError("调用SDKLoginMgr _reqSDKLogin接口失败，_m_loginPostData == null || _activity == null");
			// A missing activity is reported as a failure, with the login type as the tip text.
			this._onSDKLoginFailCallBack(this._m_loginType);

			return;
		}
		// 调用SDK接口
		ISdkController sdkController = PrivoTroActivity.getInstance()
				.getSdkController();
		sdkController
				.setLoginCallback(new IAsyncCallback<ISdkLoginResult>() {
					@Override
					public void invoke(AsyncResult<ISdkLoginResult> asyncResult) {

						CysSDKLog.Info(asyncResult.getErrorMsg());
						if (asyncResult.isSuccess()) {
							if (_m_loginCallBack != null) {
								// On success the login type is reported as 0, the username slot
								// carries GAMEID, the password slot carries the result's JSON, and
								// the sign is empty.
								_m_loginCallBack.onSuc(0, Wan17SDKConfig.GAMEID,
										asyncResult.getData().toJson(), "");
							}
						} else {
							ISdkLoginResult result = asyncResult.getData();

							// Failed results map Logout to the tip "logout" and Faild to "faild";
							// any other result type sends nothing.
							if (result.getSdkLoginResultType() == SdkLoginResultType.Logout) {
								CysSDKLog.Info("收到SDK注销回调，则调用Unity注销接口");
								_m_loginCallBack.onFail("logout");
							} else if (result.getSdkLoginResultType() == SdkLoginResultType.Faild){
								_m_loginCallBack.onFail("faild");
							}
						}
					}

				});
		// A RemoteException from showLogin is logged and reported like a missing activity.
		try {
			// 显示登录
			sdkController
					.showLogin(null);
		} catch (RemoteException e) {
			CysSDKLog.Error(e.getMessage());
			this._onSDKLoginFailCallBack(this._m_loginType);
			return;
		}
	}

	private void _onSDKLoginSucCallBack(final int _loginType, final String _username,
								 final String _userpwd, final String _sign) {
		CKLogMgr.getInstance().log(
				"调用SDKLoginMgr _onSDKLoginSucCallBack接口，SDK登录成功回调 _loginType="
						+ _loginType);
		if (this._m_loginCallBack == null) {
			CKLogMgr.getInstance().logError("调用SDKLoginMgr _onSDKLoginSucCallBack接口失败，null == _m_loginCallBack return");
			return;
		}
		this._m_loginCallBack.onSuc(_loginType, _username, _userpwd,
				_sign);

	}

	private void _onSDKLoginFailCallBack(int _loginType) {
		CKLogMgr.getInstance().log(
				"调用SDKLoginMgr _onSDKLoginFailCallBack接口，SDK登录失败回调 _loginType="
						+ _loginType);
		// Without a stored callback only an error is logged. Otherwise the type is turned into the
		// tip text by string concatenation, so type 2 gives "2".
		if (this._m_loginCallBack == null) {
			CKLogMgr.getInstance()
					.logError("调用SDKLoginMgr _onSDKLoginFailCallBack接口失败，null == _m_loginCallBack return");
			return;
		}
		this._m_loginCallBack.onFail(_loginType+"");

	}

	public String getSDKAdfrom() {
		// Fixed source tag string returned to callers.
		return "android-quick";
	}

	public boolean isShowGameLoginBtn() {
		return true;
	}
}
