/*
 * Routes messages both ways between Unity and the SDK. A Unity JSON request is parsed, and its
 * handler is found in CKUnityCallBackMgr by main and sub id. The handler gets the data and a
 * committer bound to the request's callback id. The committer later calls connectSDKToUnity, which
 * wraps the reply as JSON and sends it to Unity.
 */
package com.ck.lib.unity.access.manager;

import com.ck.lib.ckenum.CKEnumErrorCode;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.data.CKSDKToUnityData;
import com.ck.lib.unity.access.data.CKUnityToSDKData;
import com.unity3d.player.UnityPlayer;

//Unity访问管理
public class CKUnityAccessMgr {
    private static CKUnityAccessMgr _m_dInstance=new CKUnityAccessMgr();

    //获取管理唯一实例
    public static CKUnityAccessMgr getInstance()
    {
        if(null==_m_dInstance)
        {
            _m_dInstance=new CKUnityAccessMgr();
        }
        return _m_dInstance;
    }

    //函数：用来与Unity交互的统一接口（用户使用不着调这个函数）
    public void connectUnityToSDK(String _Json)
    {
        if(null==_Json || _Json.isEmpty())
        {
            //调用日志管理输入错误日志
            CKLogMgr.getInstance().logError("调用 CKUnityAccessMgr connectUnityToSDK接口失败，null == _JsonStr || _JsonStr.isEmpty");
            return;
        }
        //获取接收到的数据
        CKUnityToSDKData tempUnityToSDKData=new CKUnityToSDKData(_Json);
        //生成提交者，用于在协议处理完成后提交数据返回客户端
        CKUnityCommitter tempUnityCommitter=new CKUnityCommitter(tempUnityToSDKData.getCallBack());
        //获取协议对应的处理接口并调用
        CKUnityCallBackInterface tempCallBack=CKUnityCallBackMgr.getInstance().popCallbackDealer(tempUnityToSDKData.getMainId(),tempUnityToSDKData.getSubId());
        if(tempCallBack!=null) {
            tempCallBack.onCallBack(tempUnityCommitter, tempUnityToSDKData.getData());
        }
        else
        {
            //没有找到对应协议，并返回错误
            CKLogMgr.getInstance().logError("Unity调用SDK接口 SDK没有注册该协议  callBack=null,导致没有调用对应SDK接口 mainId:"+tempUnityToSDKData.getMainId()+" subId:"+tempUnityToSDKData.getSubId());
            // Unity still gets a FAIL reply, with empty data, when no handler is registered for
            // the pair.
            tempUnityCommitter.commitFail(null);
        }
    }

    //函数：用来与unity交互的统一接口（用户使用不着调这个函数）
    public void connectSDKToUnity(CKEnumErrorCode _ErrorCode, int _CallbackSerialize, String _Data)
    {
        //获取要返回给客户端的数据包装
        CKSDKToUnityData tempSDKToUnityData=new CKSDKToUnityData(_ErrorCode.ordinal(),_CallbackSerialize,_Data);
        //数据包装处理为可读数据
        String tempRealData=tempSDKToUnityData.makeRealData();
        //调用Unity接口把数据返回给客户端
        UnityPlayer.UnitySendMessage("Launch", "connectSDKToUnity", tempRealData);

    }

}
