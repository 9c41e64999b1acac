/*
 * Sends blocking HTTP GET and POST requests with HttpURLConnection and returns the whole response
 * body as one string, with line breaks dropped. Map parameters pass through getParamUrl and
 * encodeValue to become a URL-encoded query or form body before they reach the single GET worker
 * or the single POST worker. Every POST overload goes through post, which differs per overload
 * only in the version header and the Content-Type, and attaches app identity, user and locale
 * headers that are read afresh on each call. Failures are printed rather than thrown, so callers
 * get an empty or partial string instead of an exception.
 */
package com.quavatec.android.client.old.net;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP请求类
 */
public class HttpRequest {

    public static void main(String[] args) {
        System.getProperties().setProperty("http.proxyHost", "10.22.40.32");
        System.getProperties().setProperty("http.proxyPort", "8080");
    }

    // 工作日志Tag
    private static final String TAG = "HttpRequest";

    /**
     * Read once when the class loads, so MyApplication.getInstance() must already return the
     * running application; every later POST reuses these values.
     */
    private static final String appId = MyApplication.getInstance().getString(R.string.app_id);
    private static final String appSecret = MyApplication.getInstance().getString(R.string.app_secret);
    /**
     * Passed as the flag argument of each LogUtil.d call in post.
     */
    private static boolean debug = true;

    /**
     * Joins map entries as key=value pairs separated by '&', URL-encoding only the values, in the
     * map's iteration order. For {a="1 2", b="x"} the loop builds "a=1+2&b=x&", and the trim below
     * gives "a=1+2&b=x". A null or empty map yields an empty string.
     */
    private static String getParamUrl(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (String key : map.keySet()) {
                sb.append(key).append("=").append(encodeValue(map.get(key))).append("&");
            }
            // Removes the trailing '&' left by the loop; the length check skips an empty builder.
            if (sb.length() > 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        return sb.toString();
    }

    /**
     * Encodes with UTF-8, so spaces become '+' and reserved characters become %XX escapes. A null
     * value becomes the text "null" through String.valueOf before encoding. The fallback returns
     * the raw text unencoded.
     */
    private static String encodeValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * 向指定URL发送GET方法的请求
     *
     * @param url   发送请求的URL
     * @param param 请求参数，请求参数应该是 name1=value1&name2=value2 的形式。
     * @return URL 所代表远程资源的响应结果
     */
    public static String sendGet(String url, String param) {
        // Response lines are appended with no separator, because readLine strips the line endings.
        StringBuilder result = new StringBuilder();
        BufferedReader in = null;
        HttpURLConnection connection = null;
        try {
            // The '?' is added even when param is empty, which gives a URL ending in '?'.
            String urlNameString = url + "?" + param;
            URL realUrl = new URL(urlNameString);
            // 打开和URL之间的连接
            connection = (HttpURLConnection) realUrl.openConnection();
            // 建立实际的连接
            connection.connect();
            // 定义 BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            // Discards any lines read before the failure, so a failed GET returns an empty string.
            result.setLength(0);
            System.out.println("发送GET请求出现异常！ " + e);
            e.printStackTrace();
        } finally {
            try {// 使用finally块来关闭输入流
                if (in != null) {
                    in.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Releases the connection after the reader is closed; both steps run on success and on
            // failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result.toString();
    }

    /**
     * Builds the query with getParamUrl, so values are URL-encoded here but not in the String
     * overload.
     */
    public static String sendGet(String url, Map<String, String> params) {
        return sendGet(url, getParamUrl(params));
    }

    /**
     * 向指定 URL 发送POST方法的请求
     *
     * @param url    发送请求的 URL
     * @param params 请求参数
     * @return 所代表远程资源的响应结果
     */
    private static String post(String url, String methodVersion, String params, String contentType) {
        StringBuilder result = new StringBuilder();
        PrintWriter out = null;
        BufferedReader in = null;
        try {
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
            // Waits at most 5 seconds to connect and 50 seconds between reads; a timeout lands in
            // the catch block.
            connection.setConnectTimeout(5000);//请求超时
            connection.setReadTimeout(50000);//读取超时
            // 设置通用的请求属性
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            // 允许自动重定向
            connection.setInstanceFollowRedirects(true);
            // 设置通用的请求属性
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");

            final String userAgent = "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 " +
                    "(KHTML, like Gecko) Chrome/38.0.2125.111 Safari/537.36";

            final String platformAppNo = "Android-" + AppUtil.getAppVersion(); //平台标识

            connection.setRequestProperty("user-agent", userAgent);
            connection.setRequestProperty("appId", appId); //APP ID
            connection.setRequestProperty("appSecret", appSecret);//App密钥
            connection.setRequestProperty("platform", platformAppNo); //平台标识
            connection.setRequestProperty("version", methodVersion); //API 版本
            // The user id and the access token are read on every call, so each request carries the
            // current login state; with no stored token the accessToken header is an empty string.
            connection.setRequestProperty("operatorUid", MyApplication.appCache.getUserId());
            connection.setRequestProperty("accessToken", (String) SPUtils.get(MyApplication.getInstance(), "access_token", ""));
            connection.setRequestProperty("language", AppUtil.getLocaleLanguage(MyApplication.getInstance()));
            connection.setRequestProperty("packageName", AppUtil.getAppPackageName(MyApplication.getInstance()));
            // A null contentType means a form body, which matches what getParamUrl builds for the
            // Map overloads.
            if (contentType == null) {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            } else {
                connection.setRequestProperty("Content-Type", contentType);
            }

            // The body is written before getResponseCode, which completes the request and waits
            // for the status; the input stream read afterwards holds the body of that same
            // response.
            out = new PrintWriter(connection.getOutputStream());
            out.print(params);
            out.flush();
            LogUtil.d("url : " + url, debug);
            LogUtil.d("响应码：" + connection.getResponseCode(), debug);
            // 定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            // Unlike sendGet, the builder is not cleared here, so lines read before a failure are
            // still returned. An error status makes getInputStream throw before any line is read,
            // which gives an empty string.
            e.printStackTrace();
        } finally {// 使用finally块来关闭输出流、输入流
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return result.toString();
    }

    /**
     * Overloads without methodVersion pass null for the version header; the String overloads send
     * params exactly as given, with no encoding.
     */
    public static String sendPost(String url, String params) {
        return post(url, null, params, null);
    }

    public static String sendPost(String url, String methodVersion, String params) {
        return post(url, methodVersion, params, null);
    }

    public static String sendPost(String url, Map<String, String> params) {
        return post(url, null, getParamUrl(params), null);
    }

    public static String sendPost(String url, String methodVersion, Map<String, String> params) {
        return post(url, methodVersion, getParamUrl(params), null);
    }

    /**
     * Sends the string as a JSON body that declares a UTF-8 charset.
     */
    public static String sendPostWithJson(String url, String methodVersion, String params) {
        return post(url, methodVersion, params, "application/json;charset=utf-8");
    }

    public static String sendPostWithJson(String url, String params) {
        return post(url, null, params, "application/json;charset=utf-8");
    }

    /**
     * Sends params unchanged with Content-Type text/xml.
     */
    public static String sendPostWithXml(String url, String params) {
        return post(url, null, params, "text/xml");
    }
}
