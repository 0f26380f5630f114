/*
 * Creates the app_category.db database at version 1 and, only when the file is first created,
 * builds one table per provider category and seeds it from a category XML file at a fixed system
 * path. Categories in the file whose name matches no known table are skipped, and each listed app
 * becomes one row holding its component string as written.
 */
package com.syreto.app.category;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;
import java.util.List;

class CategoryDbHelper extends SQLiteOpenHelper {

	/**
	 * Kept so onCreate, which receives no context, can pass one to getCategoryNames.
	 */
	private Context mContext;
	
	public CategoryDbHelper(Context context) {
		super(context, "app_category.db", null, 1);
		
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String[] categoryNames = AppCategoryContentProvider.getCategoryNames(mContext);
		
		if (categoryNames != null) {
			for (String name: categoryNames) {
				db.execSQL(AppCategoryContentProvider.buildCreateTableSql(name));
			}
			
			// init the app category
			CategoryFileReader reader = new CategoryFileReader();
			List categories = reader.readCategories("/system/usr/data/app_category.xml");
			
			if (categories != null) {
				Iterator it = categories.iterator();
				while (it.hasNext()) {
					Category category = (Category) it.next();
					boolean isExist = false;
					// Linear name check; without it buildInsertSql would target a nonexistent
					// table and execSQL would throw.
					for (int i = 0, len = categoryNames.length; i < len; i++) {
						if (categoryNames[i].equals(category.name)) {
							isExist = true;
							break;
						}
					}
					
					if (isExist) {
						Iterator itApp = category.apps.iterator();
						while (itApp.hasNext()) {
							String component = (String) itApp.next();
							db.execSQL(AppCategoryContentProvider.buildInsertSql(category.name, component));
						}
					}
				}
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
