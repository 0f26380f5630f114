/*
 * Plain holder of parsed weather fields. toString prints the location, the temperature with its
 * unit, and the condition text with its code on three lines.
 */
package com.weather.feed;

public class WeatherInfo {
	public String temperature;
	public String temperatureUnit;
	public String conditionText;
	public int conditionCode;
    //天气所在城市
	public String city;
	public String region;
	public String country;

	@Override
	public String toString() {
		return city+", "+region+", "+country+"\n"
		        +temperature+temperatureUnit+"\n"
	    		+conditionText + " #" + conditionCode;
	}    
}
