/*
 * Two call outcomes for Unity; reordering the constants changes the codes Unity receives.
 */
package com.ck.lib.ckenum;

/**
 * 错误码：序号即发给Unity的errorcode（SUC 0，FAIL 1）
 */
public enum CKEnumErrorCode {
    SUC,
    FAIL,
}
