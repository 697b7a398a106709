/*
 * Receives Activity lifecycle calls and game events for the ad layer through the static
 * getinstance. The lifecycle methods only log, except onCreate, which also keeps the activity, and
 * init reports success at once. processGameEvent converts an SDKADGameData into an SdkUserInfo.
 * For server login, role creation and level-up, it hands that object to the ISdkController of
 * PrivoTroActivity.
 */
package com.sdk.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;
import com.privotro.activity.PrivoTroActivity;
import com.sdk.ISdkController;
import com.sdk.SdkUserInfo;

public class SDKADMgr {

	// 单例模式
	static private SDKADMgr _m_cInstance 	= new SDKADMgr();
	private Activity _m_dActivity 			= null;
	/**
	 * Never changed in this class. It gates every updateUserInfo call below.
	 */
	private boolean _m_bisOpenQuickSDK = true;
	public boolean getIsOpenQuickSDK()
	{
		return _m_bisOpenQuickSDK;
	}
	static public SDKADMgr getinstance() {
		if ( _m_cInstance == null ) {
			_m_cInstance = new SDKADMgr();
		}
		return _m_cInstance;
	}

	public void applicationOnCreate(final Application _pApplication) {
		CKLogMgr.getInstance().log("调用SDKADMgr ", "application OnCreate");

	}

	public void onCreate(final Activity _pActivity, Bundle savedInstanceState) {
		CKLogMgr.getInstance().log("调用SDKADMgr ", "onCreate");
		// Each later onCreate replaces the stored activity.
		_m_dActivity = _pActivity;

	}

	public void onStart() {
		CKLogMgr.getInstance().log("调用SDKADMgr ", "onStart");
	}

	public void onRestart() {
		CKLogMgr.getInstance().log("调用SDKADMgr ", "onRestart");
	}

	public void onResume() {
		CKLogMgr.getInstance().log("调用SDKADMgr ", "onResume");

	}

	public void onPause() {
		CKLogMgr.getInstance().log("调用SDKADMgr ", "onPause");
	}

	public void onStop() {
		CKLogMgr.getInstance().log("调用SDKADMgr ", "onStop");
	}

	public void onNewIntent(Intent intent) {
		CKLogMgr.getInstance().log("调用SDKADMgr ", "onNewIntent");
	}

	public void onDestroy() {
		CKLogMgr.getInstance().log("调用SDKADMgr ", "onDestroy");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		CKLogMgr.getInstance().log("调用SDKADMgr ", "onActivityResult");
	}

	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		CKLogMgr.getInstance().log("调用SDKADMgr ", "onRequestPermissionsResult");
	}



	/**初始化接口 .
	 * @param _pGameActivity 游戏activity对象
	 * @param _pCallBack	 回调
	 */
	public void init(final Activity _pGameActivity, final _ISDKADInitCallBack _pCallBack) {
		// Success is reported synchronously, before init returns, and a null callback turns the
		// call into a no-op.
		if ( _pCallBack != null ) {
			_pCallBack.onSuc();
		}
	}


	/**游戏事件上报 .
	 * @param _pType  游戏事件类型
	 * @param _pGameData 游戏数据
	 */
	public void processGameEvent(final ECKSDKADGameEventType _pType, final SDKADGameData _pGameData) {
		// A null type or null data is logged as an error and nothing is sent.
		if ( _pGameData == null || _pType == null ) {
			CKLogMgr.getInstance().logError("调用SDKADMgr processGameEvent get null , return");
			return;
		}
		CKLogMgr.getInstance().log("调用SDKADMgr processGameEvent _adType=", _pType.toString());

		// The controller is fetched for every event type, including GE_LOGOUT and GE_PURCHASED,
		// which send nothing.
		final ISdkController sdkController = PrivoTroActivity.getInstance().getSdkController();
		// Fields not set below keep the SdkUserInfo defaults: experience and careerId "0", campId
		// "". sceneValue is set only in the three sending cases.
		SdkUserInfo info = new SdkUserInfo();
		info.setIngot(_pGameData.getGem());				//元宝
		info.setFactionName(_pGameData.getPartName());		//工会
		info.setVipLevel(_pGameData.getVipLevel());		//VIP等级
		info.setServerId(_pGameData.getServerId());
		info.setServerName(_pGameData.getServerName());
		info.setPlayerId(_pGameData.getPlayerId());
		info.setPlayerName(_pGameData.getPlayerName());
		info.setPlayerLevel(_pGameData.getPlayerLevel());
		info.setCoin(_pGameData.getSilver());			//金币
		info.setRoleSex(_pGameData.getSex());
		// payment takes the RMB amount; the US amount is not copied.
		info.setPayment(_pGameData.getRMBMoney());
		info.setRoleCTime(_pGameData.getCreateRoleTime());		//角色创建时间
		// Example: GE_CREATEROLE sets sceneValue "1" and calls updateUserInfo, while NONE falls to
		// default and only logs an error.
		switch (_pType) {
		case GE_LOGINGAMESERVERSUC:
			info.setSceneValue("0");
			if(_m_bisOpenQuickSDK) {
				sdkController.updateUserInfo(info);
			}

			break;
		case GE_UPLEVEL:
			info.setSceneValue("2");
			if(_m_bisOpenQuickSDK) {
				sdkController.updateUserInfo(info);
			}
			break;
		case GE_CREATEROLE:
			info.setSceneValue("1");
			if(_m_bisOpenQuickSDK) {
				sdkController.updateUserInfo(info);
			}
			break;
		case GE_LOGOUT:
			break;
		case GE_PURCHASED:
			break;
		default:
			CKLogMgr.getInstance().logError("调用SDKADMgr processGameEvent switch default");
			break;
		}
	}


}
