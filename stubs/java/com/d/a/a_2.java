// Stand-in for xUtils 2's HttpUtils (obfuscated name used by the app): multipart/form-data POST and
// download to a file over HttpURLConnection, off the main thread, callbacks on the main thread.
package com.d.a;

import com.d.a.b.b;
import com.d.a.c.c;
import com.d.a.c.f;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class a_2 {
    private static final int TIMEOUT_MS = 15000;
    private static final byte[] CRLF = {'\r', '\n'};

    /**
     * send(method, url, params, callBack): POST sends the body params and files as multipart/form-data,
     * GET sends every text param in the query string; the result is the reply body as text.
     */
    public c<String> a(com.d.a.c.b.d method, String url, f params, com.d.a.c.a.d<String> callBack) {
        // Each call makes exactly one request, with no retry and no reply cache. xUtils' HttpUtils
        // retries failed requests and can answer GETs from its cache.
        return new c<String>(handler -> send(method, url, params, handler), callBack).start();
    }

    /** download(url, target, callBack): writes the reply body to target; the result is that File. */
    public c<File> a(String url, String target, com.d.a.c.a.d<File> callBack) {
        return new c<File>(handler -> download(url, new File(target), handler), callBack).start();
    }

    private static String send(com.d.a.c.b.d method, String url, f params, c<String> handler)
            throws IOException, b {
        boolean post = method == com.d.a.c.b.d.POST;
        List<Map.Entry<String, String>> query = new ArrayList<Map.Entry<String, String>>(params.queryParams());
        if (!post) {
            if (!params.fileParams().isEmpty()) {
                throw new b("file parts need POST");
            }
            query.addAll(params.bodyParams());
        }
        HttpURLConnection conn = open(withQuery(url, query), method.name());
        try {
            if (post) {
                writeMultipart(conn, params, handler);
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = checked(conn)) {
                copy(in, reply, null, 0, 0, false);
            }
            return new String(reply.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    private static File download(String url, File target, c<File> handler) throws IOException, b {
        HttpURLConnection conn = open(url, "GET");
        try (InputStream in = checked(conn)) {
            File dir = target.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(target)) {
                copy(in, out, handler, conn.getContentLengthLong(), 0, false);
            }
            return target;
        } finally {
            conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url, String method) throws IOException {
        URLConnection conn = new URL(url).openConnection();
        if (!(conn instanceof HttpURLConnection)) {
            throw new IOException("not an http URL: " + url);
        }
        HttpURLConnection http = (HttpURLConnection) conn;
        http.setRequestMethod(method);
        http.setConnectTimeout(TIMEOUT_MS);
        http.setReadTimeout(TIMEOUT_MS);
        return http;
    }

    /** The reply body, or HttpException when the status is not 2xx. */
    private static InputStream checked(HttpURLConnection conn) throws IOException, b {
        int status = conn.getResponseCode();
        if (status < 200 || status > 299) {
            throw new b("HTTP " + status + " " + conn.getResponseMessage());
        }
        return conn.getInputStream();
    }

    private static String withQuery(String url, List<Map.Entry<String, String>> query) throws IOException {
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, String> e : query) {
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static void writeMultipart(HttpURLConnection conn, f params, c<String> handler) throws IOException {
        String boundary = "----HttpUtils" + Long.toHexString(System.nanoTime());
        ByteArrayOutputStream texts = new ByteArrayOutputStream();
        for (Map.Entry<String, String> e : params.bodyParams()) {
            texts.write(partHead(boundary, "name=\"" + e.getKey() + "\"", "text/plain; charset=UTF-8"));
            texts.write(String.valueOf(e.getValue()).getBytes(StandardCharsets.UTF_8));
            texts.write(CRLF);
        }
        List<byte[]> fileHeads = new ArrayList<byte[]>();
        byte[] tail = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        long total = texts.size() + tail.length;
        for (Map.Entry<String, File> e : params.fileParams()) {
            String fileName = e.getValue().getName();
            String type = URLConnection.guessContentTypeFromName(fileName);
            byte[] head = partHead(boundary, "name=\"" + e.getKey() + "\"; filename=\"" + fileName + "\"",
                    type != null ? type : "application/octet-stream");
            fileHeads.add(head);
            total += head.length + e.getValue().length() + CRLF.length;
        }
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setFixedLengthStreamingMode(total);
        try (OutputStream out = conn.getOutputStream()) {
            texts.writeTo(out);
            long done = texts.size();
            for (int i = 0; i < fileHeads.size(); i++) {
                out.write(fileHeads.get(i));
                try (InputStream in = new FileInputStream(params.fileParams().get(i).getValue())) {
                    done = copy(in, out, handler, total, done + fileHeads.get(i).length, true);
                }
                out.write(CRLF);
                done += CRLF.length;
            }
            out.write(tail);
            handler.progress(total, done + tail.length, true);
        }
    }

    private static byte[] partHead(String boundary, String disposition, String type) {
        return ("--" + boundary + "\r\nContent-Disposition: form-data; " + disposition
                + "\r\nContent-Type: " + type + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    /** Copies in to out, telling the handler (if any) the running byte count; returns done plus the bytes copied. */
    private static long copy(InputStream in, OutputStream out, c<?> handler, long total, long done,
            boolean uploading) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
            done += n;
            if (handler != null) {
                handler.progress(total, done, uploading);
            }
        }
        return done;
    }
}
