/*
 * SAX callbacks that turn category elements into Category objects and nested app elements into
 * component strings of the open category. The list is built in building and moved to result only
 * at endDocument, so getResult stays null if parsing stops early.
 */
package com.syreto.app.category;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class CategoryXmlHandler extends DefaultHandler {

	final CategoryXmlParser parser;
	private List building;

	private List result;

	private Category current;

	CategoryXmlHandler(CategoryXmlParser parser) {
		super();
		this.parser = parser;
	}

	public List getResult() {
		return result;
	}

	public void endDocument() {
		Log.d("app_cate", "endDocument");
		result = building;
		building = null;
	}

	public void endElement(String uri, String localName, String qname) {
		if ("category".equals(localName) && building != null) {
			building.add(current);
			current = null;
		}
	}

	public void startDocument() {
		building = new ArrayList();
	}

	public void startElement(String uri, String localName, String qname, Attributes attrs) {
		if ("category".equals(localName)) {
			current = new Category();
			// A category or app element without a name attribute makes getValue return null and
			// trim throw, which CategoryXmlParser catches, so the whole file yields null.
			current.name = attrs.getValue("name").trim();
		} else if ("app".equals(localName)) {
			if (current != null) {
				current.apps.add(attrs.getValue("name").trim());
			}
		}
	}
}
