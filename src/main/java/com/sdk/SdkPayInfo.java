/*
 * Holds one payment request as five strings with getters and setters and no checks, so the amount
 * in sum stays text and is never parsed here.
 */
package com.sdk;

public class SdkPayInfo {
    private String customOrderId;
    private String callbackUrl;
    private String sum;
    private String desc;
    private String callbackData;

    /**
     * Sets four fields to "" but leaves callbackData null until setCallbackData or the full
     * constructor supplies it.
     */
    public SdkPayInfo(){
        customOrderId = "";
        callbackUrl = "";
        sum="";
        desc="";
    }

    /**
     * All five parameters are Strings, so swapped arguments still compile: keep the order
     * customOrderId, callbackUrl, sum, desc, callbackData. Nulls are stored as given.
     */
    public SdkPayInfo(String customOrderId, String callbackUrl, String sum, String desc, String callbackData) {
        this.customOrderId = customOrderId;
        this.callbackUrl = callbackUrl;
        this.sum = sum;
        this.desc = desc;
        this.callbackData = callbackData;
    }

    public String getCustomOrderId() {
        return customOrderId;
    }

    public void setCustomOrderId(String customOrderId) {
        this.customOrderId = customOrderId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCallbackData() {
        return callbackData;
    }

    public void setCallbackData(String callbackData) {
        this.callbackData = callbackData;
    }
}
