/*
 * Sends form-encoded POST requests and returns the response body as UTF-8 text. Every failure,
 * from encoding through connecting to reading, is logged through Logger and becomes an empty
 * string.
 */
package com.sw.onelogin.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {

    /**
     * 以表单方式 POST 参数，返回响应正文；请求失败时返回空字符串，不返回 null
     */
    public static String post(String url, Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            // Joins name=value pairs with '&' in the map's iteration order and URL-encodes both
            // sides as UTF-8, so {"a b": "x&y"} becomes a+b=x%26y. An empty map posts an empty
            // body.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // A null value is sent as an empty value, giving key=, instead of failing.
                String value = entry.getValue() == null ? "" : entry.getValue();
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Connect and read each wait at most ten seconds; a timeout ends in the catch and
            // yields an empty string.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // getInputStream throws for an HTTP error status, so those responses also end in the
            // catch rather than returning their body.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            Logger.log("请求失败：" + url + "，" + e);
            return "";
        } finally {
            // The connection is still null when building the body or opening the URL fails, hence
            // the check before disconnecting.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
