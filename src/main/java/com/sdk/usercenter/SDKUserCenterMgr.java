/*
 * Singleton user-center hook for a build without an SDK user center: it reports zero buttons and
 * blank button text, and ignores clicks, while the Application and Activity lifecycle callbacks
 * only log their own name through CKLogMgr. init reports success straight away, so callers never
 * wait on any setup. No state is kept besides the shared instance.
 */
package com.sdk.usercenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKLogMgr;

/**
 * <p>
 * Title: SDKUserCenterMgr
 * </p>
 * <p>
 * Description: SDK中的用户中心类
 * </p>
 */
public class SDKUserCenterMgr
{

	/**
	 * Created eagerly when the class loads and never reassigned to null, so the field is already
	 * set whenever getInstance runs.
	 */
	private static SDKUserCenterMgr _m_instance = new SDKUserCenterMgr();

	/**
	 * 获取用户中心对象
	 * 
	 * @return
	 */
	public static SDKUserCenterMgr getInstance()
	{
		if (_m_instance == null)
		{
			_m_instance = new SDKUserCenterMgr();
		}
		return _m_instance;
	}

	/**
	 * 获取SDK用户中心按钮数量
	 * 
	 * @param privilegeId
	 * @return
	 */
	public int getSDKUserCenterAmount(int privilegeId)
	{
		// Always zero whatever the privilege ID, so a loop from 0 to this count runs no times.
		return 0;
	}

	/**
	 * 获取SDK用户中心按钮信息
	 * 
	 * @param privilegeId
	 * @param index
	 * @return
	 */
	public String getSDKUserCenterMsgByIndex(int privilegeId, int index)
	{
		// Returns an empty string for any privilege and index, including out-of-range ones,
		// instead of throwing.
		return "";
	}
	

	/**
	 * 根据索引 与 权限Id 点击对应的按钮
	 * @param privilegeId
	 * @param index
	 */
	public void clickSDKUserCenterForIndex(int privilegeId,int index)
	{
	}

	/* 生命周期函数 */

    /**
     * 在application的onCreate函数中
     * @param application
     */
	public void applicationOnCreate(final  Application application)
	{
		CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "ApplicationOnCreate");
	}

	public void onCreate( final Activity activity, Bundle savedInstanceState)
	{
		CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onCreate");
	}

	public void onStart()
	{
		CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onStart");
	}

	public void onRestart()
	{
		CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onRestart");
	}

	public void onResume()
	{
		CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onResume");
	}

	public void onPause()
	{
		CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onPause");
	}

	public void onStop()
	{
		CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onStop");
	}

	public void onNewIntent(Intent intent)
	{
		CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onNewIntent");
	}

	public void onDestroy()
	{
		CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onDestroy");
	}

	public void onActivityResult( int requestCode, int resultCode, Intent data)
	{
		CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onActivityResult");
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		CKLogMgr.getInstance().log("调用SDKUserCenterMgr ", "onRequestPermissionsResult");
	}


	public void init( final Activity activity , final  _ISDKUserCenterInitCallBack initCallBack)
	{
		// A null callback is skipped; otherwise onSuc fires synchronously on the caller's thread
		// before init returns.
		if (initCallBack != null){
			initCallBack.onSuc();
		}
	}

}
