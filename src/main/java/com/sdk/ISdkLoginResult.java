package com.sdk;

/**
 * One login answer of a platform SDK.
 */
public interface ISdkLoginResult {
    SdkLoginResultType getSdkLoginResultType();

    String toJson();
}
