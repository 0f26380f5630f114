/*
 * Orders ResolveInfo entries by their user-visible labels with the default locale's Collator.
 * Labels are looked up per component in a caller-supplied map and loaded from the PackageManager
 * only on a miss, so a sort loads each label once and the map can be reused across sorts.
 */
package com.syreto.apps;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;

public class AppLabelComparator 
implements Comparator
{
    private PackageManager mPackageManager;
    /**
     * Shared with the caller and written during compare; keys are ComponentName, values label
     * strings.
     */
    private HashMap labelCache;
    private Collator collator;

    AppLabelComparator(PackageManager packageManager, HashMap labelCache)
    {
      this.mPackageManager = packageManager;
      this.labelCache = labelCache;
      this.collator = Collator.getInstance();
    }

    public final int compare(ResolveInfo first, ResolveInfo second)
    {
      ComponentName component1 = IconUtils.toComponentName(first);
      ComponentName component2 = IconUtils.toComponentName(second);
      CharSequence label1;
      
      if(this.labelCache.containsKey(component1)) {
    	  label1 = (CharSequence)this.labelCache.get(component1);
      }else {
    	  label1 = first.loadLabel(this.mPackageManager).toString();
          this.labelCache.put(component1, label1);
      }
      
      CharSequence label2;
      if(this.labelCache.containsKey(component2)) {
    	  label2 = (CharSequence)this.labelCache.get(component2);
      }else {
    	  label2 = second.loadLabel(this.mPackageManager).toString();
    	  this.labelCache.put(component2, label2);
      }
      
      return this.collator.compare(label1, label2);
    }

	@Override
	public int compare(Object first, Object second) {
        return compare((ResolveInfo) first, (ResolveInfo) second);
	}

}
