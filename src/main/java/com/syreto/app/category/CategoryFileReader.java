/*
 * Opens a category XML file and passes its stream to CategoryXmlParser, returning the parsed
 * Category list. The result is null when the file is absent, cannot be opened or fails to parse,
 * and an opened stream is always closed.
 */
package com.syreto.app.category;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class CategoryFileReader {
	
	public CategoryFileReader() {
	}
	
	public List readCategories(String filePath) {
		List categories = null;

		File file = new File(filePath);
		if (file.exists()) {
			CategoryXmlParser parser = new CategoryXmlParser(this);
			FileInputStream in = null;
			try {
				in = new FileInputStream(file);
				categories = parser.parse(in);
			} catch (FileNotFoundException e) {
				categories = null;
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
			}
		}
		
		return categories;
	}
}
