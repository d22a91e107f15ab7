package com.calvebex.artexhibition.old;

import com.android.volley.toolbox.HurlStack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The host's network stack for Volley. The older screens put raw JSON into the URL
 * ("Artsky/wh?cmd={...}"); a device's HTTP client escapes what a URL cannot hold, the JVM's does not,
 * and the stand-in's server answers such a request line with 400. So the characters that are not
 * legal in a URI are percent-escaped here (escapes already in the URL stay as they are).
 */
@Implements(HurlStack.class)
public class ShadowHurlStack {

    @Implementation
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(escape(url.toString())).openConnection();
        c.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        return c;
    }

    static String escape(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c > 0x20 && c < 0x7f && "\"{}|\\^`<> ".indexOf(c) < 0) {
                out.append((char) c);
            } else {
                out.append(String.format("%%%02X", c));
            }
        }
        return out.toString();
    }
}
