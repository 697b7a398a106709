package com.sdk.ad;

/**
 * Only the login, level-up and create-role events lead SDKADMgr to push user info. NONE reaches
 * its error branch.
 */
public enum ECKSDKADGameEventType {
	NONE,
	GE_LOGINGAMESERVERSUC, 	// 登录游戏服务器成功
	GE_UPLEVEL,				// 升级
	GE_CREATEROLE,			// 创建角色
	GE_LOGOUT,				// 注销
	GE_PURCHASED, 			// 购买道具
}
