/*
 * Builds the table that routes Unity's calls into the SDK: regProtocol pairs each main ID and sub
 * ID with a new handler object and hands it to CKUnityCallBackMgr. The main ID groups requests by
 * area: 1 for startup, config, files and exit; 2 for user center messages; 3 for payment; 4 for ad
 * events; 5 for device and app utilities; 11 for login. Handlers are handed over only by this
 * call, so it has to run before Unity's requests can reach them. Apart from its one shared
 * instance the class keeps no state.
 */
package com.privotro.protocol;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackMgr;
import com.privotro.protocol.unitytosdk.mainid_001.UnityToSDK_001_001_ReqPermessions;
import com.privotro.protocol.unitytosdk.mainid_001.UnityToSDK_001_002_ReqInitSDK;
import com.privotro.protocol.unitytosdk.mainid_001.UnityToSDK_001_003_ReqUpdateSDK;
import com.privotro.protocol.unitytosdk.mainid_001.UnityToSDK_001_004_ReqSDKConfig;
import com.privotro.protocol.unitytosdk.mainid_001.UnityToSDK_001_007_ReqReadyStreammingAssetFile;
import com.privotro.protocol.unitytosdk.mainid_001.UnityToSDK_001_008_ReqDeleteFile;
import com.privotro.protocol.unitytosdk.mainid_001.UnityToSDK_001_009_ReqReadyOBBFile;
import com.privotro.protocol.unitytosdk.mainid_001.UnityToSDK_001_010_ReqExitGame;
import com.privotro.protocol.unitytosdk.mainid_001.UnityToSDK_001_011_ReqSDKIsHaveExitGameTipBox;
import com.privotro.protocol.unitytosdk.mainid_001.UnityToSDK_001_012_ReqGameGoods;
import com.privotro.protocol.unitytosdk.mainid_001.UnityToSDK_001_013_ReqSDKIsShowExitTipBoxForInGame;
import com.privotro.protocol.unitytosdk.mainid_002.UnityToSDK_002_006_ReqUserCenterAmount;
import com.privotro.protocol.unitytosdk.mainid_002.UnityToSDK_002_007_ReqUserCenterMsgByIndex;
import com.privotro.protocol.unitytosdk.mainid_002.UnityToSDK_002_008_ReqProcessUserCenterByIndex;
import com.privotro.protocol.unitytosdk.mainid_003.UnityToSDK_003_001_ReqIsUsePlatformPayWnd;
import com.privotro.protocol.unitytosdk.mainid_003.UnityToSDK_003_002_ReqBuyGoods;
import com.privotro.protocol.unitytosdk.mainid_003.UnityToSDK_003_004_ReqIsHaveSDKShowPrice;
import com.privotro.protocol.unitytosdk.mainid_003.UnityToSDK_003_005_ReqSDKShowPrice;
import com.privotro.protocol.unitytosdk.mainid_003.UnityToSDK_003_006_ReqSDKCheckPay;
import com.privotro.protocol.unitytosdk.mainid_003.UnityToSDK_003_007_ReqIsGetGameOrderId;
import com.privotro.protocol.unitytosdk.mainid_003.UnityToSDK_003_008_reqIsGetSDKRechargeUrl;
import com.privotro.protocol.unitytosdk.mainid_004.UnityToSDK_004_005_ReqADGameEvent;
import com.privotro.protocol.unitytosdk.mainid_005.UnityToSDK_005_001_ReqOpenUrl;
import com.privotro.protocol.unitytosdk.mainid_005.UnityToSDK_005_002_ReqRestartGame;
import com.privotro.protocol.unitytosdk.mainid_005.UnityToSDK_005_003_ReqPermessions;
import com.privotro.protocol.unitytosdk.mainid_005.UnityToSDK_005_005_ReqShowMsgCallBack;
import com.privotro.protocol.unitytosdk.mainid_005.UnityToSDK_005_006_ReqStorageSizeByPath;
import com.privotro.protocol.unitytosdk.mainid_005.UnityToSDK_005_007_ReqStorageSize;
import com.privotro.protocol.unitytosdk.mainid_005.UntiyToSDK_005_009_ReqAppInfo;
import com.privotro.protocol.unitytosdk.mainid_011.UnityToSDK_011_001_ReqSDKLogin;
import com.privotro.protocol.unitytosdk.mainid_011.UnityToSDK_011_002_ReqQuickChannelId;

/**
 * Registration entry point; it stores nothing itself. Each regProtocol call makes fresh handler
 * objects for the same 31 pairs, so how a repeated call is treated is decided by
 * CKUnityCallBackMgr, not here. To add a Unity-to-SDK request, import its handler class and add
 * one regCallBack line with a pair not yet used.
 */
public class PrivoTroProtocolMgr {
    /**
     * Created when the class loads, so getInstance normally returns this object straight away.
     */
    private static PrivoTroProtocolMgr _m_dInstance = new PrivoTroProtocolMgr();
    /**
     * Returns the shared instance, building a new one only when the field is null.
     */
    public static PrivoTroProtocolMgr getInstance(){
        if(_m_dInstance == null){
            _m_dInstance = new PrivoTroProtocolMgr();
        }
        return _m_dInstance;
    }

    /**
     * 按 主ID + 子ID 将Unity调用SDK的协议处理类注册到CKUnityCallBackMgr中
     */
    public void regProtocol(){
        // Logs first, then registers 31 handlers, each pair once. Sub IDs are not contiguous:
        // module 1 skips 5 and 6, module 3 skips 3, module 4 has only 5, and module 5 skips 4 and
        // 8. Only these pairs get a handler from this method. Main ID 6 has no Unity-to-SDK
        // handler here; it is used in the other direction, as the callback ID the SDKToUnity_006
        // senders pass when the SDK pushes data to Unity. Two permission requests exist, (1,1) and
        // (5,3), each with its own handler class.
        CKLogMgr.getInstance().log("调用注册SDK协议接口");

//*********************************** SDK默认协议方法注册开始 **************************************

// 模块一
        // unity-->SDK权限请求
        CKUnityCallBackMgr.getInstance().regCallBack(1, 1, new UnityToSDK_001_001_ReqPermessions());
        // unity-->SDK请求初始化SDK
        CKUnityCallBackMgr.getInstance().regCallBack(1, 2, new UnityToSDK_001_002_ReqInitSDK());
        // unity-->SDK请求更新SDK
        CKUnityCallBackMgr.getInstance().regCallBack(1, 3, new UnityToSDK_001_003_ReqUpdateSDK());
        // unity-->SDK请求配置信息
        CKUnityCallBackMgr.getInstance().regCallBack(1, 4, new UnityToSDK_001_004_ReqSDKConfig());
        // unity-->SDK拷贝资源
        CKUnityCallBackMgr.getInstance().regCallBack(1, 7, new UnityToSDK_001_007_ReqReadyStreammingAssetFile());
        // unity-->SDK删除文件
        CKUnityCallBackMgr.getInstance().regCallBack(1, 8, new UnityToSDK_001_008_ReqDeleteFile());
        // unity-->SDK拷贝OBB资源包
        CKUnityCallBackMgr.getInstance().regCallBack(1, 9, new UnityToSDK_001_009_ReqReadyOBBFile());
        // unity-->SDK退出游戏
        CKUnityCallBackMgr.getInstance().regCallBack(1,10,new UnityToSDK_001_010_ReqExitGame());
        // unity-->SDK游戏内询问是否有退出提示框
        CKUnityCallBackMgr.getInstance().regCallBack(1,11,new UnityToSDK_001_011_ReqSDKIsHaveExitGameTipBox());
        // unity-->SDK查询商品信息
        CKUnityCallBackMgr.getInstance().regCallBack(1,12,new UnityToSDK_001_012_ReqGameGoods());
        // unity-->SDK 退出游戏提示框弹窗消息
        CKUnityCallBackMgr.getInstance().regCallBack(1,13,new UnityToSDK_001_013_ReqSDKIsShowExitTipBoxForInGame());

// 模块二
        // unity-->SDK请求各平台红点数量
        CKUnityCallBackMgr.getInstance().regCallBack(2, 6, new UnityToSDK_002_006_ReqUserCenterAmount());
        // unity-->SDK请求指定平台消息
        CKUnityCallBackMgr.getInstance().regCallBack(2, 7, new UnityToSDK_002_007_ReqUserCenterMsgByIndex());
        // unity-->SDK处理平台指定消息
        CKUnityCallBackMgr.getInstance().regCallBack(2, 8, new UnityToSDK_002_008_ReqProcessUserCenterByIndex());

// 模块三
        // unity-->SDK询问是否使用平台下单窗口
        CKUnityCallBackMgr.getInstance().regCallBack(3, 1, new UnityToSDK_003_001_ReqIsUsePlatformPayWnd());
        // unity-->SDK请求调取支付
        CKUnityCallBackMgr.getInstance().regCallBack(3, 2, new UnityToSDK_003_002_ReqBuyGoods());
        // unity-->SDK询问是否SDK提供的显示价格方法
        CKUnityCallBackMgr.getInstance().regCallBack(3, 4, new UnityToSDK_003_004_ReqIsHaveSDKShowPrice());
        // unity-->SDK请求获取SDK提供的显示价格
        CKUnityCallBackMgr.getInstance().regCallBack(3, 5, new UnityToSDK_003_005_ReqSDKShowPrice());
        // unity-->SDK请求SDK检查下单
        CKUnityCallBackMgr.getInstance().regCallBack(3, 6, new UnityToSDK_003_006_ReqSDKCheckPay());
        // unity-->SDK询问是否获取游戏订单ID
        CKUnityCallBackMgr.getInstance().regCallBack(3, 7, new UnityToSDK_003_007_ReqIsGetGameOrderId());
        // unity-->SDK SDK是否提供充值地址
        CKUnityCallBackMgr.getInstance().regCallBack(3, 8, new UnityToSDK_003_008_reqIsGetSDKRechargeUrl());

// 模块四
        // unity-->SDK 发送AD游戏事件
        CKUnityCallBackMgr.getInstance().regCallBack(4, 5, new UnityToSDK_004_005_ReqADGameEvent());

// 模块五
        // unity-->SDK请求打开URL
        CKUnityCallBackMgr.getInstance().regCallBack(5, 1, new UnityToSDK_005_001_ReqOpenUrl());
        // unity-->SDK重启游戏
        CKUnityCallBackMgr.getInstance().regCallBack(5, 2, new UnityToSDK_005_002_ReqRestartGame());
        // unity-->SDK请求权限
        CKUnityCallBackMgr.getInstance().regCallBack(5, 3, new UnityToSDK_005_003_ReqPermessions());
        // unity-->SDK展示消息框并需要CallBack
        CKUnityCallBackMgr.getInstance().regCallBack(5, 5, new UnityToSDK_005_005_ReqShowMsgCallBack());
        // unity-->SDK根据路径返回路径剩余容量
        CKUnityCallBackMgr.getInstance().regCallBack(5,6,new UnityToSDK_005_006_ReqStorageSizeByPath());
        // unity-->SDK请求存储容量
        CKUnityCallBackMgr.getInstance().regCallBack(5, 7, new UnityToSDK_005_007_ReqStorageSize());
        // unity-->SDK请求应用信息
        CKUnityCallBackMgr.getInstance().regCallBack(5, 9, new UntiyToSDK_005_009_ReqAppInfo());
// 模块十一
        // unity-->SDK登陆请求
        CKUnityCallBackMgr.getInstance().regCallBack(11, 1, new UnityToSDK_011_001_ReqSDKLogin());
        // unity-->SDK请求QuickChannelId
        CKUnityCallBackMgr.getInstance().regCallBack(11,2, new UnityToSDK_011_002_ReqQuickChannelId());
//*********************************** SDK默认协议方法注册结束 **************************************
    }
}
