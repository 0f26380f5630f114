/*
 * SAX handler that builds one Place for each place element. The list is created in startDocument,
 * so getPlaces returns null until parsing has begun.
 */
package com.weather.feed;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

class PlaceListHandler extends DefaultHandler {
	final PlaceParser parser;
	private List places;

	PlaceListHandler(PlaceParser parser) {
		this.parser = parser;
	}

	public List getPlaces() {
		return places;
	}

	// external entities are never loaded
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		return new InputSource(new StringReader(""));
	}

	@Override
	public void startDocument() {
		places = new ArrayList();
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// This comparison relies on local names, which the namespace-aware parser set up in
		// PlaceParser provides.
		if ("place".equals(localName)) {
			Place place = new Place();
			String placeUri = attributes.getValue("yahoo:uri");
			// Keeps the text after the last slash, so "a/b/123" gives "123". With no slash,
			// lastIndexOf returns -1 and the whole URI is kept.
			place.placeId = placeUri.substring(placeUri.lastIndexOf('/') + 1);
			places.add(place);
		}
	}
}
