/*
 * Takes no arguments; it is fired when the counted steps reach the target.
 */
package com.ck.lib.tool.stepcounter;

/**
	完成步骤数达到目标步数回调
 */
public interface _ICKStepDoneCallBack
{
	void onDone();
}
