/*
 * Copies the body of an HTTP GET response into a local file, streaming it in 4096-byte chunks.
 * Returns true only when the whole body was written and flushed, and turns any I/O error into
 * false.
 */
package com.app.vs.software.govindraju.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileUtil {
	public boolean downloadFile(String downloadUrl, File destinationFile) {
        InputStream readStream = null;
        OutputStream writeStream = null;
        boolean downloadSuccess = false;
        try {
            readStream = downloadUrl(downloadUrl);
            writeStream = new FileOutputStream(destinationFile);
            try{
                byte[] buffer = new byte[4096];
                int bytesRead;
                while((bytesRead = readStream.read(buffer)) != -1){
                    writeStream.write(buffer, 0, bytesRead);
                }
                writeStream.flush();
                // Reached only after read returns -1 and flush succeeds. An exception part way
                // through leaves the result false and the bytes copied so far in destinationFile.
                downloadSuccess = true;
            }finally{
                writeStream.close();
            }
        } catch(FileNotFoundException f) {
            f.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                // If the connection never opened, readStream is null, and the resulting exception
                // is swallowed here like any close failure.
                readStream.close();
            } catch (Exception e) {}
        }
        
        return downloadSuccess;
	}
	
	private InputStream downloadUrl(String urlString) throws IOException {
    	URL url = new URL(urlString);
    	HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    	// A read stalling for 10 seconds, or a connect taking over 15, raises an IOException, so
    	// downloadFile returns false.
    	conn.setReadTimeout(10000 /* milliseconds */);
    	conn.setConnectTimeout(15000 /* milliseconds */);
    	conn.setRequestMethod("GET");
    	conn.setDoInput(true);

    	conn.connect();
    	return conn.getInputStream();
    }
}
