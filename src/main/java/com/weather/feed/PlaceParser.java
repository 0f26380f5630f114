/*
 * Parses an XML string into the list of Place objects gathered by PlaceListHandler, and returns
 * null when any step throws.
 */
package com.weather.feed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

class PlaceParser {
	final WeatherRequester provider;

	PlaceParser(WeatherRequester provider) {
		this.provider = provider;
	}

	private List parseStream(InputStream stream) {
		List result = null;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Needed so that startElement receives local names such as place rather than only
			// qualified names.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();

			PlaceListHandler handler = new PlaceListHandler(this);

			parser.parse(stream, handler);
			result = handler.getPlaces();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	final List parse(String content) {
		// The string is encoded with the platform default charset before parsing.
		return parseStream(new ByteArrayInputStream(content.getBytes()));
	}
}
