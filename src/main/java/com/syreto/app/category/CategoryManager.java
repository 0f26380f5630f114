/*
 * Static client API over the category provider: each call builds the category's content URI and
 * goes through the ContentResolver, so the provider handles change notification. Writes report
 * success as a boolean from the returned Uri or row count. Reads parse stored package/class
 * strings back into ComponentName objects and silently drop rows that do not split into exactly
 * two parts.
 */
package com.syreto.app.category;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

public class CategoryManager {
    public static boolean addApp(Context context, String category, ComponentName component) {
    	// Deleting every existing row for this component first means repeated calls leave exactly
    	// one row for it, with a fresh _id; insertApp skips this step and can store duplicates.
    	removeApp(context, category, component);
    	
    	ContentValues values = new ContentValues();
    	AppCategoryContentProvider.putComponentName(component, values);
    	
    	Uri uri = context.getContentResolver().insert(AppCategoryContentProvider.buildUri(category), values);

    	return (uri != null);
    }
    
    public static boolean insertApp(Context context, String category, ComponentName component) {
    	ContentValues values = new ContentValues();
    	AppCategoryContentProvider.putComponentName(component, values);
    	Uri uri = context.getContentResolver().insert(AppCategoryContentProvider.buildUri(category), values);
    	return (uri != null);
    }
    
    public static boolean removeApp(Context context, String category, ComponentName component) {
    	int count = context.getContentResolver().delete(
    			AppCategoryContentProvider.buildUri(category),
    			AppCategoryContentProvider.componentSelection(component),
    			null);
    	
    	return (count > 0);
    }
    
    /**
     * Rewrites the component of the row with this _id; returns false when the category has no such
     * row.
     */
    public static boolean updateApp(Context context, String category, int rowId, ComponentName component) {
    	ContentValues values = new ContentValues();
    	AppCategoryContentProvider.putComponentName(component, values);
    	
    	int count = context.getContentResolver().update(
    			AppCategoryContentProvider.buildUri(category),
    			values,
    			AppCategoryContentProvider.idSelection(rowId),
    			null);
    	
    	return (count > 0);
    }
    
    public static boolean removeById(Context context, String category, int rowId) {
    	int count = context.getContentResolver().delete(
    			AppCategoryContentProvider.buildUri(category),
    			AppCategoryContentProvider.idSelection(rowId),
    			null);
    	
    	return (count > 0);
    }
    
    public static ArrayList<ComponentName> getApps(Context context, String category) {
    	ArrayList<ComponentName> components = new ArrayList<ComponentName>();
    	
    	String c_name = "component_name";
    	// No sort order is passed, so rows come back in whatever order SQLite yields.
    	Cursor c = context.getContentResolver().query(
    			AppCategoryContentProvider.buildUri(category),
    			new String[] { c_name },
    			null, null, null);
    	
    	if (c != null) {
    		int column = 0;
    		while (c.moveToNext()) {
    			String component = c.getString(column);

    			if (component != null) {
    				component = component.trim();
    				
    				// Only values that split into exactly two parts are kept, e.g. a.b/a.b.Main
    				// gives ComponentName(a.b, a.b.Main); a value with no slash yields one part
    				// and is skipped.
    				String[] parts = component.split("/");
    				if (parts != null && parts.length == 2) {
    					components.add(new ComponentName(parts[0], parts[1]));
    				}
    			}
    		}
    		
    		c.close();
    	}

    	return components;
    }
    
    public static ArrayList<CategoryItem> getAppEntries(Context context, String category) {
    	ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
    	Cursor c = context.getContentResolver().query(
    			AppCategoryContentProvider.buildUri(category),
    			new String[] { "_id", "component_name" },
    			null, null, "_id ASC");
    	
    	if (c != null) {
    		while (c.moveToNext()) {
    			// Column indexes follow the projection order: 0 is _id, 1 is component_name.
    			int rowId = c.getInt(0);
    			String component = c.getString(1);

    			if (component != null) {
    				component = component.trim();
    				
    				String[] parts = component.split("/");
    				if (parts != null && parts.length == 2) {
    					ComponentName name = new ComponentName(parts[0], parts[1]);
    					CategoryItem item = new CategoryItem();
    					item.component = name;
    					item.id = rowId;
    					items.add(item);
    				}
    			}
    		}
    		
    		c.close();
    	}

    	return items;
    }

}
