/*
 * Carries a player's role data as strings for an SDK user-info update and converts it to and from
 * JSON. SDKADMgr fills one through the no-argument constructor and setters, then passes it to
 * ISdkController.updateUserInfo. toJson puts all sixteen fields under keys equal to the field
 * names, and parseFromJson reads the same keys back into a new instance. Levels and amounts stay
 * text throughout, so toJson emits "vipLevel":"0" rather than a number.
 */
package com.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkUserInfo {
    private String ingot;	//元宝
    private String playerId;	//角色Id
    private String factionName;	    //工会
    private String vipLevel;		//VIP等级
    private String serverName;		//区名
    private String playerLevel;		//角色等级
    private String serverId;		//分区id
    private String playerName;		//角色名字
    private String campId;			//阵营id
    private String roleSex;			//角色性别
    private String careerId;		//职业id
    private String experience;		//经验
    private String coin;			//金币
    private String payment;		//累计金額 支付总额
    private String roleCTime;		//角色创建时间
    private String sceneValue;		//0角色登录，1创建角色，2角色升级

    /**
     * Defaults: the numeric-looking fields start at "0" except playerLevel at "1", and the name
     * and id fields start at "". roleCTime and sceneValue are not set here and stay null.
     */
    public SdkUserInfo(){
        ingot = "";	//元宝
        playerId = "";		//角色Id
        factionName = "";		//工会
        vipLevel = "0";		//VIP等级
        serverName = "";		//区名
        playerLevel = "1";	//角色等级
        serverId = "";		//分区id
        playerName = "";		//角色名字
        campId = "";			//阵营id
        roleSex = "0";	    	//角色性别
        careerId = "0";		//职业id
        experience = "0";			//经验
        coin = "0";			//金币
        payment = "0";
    }

    /**
     * Sixteen String parameters follow the field order of the class, and a swapped pair still
     * compiles, so match positions with care. Values are stored as given, nulls included.
     */
    public SdkUserInfo(String ingot, String playerId, String factionName, String vipLevel, String serverName, String playerLevel, String serverId, String playerName, String campId, String roleSex, String careerId, String experience, String coin, String payment, String roleCTime, String sceneValue) {
        this.ingot = ingot;
        this.playerId = playerId;
        this.factionName = factionName;
        this.vipLevel = vipLevel;
        this.serverName = serverName;
        this.playerLevel = playerLevel;
        this.serverId = serverId;
        this.playerName = playerName;
        this.campId = campId;
        this.roleSex = roleSex;
        this.careerId = careerId;
        this.experience = experience;
        this.coin = coin;
        this.payment = payment;
        this.roleCTime = roleCTime;
        this.sceneValue = sceneValue;
    }

    public String getIngot() {
        return ingot;
    }

    public void setIngot(String ingot) {
        this.ingot = ingot;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getFactionName() {
        return factionName;
    }

    public void setFactionName(String factionName) {
        this.factionName = factionName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getPlayerLevel() {
        return playerLevel;
    }

    public void setPlayerLevel(String playerLevel) {
        this.playerLevel = playerLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getCampId() {
        return campId;
    }

    public void setCampId(String campId) {
        this.campId = campId;
    }

    public String getRoleSex() {
        return roleSex;
    }

    public void setRoleSex(String roleSex) {
        this.roleSex = roleSex;
    }

    public String getCareerId() {
        return careerId;
    }

    public void setCareerId(String careerId) {
        this.careerId = careerId;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    /**
     * SDKADMgr sets this from the role creation time in SDKADGameData.
     */
    public void setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
    }

    public String getSceneValue() {
        return sceneValue;
    }

    /**
     * SDKADMgr sets "0" for a game server login, "1" for role creation and "2" for a level-up
     * event.
     */
    public void setSceneValue(String sceneValue) {
        this.sceneValue = sceneValue;
    }

    /**
     * Builds a new JSONObject on each call, so later setter calls do not change a string already
     * returned. On JSONException the result is "" rather than partial JSON, and parseFromJson on
     * that "" returns null.
     */
    public String toJson(){
        JSONObject json = new JSONObject();
        try {
            json.put("ingot",ingot);
            json.put("playerId",playerId);
            json.put("factionName",factionName);
            json.put("vipLevel",vipLevel);
            json.put("serverName",serverName);
            json.put("playerLevel",playerLevel);
            json.put("serverId",serverId);
            json.put("playerName",playerName);
            json.put("campId",campId);
            json.put("roleSex",roleSex);
            json.put("careerId",careerId);
            json.put("experience",experience);
            json.put("coin",coin);
            json.put("payment",payment);
            json.put("roleCTime",roleCTime);
            json.put("sceneValue",sceneValue);
        } catch (JSONException e) {
            return "";
        }
        return json.toString();
    }

    /**
     * The first 14 keys are required; if any one is missing, the result is null. roleCTime and
     * sceneValue, which toJson leaves out while they are unset, stay null when absent. getString
     * converts numbers to text, so 5 becomes "5".
     */
    public static SdkUserInfo parseFromJson(String input){
        try {
            // Input that is not a JSON object, such as "" or [], makes this constructor throw and
            // ends in the null return.
            JSONObject json = new JSONObject(input);
            SdkUserInfo info = new SdkUserInfo();
            info.ingot = json.getString("ingot");
            info.playerId = json.getString("playerId");
            info.factionName = json.getString("factionName");
            info.vipLevel = json.getString("vipLevel");
            info.serverName = json.getString("serverName");
            info.playerLevel = json.getString("playerLevel");
            info.serverId = json.getString("serverId");
            info.playerName = json.getString("playerName");
            info.campId = json.getString("campId");
            info.roleSex = json.getString("roleSex");
            info.careerId = json.getString("careerId");
            info.experience = json.getString("experience");
            info.coin = json.getString("coin");
            info.payment = json.getString("payment");
            // optString with a null fallback keeps a missing key apart from an empty string and
            // matches what a fresh instance holds.
            info.roleCTime =  json.optString("roleCTime", null);
            info.sceneValue =  json.optString("sceneValue", null);

            // Round trip: parseFromJson(toJson()) on a default instance returns the same values,
            // because all fourteen required fields are non-null there. If a required field was set
            // to null, toJson drops its key, so parsing that text returns null.
            return info;
        } catch (JSONException e) {
            return null;
        }
    }
}
