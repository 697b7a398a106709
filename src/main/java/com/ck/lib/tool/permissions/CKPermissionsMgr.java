/*
 * Serves as the front door for permission checks. It first runs the runtime-permission chain in
 * CKPermissionsDangerMgr and, only if that succeeds, the system-permission check in
 * CKPermissionsSystemMgr. It then reports a single onSuc or onFail to the caller. Activity
 * permission results and restarts are passed on to those two managers, which rely on these calls
 * reaching them.
 */
package com.ck.lib.tool.permissions;

import android.app.Activity;

import com.ck.lib.tool.CKLogMgr;

public final class CKPermissionsMgr {
    private static CKPermissionsMgr _m_cInstance = new CKPermissionsMgr();


    /**
     * Told of failure only when an inner step receives a null callback.
     */
    private _ICKPermissionsCallBack _m_ckPermissionsCallBack;

    public static CKPermissionsMgr getInstance() {
        if (_m_cInstance == null) {
            _m_cInstance = new CKPermissionsMgr();
        }
        return _m_cInstance;
    }

    public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
        CKLogMgr.getInstance ().log ( "调用CKPermissionsDangerMgr onRequestPermissionsResult接口");
        // Results with any request code are passed on; CKPermissionsDangerMgr drops those not made
        // with its own code.
        CKPermissionsDangerMgr.getInstance().onRequestPermissionsResult(_requestCode,_permissions,_grantResults);
    }

    public void onReStart() {
        CKLogMgr.getInstance ().log ( "调用CKPermissionsDangerMgr onReStart接口");
        // The restart goes to CKPermissionsSystemMgr only.
        CKPermissionsSystemMgr.getInstance().onReStart();
    }

    public void checkPermission(final Activity _activity, final String[] _dangerPermissionsArray, final String[] _systemPermissionsArray, final boolean _isShowTip, final _ICKPermissionsCallBack _callBack) {
        if(null == _callBack ){
            CKLogMgr.getInstance ().logError ("调用CKPermissionsDangerMgr checkPermission接口失败，null == _callBack return ");
            return ;
        }

        if(null == _activity){
            CKLogMgr.getInstance ().logError ("调用CKPermissionsDangerMgr checkPermission接口失败，null== _activity return");
            _callBack.onFail ();
            return;
        }

        CKLogMgr.getInstance ().log ("优先检查危险权限");
        // Nesting the system check inside the danger onSuc fixes the order. For example, with
        // danger {A} and system {S}, A is asked first: a denial of A calls onFail without touching
        // S, and a grant of A moves on to S.
        _checkPermissionDanger(_activity, _dangerPermissionsArray, _isShowTip, new _ICKPermissionsDangerCallBack() {
            @Override
            public void onSuc() {
                CKLogMgr.getInstance ().log ("危险权限授权成功回调");
                // The same tip flag governs both steps.
                _checkPermissionSystem(_activity, _systemPermissionsArray,_isShowTip,new _ICKPermissionsSystemCallBack(){
                    @Override
                    public void onSuc() {
                        CKLogMgr.getInstance ().log ("系统权限授权成功回调");
                        _callBack.onSuc();
                    }

                    @Override
                    public void onFail() {
                        CKLogMgr.getInstance ().log ("授权系统权限失败");
                        _callBack.onFail();
                    }
                });
            }

            @Override
            public void onFail() {
                CKLogMgr.getInstance ().log ("授权危险权限失败");
                _callBack.onFail();
            }
        });
    }

    private void _checkPermissionSystem(final Activity _activity, final String[] _systemPermissionsArray, final boolean _isShowTip, final _ICKPermissionsSystemCallBack _callback) {
        if(null == _callback){
            CKLogMgr.getInstance().logError ("调用授权系统权限接口失败 _callback == null");
            if(null != _m_ckPermissionsCallBack){
                _m_ckPermissionsCallBack.onFail();
            }
            return;
        }

        // A null or empty system list counts as success, so a call with both lists empty ends in
        // onSuc right away.
        if(null == _systemPermissionsArray || _systemPermissionsArray.length == 0){
            CKLogMgr.getInstance ().log ( "调用CKPermissionsDangerMgr checkPermission接口,判断没有配置系统权限，则直接回调授权成功");
            _callback.onSuc();
            return;
        }

        CKPermissionsSystemMgr.getInstance ().checkPermission(_activity,_systemPermissionsArray,_isShowTip,_callback);
    }

    private void _checkPermissionDanger(final Activity _activity, final String[] _dangerPermissionsArray, final boolean _isShowTip, final _ICKPermissionsDangerCallBack _callback) {
        if(null == _callback){
            CKLogMgr.getInstance().logError ("调用授权危险权限接口失败 _callback == null");
            if(null != _m_ckPermissionsCallBack){
                _m_ckPermissionsCallBack.onFail();
            }
            return;
        }

        // This repeats the shortcut in CKPermissionsDangerMgr.checkPermission, but here the
        // manager's shared state is never touched.
        if(null == _dangerPermissionsArray || _dangerPermissionsArray.length == 0){
            CKLogMgr.getInstance ().log ( "调用CKPermissionsDangerMgr checkPermission接口,判断没有配置危险权限，则直接回调授权成功");
            _callback.onSuc();
            return;
        }

        CKPermissionsDangerMgr.getInstance ().checkPermission(_activity,_dangerPermissionsArray,_isShowTip,_callback);
    }
}
