/*
 * Each of the two public entry points builds its body inside a Callable: a URL-encoded form, or a
 * multipart upload of files. send runs that Callable on a new thread, and post does the blocking
 * HTTP exchange and returns the reply text. For forms the caller supplies keys and params in step.
 * For uploads, files needs at least as many entries as names: extra files are ignored, and a short
 * files list makes the request fail with arg1 -1. Calls share nothing but the charset constant.
 */
package com.brirolix.atm.utils.common;

import android.os.Message;

import com.brirolix.atm.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Posts requests on a thread of their own and replies on activity.handler: what is the caller's
 * code, obj the response body, arg1 -1 when the request failed.
 */
public class HttpHelper {
    /**
     * Used both to percent-encode form fields and to turn text into bytes and back.
     */
    private static final String CHARSET = "UTF-8";

    /** Posts a form with the fields named by keys, in that order; a null value is sent as "". */
    public static void postFormWithHandler(final String url, final ArrayList<String> keys,
                                           final Map<String, String> params, final BaseActivity activity, final int what) {
        send(activity, what, new Callable<String>() {
            @Override
            public String call() throws IOException {
                StringBuilder form = new StringBuilder();
                // Keys with no entry in params are still sent with an empty value; keys [a, b]
                // with params {a=1} give "a=1&b=".
                for (String key : keys) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    String value = params.get(key);
                    // URLEncoder encodes a space as "+", as form bodies expect.
                    form.append(URLEncoder.encode(key, CHARSET)).append('=')
                            .append(URLEncoder.encode(value == null ? "" : value, CHARSET));
                }
                return post(url, "application/x-www-form-urlencoded; charset=" + CHARSET,
                        form.toString().getBytes(CHARSET));
            }
        });
    }

    /** Posts files[i] as part names[i], after the auth fields as text parts. */
    public static void postMultipart(final String url, final ArrayList<String> names,
                                     final ArrayList<File> files, final BaseActivity activity, final int what) {
        send(activity, what, new Callable<String>() {
            @Override
            public String call() throws IOException {
                // The timestamp makes the boundary differ between requests; the boundary must not
                // appear inside any part's bytes.
                String boundary = "----Boundary" + System.currentTimeMillis();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // The auth fields are read on the worker thread when the request runs, so a logout
                // before then sends empty ShouJiHao and Token values.
                Map<String, String> params = PrefsUtil.getAuthParams(activity);
                for (String key : PrefsUtil.getRequestKeys()) {
                    String value = params.get(key);
                    writeText(body, "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n"
                            + (value == null ? "" : value) + "\r\n");
                }
                // Loops over names, so files needs at least as many entries as names.
                for (int i = 0; i < names.size(); i++) {
                    File file = files.get(i);
                    writeText(body, "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + names.get(i)
                            + "\"; filename=\"" + file.getName() + "\"\r\n"
                            + "Content-Type: image/jpeg\r\n\r\n");
                    // A missing or unreadable file throws here, and send turns that into arg1 -1.
                    InputStream in = new FileInputStream(file);
                    try {
                        copy(in, body);
                    } finally {
                        in.close();
                    }
                    // Each file part ends with CRLF before the next boundary line.
                    writeText(body, "\r\n");
                }
                // The trailing "--" on this boundary closes the multipart body.
                writeText(body, "--" + boundary + "--\r\n");
                return post(url, "multipart/form-data; boundary=" + boundary, body.toByteArray());
            }
        });
    }

    /** Runs the request on a thread of its own and hands its body, or arg1 -1, to activity.handler. */
    private static void send(final BaseActivity activity, final int what, final Callable<String> request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Message.obtain takes a message from the pool; arg1 stays 0 on success.
                Message msg = Message.obtain();
                msg.what = what;
                try {
                    msg.obj = request.call();
                } catch (Exception e) {
                    // Any caught failure, including a non-2xx status thrown by post, leaves obj
                    // null and sets arg1 to -1.
                    msg.arg1 = -1;
                }
                // The message is sent after both success and a caught failure, so the handler can
                // tell the outcome by arg1.
                activity.handler.sendMessage(msg);
            }
        }).start();
    }

    private static String post(String url, String contentType, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // The connect waits up to 15 s and each read up to 30 s; a timeout throws and reaches
            // the handler as arg1 -1.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", contentType);
            // The body's full length is known up front, so it streams with a fixed Content-Length
            // and the connection does not buffer it.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            // getResponseCode completes the request and blocks until the status line arrives.
            int code = conn.getResponseCode();
            // Only 2xx counts as success; a 404 or 500, for example, throws here.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try {
                copy(in, reply);
            } finally {
                in.close();
            }
            // The reply is always decoded as UTF-8, whatever charset the server declares.
            return new String(reply.toByteArray(), CHARSET);
        } finally {
            // disconnect runs on every path, including when an exception is thrown.
            conn.disconnect();
        }
    }

    private static void writeText(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(CHARSET));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads up to 8 KiB at a time until read returns -1 at the end of the stream.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
