/*
 * Checks that convertText turns Chinese characters into toneless pinyin with no spaces between
 * them, leaving other characters, including an empty string, unchanged, and that the test
 * environment counts as a Chinese locale.
 */
package com.weather.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChineseTextHelperTest {

	@Test
	public void chineseCharactersBecomeTheirPinyinAndOtherTextStays() {
		assertTrue(ChineseTextHelper.isChineseLocale());
		assertEquals("dianshi TV 2", ChineseTextHelper.convertText("电视 TV 2"));
		assertEquals("zhongguodianying", ChineseTextHelper.convertText("中国电影"));
	}

	@Test
	public void textWithoutChineseComesBackUnchanged() {
		assertEquals("Movies & Music", ChineseTextHelper.convertText("Movies & Music"));
		assertEquals("", ChineseTextHelper.convertText(""));
	}
}
