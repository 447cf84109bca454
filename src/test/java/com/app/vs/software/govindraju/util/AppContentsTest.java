/*
 * Robolectric tests of the app's text contents. AppContentsUtil reads a downloaded
 * app_contents.xml from the files directory in preference to the bundled asset. It wraps a
 * screen's text in a fixed HTML page and lists the non-blank url entries. AppContentsXMLHandler is
 * checked by parsing the asset with SAX.
 */
package com.app.vs.software.govindraju.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.SAXParserFactory;

@RunWith(RobolectricTestRunner.class)
public class AppContentsTest {

    /**
     * Every getHTMLContent result starts with this page head, followed by the text, a <br/> and
     * the closing tags.
     */
    private static final String HEAD = "<html><head><style type=\"text/css\">li{color: #00f} span {color: #000}</style></head><body style='text-align:justify;'>";
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppContentsUtil util = new AppContentsUtil(context);

    /**
     * Puts the XML, UTF-8 encoded, where the util looks for a downloaded copy.
     */
    private void writeDownloadedCopy(String xml) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "app_contents.xml"))) {
            out.write(xml.getBytes("UTF-8"));
        }
    }

    @Test
    public void htmlContentComesFromDownloadedCopyElseFromAsset() throws Exception {
        // Nothing has been downloaded yet, so this text comes from the asset.
        assertEquals(HEAD + "About text goes here.<br/></body></html>", util.getHTMLContent("about_screen_content"));
        writeDownloadedCopy("<app_contents><about_screen_content>Downloaded</about_screen_content></app_contents>");
        assertEquals(HEAD + "Downloaded<br/></body></html>", util.getHTMLContent("about_screen_content"));
        // A tag missing from the downloaded copy gives empty text rather than the asset's.
        assertEquals(HEAD + "<br/></body></html>", util.getHTMLContent("parliament_screen_content"));
    }

    @Test
    public void imageURLsAreTheNonBlankUrlEntries() throws Exception {
        writeDownloadedCopy("<app_contents><gallery><url>http://host/1.png</url><url> </url><url>http://host/2.png</url></gallery></app_contents>");
        assertArrayEquals(new String[]{"http://host/1.png", "http://host/2.png"}, util.getImageURLsArray("gallery"));
        // A tag without url children gives an empty array, not null.
        assertEquals(0, util.getImageURLsArray("about_screen_content").length);
    }

    @Test
    public void xmlHandlerCollectsTheScreenTexts() throws Exception {
        AppContentsXMLHandler handler = new AppContentsXMLHandler();
        SAXParserFactory.newInstance().newSAXParser().parse(context.getAssets().open("app_contents.xml"), handler);
        assertEquals("About text goes here.", handler.getAboutScreenContents());
        assertEquals("Achievements text goes here.", handler.getAchievementsScreenContents());
        assertEquals("Parliament text goes here.", handler.getParliamentScreenContents());
    }
}
