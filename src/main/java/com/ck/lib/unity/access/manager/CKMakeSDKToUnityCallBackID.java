/*
 * Combines two ids into one number: main 3, sub 7 gives 300007.
 */
package com.ck.lib.unity.access.manager;

//用于生成sdk和unity通信回掉ID的函数
public class CKMakeSDKToUnityCallBackID {
    //主ID*100000+子ID
    public static int getCallBackID(int _MainId,int _SubId)
    {
        return _MainId*100000+_SubId;
    }

}
