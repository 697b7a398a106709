/*
 * Keeps one handler per main/sub protocol pair in a map keyed by main*100000+sub. Handlers are
 * registered once and looked up by connectUnityToSDK. Lookups leave the entry in place, so each
 * request to the same pair reaches the same handler.
 */
package com.ck.lib.unity.access.manager;

import java.util.HashMap;
import java.util.Map;

//用于管理Unity回掉的类
public class CKUnityCallBackMgr {
    private static CKUnityCallBackMgr _m_dInstance=new CKUnityCallBackMgr();
    private Map<Integer,CKUnityCallBackInterface> _m_mCallBackMap=null;

    //构造函数
    public CKUnityCallBackMgr()
    {
        _m_mCallBackMap=new HashMap<Integer,CKUnityCallBackInterface>();
    }

    //获取单例
    public static CKUnityCallBackMgr getInstance()
    {
        if(null==_m_dInstance)
        {
            _m_dInstance=new CKUnityCallBackMgr();
        }
        return _m_dInstance;
    }


    //注册回掉函数，返回值是回掉协议序列号（处理接口为空时返回0）
    public int regCallBack(int _MainId,int _SubId,CKUnityCallBackInterface _CallBackDeale)
    {
        if(_CallBackDeale==null)
        {
            // 0 is also the key of main 0, sub 0, so a 0 result does not by itself show that
            // nothing was registered.
            return 0;
        }
        int tempSerialize=getCallBackSerialize(_MainId,_SubId);
        // The first handler for a key wins. A later one is ignored, though its key is still
        // returned.
        if(!_m_mCallBackMap.containsKey(tempSerialize))
        {
            _m_mCallBackMap.put(tempSerialize,_CallBackDeale);
        }
        return tempSerialize;
    }

    //拿出对应的回掉处理接口(内部调用)
    public CKUnityCallBackInterface popCallbackDealer(int _MainId,int _SubId)
    {
        CKUnityCallBackInterface tempDealer=null;
        int tempSerialize=getCallBackSerialize(_MainId,_SubId);
        if(_m_mCallBackMap.containsKey(tempSerialize))
        {
            tempDealer=_m_mCallBackMap.get(tempSerialize);
        }
        return tempDealer;
    }

    //获取回掉协议序列号
    public int getCallBackSerialize(int _MainId,int _SubId)
    {
        // Keys stay distinct only while sub is between 0 and 99999; for example, main 2, sub 15
        // gives 200015.
        return _MainId*100000+_SubId;
    }

}
