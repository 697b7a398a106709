/*
 * Lets a protocol handler answer one Unity request. It holds the request's callback id and sends a
 * SUC or FAIL reply through CKUnityAccessMgr.
 */
package com.ck.lib.unity.access.manager;

import com.ck.lib.ckenum.CKEnumErrorCode;

//用于C#和Java交互时的提交者
public class CKUnityCommitter {
    private int _m_iCallbackSerialize;       //回掉序列号


    //构造函数
    public CKUnityCommitter(int _Serialize)
    {
        _m_iCallbackSerialize=_Serialize;
    }

    //函数：用来提交处理完成的数据给客户端
    //提交成功时
    public void commitSuc(String _Data)
    {
        // With an id of -1 the reply is dropped. Any other value, including 0, is sent.
        if(this._m_iCallbackSerialize!=-1) {
            CKUnityAccessMgr.getInstance().connectSDKToUnity(CKEnumErrorCode.SUC, this._m_iCallbackSerialize, _Data);
        }
    }

    //提交失败时
    public void commitFail(String _Data)
    {
        if(this._m_iCallbackSerialize!=-1) {
            CKUnityAccessMgr.getInstance().connectSDKToUnity(CKEnumErrorCode.FAIL, this._m_iCallbackSerialize, _Data);
        }
    }

}
