/*
 * Loads and caches a label and bitmap icon for each component, keyed by ComponentName, for AppInfo
 * entries. updateEntry fills an AppInfo's title and icon from the cache and loads them on a miss.
 * removeEntry and flush drop entries so the next update reloads them. Icons come from the owning
 * app's resources at the density set by app_icon_dpi, and the system default app icon is used
 * whenever something is missing.
 */
package com.syreto.apps;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.syreto.hphtvlauncherex.R;

import java.util.HashMap;

public class IconCache {

    /**
     * Public methods synchronize on this map, and loadEntry runs only inside updateEntry's lock.
     */
    private final HashMap componentCache = new HashMap(50);

    private final Context mContext;

    private final PackageManager mPackageManager;

    private int iconDpi;

    private final Bitmap defaultIcon;

    public IconCache(Context context) {
        mContext = context;
        mPackageManager = context.getPackageManager();
        iconDpi = context.getResources().getInteger(
        		R.integer.app_icon_dpi);
        defaultIcon = createDefaultIcon();
    }

    /**
     * On a miss it stores the new entry and then fills it. The label comes from labelCache when
     * that map holds the component key. Otherwise it comes from the package manager and is then
     * added to labelCache. A null label falls back to the activity class name.
     */
    private IconLabel loadEntry(ComponentName componentName,
            ResolveInfo resolveInfo, HashMap labelCache) {

        IconLabel icon = (IconLabel) componentCache.get(componentName);
        if (icon == null) {
            icon = new IconLabel();
            componentCache.put(componentName, icon);
            ComponentName key = IconUtils.toComponentName(resolveInfo);
            if (labelCache != null && labelCache.containsKey(key)) {
                icon.label = ((CharSequence) labelCache.get(key)).toString();
            } else {
                icon.label = resolveInfo.loadLabel(mPackageManager).toString();
                if (labelCache != null) {
                    labelCache.put(key, icon.label);
                }
            }
            if (icon.label == null) {
                icon.label = resolveInfo.activityInfo.name;
            }
            Drawable iconDrawable = loadIcon(resolveInfo);
            icon.icon = IconUtils.createIconBitmap(iconDrawable, mContext);
        }
        return icon;
    }

    /**
     * Clamps the size to at least 1x1, because a drawable may report -1 or 0 and createBitmap
     * rejects sizes below 1.
     */
    private Bitmap createDefaultIcon() {
        Drawable drawable = getDefaultIcon();
        Bitmap bitmap = Bitmap.createBitmap(
                Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1),
                android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Uses the default icon when the app's resources cannot be found or getIconResource returns 0.
     * getIconResource yields the activity icon, or the application icon if the activity has none.
     */
    public Drawable loadIcon(ActivityInfo activityInfo) {
        Resources resources = null;
        try {
            resources = mPackageManager
                    .getResourcesForApplication(activityInfo.applicationInfo);
        } catch (PackageManager.NameNotFoundException error) {
            /* IGNORE */
        }
        if (resources != null) {
            int iconId = activityInfo.getIconResource();
            if (iconId != 0) {
                return loadIconResource(resources, iconId);
            }
        }
        return getDefaultIcon();
    }

    public Drawable loadIcon(ResolveInfo resolveInfo) {
        return loadIcon(resolveInfo.activityInfo);
    }

    /**
     * A missing resource or a null drawable yields the default icon.
     */
    public Drawable loadIconResource(Resources resources, int icon) {
        Drawable defaultIcon = null;
        try {
            defaultIcon = resources.getDrawableForDensity(icon, iconDpi);
        } catch (Resources.NotFoundException nfe) {
            /* IGNORE */
        }
        if (defaultIcon == null) {
            defaultIcon = getDefaultIcon();
        }
        return defaultIcon;
    }

    public void removeEntry(ComponentName componentName) {
        synchronized (componentCache) {
            componentCache.remove(componentName);
        }
    }

    /**
     * Reads through the cache, so an existing entry must be removed first for new data to show, as
     * updatePackage does.
     */
    public void updateEntry(AppInfo appInfo, ResolveInfo resolveInfo,
            HashMap labelCache) {
        synchronized (componentCache) {
            IconLabel iconLabel = loadEntry(appInfo.componentName,
                    resolveInfo, labelCache);
            appInfo.title = iconLabel.label;
            appInfo.icon = iconLabel.icon;
        }
    }

    public void flush() {
        synchronized (componentCache) {
            componentCache.clear();
        }
    }

    public Drawable getDefaultIcon() {
        return loadIconResource(Resources.getSystem(),
                android.R.mipmap.sym_def_app_icon);
    }
}
