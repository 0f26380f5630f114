/*
 * Parses an XML string into a single WeatherInfo through WeatherXmlHandler, and returns null when
 * any step throws.
 */
package com.weather.feed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

class WeatherParser {
	final WeatherRequester provider;

	WeatherParser(WeatherRequester provider) {
		this.provider = provider;
	}

	private WeatherInfo parseStream(InputStream stream) {
		WeatherInfo result = null;
		try {
			// The factory is left without namespace awareness, so the handler matches prefixed
			// qualified names such as yweather:condition.
			SAXParserFactory factory = SAXParserFactory.newInstance();			
			SAXParser parser = factory.newSAXParser();

			WeatherXmlHandler handler = new WeatherXmlHandler(this);

			parser.parse(stream, handler);
			result = handler.getResult();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	final WeatherInfo parse(String content) {
		// The string is encoded with the platform default charset before parsing.
		return parseStream(new ByteArrayInputStream(content.getBytes()));
	}

}
