/*
 * Performs an HTTP GET on a background thread and hands the response body or a failure code to a
 * callback. httpGet checks its arguments on the calling thread, then a new thread opens the
 * connection, checks for status 200 and passes the body stream to inputStreamToString, whose
 * string goes to onSuc. Bad arguments give onFaile(-1) at once, while failures after the thread
 * starts give onFaile(1) from that thread.
 */
package com.ck.lib.tool.httpget;

import com.ck.lib.tool.CKLogMgr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class CKHttpGetMgr {
    /**
     * Filled when the class loads; getInstance re-creates it only if the field is null.
     */
    private static CKHttpGetMgr _m_cInstance=new CKHttpGetMgr();

    public static CKHttpGetMgr getInstance(){
        if(null==_m_cInstance){
            _m_cInstance=new CKHttpGetMgr();
        }
        return _m_cInstance;
    }

    public CKHttpGetMgr(){

    }

    /***
     *
     * @param _url 要访问的任意http地址
     * @param _callBack http请求返回的内容，或错误信息
     */
    public void httpGet(final String  _url,final _ICKHttpGetCallBack _callBack){
        // With no callback there is nowhere to report, so the call only logs and returns without
        // starting a thread.
        if(null==_callBack){
            CKLogMgr.getInstance().logError("调用CKHttpGetMgr httpGet接口失败，null == _callBack");
            return;
        }
        if(null==_url||_url.isEmpty()){
            CKLogMgr.getInstance().logError("调用CKHttpGetMgr httpGet接口失败，null == _url || _url.isEmpty ()");
            // -1 marks rejected arguments and is delivered on the caller's thread before any
            // network work.
            _callBack.onFaile(-1);
            return;
        }
        // Each call starts its own thread, so httpGet returns at once and both callbacks run on
        // that thread, not the caller's.
        new Thread(){
            @Override
            public void run() {
                try {
                    URL url=new URL(_url);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Connect and read each time out after 10000 ms; the resulting
                    // SocketTimeoutException is an IOException, so it ends in onFaile(1) below.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("GET");
                    // getResponseCode sends the request; any status other than exactly 200,
                    // including other 2xx codes such as 204, ends as onFaile(1) without reading
                    // the body.
                    int state=conn.getResponseCode();
                    if(HttpURLConnection.HTTP_OK==state){
                        InputStream is = conn.getInputStream();
                        String responseStr =inputStreamToString(is);
                        // null means the body could not be read.
                        if (null == responseStr) {
                            _callBack.onFaile(1);
                            return;
                        }
                        CKLogMgr.getInstance().log("调用CKHttpGetMgr httpGet接口，http get 请求成功");
                        _callBack.onSuc(responseStr);
                    }else{
                        _callBack.onFaile(1);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    CKLogMgr.getInstance().logError("调用CKHttpGetMgr httpGet接口失败，http get请求异常：",e.toString());
                    _callBack.onFaile(1);
                } catch (ProtocolException e) {
                    e.printStackTrace();
                    CKLogMgr.getInstance().logError("调用CKHttpGetMgr httpGet接口失败，http get请求异常：",e.toString());
                    _callBack.onFaile(1);
                } catch (IOException e) {
                    e.printStackTrace();
                    CKLogMgr.getInstance().logError("调用CKHttpGetMgr httpGet接口失败，http get请求异常：",e.toString());
                    _callBack.onFaile(1);
                }
            }
        }.start();
    }

    /**
     * 将输入流转换成字符串
     *
     * @param is
     *            从网络获取的输入流
     */
    public String inputStreamToString(InputStream is) {
        // A null stream is logged and returns null, which httpGet turns into onFaile(1).
        if(null==is){
            CKLogMgr.getInstance().logError("调用CKHttpGetMgr inputStreamToString接口失败，null == is");
            return null;
        }
        // Copies one byte per read call. On an IOException null is returned, not the bytes read so
        // far. The result is decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int i = -1;
        try {
            while ((i = is.read()) != -1) {
                baos.write(i);
            }
        } catch (IOException e) {
            e.printStackTrace();
            CKLogMgr.getInstance().logError("调用CKHttpGetMgr inputStreamToString接口失败，异常：",e.toString());
            return null;
        }
        return baos.toString();
    }
}
