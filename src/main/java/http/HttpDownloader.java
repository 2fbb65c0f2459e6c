/*
 * Two static helpers, each opening its own HttpURLConnection and disconnecting it in finally,
 * whether the request succeeds or throws.
 */
package http;

import com.badlogic.gdx.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GET and HEAD. A missing file (404) throws FileNotFoundException.
 */
public abstract class HttpDownloader {

    /**
     * Reads the whole response body into memory. A connect or read that stalls past its timeout in
     * milliseconds throws a SocketTimeoutException, which is an IOException.
     */
    public static byte[] download(String url, int connectTimeoutMs, int readTimeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeoutMs);
        connection.setReadTimeout(readTimeoutMs);
        try (InputStream in = connection.getInputStream()) {
            return StreamUtils.copyStreamToByteArray(in);
        } finally {
            connection.disconnect();
        }
    }

    public static long getContentLength(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("HEAD");
        try {
            // Opening and closing the input stream sends the HEAD request and checks its status.
            // The length then comes from the response header and is -1 when the server gives none.
            connection.getInputStream().close();
            return connection.getContentLength();
        } finally {
            connection.disconnect();
        }
    }
}
