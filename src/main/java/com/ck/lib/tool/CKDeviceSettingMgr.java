/*
 * Applies device-side settings to a caller's Activity through one shared instance: keeping the
 * screen on, putting text on the clipboard and hiding the navigation bar. The first two post their
 * work with runOnUiThread, so they can be called from any thread. All three log through CKLogMgr
 * and do nothing when the Activity is null.
 */
package com.ck.lib.tool;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class CKDeviceSettingMgr {
	private static CKDeviceSettingMgr _m_cInstance = new CKDeviceSettingMgr();
	
	/**
	 * 获取当前 CKDeviceSettingMgr 类的单例对象，并通过该对象调用其它类函数操作
	 * @return 返回 CKDeviceSettingMgr 类的单例对象
	 * @see #getInstance
	 */
	public static CKDeviceSettingMgr getInstance(){
		if(null == _m_cInstance){
			_m_cInstance = new CKDeviceSettingMgr();
		}
		return _m_cInstance;
	}
	
	/**
	 * 设置终端设备"一直亮屏"
	 * @param _activity  需要设置"一直亮屏"窗口对象的 Activity 对象
	 * @see #setDeviceKeepScreenOn
	 */
	public void setDeviceKeepScreenOn(final Activity _activity) {
		if (null == _activity) {
			CKLogMgr.getInstance().logError("调用CKDeviceSettingMgr setDeviceKeepScreenOn接口失败，null == _activity return");
			return;
		}
		// The flag is added on the UI thread and keeps the screen on only while this window is
		// visible.
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		});
	}
	
	/**
	 * 复制文本内容到终端设备的剪切板
	 * @param _activity  需要复制文本内容到剪切板的 Activity 对象
	 * @param content  复制文本内容到剪切板的字符串对象
	 * @see #setDeviceCopyTab
	 */
	public void setDeviceCopyTab(final Activity _activity, final String content) {
		// Empty text is rejected along with null, so nothing is copied and the clipboard keeps its
		// previous content.
		if (null == _activity || null == content || content.length() == 0) {
			CKLogMgr.getInstance().logError("调用CKDeviceSettingMgr setDeviceCopyTab接口失败，"," null == _activity || null == content || content.length ()==0  return");
			return;
		}
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The clipboard service is looked up inside the runnable, on the UI thread; "copy
				// tab" below is only the clip's label, and the copied text is the content
				// argument.
				ClipboardManager cmb = (ClipboardManager) _activity.getSystemService(Context.CLIPBOARD_SERVICE);
				// 将文本内容放到系统剪贴板里。
				cmb.setPrimaryClip(ClipData.newPlainText("copy tab", content));
			}
		});
	}
	
	
	/*
	 * 设置隐藏系统导航栏（沉浸式），从而显示全屏；系统版本低于 21 时不做处理
	 * @param activity  需要隐藏导航栏，使界面全屏的 Activity 对象
	 * @see #setFullScreen
	 */
	public void setFullScreen(Activity activity){
		if(null == activity){
			CKLogMgr.getInstance().logError("调用CKDeviceSettingMgr setFullScreen接口失败，null == _activity return");
			return;
		}
		// Below API 21 (LOLLIPOP) the method returns with no change; unlike the two methods above,
		// it runs on the caller's thread.
		if(CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode()<Build.VERSION_CODES.LOLLIPOP)return; 
		Window window = activity.getWindow(); 
		WindowManager.LayoutParams lp = window.getAttributes(); 
		// The flags are set on the window's LayoutParams and take effect only when setAttributes
		// is called below.
		lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  
				| View.SYSTEM_UI_FLAG_IMMERSIVE  
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;  
		window.setAttributes(lp);
	}
	
}
