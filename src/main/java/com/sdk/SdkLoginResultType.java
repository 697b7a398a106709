/*
 * Kinds of login answer: success, failure, or the player logging out.
 */
package com.sdk;

public enum SdkLoginResultType {
    Success,
    Faild,
    Logout,
}
