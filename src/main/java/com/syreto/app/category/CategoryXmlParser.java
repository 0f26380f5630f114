/*
 * Parses a stream with a namespace-aware SAX parser and returns the handler's category list. Any
 * exception during setup or parsing is printed and leaves the result null, which
 * CategoryFileReader passes on.
 */
package com.syreto.app.category;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

class CategoryXmlParser {

	final CategoryFileReader reader;
	
	CategoryXmlParser(CategoryFileReader reader) {
		this.reader = reader;
	}

	final List parse(InputStream in) {
		List result = null;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Namespace awareness fills localName in the handler callbacks; without it localName
			// can be empty and no element would match.
			factory.setNamespaceAware(true);
			SAXParser saxParser = factory.newSAXParser();
			try {
				// Turns off resolution of external general and parameter entities declared in the
				// file.
				saxParser.getXMLReader().setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxParser.getXMLReader().setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
				// Keep the parser defaults if these features are not supported.
			}
			
			CategoryXmlHandler handler = new CategoryXmlHandler(this);
			saxParser.parse(in, handler);
			
			result = handler.getResult();
			
	       } catch (Exception e) {
	           e.printStackTrace();
	       }
		return result;
	}
}
