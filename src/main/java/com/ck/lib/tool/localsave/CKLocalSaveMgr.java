/*
 * Stores typed key-value pairs in a private preferences file named CKLocalSave. Reads go through
 * one SharedPreferences handle, and writes go through one Editor that commits after every put. A
 * single instance is built from the first non-null activity passed to getInstance; activities
 * passed later are not used. If the constructor gets no activity, both handles stay null: reads
 * return defaults (null, 0, false or an empty set) and writes do nothing.
 */
package com.ck.lib.tool.localsave;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ck.lib.tool.CKLogMgr;

import java.util.HashSet;
import java.util.Set;

//LocalSave Tool
public class CKLocalSaveMgr {

    /**
     * Name of the preferences file that holds every value written here.
     */
    private final String LocalSaveName = "CKLocalSave";
    private static CKLocalSaveMgr _m_cInstance;

    /**
     * Null only when the constructor received no activity.
     */
    private SharedPreferences _m_shared;
    /**
     * One editor is reused for all writes; each setValue puts a single key and commits it at once.
     */
    private SharedPreferences.Editor _m_editor;

    //Mgr Construction
    public CKLocalSaveMgr(Activity _activity) {
        //获取SP对象
        if (_activity == null) {
            CKLogMgr.getInstance().logError("调用CKLocalSaveMgr CKLocalSaveMgr接口失败，_activity == null");
            return ;
        }
        // MODE_PRIVATE limits the file to this app.
        _m_shared = _activity.getSharedPreferences(LocalSaveName, Context.MODE_PRIVATE);
        if (null != _m_shared) {
            _m_editor = _m_shared.edit();
        }
    }

    public static CKLocalSaveMgr getInstance(Activity _activity) {
        if (_activity == null) {
            CKLogMgr.getInstance().logError("调用CKLocalSaveMgr getInstance接口失败，_activity == null");
            return null;
        }
        if (null == _m_cInstance)
            _m_cInstance = new CKLocalSaveMgr(_activity);
        return _m_cInstance;
    }

    //Get Local Save
    public String getString(String _key) {
        if (_m_shared != null) {
            // A missing key gives null, so callers can tell "never saved" apart from a stored
            // value.
            return _m_shared.getString(_key, null);
        }
        return null;
    }
    public int getInt(String _key) {
        if (_m_shared != null) {
            // A missing key and a stored 0 both return 0; the same holds for the float and long
            // getters.
            return _m_shared.getInt(_key, 0);
        }
        return 0;
    }
    public boolean getBool(String _key) {
        if (_m_shared != null) {
            return _m_shared.getBoolean(_key, false);
        }
        return false;
    }
    public float getFloat(String _key) {
        if (_m_shared != null) {
            return _m_shared.getFloat(_key, 0);
        }
        return 0;
    }
    public long getLong(String _key) {
        if (_m_shared != null) {
            return _m_shared.getLong(_key, 0);
        }
        return 0;
    }
    //Get Local Save List
    public Set<String> getList(String _key) {
        // A fresh empty set is returned when the key is missing or the preferences are
        // unavailable, so callers never get null here.
        Set<String> emptySet = new HashSet<String>();
        if (_m_shared != null) {
            return _m_shared.getStringSet (_key, emptySet);
        }
        return emptySet;
    }

    //Set Local Save
    public void setValue(String _key, int _value) {
       if (null == _m_editor) {
           return ;
       }
       _m_editor.putInt(_key, _value);
       // commit writes to storage before returning, so an immediately following read sees the new
       // value.
       _m_editor.commit();
    }
    public void setValue(String _key, long _value) {
        if (null == _m_editor) {
            return ;
        }
        _m_editor.putLong(_key, _value);
        _m_editor.commit();
    }
    public void setValue(String _key, float _value) {
        if (null == _m_editor) {
            return ;
        }
        _m_editor.putFloat(_key, _value);
        _m_editor.commit();
    }
    public void setValue(String _key, String _value) {
        if (null == _m_editor) {
            return ;
        }
        _m_editor.putString(_key, _value);
        _m_editor.commit();
    }
    public void setValue(String _key, Boolean _value) {
        if (null == _m_editor) {
            return ;
        }
        _m_editor.putBoolean(_key, _value);
        _m_editor.commit();
    }
    //Set Local Save List
    public void setValue(String _key, Set<String> _value) {
        if (null == _m_editor) {
            return ;
        }
        // The whole set replaces any set stored earlier under the same key.
        _m_editor.putStringSet (_key, _value);
        _m_editor.commit();
    }
}
