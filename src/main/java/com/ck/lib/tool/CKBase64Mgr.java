/*
 * Thin wrapper over android.util.Base64 that encodes strings or bytes to single-line Base64 text
 * and decodes such text back. Every method logs and returns null for null or empty input, so an
 * empty input never yields an empty result.
 */
package com.ck.lib.tool;

/**
 * Base64编解码类
 * <p>
 * 用法： 
 * 1，对字符进行编码。String getBase64(String _src)
 * 
 * 2，对字节进行编码。 String getBase64(byte[] _src)
 * 
 * 3，对字符解码，返回字符。String getString(String _base64Str)
 * 
 * 4，对字符解码，返回字节。byte[] getBytes(String _base64Str)
 */
public final class CKBase64Mgr
{
    /*
     **********************************************************
     * 属性与内部类
     **********************************************************
     */
    private static CKBase64Mgr _m_cInstance = new CKBase64Mgr();

    /*
     **********************************************************
     * 构造函数
     **********************************************************
     */
    public static CKBase64Mgr getInstance()
    {
        // The instance is created when the class loads, so this normally just returns it.
        if (_m_cInstance == null)
        {
            _m_cInstance = new CKBase64Mgr ();
        }
        return _m_cInstance;
    }


    /*
     **********************************************************
     * 接口
     **********************************************************
     */

    /**
     * 编码 ，字符
     *
     * @param _src
     * @return
     */
    public String getBase64(String _src)
    {
        if (_src == null || _src.isEmpty ())
        {
            CKLogMgr.getInstance ().logError ( "调用CKBase64Mgr getBase64接口失败，null == _src || _src.isEmpty ()");
            return null;
        }
        // getBytes() uses the platform default charset to turn the text into bytes. NO_WRAP leaves
        // out every line break, so the output is one line.
        return android.util.Base64.encodeToString ( _src.getBytes (),
                android.util.Base64.NO_WRAP);
    }

    /**
     * 编码 ，字节
     *
     * @param _src
     * @return
     */
    public String getBase64(byte[] _src)
    {
        if (_src == null || _src.length == 0)
        {
            CKLogMgr.getInstance ().logError ( "调用CKBase64Mgr getBase64接口失败，null == _src || _src.length == 0");
            return null;
        }
        // Same NO_WRAP encoding as the String overload, applied directly to the given bytes.
        return android.util.Base64.encodeToString ( _src,android.util.Base64.NO_WRAP);
    }

    /**
     * 解码，返回 byte[]
     *
     * @param _base64Str
     * @return
     */
    public byte[] getBytes(String _base64Str)
    {
        if (_base64Str == null || _base64Str.isEmpty ())
        {
            CKLogMgr.getInstance ().logError ( "调用CKBase64Mgr getBytes接口失败，null == _base64Str || _base64Str.isEmpty ()");
            return null;
        }
        // Decodes with the same NO_WRAP flag. android.util.Base64.decode throws
        // IllegalArgumentException on malformed input, and it is not caught here.
        return android.util.Base64.decode ( _base64Str.getBytes (),
                android.util.Base64.NO_WRAP);
    }

    /**
     * 解码，返回 字符
     *
     * @param _base64Str
     * @return
     */
    public String getString(String _base64Str)
    {
        if (_base64Str == null || _base64Str.isEmpty ())
        {
            CKLogMgr.getInstance ().logError ( "调用CKBase64Mgr getString接口失败，null == _base64Str || _base64Str.isEmpty ()");
            return null;
        }
        // The decoded bytes become a String in the platform default charset, so this round-trips
        // getBase64(String) when both sides use the same charset.
        return new String( android.util.Base64.decode ( _base64Str.getBytes (),
                android.util.Base64.NO_WRAP));

    }


}
