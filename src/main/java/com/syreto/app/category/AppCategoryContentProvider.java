/*
 * Serves app-category rows stored in SQLite through the ContentProvider interface; each category
 * has its own table of an integer _id and a component_name string. Static helpers build the URIs,
 * selections, values and SQL strings that CategoryManager and CategoryDbHelper use, so the column
 * name and stored string format are defined in one place. Each provider method wraps the request
 * URI in a CategoryUri and works on its table, where and args. Inserts, updates and deletes that
 * change rows notify observers unless a notify query parameter suppresses it, and query cursors
 * register on the request URI for those notifications.
 */
package com.syreto.app.category;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class AppCategoryContentProvider extends ContentProvider {
	
	private CategoryDbHelper dbHelper;
	
	/**
	 * Table names for the categories; CategoryDbHelper creates one table per entry, and only in
	 * its onCreate, so a name added here gets a table only when the database file is first
	 * created.
	 */
	private static String[] categoryNames = new String[]{
		"movie", "xbmc", "music", "game", "browser", "nv", "wcs", "social", "market", "favour"
	};

	/**
	 * Selection for one row by primary key, e.g. rowId 7 gives _id=7; an int needs no escaping.
	 */
	public static String idSelection(int rowId) {
		return "_id=" + rowId;
	}
	
	private static long insertRow(CategoryDbHelper dbHelper, SQLiteDatabase db,
			String tableName, String nullColumnHack, ContentValues values) {
		return db.insert(tableName, nullColumnHack, values);
	}
	
	protected static String buildCreateTableSql(String tableName) {
		// The table name is concatenated unquoted, so it must be a plain identifier like the
		// entries of categoryNames.
		return "create TABLE " + tableName + " (_id INTEGER PRIMARY KEY,component_name TEXT);";
	}
	
	protected static String buildInsertSql(String category, String component) {
		// Only the component value is quoted and escaped by sqlEscapeString; the category is
		// inserted as a raw table name.
		return "insert into " + category + " (component_name) values (" + DatabaseUtils.sqlEscapeString(component) + ")";
	}
	
	public static String componentSelection(ComponentName component) {
		// Matches the form written by putComponentName: package and class joined by a slash via
		// flattenToString, escaped as an SQL literal.
		return "component_name=" + DatabaseUtils.sqlEscapeString(component.flattenToString());
	}
	
	public static void putComponentName(ComponentName component, ContentValues values) {
		values.put("component_name", component.flattenToString());
	}
	
	public static Uri buildUri(String category) {
		return Uri.parse("content://com.syreto.app.category/" + category);
	}
	
	protected static String[] getCategoryNames(Context context) {
		// The context is ignored and the shared static array itself is returned, so callers must
		// not modify it.
		return categoryNames;
	}
	
	private void notifyUriChanged(Uri uri) {
		String notify = uri.getQueryParameter("notify");
		
		// Notification is skipped only when the notify parameter is present and not exactly
		// "true"; a URI without it always notifies.
		if (notify == null || "true".equals(notify)) {
			ContentResolver cr = getContext().getContentResolver();
		    cr.notifyChange(uri, null);
		}
	}
	
	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		CategoryUri cateUri = new CategoryUri(uri, where, whereArgs);
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = db.delete(cateUri.table, cateUri.where, cateUri.args);
		
		// Observers are told only when at least one row was actually removed.
		if (count > 0) {
			notifyUriChanged(uri);
		}
		
		return count;
	}

	@Override
	public String getType(Uri uri) {
		CategoryUri cateUri = new CategoryUri(uri, null, null);
		
		// A CategoryUri without a where clause maps to the directory MIME type, otherwise to the
		// single-item type.
		if (TextUtils.isEmpty(cateUri.where)) {
			// Multi record.
			return "vnd.android.cursor.dir/" + cateUri.table;
		} else {
			// Single record.
			return "vnd.android.cursor.item/" + cateUri.table;
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri result = null;
		long rowId;
		CategoryUri cateUri = new CategoryUri(uri);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		// SQLiteDatabase.insert returns -1 on failure, so null is returned and nobody is notified;
		// on success the new id is appended, e.g. row 3 yields the category URI plus /3, and that
		// row URI is what gets notified.
		if ((rowId = insertRow(dbHelper, db, cateUri.table, null, values)) > 0) {
			result = ContentUris.withAppendedId(uri, rowId);
			notifyUriChanged(result);
		}

		return result;
	}

	@Override
	public boolean onCreate() {
		// Only the helper is built here; the database opens on the first get*Database call, which
		// runs CategoryDbHelper.onCreate when the file is new.
		dbHelper = new CategoryDbHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		CategoryUri cateUri = new CategoryUri(uri, selection, selectionArgs);

		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(cateUri.table);

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor c = builder.query(db, projection, cateUri.where, cateUri.args, null, null, sortOrder);
		// Ties the cursor to the request URI so notifyChange calls from insert, update or delete
		// on that URI reach the cursor's observers.
		c.setNotificationUri(getContext().getContentResolver(), uri);

		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		CategoryUri cateUri = new CategoryUri(uri, where, whereArgs);
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = db.update(cateUri.table, values, cateUri.where, cateUri.args);

		if (count > 0) {
			notifyUriChanged(uri);
		}
		
		return count;
	}
	
}
