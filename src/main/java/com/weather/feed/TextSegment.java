/*
 * One piece of text. ChineseTextHelper uses alternateText in place of text when type is 2.
 */
package com.weather.feed;

public class TextSegment {
	public int type;
	public String text;
	public String alternateText;

	public TextSegment () {
		
	}
	
	public TextSegment(int t, String txt, String alt) {
		this.type = t;
		this.text = txt;
		this.alternateText = alt;
	}
}
