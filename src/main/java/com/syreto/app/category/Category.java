/*
 * Parsed category: a name plus the component strings listed under it.
 */
package com.syreto.app.category;

import java.util.ArrayList;

public class Category {
	public String name;
	public ArrayList apps;

	public Category() {
		apps = new ArrayList();
	}
}
