package com.ck.lib.tool;

/*
 * 防二连击
 *<p>
 *每一次新建的二连击判断对象均初始化一个最近点击的时间，并使用连续使用两次的时间差值与约定的时间差值进行判断
 *
 *</p>
 * */
public final class CKFastDoubleClickMgr {
	private static CKFastDoubleClickMgr _m_cInstance = new CKFastDoubleClickMgr();

	private long _m_lLastClickTime = 0;  
	private long _m_lTimeOut = 800;
	
	/**
	 * 获取当前 CKFastDoubleClickMgr 类的单例对象，并通过该对象调用其它类函数操作
	 * @return 返回 CKFastDoubleClickMgr 类的单例对象
	 * @see #getInstance
	 */
	public static CKFastDoubleClickMgr getInstance(){
		if(null == _m_cInstance){
			_m_cInstance = new CKFastDoubleClickMgr();
		}
		return _m_cInstance;
	}
	
	/**
	 * 获取当前事件是否是快速二连击的判断结果
	 * @param _time  防二连击响应时长（毫秒）
	 * @return  返回当前事件是否是快速二连击的判断结果，如果是，则返回 true，否则返回 false；
	 * @see #isFastDoubleClick
	 */
    public boolean isFastDoubleClick(long _time) {
    	// The timeout is overwritten on each call, and the last-click time is shared by all
    	// callers of this singleton.
    	_m_lTimeOut = _time;
        long time = System.currentTimeMillis();   
        long duration = time - _m_lLastClickTime; 	
        // Only accepted clicks update the time, so rapid clicks are measured from the last
        // accepted one. The first call passes because the start time is 0.
        if ( 0 < duration && duration < _m_lTimeOut ) {  
            return true;  
        }  
        _m_lLastClickTime = time;  
        return false;  
    }  
}
