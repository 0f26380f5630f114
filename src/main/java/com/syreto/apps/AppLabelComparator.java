package com.syreto.apps;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders ResolveInfo entries by label with the default locale's Collator, so the order follows
 * language rules rather than raw character codes.
 */
public class AppLabelComparator 
implements Comparator
{
    private PackageManager mPackageManager;
    private HashMap labelCache;
    private Collator collator;

    /**
     * The label map is shared with the caller and filled as a side effect, keyed by ComponentName.
     * Each label is loaded from the package manager at most once per map.
     */
    AppLabelComparator(PackageManager paramPackageManager, HashMap paramHashMap)
    {
      this.mPackageManager = paramPackageManager;
      this.labelCache = paramHashMap;
      this.collator = Collator.getInstance();
    }

    public final int compare(ResolveInfo paramResolveInfo1, ResolveInfo paramResolveInfo2)
    {
      ComponentName localComponentName1 = IconUtils.toComponentName(paramResolveInfo1);
      ComponentName localComponentName2 = IconUtils.toComponentName(paramResolveInfo2);
      CharSequence localCharSequence1;
      
      if(this.labelCache.containsKey(localComponentName1)) {
    	  localCharSequence1 = (CharSequence)this.labelCache.get(localComponentName1);
      }else {
    	  localCharSequence1 = paramResolveInfo1.loadLabel(this.mPackageManager).toString();
          this.labelCache.put(localComponentName1, localCharSequence1);
      }
      
      CharSequence localCharSequence2;
      if(this.labelCache.containsKey(localComponentName2)) {
    	  localCharSequence2 = (CharSequence)this.labelCache.get(localComponentName2);
      }else {
    	  localCharSequence2 = paramResolveInfo2.loadLabel(this.mPackageManager).toString();
    	  this.labelCache.put(localComponentName2, localCharSequence2);
      }
      
      return this.collator.compare(localCharSequence1, localCharSequence2);
    }

	/**
	 * Raw Comparator bridge. Any argument that is not a ResolveInfo throws ClassCastException.
	 */
	@Override
	public int compare(Object paramT1, Object paramT2) {
        return compare((ResolveInfo) paramT1, (ResolveInfo) paramT2);
	}

}
