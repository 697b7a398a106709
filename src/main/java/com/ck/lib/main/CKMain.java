/*
 * Bridges the host Activity's lifecycle callbacks into the library: the host forwards each
 * callback to the one shared instance, which logs it. onCreate is the callback that does setup. It
 * records the Activity for getMainActivity and starts the OpenUDID query. It then switches the
 * window to full screen and keeps the screen on. onRestart and onRequestPermissionsResult also
 * pass through to CKPermissionsMgr, and the rest only log.
 */
package com.ck.lib.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ck.lib.tool.CKDeviceSettingMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.openudid.CKOpenUDIDServiceConnecion;
import com.ck.lib.tool.permissions.CKPermissionsMgr;

/**
 * 流程与初始化条件判断入口类
 */
public final class CKMain
{
    /*
     **********************************************************
     * 常量等
     **********************************************************
     */
    private static CKMain _m_instance   = new CKMain ();

    /*
     **********************************************************
     * 属性与内部类
     **********************************************************
     */
    private Activity         _m_aMainActivity;

    /*
     **********************************************************
     * 构造函数
     **********************************************************
     */
    public CKMain()
    {
        // Starts as null, and getMainActivity keeps returning null until onCreate has run with a
        // non-null Activity.
        this._m_aMainActivity = null;
    }

    /**
     * The field is filled when the class is initialized, so callers normally get that eagerly
     * built object. The constructor is public, so other instances can be made, but they are not
     * the one returned here.
     */
    public static CKMain getInstance()
    {
        if (_m_instance == null)
        {
            _m_instance = new CKMain ();
        }
        return _m_instance;
    }


    /*
     **********************************************************
     * 接口
     **********************************************************
     */
    /**
     * 对应activity onCreate事件
     * 
     * @param _activity
     * @param _bundle
     */
    public void onCreate(Activity _activity, Bundle _bundle)
    {
        CKLogMgr.getInstance ().log ( "调用CKMain ", "onCreate");

        // A null Activity aborts before _init. No main Activity is stored, the OpenUDID query is
        // not started and no screen settings are applied.
        if (_activity == null)
        {
            CKLogMgr.getInstance ().logError ( "调用CKMain onCreate接口失败 null == _activity return");
            return;
        }

        this._init(_activity);
        //全屏幕
        CKDeviceSettingMgr.getInstance ().setFullScreen ( _activity );
        // 保持屏幕常亮
        CKDeviceSettingMgr.getInstance ().setDeviceKeepScreenOn ( _activity );

    }

    public void onStart()
    {
        CKLogMgr.getInstance ().log ( "调用CKMain ", "onStart");
    }

    public void onRestart()
    {
        // Of the lifecycle callbacks without arguments, only this one does more than log: it also
        // notifies CKPermissionsMgr.
        CKLogMgr.getInstance ().log ( "调用CKMain ", "onRestart");

        // 权限
        CKPermissionsMgr.getInstance ().onReStart ();
    }

    public void onResume()
    {
        CKLogMgr.getInstance ().log ( "调用CKMain ", "onResume");
    }

    public void onPause()
    {
        CKLogMgr.getInstance ().log ( "调用CKMain ", "onPause");
    }

    public void onStop()
    {
        CKLogMgr.getInstance ().log ( "调用CKMain ", "onStop");
    }

    public void onNewIntent(Intent intent)
    {
        CKLogMgr.getInstance ().log ( "调用CKMain ", "onNewIntent");
    }

    public void onDestroy()
    {
        CKLogMgr.getInstance ().log ( "调用CKMain ", "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        CKLogMgr.getInstance ().log ( "调用CKMain ", "onActivityResult");
    }

    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults)
    {
        // The host must forward its Activity's own permission result here. The request code,
        // permission names and grant results pass unchanged to CKPermissionsMgr.
        CKLogMgr.getInstance ().log ( "调用CKMain ", "onRequestPermissionsResult");

        // 权限
        CKPermissionsMgr.getInstance ().onRequestPermissionsResult ( requestCode,permissions,grantResults);
    }

    /*
     **********************************************************
     * public方法
     **********************************************************
     */

    /**
     * 得到主Activity
     * 
     * @return
     */
    public Activity getMainActivity()
    {
        // Returns the Activity last passed to a successful onCreate, or null if none has happened
        // yet.
        return _m_aMainActivity;
    }

    /*
     **********************************************************
     * private方法
     **********************************************************
     */
    /**
     * 初始化
     * 
     * @param _activity
     */
    private void _init(Activity _activity)
    {
        CKLogMgr.getInstance ().log ( "调用CKMain ", "init接口");

        // Stored before the OpenUDID query starts and overwritten on every onCreate, so a
        // recreated Activity replaces the old reference.
        this._m_aMainActivity = _activity;
        // 询问OpenUDID服务，CKOpenUDIDMgr.getUDID 会用到结果
        CKOpenUDIDServiceConnecion.sync(_activity);
    }
}
