/*
 * Settles one device ID shared between apps. sync first reads openudid_prefs; if an ID is saved
 * there, it is used at once. Otherwise sync lists every service that answers the OpenUDID action
 * and builds one connection object that walks that list. The walk binds one service at a time;
 * onServiceConnected sends a random token, accepts an ID only if the reply echoes the token,
 * unbinds, and moves to the next service. When the list runs out, _settle keeps the ID most
 * services gave, or a random one if none answered, saves it, and publishes it in the static
 * fields. Until then isInitialized is false and getOpenUDID returns null, unless an earlier sync
 * already set it.
 */
package com.ck.lib.tool.openudid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.ck.lib.tool.CKLogMgr;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OpenUDID 客户端：依次询问设备上所有的 OpenUDID 服务（CKOpenUDIDService 是本应用自己的那个），
 * 取多数服务给出的ID，没有则随机生成一个；结果保存到 openudid_prefs，本应用的服务再把它交给别的应用。
 */
public class CKOpenUDIDServiceConnecion implements ServiceConnection {

    public static final String ACTION_GET_UDID = "org.OpenUDID.GETUDID";
    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";

    /**
     * Shared by all connections and read by the static getters; null until sync finds a saved ID
     * or _settle runs.
     */
    private static String _m_sOpenUDID = null;
    private static boolean _m_bIsInitialized = false;

    private final Context _m_context;
    private final List<ResolveInfo> _m_services;
    /**
     * How many services answered each ID, keyed by the ID text.
     */
    private final Map<String, Integer> _m_receivedIds = new HashMap<String, Integer>();
    private final SecureRandom _m_random = new SecureRandom();
    /**
     * Only moves forward, so each listed service is asked at most once per sync.
     */
    private int _m_iNextService = 0;

    private CKOpenUDIDServiceConnecion(Context _context, List<ResolveInfo> _services) {
        _m_context = _context;
        _m_services = _services;
    }

    /**
     * 启动：已保存过ID则直接使用，否则开始询问 OpenUDID 服务
     */
    public static void sync(Context _context) {
        if (null == _context) {
            CKLogMgr.getInstance().logError("调用CKOpenUDIDServiceConnecion sync接口失败，null == _context");
            return;
        }
        // The application context is used so the bindings made over the whole walk are not tied to
        // the calling activity's lifetime.
        Context appContext = _context.getApplicationContext();
        String saved = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_KEY, null);
        if (null != saved) {
            _m_sOpenUDID = saved;
            _m_bIsInitialized = true;
            return;
        }
        List<ResolveInfo> services = appContext.getPackageManager().queryIntentServices(new Intent(ACTION_GET_UDID), 0);
        new CKOpenUDIDServiceConnecion(appContext, services)._askNextService();
    }

    public static boolean isInitialized() {
        return _m_bIsInitialized;
    }

    public static String getOpenUDID() {
        return _m_sOpenUDID;
    }

    @Override
    public void onServiceConnected(ComponentName _name, IBinder _service) {
        if (null != _service) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // A fresh random token per request; a reply that does not echo it adds nothing, so
                // a service speaking some other protocol cannot add a vote.
                int token = _m_random.nextInt();
                data.writeInt(token);
                _service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                // 服务先原样返回请求的整数，再返回它保存的ID
                if (token == reply.readInt()) {
                    String id = reply.readString();
                    // Null or empty IDs are not counted.
                    if (null != id && !id.isEmpty()) {
                        Integer count = _m_receivedIds.get(id);
                        // Example: answers "a", "b", "a" leave the map as a→2, b→1.
                        _m_receivedIds.put(id, null == count ? 1 : count + 1);
                    }
                }
            } catch (RemoteException e) {
                CKLogMgr.getInstance().logError("调用CKOpenUDIDServiceConnecion onServiceConnected接口失败，异常：", e.toString());
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
        // Unbinding happens even when the binder was null or the call threw, so each service is
        // released before the next is bound; then the walk continues.
        _m_context.unbindService(this);
        _askNextService();
    }

    @Override
    public void onServiceDisconnected(ComponentName _name) {
    }

    private void _askNextService() {
        // Services that refuse to bind are skipped. After the first successful bind the method
        // returns, and the walk resumes only from onServiceConnected. With no list or no services
        // left, it settles.
        while (null != _m_services && _m_iNextService < _m_services.size()) {
            ServiceInfo info = _m_services.get(_m_iNextService++).serviceInfo;
            Intent intent = new Intent(ACTION_GET_UDID);
            intent.setComponent(new ComponentName(info.packageName, info.name));
            if (_m_context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                return;
            }
        }
        _settle();
    }

    private void _settle() {
        String best = null;
        int bestCount = 0;
        for (Map.Entry<String, Integer> entry : _m_receivedIds.entrySet()) {
            // Strict comparison: with a→2, b→1, "a" wins. On a tie, the entry met first in HashMap
            // order wins, and that order is not defined.
            if (entry.getValue() > bestCount) {
                best = entry.getKey();
                bestCount = entry.getValue();
            }
        }
        if (null == best) {
            // With no answers, 64 random bits are printed as 16 zero-padded lowercase hex digits;
            // negative values also give 16 digits, because %x prints a long in two's complement.
            best = String.format("%016x", _m_random.nextLong());
        }
        SharedPreferences.Editor editor = _m_context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_KEY, best);
        // commit writes synchronously, so the ID is stored before the static fields mark it ready
        // and before any later sync reads it back.
        editor.commit();
        _m_sOpenUDID = best;
        _m_bIsInitialized = true;
        CKLogMgr.getInstance().log("OpenUDID：", best);
    }
}
