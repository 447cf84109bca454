/*
 * Acts as a SAX handler that stores the trimmed text of about, achievements and parliament
 * elements, matched case-insensitively, in fields read through getters after parsing. startElement
 * turns text capture on and characters appends chunks while capture is on. endElement turns
 * capture off, saves the text for a recognised name and clears the buffer.
 */
package com.app.vs.software.govindraju.util;

import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AppContentsXMLHandler extends DefaultHandler {

	String aboutScreenContents, achievementsScreenContents, parliamentScreenContents;
	ArrayList<String> galleryImageList;
	private final String TAG = "AppContentsXMLHandler";
	
	boolean currentElement = false;
	/**
	 * Accumulates across characters calls, since a parser may deliver one element's text in
	 * several chunks.
	 */
	String currentValue = "";
	
	public AppContentsXMLHandler() {
		super();
	}
	
	public String getAboutScreenContents() {
		Log.d(TAG, "getAboutScreenContents");
		return aboutScreenContents;
	}
	
	public String getAchievementsScreenContents() {
		Log.d(TAG, "getAchievementsScreenContents");
		return achievementsScreenContents;
	}
	
	public boolean isCurrentElement() {
		Log.d(TAG, "isCurrentElement");
		return currentElement;
	}
	
	public String getCurrentValue() {
		Log.d(TAG, "getCurrentValue");
		return currentValue;
	}

	public ArrayList<String> getGalleryImageList() {
		return galleryImageList;
	}

	public String getParliamentScreenContents() {
		return this.parliamentScreenContents;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		currentElement = true;
		Log.d(TAG, "startElement qName:"+qName+"  localName:"+localName);
	}
	
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		Log.d(TAG, "endElement qName:"+qName+"  localName:"+localName);
		currentElement = false;
		
		/**set value*/
		if (qName.equalsIgnoreCase("about_screen_content")) {
			Log.d(TAG, "endElement in about_screen_content");
			Log.d(TAG, "currentValue:"+currentValue);
			// Trimming drops whitespace captured after a parent's start tag. For example,
			// "<root>\n  <about_screen_content>text" gathers "\n  text", which is stored as
			// "text".
			aboutScreenContents = currentValue.trim();
			
		} else if (qName.equalsIgnoreCase("achievements_screen_content")) {
			achievementsScreenContents = currentValue.trim();
		} else if (qName.equalsIgnoreCase("parliament_screen_content")) {
            parliamentScreenContents = currentValue.trim();
        }
		// Cleared on every end tag, recognised or not. Capture stays off until the next start tag,
		// so text between an end tag and the next start tag is dropped.
		currentValue = "";
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (currentElement) {
			currentValue = currentValue + new String(ch, start, length);
		}
	}
}
