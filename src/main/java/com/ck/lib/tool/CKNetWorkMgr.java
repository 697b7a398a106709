/*
 * Reports the kind of network the device is connected on as a short string, through one shared
 * instance. getCurrentNetworkType asks the connectivity service for the active network and maps it
 * to a name: Wi-Fi becomes "WIFI", mobile data becomes "MOBILE", and any other type becomes the
 * platform's own type name. A missing context, no active network, or a network that is not
 * connected all give "NONE".
 */
package com.ck.lib.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型工具类
 * <p>
 * String getCurrentNetworkType( Context _context) 得到当前连接的网络类型，如 WIFI、MOBILE，没有网络时返回 NONE
 */
public final class CKNetWorkMgr
{
    /**
     * Created when the class loads, so getInstance normally returns this object and only builds a
     * new one if the field is null.
     */
    private static CKNetWorkMgr _m_cInstance = new CKNetWorkMgr ();

    public static CKNetWorkMgr getInstance()
    {
        if (_m_cInstance == null)
        {
            _m_cInstance = new CKNetWorkMgr ();
        }
        return _m_cInstance;
    }

    /**
     * 得到当前的网络类型
     *
     * @param _context
     * @return 网络类型名称，没有网络时为 NONE
     */
    public String getCurrentNetworkType(Context _context)
    {
        // A missing context is logged and reported as no network rather than thrown, so callers
        // get a string back on this path too.
        if (_context == null)
        {
            CKLogMgr.getInstance ().logError ( "调用CKNetWorkMgr getCurrentNetworkType接口失败 ,null == _context return");
            return "NONE";
        }
        ConnectivityManager cm = (ConnectivityManager) _context
                .getSystemService ( Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo ();
        // An active network that is still connecting counts as none, so "NONE" means nothing
        // usable right now.
        if (networkInfo == null || !networkInfo.isConnected ())
        {
            return "NONE";
        }
        switch (networkInfo.getType ())
        {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            default:
                // Types other than Wi-Fi and mobile keep the platform's name, so callers comparing
                // strings must expect values beyond the two constants above.
                return networkInfo.getTypeName ();
        }
    }
}
