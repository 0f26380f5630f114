/*
 * Orders AppInfo entries by title using a Collator for the default locale. compare casts both
 * arguments, so any other type throws ClassCastException.
 */
package com.syreto.apps;

import java.text.Collator;
import java.util.Comparator;

public class TitleComparator implements Comparator {
    
	private Collator collator;

	public TitleComparator() {
        collator = Collator.getInstance();
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareTitles((AppInfo) obj1, (AppInfo) obj2);
    }

    public int compareTitles(AppInfo first, AppInfo second) {
        return collator.compare(first.title, second.title);
    }
    
}
