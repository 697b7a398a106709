/*
 * Holds one shared set of SDK settings, the runtime and system permission lists plus the share
 * switch, each read through a getter on the single instance.
 */
package com.privotro.config;

import android.Manifest;

public class PrivoTroConfig {

    private static PrivoTroConfig _m_instance = new PrivoTroConfig();
    public static PrivoTroConfig getInstance(){
        if(_m_instance == null){
            _m_instance = new PrivoTroConfig();
        }
        return _m_instance;
    }

    /**
     * Empty, so getPermissions returns a zero-length array; the same array object is returned on
     * each call, not a copy, so a caller writing into it changes what later callers see.
     */
    private String[] _m_aPermissions = {// 权限数组(可根据需求改变)
    };
    public String[] getPermissions(){
        return _m_aPermissions;
    }

    private String[] _m_aSystemPermissions = {// 权限数组(可根据需求改变)
        Manifest.permission.SYSTEM_ALERT_WINDOW
	};
    public String[] getSystemPermissions(){
        return _m_aSystemPermissions;
    }

    private boolean _m_bIsEnableShare = true;               // 分享功能开启开关
    public boolean getIsEnableShare() {
        return _m_bIsEnableShare;
    }
}
