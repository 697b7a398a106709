/*
 * Counts finished steps toward a target and fires the done callback once when the count reaches
 * it. The reset methods clear the done flag so the counter can fire again. Both the constructor
 * and resetTotalStepCount check immediately, so a target already met fires during those calls.
 */
package com.ck.lib.tool.stepcounter;

import com.ck.lib.tool.CKLogMgr;

/** 
	加载步骤管理
 */
public class CKStepCounterMgr 
{
	//--------------------------------------变量
    private int _m_iTotalStepCount; // 你想要达到的目标步数
    /**
     * Number of accepted addDoneStepCount calls since construction or the last
     * resetCurDoneStepCount.
     */
    private int _m_iCurDoneStepCount;
    private boolean _m_bIsDone;	  // 是否步骤已经全部完成
	private _ICKStepDoneCallBack _m_dSetpDoneCallBack = null; // 当完成步骤数达到目标步数回调

    //-----------------------------------------生命
	/**
		_totalStepCount 当你完成加载步数数量之后 就会启动 _m_dSetpDoneCallBack
		
		@param _totalStepCount 你想要达到目标步数，如果达到了 则会调用_m_dSetpDoneCallBack
		
		@param _stepDoneCallBack 当完成步骤数达到目标步数回调
	*/
    public CKStepCounterMgr (int _totalStepCount, _ICKStepDoneCallBack _stepDoneCallBack) 
    {
		// A negative target is only logged; since 0 is at least any negative target, the counter
		// finishes during construction.
		if (_totalStepCount < 0)
        {
			CKLogMgr.getInstance().logError("创建加载步骤管理器失败，_totalStepCount <0");
		}
        _m_iTotalStepCount = _totalStepCount;
		_m_dSetpDoneCallBack = _stepDoneCallBack;
        _m_iCurDoneStepCount = 0;
        // With a target of 0 the check below marks done and calls onDone before the constructor
        // returns.
        _m_bIsDone = false;
		// 强制检查一下
        _checkStepCountIsDone();
    }
	
	//-----------------------------------------get set
    public void resetCurDoneStepCount()
    {
        // No check follows, so with a target of 0 the counter stays not done until the next
        // addDoneStepCount.
        _m_iCurDoneStepCount = 0;
        _m_bIsDone = false;
    }
    public void resetTotalStepCount(int _totalStepCount)
    {
        // Values below 1 are only logged and still applied. If 3 steps are done and the new target
        // is 2, onDone fires right away.
        if (_totalStepCount < 1)
        {
			CKLogMgr.getInstance().logError("创建加载步骤管理器失败，_totalStepCount <1");
		}
        _m_iTotalStepCount = _totalStepCount;
        _m_bIsDone = false;
        _checkStepCountIsDone();//强制检查一下
    }
    public void addDoneStepCount()
    {
        // Once done, calls are ignored, so the count stops at the step that triggered completion.
        if (_m_bIsDone)
        {
			CKLogMgr.getInstance().log("调用 addDoneStepCount 失败，已经完成了");
			return;
        }
        _m_iCurDoneStepCount++;
        _checkStepCountIsDone();
    }
    public boolean isDone()
    {
        return _m_bIsDone;
    }
    //-----------------------------------------私有
    private void _checkStepCountIsDone()
    {
        // The not-done test makes onDone fire at most once until a reset clears the flag.
        if (_m_iCurDoneStepCount >= _m_iTotalStepCount && _m_bIsDone == false)
        {
            // Done is set before the null check, so a missing callback still marks the counter
            // complete.
            _m_bIsDone = true;
			if (null == _m_dSetpDoneCallBack)
			{
				CKLogMgr.getInstance().logError("检查当前已经全部完成，但是 CKStepCounterMgr _m_dSetpDoneCallBack==null return ");
				return;
			}
            _m_dSetpDoneCallBack.onDone();
        }
    }
}
