/*
 * Immutable carrier for one recharge request: the game order, account, character, server,
 * balances, product and price, plus platform IDs, channel codes and signing settings. The single
 * constructor assigns every field once and no setter exists, so an instance keeps exactly the
 * values it was built with. The getters hand those values back unchanged, and SDKPayMgr.pay reads
 * the order ID, RMB amount and product name to fill in the SDK's payment info.
 */
package com.sdk.pay;

/**
 * <p>
 * Title: SDKPayGameData
 * </p>
 * <p>
 * Description: SDK充值相关的游戏数据数据结构
 * </p>
 */
public class SDKPayGameData {
	// 游戏订单号
	private String _m_sGameOrderId;
	// 平台游戏账户ID
	private String _m_sAccountId;
	// 平台游戏角色ID
	private String _m_sPlayerId;
	// 平台游戏角色名称
	private String _m_sPlayerName;
	// 平台游戏角色等级
	private String _m_sPlayerLevel;
	// 游戏服务器ID
	private String _m_sServerId;
	// 游戏服务器名称
	private String _m_sServerName;
	// 游戏服务器分组名
	private String _m_sPartName;
	// VIP等级
	private String _m_sVipLevel;
	// 游戏货币数量
	private String _m_sGem;
	// 游戏币数量
	private String _m_sSilver;

	// 平台游戏角色充值人民币总数量
	private String _m_sRMBMoney;
	// 平台游戏角色充值美元总数量
	private String _m_sUSMoney;
	// 充值的游戏货币
	private String _m_sCurrency;
	// 充值的商品ID(三方的商品ID)
	private String _m_sSDKProductId;
	// 充值的商品ID(游戏的商品ID)
	private String _m_sGameProductId;
	// 充值的商品名称（游戏的商品名称）
	private String _m_sGameProductName;
	// 充值的商品是人民币
	private String _m_sSDKValue;

	// 平台SDK充值回调地址
	private String _m_sRechargeCallBackUrl;

	/**
	 * Both IDs start at 0, but the only constructor always overwrites them, so 0 is seen only when
	 * the caller passes 0.
	 */
	private int _m_iPlatformID = 0; // 第三方平台ID
	private int _m_iGameID = 0; // 游戏在第三方平台的ID

	private String _m_sCarrier = ""; // 获取配置文件中的运营商
	private String _m_sChannal = "";// 获取配置文件中的渠道

	private String _m_sAdfrom1 = "";// 获取配置文件中的渠道号1
	private String _m_sAdfrom2 = "";// 获取配置文件中的渠道号2

	/**
	 * The RSA key and the signing URL and key are kept as plain strings exactly as passed; nothing
	 * here checks or transforms them.
	 */
	private String _m_sRsaprivateKey = "";// rsaprivateKey

	private String _m_sRechargeSignUrl = "";// 签名校验地址

	private String _m_sRechargeSignKey = "";// 签名校验密钥

	/**
	 * 构造函数
	 */
	public SDKPayGameData(String gameOrderId, String accountId,
			String playerId, String playerName, String playerLevel,
			String serverId, String serverName, String partName,
			String vipLevel, String gem, String silver, String RMBmoney,
			String USmoney, String Currency, String SDKProductId,
			String gameProductId, String gameProductName, String SDKValue,
			String SDKCallBackUrl, int platformId, int gameId, String carrier,
			String channel, String adfrom1, String adfrom2,
			String rsaprivateKey, String rechargesignurl, String rechargesignkey) {
		// Each argument is copied into its field in parameter order without null or format checks,
		// so a null argument is later returned as null by its getter.
		_m_sGameOrderId = gameOrderId;
		_m_sAccountId = accountId;
		_m_sPlayerId = playerId;
		_m_sPlayerName = playerName;
		_m_sPlayerLevel = playerLevel;
		_m_sServerId = serverId;
		_m_sServerName = serverName;
		_m_sPartName = partName;
		_m_sVipLevel = vipLevel;
		_m_sGem = gem;
		_m_sSilver = silver;
		// Amounts stay strings and are never parsed here: an RMBmoney of "6" comes back from
		// getRMBMoneyNum as "6", which SDKPayMgr.pay passes to the SDK sum as is.
		_m_sRMBMoney = RMBmoney;
		_m_sUSMoney = USmoney;
		_m_sCurrency = Currency;
		_m_sSDKProductId = SDKProductId;
		_m_sGameProductId = gameProductId;
		_m_sGameProductName = gameProductName;
		_m_sSDKValue = SDKValue;
		_m_sRechargeCallBackUrl = SDKCallBackUrl;
		_m_iPlatformID = platformId;
		_m_iGameID = gameId;
		_m_sCarrier = carrier;
		_m_sChannal = channel;
		_m_sAdfrom1 = adfrom1;
		_m_sAdfrom2 = adfrom2;
		_m_sRsaprivateKey = rsaprivateKey;
		_m_sRechargeSignUrl = rechargesignurl;
		_m_sRechargeSignKey = rechargesignkey;
	}

    /**
     * SDKPayMgr.pay sends this as the custom order ID and also reports it to the callback when the
     * SDK call throws RemoteException.
     */
    public String getGameOrderId() {
        return _m_sGameOrderId;
    }

    public String getGameAccountId() {
        return _m_sAccountId;
    }

    public String getGamePlayerId() {
        return _m_sPlayerId;
    }

    public String getGamePlayerName() {
        return _m_sPlayerName;
    }

    public String getGamePlayerLevel() {
        return _m_sPlayerLevel;
    }

    public String getGameServerId() {
        return _m_sServerId;
    }

    public String getGameServerName() {
        return _m_sServerName;
    }

    public String getGamePartName() {
        return _m_sPartName;
    }

    public String getGameVipLevel() {
        return _m_sVipLevel;
    }

    public String getGameGemNum() {
		return _m_sGem;
	}

	public String getGameSilverNum() {
        return _m_sSilver;
    }

    public String getRMBMoneyNum() {
        return _m_sRMBMoney;
    }

    public String getUSMoneyNum() {
        return _m_sUSMoney;
    }

    /**
     * Returns the value passed as Currency, not a separate resource count.
     */
    public String getGameResNum() {
        return _m_sCurrency;
    }

    public String getSDKProductId() {
        return _m_sSDKProductId;
    }

    public String getGameProductId() {
        return _m_sGameProductId;
    }

    /**
     * SDKPayMgr.pay uses this name as the payment description.
     */
    public String getGameProductName() {
        return _m_sGameProductName;
    }

    public String getSDKValue() {
        return _m_sSDKValue;
    }

    public String getRechargeCallBackUrl() {
        return _m_sRechargeCallBackUrl;
    }

    public int getPlatformId() {
        return _m_iPlatformID;
    }

    public int getGameId() {
        return _m_iGameID;
    }

	public String getCarrier() {
        return _m_sCarrier;
    }

    /**
     * Returns the constructor's channel argument.
     */
    public String getChannal() {
        return _m_sChannal;
    }
	
	public String getAdfrom1() {
        return _m_sAdfrom1;
    }
	
	public String getAdfrom2() {
        return _m_sAdfrom2;
    }
	
	public String getRSAKey() {
        return _m_sRsaprivateKey;
    }
	
	public String getRechargeSignUrl() {
        return _m_sRechargeSignUrl;
    }
	
	public String getRechargeSignKey() {
        return _m_sRechargeSignKey;
    }
}
