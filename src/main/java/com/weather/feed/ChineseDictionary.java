/*
 * Looks up each character's pinyin with pinyin4j, using one toneless output format held by a
 * single lazily created instance.
 */
package com.weather.feed;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

/**
 * Splits text into segments: each Chinese character is a type 2 segment with its pinyin as the
 * alternate text, and each run of other text a type 1 segment kept as it is.
 */
public class ChineseDictionary {
	/**
	 * Created on the first getDictionary call; that method is synchronized, so concurrent first
	 * calls still make only one.
	 */
	private static ChineseDictionary dictionary;

	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private ChineseDictionary() {
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static synchronized ChineseDictionary getDictionary() {
		if (dictionary == null) {
			dictionary = new ChineseDictionary();
		}
		return dictionary;
	}

	public ArrayList<TextSegment> get(String text) {
		ArrayList<TextSegment> segments = new ArrayList<TextSegment>();
		StringBuilder other = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] pinyin = null;
			try {
				// pinyin4j returns null for a character it has no reading for, which sends that
				// character into the current run of other text.
				pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// The format is fixed in the constructor, so this checked exception is rethrown
				// unchecked rather than declared by get.
				throw new IllegalStateException(e);
			}
			if (pinyin == null || pinyin.length == 0) {
				other.append(c);
				continue;
			}
			// Any pending run is flushed before the character's own segment, which keeps input
			// order: A1中B gives A1, 中 and B as three segments.
			if (other.length() > 0) {
				segments.add(new TextSegment(1, other.toString(), null));
				other.setLength(0);
			}
			// For a character with several readings only the first is kept.
			segments.add(new TextSegment(2, String.valueOf(c), pinyin[0]));
		}
		if (other.length() > 0) {
			segments.add(new TextSegment(1, other.toString(), null));
		}
		return segments;
	}
}
