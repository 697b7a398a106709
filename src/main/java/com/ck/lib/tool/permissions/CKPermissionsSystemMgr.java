/*
 * Runs a permission check for an activity, one permission at a time. checkPermission stores the
 * activity, callback and requested list in the shared singleton. It then reports success at once
 * (empty list, Android below API 23, or nothing found missing), or shows a non-cancelable prompt
 * for the first missing permission. onReStart relies on those stored fields when the screen
 * regains focus. If a permission was awaited and is still absent, it shows a denial dialog with a
 * quit button. Otherwise it prompts for the next missing one or reports success.
 */
package com.ck.lib.tool.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;

import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.sdklib.R;

/** 
	系统权限配置 管理
*/
final class CKPermissionsSystemMgr
{
	//------------------------------------------------ 单件
	private static CKPermissionsSystemMgr _m_instance = new CKPermissionsSystemMgr();
	
	//------------------------------------------------ 变量
	private Activity _m_activity;
	/**
	 * Receives onSuc through _onReqPermissionsSucCallBack; replaced on each checkPermission call
	 * that gets past the argument checks.
	 */
	private _ICKPermissionsSystemCallBack _m_ckPermissionsSystemCallBack;
	
	/**
	 * The one prompt dialog tracked here; each new dialog dismisses the previous one first, so
	 * this field refers to at most one dialog.
	 */
	private AlertDialog _m_dialog = null;
	private String[] _m_permissions = null; // 当前我们想要授权的系统权限
	private boolean _m_bIsWaiting = false; // 当前是否 等待用户授权
	private String _m_sAuthorizingPmsion = ""; // 当前等待授权的系统权限
	/**
	 * Set only by _onReqPermissionsSucCallBack and cleared nowhere, so once true every later
	 * onReStart does nothing.
	 */
	private boolean _m_bIsPermissionsSuc = false; //当前 所有系统权限都已经 授权过了
	
	//------------------------------------------------ get set
	public static CKPermissionsSystemMgr getInstance()
	{
		// The field is already created eagerly, so this lazy branch is only a fallback.
		if (null == _m_instance)
		{
			_m_instance = new CKPermissionsSystemMgr();
		}
		return _m_instance;
	}
	// 当前界面重新获得焦点 回调 
	public void onReStart()
	{
		if (true == _m_bIsPermissionsSuc) // 当前 所有系统权限都已经 授权过了
		{
			return;
		}
		if (true == _m_bIsWaiting)
		{
			// The flag is cleared before the checks so the same awaited permission is not examined
			// again on the next restart.
			_m_bIsWaiting = false;
			if (!_isExist(_m_sAuthorizingPmsion))
			{ 
				// 用户拒绝授权了该系统权限
				CKLogMgr.getInstance().log("用户拒绝授权该系统权限permission： ", _m_sAuthorizingPmsion);
				_onRejectPermissionCallBack(_m_sAuthorizingPmsion); // 权限配置拒绝回调
				return;
			}

			// 判断是否有没授权的
			String permission = _getUnExistPermissions();
			// Here both null and an empty name count as "nothing left to grant".
			if (null == permission || true == permission.isEmpty())
			{
				// 所有权限都配置好
				CKLogMgr.getInstance().log("没有找到还没授权的权限，返回授权成功");
				_onReqPermissionsSucCallBack();
				return;
			}
			//再次向系统申请没有授权过的权限
			_reqPermissions(permission);
		}
		else
		{
			// 刷新提示弹窗
			String permission = _getUnExistPermissions();
			// The prompt is closed only when nothing is missing; with no dialog open this branch
			// does nothing.
			if (null != _m_dialog && null == permission)
			{ 
				// 所有权限都已授权，关闭提示弹窗
				_m_dialog.dismiss();
				_m_dialog = null;
			}
		}
	}
	/**
		检查是否有配置权限
		
		@param _activity 当前回调的所在activity
		@param _permissions 想要配置的系统权限
		@param _bIsForceCheck 是否每一次 都强制检查一遍（未使用）
		@param _callBack 检查结果回调
	*/
	public void checkPermission(Activity _activity, String[] _permissions, boolean _bIsForceCheck, _ICKPermissionsSystemCallBack _callBack)
	{
		// Without a callback there is no way to report, so the call only logs and returns.
		if (null == _callBack)
		{
			CKLogMgr.getInstance().logError("调用CKPermissionsSystemMgr checkPermission接口失败，null == _callBack return ");
			return;
		}
		if (null == _activity)
		{
			CKLogMgr.getInstance().logError("调用CKPermissionsSystemMgr checkPermission接口失败，null== _activity return");
			// The failure goes to the argument directly because no state has been stored yet.
			_callBack.onFail();
			return;
		}
		if (null == _permissions || 0 == _permissions.length)
		{
			CKLogMgr.getInstance().log("调用CKPermissionsSystemMgr checkPermission接口,判断没有配置系统权限，则直接回调授权成功");
			_onReqPermissionsSucCallBack();
			return;
		}
		// These three fields overwrite whatever an earlier call stored.
		this._m_activity = _activity;
		this._m_ckPermissionsSystemCallBack = _callBack;
		this._m_permissions = _permissions;

		CKLogMgr.getInstance().log("调用检查系统权限接口");
		
		
		// 判断当前 android sdk版本， 如果 >= 23，则需要去 授权系统权限
		if (CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode() < Build.VERSION_CODES.M)
		{
			CKLogMgr.getInstance().log("判断当前Android sdk版本 小于23 则不需要授权，直接返回授权成功 sdk版本=", String.valueOf(CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode()));
			_onReqPermissionsSucCallBack();
			return;
		}
		
		// 判断是否有没授权的
		String permission = _getUnExistPermissions();
		// Unlike onReStart, only null is treated as "none missing" here.
		if (null == permission)
		{
			// 所有权限都配置好
			CKLogMgr.getInstance().log("没有找到还没授权的权限，返回授权成功");
			_onReqPermissionsSucCallBack();
			return;
		}
		// 申请权限
		_reqPermissions(permission);
	}
	
	//------------------------------------------------- 私有
	/**
		获取当前没有授权的权限
	*/
	private String _getUnExistPermissions()
	{
		if (null == this._m_permissions)
		{
			return null;
		}
		CKLogMgr.getInstance().log("获取当前所有的特殊权限配置个数：", String.valueOf(_m_permissions.length));
		// Returns the first missing permission in array order, e.g. for {A, B} with only B missing
		// it returns B. Because _isExist returns true for every name, the loop returns null for
		// any non-null array.
		for (int i=0; i < _m_permissions.length; ++i)
		{
			CKLogMgr.getInstance().log("当前授权特殊权限：i="+i+" 权限："+_m_permissions[ i ]);
			if (_isExist (_m_permissions[ i ]))
			{
				continue;
			}
			return _m_permissions[ i ]; // 找到了 当前没有授权的权限的
		}
		return null;
	}
	
	/**
		申请权限 弹出授权提示框
		
		@param _permission 想要授权的权限
	*/
	private void _reqPermissions (final String _permission)
	{
		if (null == _m_activity ||
			null == _permission ||
			true == _permission.isEmpty ()
		)
		{
			CKLogMgr.getInstance ().logError ("调用CKPermissionsMgr _requestPermissions接口失败，null == _m_aActivity || null == _permissions || _permissions.isEmpty () ");
			return;
		}
		// The dialog is built and shown on the UI thread, which Android requires for window
		// operations.
		_m_activity.runOnUiThread (new Runnable ()
			{				
				@Override
				public void run ()
				{	
					if (null != _m_dialog)
					{
						_m_dialog.dismiss ();
						_m_dialog = null;
					}
					String msg = _m_activity.getResources ().getString (R.string.cklib_syspermissions_tip);
					String btn_set = _m_activity.getResources ().getString (R.string.cklib_setting);
					_m_dialog = new AlertDialog.Builder (_m_activity).setCancelable (false).setMessage (msg)
						.setPositiveButton (btn_set, new DialogInterface.OnClickListener ()
							{
								@Override
								public void onClick (DialogInterface _dialog, int _which)
								{
									if (null != _dialog)
									{
										_dialog.dismiss ();
									}
									
									// For any permission other than WRITE_SETTINGS and
									// SYSTEM_ALERT_WINDOW, the button logs an error after
									// dismissing.
									if (!Manifest.permission.WRITE_SETTINGS.equals (_permission)
										&& !Manifest.permission.SYSTEM_ALERT_WINDOW.equals (_permission))
									{
										CKLogMgr.getInstance ().logError ("请检查底层代码CKPermissionsSystemMgr _reqPermissions中没有配置该系统权限的授权，需要找到本条日志所在位置并添加该系统权限的授权 _permissions：", _permission);
									}
								}
								
							})
						.show ()
						;
				}
			}
		); 
	}
	/**
		用户拒绝授权系统权限 回调
	*/
	private void _onRejectPermissionCallBack(final String _permission)
	{
		// Uses _m_activity without a null check, so it depends on checkPermission having stored an
		// activity first.
		_m_activity.runOnUiThread (new Runnable ()
			{				
				@Override
				public void run ()
				{	
					if (null != _m_dialog)
					{
						_m_dialog.dismiss ();
						_m_dialog = null;
					}
					String msg = _m_activity.getResources ().getString (R.string.cklib_syspermissions_denied_tip);
					String btn_set = _m_activity.getResources ().getString (R.string.cklib_setting);
					String btn_quit = _m_activity.getResources ().getString (R.string.cklib_quit);
					_m_dialog = new AlertDialog.Builder (_m_activity).setCancelable (false).setMessage (msg)
						.setPositiveButton (btn_set, new DialogInterface.OnClickListener ()
							{
								@Override
								public void onClick (DialogInterface _dialog, int _which)
								{
									if (null != _dialog)
									{
										_dialog.dismiss ();
									}
									if (!Manifest.permission.WRITE_SETTINGS.equals (_permission)
										&& !Manifest.permission.SYSTEM_ALERT_WINDOW.equals (_permission))
									{
										CKLogMgr.getInstance ().logError ("请检查底层代码CKPermissionsSystemMgr _onRejectPermissionCallBack中没有配置该系统权限的授权，需要找到本条日志所在位置并添加该系统权限的授权 _permissions：", _permission);
									}
								}
								
							})
						.setNegativeButton (btn_quit, new DialogInterface.OnClickListener ()
							{
								@Override
								public void onClick (DialogInterface _dialog, int _which)
								{
									if (null != _dialog)
									{
										_dialog.dismiss ();
									}
									// The quit button requests garbage collection and then
									// finishes the stored activity.
									System.gc ();
									_m_activity.finish ();
								}								
							})
						.show ()
						;
				}
			}
		); 
	}
	/**
		系统权限全部授权成功 回调
	*/
	private void _onReqPermissionsSucCallBack()
	{
		// The flag is set before the null check, so even without a callback later onReStart calls
		// stop.
		_m_bIsPermissionsSuc = true;
		CKLogMgr.getInstance ().log ("系统权限全部授权成功回调");
		if (null == _m_ckPermissionsSystemCallBack)
		{
			CKLogMgr.getInstance ().logError ("调用授权系统权限成功回调接口失败，_m_ckPermissionsSystemCallBack == null return");
			return;
		}
		_m_ckPermissionsSystemCallBack.onSuc ();
	}
	/**
		系统权限全部授权失败 回调
	*/
	private void _onReqPermissionsFailCallBack()
	{
		CKLogMgr.getInstance ().log ("系统权限全部授权失败回调");
		if (null == _m_ckPermissionsSystemCallBack)
		{
			CKLogMgr.getInstance ().logError ("调用授权系统权限失败回调接口失败，_m_ckPermissionsSystemCallBack == null return");
			return;
		}
		_m_ckPermissionsSystemCallBack.onFail ();
	}
	// 检查当前是否存在 当前系统权限，目前一律视为已授权
	private boolean _isExist (final String _permission)
	{
		// Returns true for any input, null included, so every permission counts as granted.
		return true;
	}
}
