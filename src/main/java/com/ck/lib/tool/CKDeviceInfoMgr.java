/*
 * Reads device, app and hardware facts for callers through one shared instance: the app version
 * from the PackageManager, OS version and model from Build, storage sizes via StatFs, memory and
 * CPU data from /proc and /sys, and screen size, MAC, IP and locale. Most methods are independent
 * lookups that log the failures they catch through CKLogMgr and return a fallback value such as 0,
 * -1, "", "N/A" or a fixed MAC string. The only state is the cached app version pair, which
 * initAppVersion fills lazily on the first version query that supplies a Context.
 */
package com.ck.lib.tool;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.Display;

import com.ck.lib.tool.file.CKFileMgr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.regex.Pattern;

/*
 * 设备信息管理器
 * 该类提供了一些与设备相关的信息函数，详情请参看类内提供的相关函数定义
 * */
public final class CKDeviceInfoMgr {
	/**
	 * Created when the class loads; getInstance hands out this one object, so the cached version
	 * fields below are shared by all callers.
	 */
	private static CKDeviceInfoMgr _m_cInstance = new CKDeviceInfoMgr();

	/**
	 * Cached versionName; it stays empty until initAppVersion succeeds, and it becomes null if the
	 * package reports no version name.
	 */
	private String _appVersionName = "";
	/**
	 * Cached versionCode; 0 means not yet loaded, so a package whose real code is 0 is queried
	 * again on every call.
	 */
	private int _appVersionCode = 0;

	/**
	 * 获取当前 CKDeviceInfoMgr 类的单例对象，并通过该对象调用其它类函数操作
	 * @return 返回 CKDeviceInfoMgr 类的单例对象
	 * @see #getInstance
	 */
	public static CKDeviceInfoMgr getInstance() {
		// The field is set at class load, so this branch only matters if the field is null; the
		// check is not synchronized.
		if (null == _m_cInstance) {
			_m_cInstance = new CKDeviceInfoMgr();
		}
		return _m_cInstance;
	}

	/**
	 * 通过上下文对象获取包信息，并缓存应用程序的版本名与版本号
	 * @param _context  需要获取包信息的 Context 对象
	 */
	private void initAppVersion(Context _context) {
		// Without a Context there is no PackageManager to ask, so the cached values stay as they
		// were.
		if(null == _context){
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr initAppVersion接口失败，null == _context");
			return;
		}
		PackageInfo pInfo;
		try {
			// Flag 0 asks for the basic PackageInfo only; both fields are written from the same
			// lookup so the name and code match.
			pInfo = _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0);
			_appVersionName = pInfo.versionName;
			_appVersionCode = pInfo.versionCode;
		} catch (Exception e) {
			// Any failure, such as the package not being found, leaves the earlier cached values
			// in place and is logged to both logcat and CKLogMgr.
			Log.e("VersionInfo", "Exception", e);
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr initAppVersion接口失败， 异常：", e.toString());
		}
	}

	/**
	 * 通过上下文对象获取应用程序的版本号
	 * @param _context  需要获取版本号信息的 Context 对象
	 * @return  返回获取应用程序的版本号字符串对象，如果未可获取版本号信息，则返回空字符串；
	 * @see #getAppVersionName
	 */
	public String getAppVersionName(Context _context) {
		if (null == _context) {
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr initAppVersion接口失败，null == _context");
			return "";
		}

		// Lazy load: only a call that finds the cache empty queries the PackageManager, and later
		// calls return the cached name even when given a different Context.
		if (null == _appVersionName || _appVersionName.isEmpty()) {
			initAppVersion(_context);
		}
		return _appVersionName;
	}

	/**
	 * 通过上下文对象获取应用程序的版本号
	 * @param _context  需要获取版本号信息的 Context 对象
	 * @return  返回获取应用程序的版本号整型数据，如果未可获取版本号信息，则返回 0；
	 * @see #getAppVersionCode
	 */
	public int getAppVersionCode(Context _context) {
		if (null == _context) {
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getAppVersionCode接口失败，null == _context");
			return 0;
		}
		// Same lazy pattern as the name, keyed on 0 meaning not yet loaded.
		if(_appVersionCode == 0){
			initAppVersion(_context);
		}
		return _appVersionCode;
	}

	/**
	 * 获取当前设备的型号
	 * @return  返回获取的设备的型号字符串对象
	 * @see #getDeviceModel
	 */
	public String getDeviceModel(){
		return Build.MODEL;
	}
	
	/**
	 * 获取当前设备的 Android-VersionCode，即 Android SDK Version
	 * @return  返回获取当前设备的 Android-VersionCode，如果未可获取该信息，则返回 0；
	 * @see #getDeviceAndroidSDKVersionCode
	 */
	public int getDeviceAndroidSDKVersionCode(){
		Integer versionCode = 0;
		try {
		    // SDK_INT is already an int, so this returns the platform API level, e.g. 21 on
		    // Android 5.0.
		    versionCode = Integer.valueOf(Build.VERSION.SDK_INT);
		} catch(NumberFormatException ex){
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getDeviceAndroidSDKVersionCode接口失败，e:",ex.toString());
		}
		return versionCode.intValue();
	}

	/**
	 * 获取当前设备的 Android-Version，即 Android SDK Version
	 * @return  返回获取的设备 Android SDK Version 字符串对象
	 * @see #getDeviceAndroidSDKVersion
	 */
	public String getDeviceAndroidSDKVersion(){
		// Builds a label such as "android 10" from the user-visible release string, not from the
		// API level.
		return "android " + Build.VERSION.RELEASE;
	}
	
	/**
	 * 获取游戏目前设置的 targetSDK 版本,整型版本号
	 * @param _activity  需要获取目前设置的 targetSDK 版本的 Activity 对象
	 * @return  返回获取的targetSDK版本号，如果未可获取该信息，则返回 0；
	 * @see #getTargetSDKVersionCode
	 */
	public int getTargetSDKVersionCode(Activity _activity){
		if(null == _activity){
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getTargetSDKVersionCode接口失败，null == _activity");
			return 0;
		}
		
		int code = 0;
		try {
			PackageManager manager = _activity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(_activity.getPackageName(), 0);
			// targetSdkVersion comes from the app manifest via ApplicationInfo; code stays 0 if
			// the package lookup throws NameNotFoundException.
			code = info.applicationInfo.targetSdkVersion;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getTargetSDKVersionCode接口失败，异常：",e.toString());
		}
		return code;
	}
	
	/**
	 * 获取当前设备的某个磁盘区域的可用容量大小
	 * <p>使用该函数前，需要获取读取设备存储/外设储存器权限</p>
	 * @param _filePath  需要获取磁盘可用容量大小的文件目录地址
	 * @return  返回获取指定磁盘目录的可用容量大小（KB），如果未可获取该目录的信息，则返回 0；
	 * @see #getDeviceAvailableSize
	 */
	public long getDeviceAvailableSize(String _filePath) {
		// Null or empty input returns 0, the same value as a missing path or a full disk, so
		// callers cannot tell these cases apart.
		if(null == _filePath || _filePath.isEmpty()){
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getDeviceAvailableSize接口失败，null == _filePath");
			return 0;
		}
		File fileTemp = new File(_filePath);
		long aviSize = 0;
		// StatFs is only built for a path that exists; a missing path leaves aviSize at 0.
		if (fileTemp.exists()) {
			StatFs stat = new StatFs(fileTemp.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			// Free space in KB is available blocks times block size divided by 1024, e.g. 1000
			// blocks of 4096 bytes gives 4096000 / 1024 = 4000 KB; the product is computed in
			// long.
			aviSize = availableBlocks * blockSize / 1024;
		}
		return aviSize;
	}
	
	/**
	 * 检测外部存储器是否已挂载
	 * @return  返回是否有外部存储卡的检测结果，如果有则返回 true，否则返回 false；
	 * @see #IsExternalSDCard
	 */
	public boolean IsExternalSDCard(){
		// True only for the MEDIA_MOUNTED state; a read-only mount or removed media gives false.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获得内部存储器根目录
	 * @return  返回获得的内部存储器根目录的字符串对象
	 * @see #getInternalCardPath
	 */
	public String getInternalCardPath(){
		// Returns the system data directory path from Environment, not an app-specific folder.
		return Environment.getDataDirectory().getPath();
	}
	
	/**
	 * 获得外部存储器根目录
	 * @return  返回获得的外部存储器根目录的字符串对象，如果未可获取外部存储器根目录信息，则返回空字符串；
	 * @see #getExternalCardPath
	 */
	public String getExternalCardPath(){
		// Gives "" instead of a path when external storage is not mounted, so callers should check
		// for empty before building file paths.
		if(IsExternalSDCard()){
			return Environment.getExternalStorageDirectory().getPath();
		}
		return "";
	}
	
	/**
	 * 得到内部存储器的可用容量大小（KB）
	 * @return  返回内部存储器的可用容量大小（KB）
	 * @see #getAvailableInternalStorageSize
	 */
	public long getAvailableInternalStorageSize() {
		// Same block arithmetic as getDeviceAvailableSize, applied to the data directory with no
		// existence check.
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize / 1024;
	}
	
	/**
	 * 得到内部存储器的总容量大小（KB）
	 * @return  返回内部存储器的总容量大小（KB）
	 * @see #getTotalInternalStorageSize
	 */
	public long getTotalInternalStorageSize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		// Uses the total block count instead of available blocks, so this is capacity rather than
		// free space.
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize / 1024;
	}
	
	/**
	 * 得到外部存储器的可用容量大小（KB）
	 * @return  返回外部存储器的可用容量大小（KB），如果未可获取外部存储器的信息，则返回 -1；
	 * @see #getAvailableExternalStorageSize
	 */
	public long getAvailableExternalStorageSize(){
		// -1 marks unmounted external storage, which differs from the 0 that the path-based size
		// methods use for bad input.
		if(IsExternalSDCard()){
			File pathFile = Environment.getExternalStorageDirectory();
		    StatFs statfs = new StatFs(pathFile.getPath());
		    long nBlocSize = statfs.getBlockSize();
		    long nAvailaBlock = statfs.getAvailableBlocks();

		    return nAvailaBlock * nBlocSize / 1024;
		}
		
		return -1;
	}
	
	/**
	 * 得到外部存储器的总容量大小（KB）
	 * @return  返回外部存储器的总容量大小（KB），如果未可获取外部存储器的信息，则返回 -1；
	 * @see #getTotalExternalStorageSize
	 */
	public long getTotalExternalStorageSize(){
		if(IsExternalSDCard()){
			File pathFile = Environment.getExternalStorageDirectory();
		    StatFs statfs = new StatFs(pathFile.getPath());
		    long nBlocSize = statfs.getBlockSize();
		    long nTotalBlock = statfs.getBlockCount();

		    // Capacity in KB as total blocks times block size divided by 1024.
		    return nTotalBlock * nBlocSize / 1024;
		}
		
		return -1;
	}
	
	/**
	 * 得到目标目录的磁盘容量大小（KB）
	 * @param _path  需要检查的目录路径
	 * @return  返回目录所在磁盘的可用容量大小（KB），如果目录不存在，则返回 -1，路径为空则返回 0；
	 * @see #getTargetPathStorageSize
	 */
	public long getTargetPathStorageSize(String _path){
		// Three outcomes: 0 for null or empty input, -1 when CKFileMgr reports the path missing,
		// otherwise the free KB of the filesystem that holds the path.
		if(null == _path || _path.isEmpty()){
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getTargetPathStorageSize接口失败，null == _path");
			return 0;
		}
		if(!CKFileMgr.getInstance().isExists(_path)){
			return -1;
		}
		
        // The path goes straight to StatFs because its existence was checked just above.
        StatFs stat = new StatFs(_path);
        long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize / 1024;
	}

	/*
	 * 获取系统总运行内存大小（KB），读取自 /proc/meminfo 的第一行
	 * @return 返回总运行内存大小（KB）,读取失败返回0
	 * */
	public String getTotalMemory() {
		// Stays 0, and is returned as "0", when the file cannot be opened or read.
		long totalMemory = 0;
		try {
			FileReader fileReader = new FileReader("/proc/meminfo");
			BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
			// The first meminfo line has the form "MemTotal:   3809120 kB"; splitting on runs of
			// whitespace gives ["MemTotal:", "3809120", "kB"], so index 1 is the KB value.
			totalMemory = Integer.parseInt(bufferedReader.readLine().split("\\s+")[1]);
			bufferedReader.close();

		} catch (IOException e) {
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getTotalMemory接口失败，获取系统总运行内存大小 异常 e:",e.toString());
		}
		// The total is handed back as a decimal string, not as a number.
		return String.valueOf(totalMemory);
	}

	/*
	 * 获取设备CPU数量的简单函数
	 * <p>内部使用该类（CpuFilter）里的 public boolean accept(File file) 函数来实现查询</p>
	 * @return 返回CPU数量
	 * */
	public int getNumCores() {
	    // Counts the entries under the kernel CPU directory that CpuFilter accepts; any exception,
	    // including one from a null listing, falls back to 1 core.
	    try {
	        //Get directory containing CPU info
	        File dir = new File("/sys/devices/system/cpu/");
	        //Filter to only list the devices we care about
	        File[] files = dir.listFiles(new CpuFilter());
	        // Return the number of cores (virtual CPU devices)
	        return files.length;
	    } catch(Exception e) {
	        e.printStackTrace();
	        CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getNumCores接口失败，异常：",e.toString());
	        //Default to return 1 core
	        return 1;
	    }
	}

	/*
	 * 查找：/sys/devices/system/cpu/下是CPU1，CPU2，CPU3。。。的子目录，并且以 "cpu %d" 格式进行命名的子目录。这是用来计算CPU个数的.
	 * @param File file 为 /sys/devices/system/cpu/ 下的子目录对应的 File 对象
	 * @return 返回查询是否符合规则的布尔结果
	 * */
	private class CpuFilter implements FileFilter {
		/**
		 * Accepts only names that are exactly "cpu" followed by one digit, so cpu0 through cpu9
		 * pass while siblings such as cpufreq and cpuidle are rejected.
		 */
		@Override
	    public boolean accept(File pathname) {
	        //Check if filename is "cpu", followed by a single digit number
	        if(Pattern.matches("cpu[0-9]", pathname.getName())) {
	            return true;
	        }
	        return false;
	    }
	}

	/*
	 * 获取CPU硬件信息里的当前最高工作频率
	 * @return 返回查询的当前CPU最高工作频率
	 * */
	public String getCpuFrequence(){
		// Gets the value by running cat as a child process and collecting its stdout; only cpu0's
		// limit is read.
		StringBuilder strBuilder = new StringBuilder();
	    ProcessBuilder cmd;
	    try{
	        String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
	        cmd = new ProcessBuilder(args);
	         
	        Process process = cmd.start();
	        InputStream in = process.getInputStream();
	        // Output is read in 24-byte chunks and each whole buffer is appended; the trim on
	        // return removes the trailing newline and any NUL padding from a short read.
	        byte[] buffer = new byte[24];
	        while(in.read(buffer) != -1){
	            strBuilder.append(new String(buffer));
	        }
	        in.close();
	    } catch(IOException ex){
	        ex.printStackTrace();
	        // On failure any partial output is discarded and the literal "N/A" is returned
	        // instead.
	        strBuilder.setLength(0);
	        strBuilder.append("N/A");
	        CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getCpuFrequence接口失败，异常：",ex.toString());
	    }
	    return strBuilder.toString().trim();
	}

	/*
	 * 获取CPU硬件信息里的当前最低工作频率
	 * @return 返回查询的当前CPU最低工作频率
	 * */
	public String getMinCpuFreq(){
		StringBuilder strBuilder = new StringBuilder ();
	    ProcessBuilder cmd;
	    try{
	        // Same child-process read as getCpuFrequence, but for cpu0's cpuinfo_min_freq.
	        String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
	        cmd = new ProcessBuilder(args);
	         
	        Process process = cmd.start();
	        InputStream in = process.getInputStream();
	        byte[] buffer = new byte[24];
	        while(in.read(buffer) != -1){
	            strBuilder.append(new String(buffer));
	        }
	        in.close();
	    } catch(IOException ex) {
	        ex.printStackTrace();
	        strBuilder.setLength(0);
	        strBuilder.append("N/A");
	        CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getMinCpuFreq接口失败，异常：",ex.toString());
	    }
	    return strBuilder.toString().trim();
	}
	
	/**
	 * 获取手机屏幕分辨率，格式为“高*宽”
	 * */
	public String getSceenResolution(Activity _activity){
		// Returns null, not an empty string, when no Activity is given.
		if(null == _activity){
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getSceenResolution接口失败，null == _activity");
			return null;
		}
		
		Display display = _activity.getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		// Height comes first, e.g. a 1080-wide, 1920-high display gives "1920*1080".
		return screenHeight+ "*" + screenWidth;
	}
	
	/*
	 * 获取硬件地址 MAC 的简单函数接口
	 * <p>使用该函数前，需要获取访问网络权限</p>
	 * @return 返回本机硬件 MAC 地址
	 * */
	public String getMacAddress() {
		StringBuffer stringBuffer = new StringBuffer();
		NetworkInterface networkInterface = null;
		try {
			// eth1 is tried first, then wlan0; if neither interface exists the fixed fallback
			// string is returned.
			networkInterface = NetworkInterface.getByName("eth1");
			if (networkInterface == null) {
				networkInterface = NetworkInterface.getByName("wlan0");
			}
			if (networkInterface == null) {
				return "02:00:00:00:00:02";
			}
			byte[] addr = networkInterface.getHardwareAddress();
			// Newer Android versions give an unprivileged app no hardware address.
			if (addr == null) {
				return "02:00:00:00:00:02";
			}
			for (byte b : addr) {
				// Each byte prints as two uppercase hex digits and a colon, with negative bytes
				// shown unsigned, e.g. -1 gives "FF:"; the trailing colon is removed below.
				stringBuffer.append(String.format("%02X:", b));
			}
			if (stringBuffer.length() > 0) {
				stringBuffer.deleteCharAt(stringBuffer.length() - 1);
			}
			return stringBuffer.toString();
		} catch (SocketException e) {
			e.printStackTrace();
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getMacAddress接口失败，异常：",e.toString());
		}
		// Reached only after a SocketException has been caught.
		return "02:00:00:00:00:02";
	}
	
	/*
	 * 通过硬件地址的方式获取 IP 的简单函数接口
	 * <p>使用该函数前，需要获取访问网络权限</p>
	 * @return 返回本机硬件地址方式的 IP 地址
	 * */
	public String getIp() {
		try {
			// Walks every interface and its addresses in enumeration order and returns the first
			// one that is neither loopback nor link-local, which may be IPv4 or IPv6.
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& !inetAddress.isLinkLocalAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex){
			Log.e("WifiPreference IpAddress", ex.toString());
			CKLogMgr.getInstance().logError("调用CKDeviceInfoMgr getIp接口失败，异常：",ex.toString());
		}
		// Empty string when no such address exists or the enumeration throws.
		return "";
	}
	
	/*
	 * 获取语言环境的简单函数
	 * <p>根据设备语言环境的不同，返回的值不同，例如：中文-zh、英文-en等</p>
	 * @return 返回获取本机当前的语言环境字符串
	 * */
	public String getLanguage() {  
        // Only the language part of the default Locale is returned, without the country, so zh_CN
        // and zh_TW give the same value.
        return Locale.getDefault().getLanguage();
    }
}
