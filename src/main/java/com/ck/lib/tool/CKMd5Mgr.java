/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters,
 * through one shared instance.
 */
package com.ck.lib.tool;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * MD5 管理器
 * */
public final class CKMd5Mgr {
	private static CKMd5Mgr _m_cInstance = new CKMd5Mgr();	
	
	/**
	 * 获取当前 CKMd5Mgr 类的单例对象，并通过该对象调用其它类函数操作
	 * @return 返回 CKMd5Mgr 类的单例对象
	 * @see #getInstance
	 */
	public static CKMd5Mgr getInstance(){
		if(null == _m_cInstance){
			_m_cInstance = new CKMd5Mgr();
		}
		return _m_cInstance;
	}
	
	/**
	 * 获取字符串对象的 MD5 值
	 * @param _src  需要进行 MD5 编码的字符串
	 * @return  返回指定字符串的 MD5 值，如果，传入字符串不合法，则返回 null；
	 * @see #getMD5
	 */
	public String getMD5(String _src) {
		// Null or empty input returns null, whereas a digest failure returns "", so callers can
		// tell the two apart.
		if(null == _src || _src.isEmpty()){
			CKLogMgr.getInstance().logError("调用 CKMd5Mgr getMD5"+"接口失败，null == _src");
			return null;   
		}
		try {  
			MessageDigest md5 = MessageDigest.getInstance("MD5");   
			md5.update(_src.getBytes("UTF-8"));		//将指定的字节数组更新到摘要中
			byte[] result = md5.digest();

			StringBuffer sb=new StringBuffer();   
		    for(int i=0;i<result.length;i++){
		    	// Each byte is masked to 0–255 and padded to two hex digits, e.g. 0x0A gives "a",
		    	// padded to "0a", and -1 gives "ff"; 16 bytes make 32 characters.
		    	if (Integer.toHexString(0xff & result[i]).length() == 1){
		    		sb.append("0").append(Integer.toHexString(0xff & result[i]));   
		    	}
		        else{
		        	sb.append(Integer.toHexString(0xff & result[i]));
		        }
		    }  
		    return sb.toString();
		} catch (NoSuchAlgorithmException e) {   
			CKLogMgr.getInstance().logError("调用 CKMd5Mgr getMD5"+"接口失败，异常：", e.toString());
		    return "";
		} catch (UnsupportedEncodingException e) {   
			CKLogMgr.getInstance().logError("调用 CKMd5Mgr getMD5"+"接口失败，异常：", e.toString());
		    return "";
		}
	}
	
}
