package com.ck.lib.tool;

import android.os.Environment;
import android.util.Log;

import com.ck.lib.tool.file.CKFileMgr;

import java.io.File;

/*
 * 自定义Log管理器
 * */
public final class CKLogMgr {
	private static CKLogMgr _m_cInstance = new CKLogMgr();
	final private String CKLOGTAG = "cklog";
	private boolean _m_bIsDebug = false;
	private String _m_sSDKExtInfo = "";
	private boolean _m_bIsCheck = false;
	
	/**
	 * 获取当前 CKLogMgr 类的单例对象，并通过该对象调用其它类函数操作
	 * @return 返回 CKLogMgr 类的单例对象
	 * @see #getInstance
	 */
	public static CKLogMgr getInstance(){
		if(null == _m_cInstance){
			_m_cInstance = new CKLogMgr();
		}
		return _m_cInstance;
	}
	
	/**
	 * 检查当前程序的运行环境是否是 Debug 模式
	 * <p>
	 * 约定：SD卡中存在“/mechanist/debug”文件夹则为 debug 模式，并读取其中“debug.txt”文件的内容；不存在则当前环境为非 debug 模式
	 * </p>
	 */
	public void isDebug(){
		if(_m_bIsCheck){
			return;
		}
		// The flag is set before the check, so the probe runs at most once, even when storage is
		// not mounted and debug mode stays off.
		_m_bIsCheck = true;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// 检查当前程序Debug模式开启
			File sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
			if (null == sdDir) {
				return;
			}
			String pathDir = sdDir.getPath()+"/mechanist/debug";
			if (CKFileMgr.getInstance().isExists(pathDir)) {
				System.out.println("chuck-------------当前是Debug环境");
				_m_bIsDebug = true;
				// debug.txt is read only when the debug folder exists; otherwise the extra info
				// stays "".
				_m_sSDKExtInfo = CKFileMgr.getInstance().readFileForSDCard(pathDir+"/debug.txt");
			}
			else{
				System.out.println("chuck-------------当前不是Debug环境");
				_m_bIsDebug = false;
			}
		}
	}
	
	/**
	 * 获取当前程序是否是 Debug 运行模式
	 * @return 返回当前程序的运行模式结果，true 为 Debug 模式，其它为非该模式
	 * @see #getIsDebug
	 */
	public boolean getIsDebug(){
		// This does not run the check itself, so it stays false until isDebug() has been called.
		return _m_bIsDebug;
	}

	/**
	 * 获取当前程序 Debug 模式下存在的文件中的调试内容字符串，见上文”约定“
	 * @return 返回当前程序 Debug 模式下存在的文件中的调试内容字符串
	 * @see #getDebugFileStr
	 */
	public String getDebugFileStr(){
		// Unlike getIsDebug, this runs the check on first use.
		if(!_m_bIsCheck){
			isDebug();
		}
		return _m_sSDKExtInfo;
	}
	
	/**
	 * ERROR 级别的调试日志输出，非 Debug 模式下，该函数依然会执行输出日志的逻辑
	 * @param strings  可变数组的调试日志字符串数组对象
	 * @see #logError
	 */
	public void logError(String... strings){
		if(null == strings || strings.length<1){
			return;
		}
		
		String _out = "chuck-----"+CKLOGTAG+"-";
		for(int i = 0; i<strings.length; ++i){
			_out += strings[i];
		}
		Log.e(CKLOGTAG, _out);
	}

	/**
	 * Debug 模式下的 VERBOSE 级别的调试日志输出，非 Debug 模式下不输出
	 * @param strings  可变数组的调试日志字符串数组对象
	 * @see #log
	 */
	public void log(String... strings){
		// Nothing is logged until isDebug() has run and found the debug folder.
		if(!_m_bIsDebug){
			return;
		}
		if(null == strings || strings.length<1){
			return;
		}

		String _out = "chuck-----"+CKLOGTAG+"-";
		for(int i = 0; i<strings.length; ++i){
			_out += strings[i];
		}
		Log.v(CKLOGTAG, _out);
	}
	
	/**
	 * Debug 模式下的字符串形式的 VERBOSE 级别的调试日志输出，非 Debug 模式下不输出
	 * @param string  字符串形式的调试日志字符串对象
	 * @see #log
	 */
	public void log(String string){
		// A call with a single string argument binds to this overload rather than the varargs one.
		if(!_m_bIsDebug){
			return;
		}
		if(null == string || string.length()<1){
			return;
		}
		
		Log.v(CKLOGTAG, "chuck-----"+CKLOGTAG+"-"+string);
	}
	
	/**
	 * Debug 模式下的用户自定义显示的 VERBOSE 级别的调试日志输出，非 Debug 模式下不输出
	 * @param _tag  需要显示的调试日志 tag 字符串对象
	 * @param strings  可变数组形式的调试日志字符串对象
	 * @see #logByTag
	 */
	public void logByTag(String _tag, String... strings){
		if(!_m_bIsDebug){
			return;
		}
		if(null == strings || strings.length<1){
			return;
		}

		String _out = "chuck-----"+CKLOGTAG+"-";
		for(int i = 0; i<strings.length; ++i){
			_out += strings[i];
		}
		Log.v(_tag, _out);
	}

	/**
	 * Debug 模式下的用户自定义显示的字符串形式的 VERBOSE 级别的调试日志输出，非 Debug 模式下不输出
	 * @param _tag  需要显示的调试日志 tag 字符串对象
	 * @param string  字符串形式的调试日志字符串对象
	 * @see #logByTag
	 */
	public void logByTag(String _tag, String string){
		if(!_m_bIsDebug){
			return;
		}
		
		// This overload skips the null/empty check, and its prefix leaves out the log tag.
		Log.v(_tag, "chuck-----"+string);
	}
}
