package com.ck.lib.tool.openudid;

import android.app.Activity;
import android.os.Build;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.localsave.CKLocalSaveMgr;

import java.util.UUID;

public class CKOpenUDIDMgr {

    private final String OpenUDIDKey = "CKLibOpenUDID_UDID";

    private static CKOpenUDIDMgr _m_cInstance = new CKOpenUDIDMgr ();

    public static CKOpenUDIDMgr getInstance() {
        if (null == _m_cInstance) {
            _m_cInstance = new CKOpenUDIDMgr ();
        }
        return _m_cInstance;
    }

    public String getUDID(Activity _activity) {
        if (null == _activity) {
            CKLogMgr.getInstance().logError("调用CKOpenUDIDMgr  getUDID接口失败，null== _activity");
            return null;
        }
        // Once an ID is saved it is returned as is, so every later call gives the same value.
        String udid = CKLocalSaveMgr.getInstance (_activity).getString (OpenUDIDKey);
        //如果本地保存UDID为空 去查找账号的ID 如果账号ID一样也为空 去强制获取一个DeviceID
        if (null == udid) {
            // Lookup order: saved value, then the service's OpenUDID when initialized, then an ID
            // built from the device.
            if (CKOpenUDIDServiceConnecion.isInitialized()) {
                udid = CKOpenUDIDServiceConnecion.getOpenUDID();
            }
            if (null == udid || udid.isEmpty()) {
                udid = _getUniquePsuedoID();
            }
            // Only a non-empty ID is saved, so an empty result is looked up again on the next
            // call.
            if (null != udid && (!udid.isEmpty())) {
                CKLocalSaveMgr.getInstance (_activity).setValue (OpenUDIDKey, udid);
            }
        }
        CKLogMgr.getInstance ().log ("获取设备ID：", udid);
        return udid;
    }

    /**
     * 如果都没获取到，生成一个唯一ID
     */
    private String _getUniquePsuedoID() {

        // From SDK 9 the serial is returned directly; the code below runs only on older versions.
        // Where the serial reads as the "unknown" placeholder, a random ID is made instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Build.UNKNOWN.equals(Build.SERIAL) ? UUID.randomUUID().toString() : Build.SERIAL;
        }

        // Below API 9 the ID is derived from the device build information,
        // so different devices may collide.
        String devIdShort = "35" + (Build.BOARD.length() % 10 )
                + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                + (Build.HOST.length() % 10) + (Build.ID.length() % 10)
                + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
                + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
                + (Build.USER.length() % 10); // 13 digits

        String serial = "";
        try {
            serial = Build.class.getField("SERIAL").get (null).toString ();

            // Each int hashCode is sign-extended to a long, so the upper 32 bits of each half are
            // all zeros or all ones.
            return new UUID(devIdShort.hashCode(), serial.hashCode())
                    .toString();
        } catch (Exception e) {
            // When the field cannot be read, the literal "null" is hashed so a UUID is still
            // produced.
            serial = "null";
        }

        // Combine the values by using the UUID class to create an identifier
        return new UUID(devIdShort.hashCode(), serial.hashCode())
                .toString();
    }
}
