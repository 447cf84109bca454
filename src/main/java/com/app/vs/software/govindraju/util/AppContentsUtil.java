/*
 * Pulls named sections out of app_contents.xml, preferring a copy in the app's files directory
 * over the bundled asset. parseXML cuts out the text between <type> and </type> with plain string
 * searches. getHTMLContent wraps that text in a styled HTML page, and getImageURLsArray splits it
 * into <url> entries. A read failure or a missing section yields an empty string.
 */
package com.app.vs.software.govindraju.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class AppContentsUtil {
    private Context context;
    private final String TAG = "AppContentsUtil";
    public AppContentsUtil(Context context){
        this.context = context;
    }

    public String getHTMLContent(String contentType) {
        String content = parseXML(contentType);
        content = getHtml(content);
        return content;
    }

    public String[] getImageURLsArray(String contentType) {
        String content = parseXML(contentType);
        // Dropping closing tags leaves the opening tag as the only separator. For example,
        // "<url>img1</url><url>img2</url>" becomes "<url>img1<url>img2" and splits into "", "img1"
        // and "img2".
        content = content.replaceAll("</url>", "");
        String[] imageURLs = new String[0];
        ArrayList<String> tempList = new ArrayList<String>();
        if(!content.isEmpty()) {
            String[] array = content.split("<url>");
            for (int c = 0; c < array.length; c++) {
                // Discards the empty piece before the first tag and any piece whose trimmed length
                // is 0 or 1. Kept pieces are not trimmed.
                if (array[c] != null && array[c].trim().length() > 1) {
                    tempList.add(array[c]);
                }
            }

            imageURLs = new String[tempList.size()];
            for (int c = 0; c < tempList.size(); c++) {
                imageURLs[c] = tempList.get(c);
            }
        }
        // Empty content, including any read failure in parseXML, gives a zero-length array.
        return imageURLs;
    }

    /***
     * reading content from file
     * @param contentType Type of the content that to be read : such as about_screen_content, achievements_screen_content
     * @return Contents that can be displayed in TextView (or similar)
     */
    private String parseXML(String contentType) {
        Log.d(TAG, "parseXML 1");
        AssetManager assetManager = context.getAssets();
        InputStream xmlInputStream = null;
        try {
            File xmlOnlineFile = new File(context.getApplicationContext().getFilesDir(), "app_contents.xml");
            if (xmlOnlineFile.exists()) {
                Log.d(TAG, "Using online file...");
                xmlInputStream = new FileInputStream(xmlOnlineFile);
            } else {
                Log.d(TAG, "Using asset file...");
                xmlInputStream = assetManager.open("app_contents.xml");
            }
        } catch (Exception e) {
            // An error opening the downloaded file falls back to the asset. If that also fails,
            // the section is empty.
            try {
                Log.d(TAG, "Using asset file...");
                e.printStackTrace();
                xmlInputStream = assetManager.open("app_contents.xml");
            } catch (Exception ee) {
                ee.printStackTrace();
                Log.d(TAG, "parseXML 5");
                return "";
            }
        }

        String strResult = "";
        try {
            strResult = getContentUsingSubstring(xmlInputStream, contentType);
            Log.d(TAG, "strResult: " + strResult);

            try {
                xmlInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return strResult;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "parseXML 5");
            return "";
        }
    }

    //converting the content inside the HTML paragraph template
    private String getHtml(String appContent) {
        return "<html><head><style type=\"text/css\">li{color: #00f} span {color: #000}</style></head><body style='text-align:justify;'>" + appContent + "<br/></body></html>";
    }

    // convert InputStream to String
    String convertStreamToString(InputStream is) {
        // The \A delimiter matches only the start of input, so next() returns the whole stream as
        // one token; an empty stream gives "".
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    String getContentUsingSubstring(InputStream is, String contentType) {
        String strFile = convertStreamToString(is);
        // Takes the text after the first opening tag up to the first closing tag. For
        // "x<t>abc</t>" and type "t", start is 1+3=4 and end is 7, giving "abc".
        return strFile.substring(strFile.indexOf("<"+contentType+">")+("<"+contentType+">").length(),strFile.indexOf("</"+contentType+">"));
    }
}
