/*
 * Fixed bundle of seventeen string values about an account, a player, a product and money amounts,
 * set once by the constructor and read only through getters. SDKADMgr.processGameEvent copies part
 * of it into an SdkUserInfo.
 */
package com.sdk.ad;

public class SDKADGameData {

	private String	_m_sAccountId;
	private String	_m_sServerId;
	private String	_m_sServerName;
	private String	_m_sPlayerId;
	private String	_m_sPlayerName;
	private String	_m_sPlayerLevel;
	private String	_m_sPartName;
	private String	_m_sVipLevel;
	private String	_m_sGem;
	private String	_m_sSilver;
	private String	_m_sCreateRoleTime;
	private String	_m_sAchievedLevel;
	/**
	 * These "" initializers never last, because the constructor assigns every field, so a null
	 * argument still ends up null.
	 */
	private String 	_m_sSdkProductId 	= "";
	private String 	_m_sRMBMoney 		= "";
	private String 	_m_sUSMoney 		= "";
	private String  _m_sExtInfo;
	private String	sex					= "";

	/**
	 * The parameter order must match exactly. All are Strings, so a swap compiles and quietly
	 * moves data into the wrong getter.
	 */
	public SDKADGameData(String _pAccountId, String _pServerId, String _pServerName, String _pPlayerId, String _pPlayerName, String _pPlayerLevel,
              String _pPartName, String _pVipLevel, String _pGem, String _pSilver,
              String _pCreateRoleTime, String _pAchievedLevel, String _pSdkProductId,
              String _pRMBMoney, String _pUSMoney, String _pExtInfo, String _pSex) {
		_m_sAccountId			= _pAccountId;
		_m_sServerId			= _pServerId;
		_m_sServerName			= _pServerName;
		_m_sPlayerId			= _pPlayerId;
		_m_sPlayerName			= _pPlayerName;
		_m_sPlayerLevel			= _pPlayerLevel;
		_m_sPartName			= _pPartName;
		_m_sVipLevel			= _pVipLevel;
		_m_sGem					= _pGem;
		_m_sSilver				= _pSilver;
		_m_sCreateRoleTime		= _pCreateRoleTime;
		_m_sAchievedLevel		= _pAchievedLevel;
		_m_sSdkProductId 		= _pSdkProductId;
		_m_sRMBMoney 			= _pRMBMoney;
		_m_sUSMoney 			= _pUSMoney;
		_m_sExtInfo             = _pExtInfo;
		sex						= _pSex;
	}

	

	/**
	 * getAccountId, getAchievedLevel, getSdkProductId, getUSMoney and getExtInfo are not read by
	 * SDKADMgr.processGameEvent.
	 */
	public String getAccountId() {
		return _m_sAccountId;
	}

	

	public String getServerId() {
		return _m_sServerId;
	}

	

	public String getServerName() {
		return _m_sServerName;
	}



	public String getPlayerId() {
		return _m_sPlayerId;
	}

	

	public String getPlayerName() {
		return _m_sPlayerName;
	}



	public String getPlayerLevel() {
		return _m_sPlayerLevel;
	}



	public String getPartName() {
		return _m_sPartName;
	}



	public String getVipLevel() {
		return _m_sVipLevel;
	}



	/**
	 * SDKADMgr maps getGem to ingot, getPartName to factionName, getSilver to coin, getRMBMoney to
	 * payment and getCreateRoleTime to roleCTime in SdkUserInfo.
	 */
	public String getGem() {
		return _m_sGem;
	}



	public String getSilver() {
		return _m_sSilver;
	}



	public String getCreateRoleTime() {
		return _m_sCreateRoleTime;
	}



	public String getAchievedLevel() {
		return _m_sAchievedLevel;
	}
	

	
	public String getSdkProductId() {
		return _m_sSdkProductId;
	}



	public String getRMBMoney() {
		return _m_sRMBMoney;
	}



	public String getUSMoney() {
		return _m_sUSMoney;
	}



	public String getExtInfo() {
		return _m_sExtInfo;
	}
	
	public String getSex(){
		return sex;
	}
}
