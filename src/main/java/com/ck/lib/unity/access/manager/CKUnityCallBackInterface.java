package com.ck.lib.unity.access.manager;

//Unity调用SDK的协议处理接口
public interface CKUnityCallBackInterface {
    //处理完成后通过committer把结果提交给Unity
    void onCallBack(CKUnityCommitter committer, String data);
}
