/*
 * Reads facts about the running app, and about other installed packages, from the PackageManager.
 * These are the version code and name, the app label, the package name, an MD5 of the signing
 * certificate, and whether a given package is installed. Each method checks its Context first and
 * returns a fallback (0, an empty string or false) instead of throwing when it is null. The
 * version methods also fall back to 0 or an empty string when the package lookup throws
 * NameNotFoundException, and they log the exception.
 */
package com.ck.lib.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

/**
 * APP 信息工具类
 * <p>
 * 使用方法：
 * <p>
 * 1,得到app VersionCode
 * int getAppVersionCode( Context _context)
 * <p>
 * 2,得到app 版本号
 * String getAppVersion( Context _context)
 * <p>
 * 3,得到app 名字 String getAppName( Context _context)
 * <p>
 * 4, 得到app 的包名 String getAppPackageName( Context _context)
 * <p>
 * 5,得到签名的md5 getAppSign( Context _context)
 * <p>
 * 6. 根据包名称判断app 是否已安装 boolean ifHaveApp( Context context, String _packageName)
 */
public final class CKAppInfoMgr
{
    /*
	 **********************************************************
	 * 属性与内部类
	 **********************************************************
	 */
    private static CKAppInfoMgr _m_cInstance = new CKAppInfoMgr();

    /*
	 **********************************************************
	 * 构造函数
	 **********************************************************
	 */
    public static CKAppInfoMgr getInstance()
    {
        // The instance is created when the class loads, so this normally just returns it.
        if (_m_cInstance == null)
        {
            _m_cInstance = new CKAppInfoMgr();
        }
        return _m_cInstance;
    }


    /*
	 **********************************************************
	 * 接口
	 **********************************************************
	 */

    /**
     * 获得AppVersionCode
     *
     * @param _context
     * @return
     *
     */
    public int getAppVersionCode(Context _context)
    {
        // 0 is returned both for a null context and for a failed lookup.
        int version = 0;

        if (_context == null)
        {
            CKLogMgr.getInstance ().logError ( "调用CKAppInfoMgr getAppVersionCode接口失败，null == _context return");
            return version;
        }
        try
        {
            // 参数1 ：代理的包名，参数2,得到版本信息，表示返回的PackageInfo所含的信息级别。
            PackageInfo packageInfo = _context.getPackageManager ()
                    .getPackageInfo ( _context.getPackageName (), 0);
            // Flags 0 request only the basic PackageInfo fields, which already include versionCode
            // and versionName.
            version = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace ();
            CKLogMgr.getInstance ()
                    .logError ( "调用CKAppInfoMgr getAppVersionCode接口失败，异常 e:",e.toString());
            version = 0;
        }
        return version;
    }

    /**
     * 得到app的版本
     *
     * @param _context
     * @return
     */
    public String getAppVersion(Context _context)
    {
        // An empty string is the fallback for both a null context and a failed lookup. versionName
        // itself can be null if the manifest sets none.
        String version = "";

        if (_context == null)
        {
            CKLogMgr.getInstance ().logError ( "调用CKAppInfoMgr getAppVersion接口失败，null==_context return");
            return version;
        }
        try
        {
            // 参数1 ：代理的包名，参数2,得到版本信息，表示返回的PackageInfo所含的信息级别。
            PackageInfo packageInfo = _context.getPackageManager ()
                    .getPackageInfo ( _context.getPackageName (), 0);
            version = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace ();
            CKLogMgr.getInstance ()
                    .logError ( "调用CKAppInfoMgr getAppVersion接口失败，异常 e:",e.toString());

            version = "";
        }
        return version;
    }

    /**
     * 得到app的名字
     *
     * @param _context
     * @return
     */
    public String getAppName(Context _context)
    {
        String appName = "";
        if (_context == null)
        {
            CKLogMgr.getInstance ().logError ( "调用CKAppInfoMgr getAppName接口失败，null==_context return");
            return appName;
        }
        PackageManager pm = null;
        ApplicationInfo ai = null;
        try
        {
            // Uses the application context's PackageManager and looks up this app's own package
            // with no extra flags.
            pm = _context.getApplicationContext ().getPackageManager ();
            ai = pm.getApplicationInfo ( _context.getPackageName (), 0);
        } catch (PackageManager.NameNotFoundException e)
        {
            CKLogMgr.getInstance ()
                    .logError ( "调用CKAppInfoMgr getAppName接口失败，异常 e:",e.toString());
        }
        // getApplicationLabel returns a CharSequence, so this cast succeeds only when the label
        // object is a String.
        appName = (String) pm.getApplicationLabel ( ai);
        return appName;
    }

    /**
     * 获得app的包名
     *
     * @param _context
     * @return
     */
    public String getAppPackageName(Context _context)
    {
        String pkName = "";
        if (_context == null)
        {
            CKLogMgr.getInstance ().logError ( "调用CKAppInfoMgr getAppPackageName接口失败，null==_context return");
            return pkName;
        }
        try
        {
            // Any exception from getPackageName is logged and leaves the empty string as the
            // result.
            pkName = _context.getPackageName ();
        } catch (Exception e)
        {
            CKLogMgr.getInstance ()
                    .logError ( "调用CKAppInfoMgr getAppPackageName接口失败，异常 e:",e.toString());
        }
        return pkName;

    }

    /**
     * 得到签名的md5
     *
     * @param _context
     * @return
     */
    public String getAppSign(Context _context)
    {
        if (_context == null)
        {
            CKLogMgr.getInstance ().logError ( "调用CKAppInfoMgr getAppSign接口失败，null==_context return");
            return "";
        }
        PackageManager pm = _context.getPackageManager ();
        // GET_SIGNATURES makes each PackageInfo carry its signing certificates. The whole
        // installed list is fetched and scanned to find this app's own entry.
        List<PackageInfo> apps = pm.getInstalledPackages ( PackageManager.GET_SIGNATURES);

        Iterator<PackageInfo> iter = apps.iterator ();
        while (iter.hasNext ())
        {
            PackageInfo packageinfo = iter.next ();
            String packageName = packageinfo.packageName;
            if (packageName.equals ( (_context.getPackageName ())))
            {
                // Hashes the first certificate's character form through CKMd5Mgr.getMD5 and
                // returns what that produces. Any further certificates are ignored.
                return CKMd5Mgr.getInstance().getMD5 (
                        packageinfo.signatures[0].toCharsString ());
            }
        }
        // Reached only if this app's package is missing from the list. Unlike the null-context
        // case, this returns null rather than an empty string.
        return null;

    }

    /**
     * 判断app是否已安装
     *
     * @param _context
     * @param _packageName
     * @return
     */
    public boolean ifHaveApp(Context _context, String _packageName)
    {
        boolean isHave = false;

        // Null or empty input returns false without querying the PackageManager.
        if (_context == null || _packageName == null || _packageName.isEmpty ())
        {
            CKLogMgr.getInstance ().logError ( "调用CKAppInfoMgr ifHaveApp接口失败，null == _context || null == _packageName || _packageName.isEmpty () return");
            return isHave;
        }

        final PackageManager packageManager = _context
                .getApplicationContext ().getPackageManager ();
        // GET_UNINSTALLED_PACKAGES also lists packages removed with their data kept, so such a
        // package counts as installed here.
        List<ApplicationInfo> packages = packageManager
                .getInstalledApplications ( PackageManager.GET_UNINSTALLED_PACKAGES);

        // 将所有已安装应用的包名以逗号拼接
        String pkNames = "";
        for (ApplicationInfo appInfo : packages)
        {
            // Each name is prepended. For installed packages a.b then c.d, the string becomes
            // c.d,a.b, and its trailing comma closes the last name.
            pkNames = appInfo.packageName + "," + pkNames;

        }

        // Matched between commas, so only a whole package name counts.
        isHave = ("," + pkNames).contains ( "," + _packageName + ",");

        // For the example above the searched text is ,c.d,a.b,. Asking for a.b finds ,a.b,, while
        // asking for b alone does not, because ,b, is absent.
        return isHave;

    }
}
