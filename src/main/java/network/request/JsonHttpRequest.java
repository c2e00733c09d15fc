/*
 * Sends a JSON body by HTTP POST and either hands the UTF-8 response text to an optional callback
 * or throws. Both public entry points delegate to executeRequest. It opens an instrumented
 * connection and installs the SSL socket factory from the held ReportConfig when one exists. It
 * then writes the body and follows at most one redirect by calling itself with isRedirect set. A
 * 2xx response goes to onSuccess, any other status becomes ResponseErrorException, and other
 * failures are wrapped in ConnectErrorException; closeQuietly releases streams and the connection
 * while only logging close errors.
 */
package network.request;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.quatetix.data.network.exceptions.ConnectErrorException;
import com.quatetix.data.network.exceptions.ResponseErrorException;
import com.quatetix.data.util.JsonUtil;
import com.quatetix.data.util.LogUtil;
import com.quatetix.data.util.NetworkUtils;

import config.ReportConfig;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * 通用的网络请求体
 */
public class JsonHttpRequest {
    private static final String TAG = "RequestNetWork";

    /**
     * Optional source of an SSL socket factory; when it is null or returns a null factory, the
     * connection keeps its default socket factory.
     */
    private ReportConfig sslProvider;

    public JsonHttpRequest(ReportConfig sslProvider) {
        this.sslProvider = sslProvider;
    }

    /**
     * 是否要对这个code重试
     */
    public boolean shouldRetry(int code) {
        // Returns false for 404, for 403 and for every code from 500 to 599; any other code,
        // including 2xx, 3xx and other 4xx, returns true. For example 503 gives false, while 429
        // gives true.
        if (code == HttpURLConnection.HTTP_NOT_FOUND) {
            // 不重试
            return false;
        } else if (code == HttpURLConnection.HTTP_FORBIDDEN) {
            // 不重试
            return false;
        } else {
            if (code >= 500 && code < 600) {
                // 服务端错误，不重试
                return false;
            }
        }
        return true;
    }

    /**
     * Closes the buffered stream before the raw stream it wraps, then the input stream, then
     * disconnects; each step is null-checked and caught on its own so one failure does not skip
     * the rest.
     */
    private void closeQuietly(BufferedOutputStream bufferedOutputStream,
                              OutputStream outputStream, InputStream inputStream, HttpURLConnection urlConnection) {
        if (bufferedOutputStream != null) {
            try {
                bufferedOutputStream.close();
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }

        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }

        if (urlConnection != null) {
            try {
                urlConnection.disconnect();
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
    }

    // POST 发送JSON数据，未重定向过时跟随一次重定向
    private void executeRequest(String urlString, String jsonData, String originData,
                                boolean isRedirect, RequestCallback callback) throws ConnectErrorException, ResponseErrorException {
        final URL url;
        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        InputStream inputStream = null;
        try {
            url = new URL(urlString);
            // FirebasePerfUrlConnection.instrument wraps the connection so Firebase Performance
            // records it, and the result is cast back to HttpURLConnection.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

            if (urlConnection != null) {
                // The cast requires an HttpsURLConnection, so whenever a factory is configured the
                // URL must use https.
                if(sslProvider!=null && sslProvider.getSSLSocketFactory()  !=null){
                    ((HttpsURLConnection)urlConnection).setSSLSocketFactory(sslProvider.getSSLSocketFactory());
                }

                // Configure the connection and write the JSON body
                urlConnection.setInstanceFollowRedirects(false);
                // Because automatic redirects are off, a redirect is followed by hand below, which
                // resends the POST body to the new location.
                urlConnection.setRequestProperty("Content-Type",
                        "application/json; charset=UTF-8");
                // Fixed-length streaming needs the byte count, not the char count, and must be set
                // before the output stream opens; three Chinese characters, for example, are 9
                // UTF-8 bytes. A null jsonData throws here and ends as ConnectErrorException.
                urlConnection.setFixedLengthStreamingMode(jsonData
                        .getBytes("UTF-8").length);
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                // Connect and read timeouts are 30000 ms each; a timeout surfaces as an exception
                // wrapped in ConnectErrorException.
                urlConnection.setConnectTimeout(30000);
                urlConnection.setReadTimeout(30000);

                outputStream = urlConnection.getOutputStream();
                bufferedOutputStream = new BufferedOutputStream(outputStream);
                bufferedOutputStream.write(jsonData.getBytes("UTF-8"));
                bufferedOutputStream.flush();

                // getResponseCode completes the exchange, so the body must already be fully
                // written and flushed.
                int responseCode = urlConnection.getResponseCode();
                LogUtil.e(TAG, "responseCode: " + responseCode);
                // Only the first response can redirect: the recursive call passes isRedirect=true.
                // A second 3xx, or a 3xx with an empty location, falls through and is thrown as
                // ResponseErrorException because it is outside 2xx.
                if (!isRedirect && NetworkUtils.isRedirectCode(responseCode)) {
                    String location = NetworkUtils.getLocation(urlConnection, urlString);
                    if (!TextUtils.isEmpty(location)) {
                        // The first connection is released before recursing; the finally block
                        // later calls closeQuietly again on the same objects.
                        closeQuietly(bufferedOutputStream, outputStream, null, urlConnection);
                        executeRequest(location, jsonData, originData, true, callback);
                        return;
                    }
                }

                // When getInputStream reports an error status with FileNotFoundException, the
                // error stream is read instead, so the server's message still reaches the log and
                // the exception.
                try {
                    inputStream = urlConnection.getInputStream();
                } catch (FileNotFoundException e0) {
                    inputStream = urlConnection.getErrorStream();
                }

                // getErrorStream can return null; readAllBytes then throws NullPointerException
                // and the call ends in ConnectErrorException.
                byte[] data = readAllBytes(inputStream);
                // Closed and set to null here so the finally block does not close it a second
                // time.
                inputStream.close();
                inputStream = null;
                String response = new String(data, "UTF-8");
                LogUtil.e(TAG, "response : " + response);
                // In debug builds the original payload is pretty-printed, and it is logged for
                // non-2xx responses; post and postWithCallback both pass null as originData.
                if(LogUtil.isDebug){
                    originData = JsonUtil.formatJson(originData);// 调试一下json数据
                    if (responseCode < 200 || responseCode >= 300) {
                        LogUtil.e(TAG, "invalid message: \n" + originData);
                    }
                }

                // Only 200 to 299 count as success; 1xx and any 3xx that is not followed, such as
                // a 302 after one redirect, become ResponseErrorException carrying the code.
                if(responseCode >= 200 && responseCode < 300){
                    if(callback!=null){
                        callback.onSuccess(response);
                    }
                }else {
                    throw new ResponseErrorException(String.format(
                            "flush failure with response '%s', the response code is '%d'",
                            response,
                            responseCode
                            ), responseCode);
                }
            } else {
                // Reached only if instrument returned null; the method then returns without
                // invoking the callback or throwing.
                LogUtil.e(TAG, String.format("can not connect %s, it shouldn't happen", url.toString()));
            }
        } catch (ResponseErrorException ex) {
            // Rethrown unchanged so callers keep the status code; otherwise the broader catch
            // below would wrap it in ConnectErrorException.
            LogUtil.e(TAG, "e" + ex);
            throw ex;
        } catch (Exception ex) {
            // Any other Exception from the try, including one thrown by the redirected call, is
            // rethrown wrapped in ConnectErrorException.
            LogUtil.e(TAG, "e" + ex);
            throw new ConnectErrorException(ex);
        } finally {
            // Runs on every path, including after the redirect's return, and releases whatever is
            // still non-null.
            closeQuietly(bufferedOutputStream, outputStream, inputStream, urlConnection);
        }

    }

    /**
     * Copies the stream in 8192-byte chunks until read returns -1; the stream stays open and the
     * caller closes it.
     */
    private static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int bytesRead;
        while ((bytesRead = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, bytesRead);
        }
        out.flush();
        return out.toByteArray();
    }

    /**
     * 发送post请求
     * @throws ResponseErrorException
     * @throws ConnectErrorException
     */
    public void post(String urlString, String jsonData)
            throws ResponseErrorException, ConnectErrorException {
        // Variant without a callback: a 2xx body is read and logged, then discarded.
        executeRequest(urlString, jsonData, null, false, null);
    }

    /**
     * 发送请求
     * @throws ResponseErrorException
     * @throws ConnectErrorException
     */
    public void postWithCallback(String urlString, String data, RequestCallback callback)
            throws ResponseErrorException, ConnectErrorException {
        // Checked and runtime exceptions are rethrown as they are; an OutOfMemoryError is caught,
        // garbage collection is requested, and the method returns normally.
        try {
            executeRequest(urlString, data, null,false, callback);
        } catch (ResponseErrorException e) {
            throw e;
        } catch (ConnectErrorException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }

    /**
     * 请求的回调
     */
    public interface RequestCallback {
        /**
         * 请求成功
         */
        void onSuccess(String data);

        /**
         * 请求失败
         */
        void onFailure(String errorMsg);
    }
}
