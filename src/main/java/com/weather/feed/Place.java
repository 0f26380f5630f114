/*
 * Holds one place's id, which is taken from the end of its URI.
 */
package com.weather.feed;

public class Place {
	public String placeId;
}
