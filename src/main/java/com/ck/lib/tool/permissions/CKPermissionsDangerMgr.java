/*
 * Asks the user for runtime permissions one at a time and reports the overall outcome once,
 * through a stored callback. checkPermission saves the activity, list, tip flag and callback in
 * this singleton. It then requests the first permission not yet granted with request code 5001.
 * Each granted result re-scans the list and requests the next one, until none is left and onSuc
 * fires. Any denial ends the chain with onFail and, when tips are on, a dialog that leads to the
 * app's settings page. Because the state is shared, a new checkPermission call replaces the
 * callback and list of a pending one.
 */
package com.ck.lib.tool.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.ck.lib.tool.CKAppInfoMgr;
import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.sdklib.R;

final class CKPermissionsDangerMgr {
    private static CKPermissionsDangerMgr _m_instance = new CKPermissionsDangerMgr();

    /**
     * Lets onRequestPermissionsResult ignore results from requests made with other codes.
     */
    private final int RequestPermissionsCode = 5001;
    private Activity _m_activity;
    private AlertDialog _m_dialog = null;
    private _ICKPermissionsDangerCallBack _m_ckPermissionsDangerCallBack;
    private String[] _m_permissions = null;
    /**
     * Decides whether a denial is followed by the settings dialog.
     */
    private boolean _m_isShowTip = true;

    public static CKPermissionsDangerMgr getInstance() {
        if (_m_instance == null) {
            _m_instance = new CKPermissionsDangerMgr();
        }
        return _m_instance;
    }

    public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
        if (_requestCode != RequestPermissionsCode) {
            return;
        }
        CKLogMgr.getInstance ().log ( "调用CKPermissionsDangerMgr onRequestPermissionsResult接口,requestCode=" + _requestCode );
        // Only the first result is read, since each request here carries a single permission.
        if (null != _grantResults && _grantResults.length > 0 && _grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Re-scanning from the start instead of moving an index skips permissions that are
            // already granted. For example, with {A, B, C} and only A granted at the start, B is
            // requested; once B is granted, the scan skips A and B and requests C.
            String _stNextPermission = _getUnExistPermissions ();
            if (null == _stNextPermission) {
                _onReqPermissionsSucCallBack ();
                return;
            }
            _reqPermissions(_stNextPermission);
        } else {
            _onReqPermissionsFailCallBack ();
        }
    }

    public void checkPermission(Activity _activity, String[] _permissions, boolean _isShowTip, _ICKPermissionsDangerCallBack _callBack) {
        if(null == _callBack ){
            CKLogMgr.getInstance ().logError ("调用CKPermissionsDangerMgr checkPermission接口失败，null == _callBack return ");
            return ;
        }

        if(null == _activity){
            CKLogMgr.getInstance ().logError ("调用CKPermissionsDangerMgr checkPermission接口失败，null== _activity return");
            _callBack.onFail ();
            return;
        }

        // With nothing to ask, success is reported at once, while the activity, list and tip flag
        // keep their earlier values.
        if(null == _permissions || _permissions.length == 0){
            CKLogMgr.getInstance ().log ("调用CKPermissionsDangerMgr checkPermission接口,判断没有配置危险权限，则直接回调授权成功");
            _m_ckPermissionsDangerCallBack = _callBack;
            _onReqPermissionsSucCallBack();
            return;
        }

        _m_isShowTip = _isShowTip;
        _m_activity = _activity;
        _m_ckPermissionsDangerCallBack = _callBack;
        _m_permissions = _permissions;
        CKLogMgr.getInstance ().log ( "调用检查危险权限接口" );

        // Below API 23, permissions are granted at install time, so no request is made.
        if (CKDeviceInfoMgr.getInstance ().getDeviceAndroidSDKVersionCode () < Build.VERSION_CODES.M) {
            CKLogMgr.getInstance ().log ( "判断当前Android sdk版本 小于23 则不需要授权，直接返回授权成功 sdk版本=", CKDeviceInfoMgr.getInstance ().getDeviceAndroidSDKVersionCode () + "" );
            _onReqPermissionsSucCallBack();
            return;
        }

        String _stNextPermission = _getUnExistPermissions ();
        if (null == _stNextPermission) {
            CKLogMgr.getInstance ().log( "没有找到还没授权的权限，返回授权成功" );
            _onReqPermissionsSucCallBack();
            return;
        }

        _reqPermissions(_stNextPermission);
    }

    /**
     * Takes a single permission and reads its status against the stored activity; null or empty
     * input counts as not granted.
     */
    private boolean _isExist(String _permissions) {
        if (null == _permissions || _permissions.isEmpty()) {
            CKLogMgr.getInstance().logError ("调用CKPermissionsMgr checkPermission接口失败，null == _permissions || _permissions.isEmpty");
            return false;
        }
        boolean _isExist = ActivityCompat.checkSelfPermission(_m_activity, _permissions) == PackageManager.PERMISSION_GRANTED;
        CKLogMgr.getInstance ().log ( "判断当前权限是否存在", _permissions  ," 是否存在："+_isExist );
        return _isExist;
    }

    /**
     * Returns the first listed permission that is not granted, or null when all are granted or no
     * list is stored; the scan stops at the first match.
     */
    private String _getUnExistPermissions() {
        if (null == _m_permissions ){
            CKLogMgr.getInstance ().logError ("调用CKPermissionsDangerMgr _selfPermissionGranted接口失败，null == _m_aPermissions ");
            return null;
        }

        CKLogMgr.getInstance ().log("获取当前所有的危险权限配置 个数：", _m_permissions.length + "");
        for(int i = 0; i < _m_permissions.length; i++){
           CKLogMgr.getInstance ().log ( "当前授权危险权限：i="+i+ " 权限："+_m_permissions[i] );
           if(!_isExist(_m_permissions[i])){
               return _m_permissions[i];
           }
        }

        return null;
    }

    /**
     * Work is posted to the UI thread because dialogs must be built there; the user's answer comes
     * back later through onRequestPermissionsResult.
     */
    private void _reqPermissions(final String _permissions) {
        if (_m_activity == null || null == _permissions || _permissions.isEmpty () ) {
            CKLogMgr.getInstance().logError ("调用CKPermissionsMgr _requestPermissions接口失败，null == _m_aActivity || null == _permissions || _permissions.isEmpty () ");
            return;
        }

        _m_activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A tip dialog is shown before the request only when a title is set
                String _sDialogTitle = "";
                String _sBtnOK = _m_activity.getResources().getString(R.string.cklib_ok);

                if( _permissions.equalsIgnoreCase ( Manifest.permission.READ_EXTERNAL_STORAGE) ){
                }else if( _permissions.equalsIgnoreCase ( Manifest.permission.WRITE_EXTERNAL_STORAGE) ){
                }
                // Any dialog left from an earlier step is closed first, so at most one stays
                // tracked in _m_dialog.
                if (_m_dialog != null) {
                    _m_dialog.dismiss();
                    _m_dialog = null;
                }

                if( _sDialogTitle.isEmpty() ){
                        // The answer arrives asynchronously with code 5001, forwarded here by
                        // CKPermissionsMgr.onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(_m_activity, new String[]{_permissions}, RequestPermissionsCode);
                }else{
                    _m_dialog = new AlertDialog.Builder(_m_activity)
                            .setCancelable(false)
                            .setMessage(_sDialogTitle)
                            .setPositiveButton(_sBtnOK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (dialog != null) {
                                        _m_dialog.dismiss();
                                        _m_dialog = null;
                                    }
                                    ActivityCompat.requestPermissions(_m_activity, new String[]{_permissions}, RequestPermissionsCode);
                                }
                            })
                            .show();
                }


            }
        });
    }

    /**
     * Reports success through the stored callback; a null callback is only logged.
     */
    private void _onReqPermissionsSucCallBack(){
        CKLogMgr.getInstance ().log ( "危险权限全部授权成功回调" );
        if( null == _m_ckPermissionsDangerCallBack ){
            CKLogMgr.getInstance ().logError ("调用授权危险权限成功回调接口失败，_m_ckPermissionsDangerCallBack == null return");
            return;
        }

        _m_ckPermissionsDangerCallBack.onSuc ();
    }

    private void _onReqPermissionsFailCallBack(){
        CKLogMgr.getInstance ().log ( "危险权限全部授权失败回调" );
        if( null == _m_ckPermissionsDangerCallBack ){
            CKLogMgr.getInstance ().logError ("调用授权危险权限失败回调接口失败，_m_ckPermissionsDangerCallBack == null return");
            return;
        }

        // The caller hears of the failure before any dialog, so onFail runs whether or not the tip
        // is then shown.
        _m_ckPermissionsDangerCallBack.onFail ();

        if(!_m_isShowTip){
            return;
        }

        if(null == _m_activity){
            CKLogMgr.getInstance ().logError("授权危险权限失败 _m_activity == null");
            return;
        }
        _m_activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (_m_dialog != null) {
                    _m_dialog.dismiss();
                    _m_dialog = null;
                }

                // Strings are looked up by name in the activity's own package, so the app must
                // define cklib_permissions_denied_tip and cklib_setting.
                int infoTextId = _m_activity.getResources().getIdentifier("cklib_permissions_denied_tip", "string", _m_activity.getPackageName());
                int settingId = _m_activity.getResources().getIdentifier("cklib_setting", "string", _m_activity.getPackageName());
                String infoText = _m_activity.getResources().getString(infoTextId);
                String settingName = _m_activity.getResources().getString(settingId);

                _m_dialog = new AlertDialog.Builder(_m_activity)
                        .setCancelable(false)
                        .setMessage(infoText)
                        .setPositiveButton(settingName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // The package: URI opens the system details page for this app,
                                // where the user can grant the denied permission by hand.
                                Uri packageURI = Uri.parse ( "package:" + CKAppInfoMgr.getInstance ().getAppPackageName ( _m_activity ) );
                                Intent intent = new Intent ( Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                _m_activity.startActivity(intent);
                            }
                        })
                        .show();
            }
        });
    }
}
