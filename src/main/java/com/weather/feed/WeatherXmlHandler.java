/*
 * SAX handler that fills one WeatherInfo from the attributes of the location, units and condition
 * elements and ignores all other content. The result is created in startDocument, so getResult
 * returns null before parsing starts. A repeated element overwrites the earlier values.
 */
package com.weather.feed;

import java.io.StringReader;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

class WeatherXmlHandler extends DefaultHandler {
	final WeatherParser parser;
	private WeatherInfo result;

	WeatherXmlHandler(WeatherParser parser) {
		this.parser = parser;
	}

	public WeatherInfo getResult() {
		return result;
	}

	/* convert as a integer */
	private int getInteger(String input) {
		// Any failure, including null input, leaves -1. For example, "28" gives 28 and "abc" gives
		// -1.
		int ret = -1;
		try {
			ret = Integer.valueOf(input);
		} catch (Exception e) {
			
		}
		return ret;
	}

	// external entities are never loaded
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		return new InputSource(new StringReader(""));
	}

	@Override
	public void startDocument() {
		result = new WeatherInfo();
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {

		// Skips events until startDocument has created the result.
		if (result != null) {
			// Matching uses qName because the parser is not namespace-aware, so the prefix must be
			// exactly yweather.
			if ("yweather:location".equals(qName)) {
				result.city = attributes.getValue("city");
				result.region = attributes.getValue("region");
				result.country = attributes.getValue("country");				
			} else if ("yweather:units".equals(qName)) {
				result.temperatureUnit = attributes.getValue("temperature");
			} else if ("yweather:condition".equals(qName)) {
				result.temperature = attributes.getValue("temp");
				result.conditionText = attributes.getValue("text");
				result.conditionCode = getInteger(attributes.getValue("code"));
			}
		}
	}

}
