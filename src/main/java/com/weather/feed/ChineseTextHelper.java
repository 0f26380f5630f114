/*
 * Rewrites a string from its ChineseDictionary segment list, but only when the runtime's Collator
 * offers a Chinese locale. The locale check runs once and its outcome is cached in a static flag.
 */
package com.weather.feed;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ChineseTextHelper {
	
	/**
	 * Zero means the check has not run yet, so the next call to isChineseLocale performs it.
	 */
	private static int localeState = 0; // -1: not available, 1: available
	
	public static boolean isChineseLocale() {
		if (localeState > 0) return true;
		if (localeState < 0 ) return false;
		
		List locales = Arrays.asList(Collator.getAvailableLocales());
		if (!locales.contains(Locale.CHINA) && !locales.contains(Locale.TRADITIONAL_CHINESE) && !locales.contains(Locale.CHINESE)) {
			localeState = -1;
			return false;
		} else {
			localeState = 1;
			return true;
		}
	}
	
	public static String convertText(String origin) {
		if (!isChineseLocale()) return origin;
		
		ArrayList<TextSegment> segments = ChineseDictionary.getDictionary().get(origin);
		if (segments == null || segments.size() == 0) return origin;
		
		StringBuffer sb = new StringBuffer();
		for (TextSegment item : segments) {
			// Type 2 segments contribute their alternate text, and every other type keeps its
			// plain text.
			if (item.type == 2)
				sb.append(item.alternateText);
			else
				sb.append(item.text);
		}
		
		return sb.toString();
	}

}
