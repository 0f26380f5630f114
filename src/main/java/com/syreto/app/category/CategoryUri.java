/*
 * Turns a URI plus an optional selection into final table, where and args fields for a query.
 */
package com.syreto.app.category;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Reads a category URI: its first path segment is the category's table; a second segment is a
 * row id, which is added to the selection as a parameter ahead of the given ones.
 */
class CategoryUri {
	public final String table;
	public final String where;
	public final String[] args;

	CategoryUri(Uri uri, String where, String[] args) {
		List<String> segments = uri.getPathSegments();
		// The URI needs at least one path segment, or get(0) throws; segments after the second are
		// ignored.
		table = segments.get(0);
		if (segments.size() < 2) {
			this.where = where;
			this.args = args;
		} else {
			// For path apps/5 with where hidden=? and args [1], this gives "_id=? AND (hidden=?)"
			// and args [5, 1]; the parentheses keep an OR inside where from loosening the id
			// match.
			this.where = "_id=?" + (TextUtils.isEmpty(where) ? "" : " AND (" + where + ")");
			int count = args == null ? 0 : args.length;
			this.args = new String[count + 1];
			this.args[0] = segments.get(1);
			if (count > 0) {
				System.arraycopy(args, 0, this.args, 1, count);
			}
		}
	}

	CategoryUri(Uri uri) {
		this(uri, null, null);
	}
}
