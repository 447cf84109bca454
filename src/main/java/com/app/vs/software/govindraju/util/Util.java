package com.app.vs.software.govindraju.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class Util {
	
	/**
	 * Key names in stored preferences; renaming one loses values already saved under it.
	 */
	public static final String PREFERENCE_NAME = "ASNSM";
	public static final String PREFERENCE_COUNTER = "Counter";
	public static final String PREFERENCE_IS_RATED = "isRated";
	public static final String PREFERENCE_IS_REGISTERED = "isRegistered";

	/**
	 * Returns the whole body decoded with the platform default charset; on any error returns what
	 * was read so far, or "".
	 */
	public static String getResponseFromServer(String url) {
		ByteArrayOutputStream result = new ByteArrayOutputStream();
        try {
        	URL mainurl = new URL(url);
			InputStream response = mainurl.openConnection().getInputStream();

			byte[] buffer = new byte[1024];
			while (true) {
				// Read data from the server, or a disconnect signal (-1)
				int bytes = response.read(buffer);
				if (bytes == -1)
					break; // All data received
				// Keep the valid bytes in the buffer, to make a string of them all at the end
				result.write(buffer, 0, bytes);
			}
		} catch (Exception e) {
			// errors yield whatever has been read so far
		}
        return result.toString();
	}

	/**
	 * Return true if internet connection available, else false.
	 */
	public static boolean isOnline(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return netInfo != null && netInfo.isConnected();
	}

	public static int getHeightWidth(Activity activity) {
		// Returns the default display's width in pixels; the height is not read.
		return activity.getWindowManager().getDefaultDisplay().getWidth();
	}
}
