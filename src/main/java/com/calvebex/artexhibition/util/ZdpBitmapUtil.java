package com.calvebex.artexhibition.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a picture from its address.
 */
public class ZdpBitmapUtil {

	/** Downloads and decodes the picture at url; null when the reply is not a picture. */
	public static Bitmap getBitmap(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setDoInput(true);
		InputStream is = null;
		try {
			conn.connect();
			is = conn.getInputStream();
			return BitmapFactory.decodeStream(is);
		} finally {
			if (is != null) {
				is.close();
			}
			conn.disconnect();
		}
	}
}
