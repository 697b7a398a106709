/*
 * Sends HTTP POST requests on background threads and reports the server's reply or a failure code
 * through a callback. postDataByAJ posts a JSON string with the Apache HttpClient, while
 * postDataByData form-encodes a map with getRequestData, posts it with HttpURLConnection and reads
 * the reply with dealResponseResult. Both check arguments on the caller's thread and answer bad
 * input with onFaile(-1). Once the thread runs, postDataByAJ reports a non-200 status as that
 * status code and postDataByData reports it as 1, and both report exceptions as 1.
 */
package com.ck.lib.tool.httppost;

import com.ck.lib.tool.CKLogMgr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class CKHttpPostMgr {
    /**
     * 单例-实例
     */
    private static CKHttpPostMgr _m_mInstance = new CKHttpPostMgr();

    /**
     * 获取实例
     */
    public static CKHttpPostMgr getInstance() {
        // The field is set at class load; this branch rebuilds it only if it is null.
        if (null == _m_mInstance) {
            _m_mInstance = new CKHttpPostMgr();
        }
        return _m_mInstance;
    }

    /**
     * 功能:post数据,json方式
     * 参数:_url:网址    _postJsonData:json格式数据
     * 返回:成功返回服务器数据，失败返回错误码
     */
    public void postDataByAJ(final String _url, final String _postJsonData, final _ICKHttpPostCallBack _httpPostRespone) {
        // With no callback nothing can be reported, so the call only logs and returns, and no
        // thread starts.
        if (null == _httpPostRespone) {
            CKLogMgr.getInstance().logError("调用CKHttpPostMgr  postDataByAJ接口失败，null == _httpPostRespone");
            return;
        }
        // A null or empty URL or body is rejected on the caller's thread with -1 before any thread
        // starts.
        if (null == _url || _url.isEmpty() || null == _postJsonData || _postJsonData.isEmpty()) {
            CKLogMgr.getInstance().logError("调用CKHttpPostMgr  postDataByAJ接口失败，" +
                    "null == _url || _url.isEmpty () || null == _postJsonData || _postJsonData.isEmpty ()");
            _httpPostRespone.onFaile(-1);
            return;
        }
        // The full JSON body is written to the log along with the URL.
        CKLogMgr.getInstance().log("调用CKHttpPostMgr  postDataByAJ接口, url:", _url, " postJsonData:", _postJsonData);
        new Thread() {
            @Override
            public void run() {
                HttpClient httpclient;
                HttpPost httppost;
                HttpResponse response;
                try {
                    // Each call builds its own client, so no connection state is shared between
                    // requests.
                    httpclient = new DefaultHttpClient();
                    httppost = new HttpPost(_url);
                    httppost.addHeader("Content-Type", "application/json");
                    // The JSON string is sent as UTF-8 bytes.
                    httppost.setEntity(new StringEntity(_postJsonData, "UTF-8"));
                    response = httpclient.execute(httppost);
                    int code = response.getStatusLine().getStatusCode();
                    // Only exactly 200 counts as success; any other status, e.g. 404, reaches
                    // onFaile as that number, which callers can tell apart from the 1 used for
                    // exceptions and the -1 for bad arguments.
                    if (HttpURLConnection.HTTP_OK == code) {
                        CKLogMgr.getInstance().log("调用CKHttpPostMgr  postDataByAJ接口,post成功");
                        // EntityUtils.toString decodes with the charset in the response's
                        // Content-Type, otherwise ISO-8859-1; a read failure here lands in the
                        // IOException catch and becomes onFaile(1).
                        _httpPostRespone.onSuc(EntityUtils.toString(response.getEntity()));
                    } else {
                        CKLogMgr.getInstance().log("调用CKHttpPostMgr  postDataByAJ接口,post失败 code=" + code);
                        _httpPostRespone.onFaile(code);
                    }
                } catch (ClientProtocolException e) {
                    CKLogMgr.getInstance().logError("调用CKHttpPostMgr  postDataByAJ接口失败，post失败 e:", e.toString());
                    _httpPostRespone.onFaile(1);
                } catch (IOException e) {
                    CKLogMgr.getInstance().logError("调用CKHttpPostMgr  postDataByAJ接口失败，post失败 e:", e.toString());
                    _httpPostRespone.onFaile(1);
                } catch (Exception e) {
                    CKLogMgr.getInstance().logError("调用CKHttpPostMgr  postDataByAJ接口失败，post失败 e:", e.toString());
                    _httpPostRespone.onFaile(1);
                }
            }
        }.start();
    }

    /**
     * 功能:post数据,data方式
     * 参数:_url:服务器地址    map:data格式数据
     * 返回:成功返回服务器数据，失败返回错误码
     */
    public void postDataByData(final String _url, Map<String, String> map, final _ICKHttpPostCallBack _httpPostRespone) {
        if (null == _httpPostRespone) {
            CKLogMgr.getInstance().logError("调用CKHttpPostMgr  postDataByData接口失败，null == _httpPostRespone");
            return;
        }
        // Only the map is checked here; a null or malformed URL fails later inside the thread as a
        // MalformedURLException, an IOException, giving onFaile(1).
        if (null == map) {
            CKLogMgr.getInstance().logError("调用CKHttpPostMgr  postDataByData接口失败，null == params");
            _httpPostRespone.onFaile(-1);
            return;
        }
        // Keys are appended as given and only values are percent-encoded as UTF-8, so {"q":"a b"}
        // becomes q=a+b.
        StringBuffer strBuf = getRequestData(map, "utf-8");
        if (null == strBuf) {
            _httpPostRespone.onFaile(-1);
            return;
        }
        // Converted with the platform default charset; URLEncoder output is ASCII, so only
        // non-ASCII keys depend on that charset.
        final byte[] _postData = strBuf.toString().getBytes();
        CKLogMgr.getInstance().log("调用CKHttpPostMgr  postDataByData接口 url:", _url, " _postData:", strBuf.toString());
        // A new thread per call, so postDataByData returns at once and the callbacks run on that
        // thread.
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn;
                try {
                    URL url = new URL(_url);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    // The method, output flag and headers must be set before getOutputStream,
                    // because that call connects and later changes are refused.
                    conn.setRequestMethod("POST");
                    conn.setUseCaches(false);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // The length is taken from the same byte array written below, so header and
                    // body agree.
                    conn.setRequestProperty("Content-Length", String.valueOf(_postData.length));
                    OutputStream outStream = conn.getOutputStream();
                    outStream.write(_postData);
                    // 读取服务器的响应内容
                    int code = conn.getResponseCode();
                    // getResponseCode finishes the request; any status but 200 becomes onFaile(1),
                    // unlike postDataByAJ, which passes the status on.
                    if (HttpURLConnection.HTTP_OK == code) {
                        InputStream in = conn.getInputStream();
                        // dealResponseResult rethrows read errors, so a broken body ends in the
                        // IOException catch as onFaile(1) rather than a partial string.
                        _httpPostRespone.onSuc(dealResponseResult(in));
                    } else {
                        _httpPostRespone.onFaile(1);
                    }
                } catch (ClientProtocolException e) {
                    CKLogMgr.getInstance().logError("调用CKHttpPostMgr  postDataByData接口失败，e:", e.toString());
                    _httpPostRespone.onFaile(1);
                } catch (IOException e) {
                    CKLogMgr.getInstance().logError("调用CKHttpPostMgr  postDataByData接口失败，" + " e:", e.toString());
                    _httpPostRespone.onFaile(1);
                } catch (Exception e) {
                    // Runtime exceptions, including one thrown by onSuc, also end as onFaile(1),
                    // so onFaile can follow onSuc.
                    CKLogMgr.getInstance().logError("调用CKHttpPostMgr  postDataByData接口失败，" + " e:", e.toString());
                    _httpPostRespone.onFaile(1);
                }
            }
        }.start();
    }

    /**
     * 功能:getRequestData
     * 参数:params:post数据内容    encode：编码方式
     * 返回:数据
     */
    private StringBuffer getRequestData(Map<String, String> params, String encode) {
        // Both checks return null, but postDataByData rejects a null map first and always passes
        // "utf-8", so neither fires from there. A map that cannot be encoded also returns null.
        if (null == params) {
            CKLogMgr.getInstance().logError("调用CKHttpPostMgr  getRequestData接口失败，null == params");
            return null;
        }
        if (null == encode || encode.isEmpty()) {
            CKLogMgr.getInstance().logError("调用CKHttpPostMgr  getRequestData接口失败，null == encode");
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();        //存储封装好的请求体信息
        try {
            // Fields appear in the map's own iteration order, so a LinkedHashMap keeps insertion
            // order.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each pair gets a trailing '&': {"a":"1","b":"x y"} builds a=1&b=x+y&, and the
                // next step trims the last '&'.
                stringBuffer.append(entry.getKey())
                        .append("=")
                        .append(URLEncoder.encode(entry.getValue(), encode))
                        .append("&");
            }
            // With an empty map this throws StringIndexOutOfBoundsException, and a null value throws
            // in encode. The catch below then returns null, so nothing is posted.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);    //删除最后的一个"&"
        } catch (Exception e) {
            CKLogMgr.getInstance().logError("调用CKHttpPostMgr  getRequestData接口失败，异常e：", e.toString());
            e.printStackTrace();
            return null;
        }
        return stringBuffer;
    }


    /**
     * 功能:dealResponseResult
     * 参数:inputStream:字节流
     * 返回:字符串
     */
    private String dealResponseResult(InputStream inputStream) throws IOException {
        // A null stream yields an empty string, which the caller passes to onSuc as an empty
        // success rather than a failure.
        if (null == inputStream) {
            CKLogMgr.getInstance().logError("调用CKHttpPostMgr  dealResponseResult接口失败,inputStream == null");
            return "";
        }
        String resultData = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reads in 1024-byte chunks, decoded with the platform default charset. An IOException is
        // passed on, so the caller reports a failure instead of a partial body.
        byte[] data = new byte[1024];
        int len = 0;
        try {
            while ((len = inputStream.read(data)) != -1) {
                byteArrayOutputStream.write(data, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            CKLogMgr.getInstance().logError("调用CKHttpPostMgr  dealResponseResult接口失败,异常：", e.toString());
            throw e;
        }
        resultData = new String(byteArrayOutputStream.toByteArray());
        return resultData;
    }
}
