/*
 * Holds a fixed set of keys filled in the constructor; isHidden needs an exact, case-sensitive
 * match, so other activities in OWN_PACKAGE are not hidden by it, unlike AppInfo.isExcluded, which
 * drops the whole package.
 */
package com.syreto.apps;

import java.util.HashSet;

/**
 * The "package/class" keys of launcher activities that the launcher never lists, its own home
 * screen among them.
 */
class HiddenApps {
	static final String OWN_PACKAGE = "com.syreto.hphtvlauncherex";

	private final HashSet<String> keys = new HashSet<String>();

	HiddenApps() {
		keys.add(OWN_PACKAGE + "/" + OWN_PACKAGE + ".MainActivity");
	}

	boolean isHidden(String key) {
		return keys.contains(key);
	}
}
