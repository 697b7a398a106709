/*
 * Network helpers built on Android system services. isNetworkAvailable reads the active network
 * from ConnectivityManager. checkNetwork uses that result and, when offline, shows a dialog
 * offering either the system settings screen or exiting the process. getNetWorkCode reads the
 * operator code from TelephonyManager. All three run on one eagerly built instance that holds no
 * state.
 */
package com.ck.lib.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络工具类
 * <p>
 * 使用方法：
 * <p>
 * 1,判断网络是否打开
 * BoolisNetworkAvailable( Context _context)，它需要一个上下文作为参数。
 * 得到返回值如果为true，则网络是打开状态。
 * 如果为false，则网络是断开状态。代码： boolean isAble=CKAPNMgr.getInstance
 * ().isNetworkAvailable(this)。
 * <p>
 * 2，如果网络断开，下面的checkNetwork方法。它能够在断开时，弹出设置框。使用者可设置网络。
 * BoolcheckNetwork( Activity _activity) 。代码示例
 * if(!CKAPNMgr.getInstance().checkNetwork(this)){return ;}
 * <p>
 * 3， 得到当前运营商的网络代码 String getNetWorkCode( Context _context) 。
 */
public final class CKAPNMgr
{
    /*
    **********************************************************
    * 属性与内部类
    **********************************************************
    */

    private static CKAPNMgr _m_cInstance = new CKAPNMgr ();

    /*
    **********************************************************
    * 构造函数
    **********************************************************
    */
    public static CKAPNMgr getInstance()
    {
        // The instance is created when the class loads, so this normally just returns it.
        if (_m_cInstance == null)
        {
            _m_cInstance = new CKAPNMgr ();
        }
        return _m_cInstance;
    }


    /*
    **********************************************************
    * 接口
    **********************************************************
    */

    /**
     * 是否有网络
     *
     * @param _context
     * @return （true为打开，false为断开）
     *
     */
    public boolean isNetworkAvailable(Context _context)
    {
        // Defaults to true, so a null context reports the network as available rather than
        // blocking callers.
        boolean isConnected = true;// 默认打开网络
        if (_context == null)
        {
            CKLogMgr.getInstance ().logError ( "调用CKAPNMgr isNetworkAvailable接口失败 ,null == _context retrun");
            return isConnected;
        }

        ConnectivityManager cm = (ConnectivityManager) _context
                .getSystemService ( Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, and the else branch
        // turns that into false.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo ();
        if (networkInfo != null)
        {
            // Only the CONNECTED state counts, so a network that is CONNECTING or SUSPENDED yields
            // false.
            isConnected = networkInfo.getState () == NetworkInfo.State.CONNECTED;
        }
        else
        {
            // networkInfo is null on this path, so this always assigns false.
            isConnected = networkInfo != null;
        }
        return isConnected;
    }

    /**
     * 检查网络
     *
     * @param _activity
     * @return
     */
    public boolean checkNetwork(final Activity _activity)
    {
        if (null == _activity)
        {
            CKLogMgr.getInstance ().logError ( "调用CKAPNMgr checkNetwork接口失败，null == _activity return");
            // A null Activity is treated as online: the caller is told to continue and no dialog
            // is shown.
            return true;
        }
        // 设定网络检查
        boolean isAvailable = this.isNetworkAvailable ( _activity);

        if (!isAvailable)
        {
            // The dialog is built on the Activity, so this must run while that Activity can show
            // windows, on the UI thread.
            AlertDialog.Builder builder = new AlertDialog.Builder ( _activity);
            builder.setMessage ( "网络未连接,请设置网络");

            // 为对话框设置一个“设置”响应事件
            builder.setPositiveButton ( "设置", new DialogInterface.OnClickListener ()
            {

                public void onClick(DialogInterface dialog, int which)
                {

                    // Opens the general system settings screen with request code 0, so any result
                    // comes back through the Activity's onActivityResult. Nothing here rechecks
                    // the network afterwards.
                    Intent iNetSet = new Intent ( "android.settings.SETTINGS");
                    _activity.startActivityForResult ( iNetSet, 0);
                }
            } );

            // 为对话框设置一个“退出”响应事件
            builder.setNegativeButton ( "退出", new DialogInterface.OnClickListener ()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    // System.exit(0) ends the whole process at once, without finishing the
                    // Activities.
                    System.exit ( 0);// 退出程序

                }
            } );

            // 显示对话框
            builder.show ();

            // Returns false right after showing the dialog. The user's choice is handled later by
            // the button listeners, not by this return value.
            return false;
        }
        return true;
    }

    /**
     * 取得真实的网络
     *
     * @param _context
     * @return
     */
    public String getNetWorkCode(Context _context)
    {
        // Stays null when the context is null, so callers must handle a null result.
        String myNetWorkID = null;
        if (_context == null)
        {
            CKLogMgr.getInstance ().logError ( "调用CKAPNMgr getNetWorkCode接口失败， null==_context return");
        }
        else
        {
            TelephonyManager telephonyManager = (TelephonyManager) _context
                    .getSystemService ( Context.TELEPHONY_SERVICE);
            // 返回 当前运营商的id
            myNetWorkID = telephonyManager.getNetworkOperator ();

        }

        return myNetWorkID;
    }

}
