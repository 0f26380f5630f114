/*
 * Keeps the launcher's app list current by turning package, external-storage, locale and
 * configuration broadcasts into work on a single background thread. Incremental changes run as
 * AppsLoadTask on a package list. Full reloads go through startLoader, which posts a ReloadTask
 * that clears the label cache and runs loadAllApps. Results reach listeners, held through weak
 * references, via runnables posted to a main-looper handler. register must be called before
 * broadcasts arrive, startLoader does nothing until addCallbacks has supplied a live listener, and
 * stopLoader ends a running load between batches.
 */
package com.syreto.apps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AppsLoader extends BroadcastReceiver {
	
	/**
	 * One thread for the whole process. Static initializers run in textual order, so the block
	 * below starts the thread before workerHandler takes its looper. Every AppsLoader shares this
	 * queue, and its tasks run one at a time.
	 */
	private static final HandlerThread workerThread = new HandlerThread("launcher-loader");
	
	static {
		workerThread.start();
    }

	private static final Handler workerHandler = new Handler(workerThread.getLooper());
	
	final Object mLock = new Object();

	Context mContext;
	
	/**
	 * Weak references let a listener be collected without a removeCallbacks call. Cleared
	 * references stay here until removeCallbacks prunes them.
	 */
	ArrayList<WeakReference> callbacks = new ArrayList<WeakReference>();
	
	private IconCache iconCache;
	
	/**
	 *  Cached labels of the launcher activities.
	 */
	private HashMap labelMap;
	
	AppList appList;
	
	Handler mHandler;
	
	/**
	 * The default icon for apps that do not have one.
	 */
	private Bitmap defaultIcon;
	
	/**
     * List of applications that we hide from the Launcher.
     */
    private HiddenApps hiddenApps;
	
	/** Whether the receiver for the external, locale and configuration actions is registered */
    private boolean receiverRegistered = false;
	
	/**
	 * number of apps to load in one batch
	 */
	private int batchSize;

	/**
	 * time between batches
	 */
	private int batchDelay;
	
	/**
	 * When set to true, stop the loading process.
	 */
	private boolean mStopped;
	
	public AppsLoader(Context context, IconCache iconCache) {
		mContext = context;
		hiddenApps = new HiddenApps();
		this.iconCache = iconCache;
		appList = new AppList(iconCache);
		defaultIcon = IconUtils.createIconBitmap(iconCache.getDefaultIcon(), mContext);		
		labelMap = new HashMap();
		
		batchSize = 15;
		batchDelay = 0;
		
		mStopped = false;
		mHandler = new Handler(mContext.getMainLooper());
	}
	
	/**
     * Loads all launcher activities in batches and notifies the listeners
     * when done.
     */
    final void loadAllApps() {
        List<ResolveInfo> matches = null;
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        final PackageManager packageManager = mContext.getPackageManager();
        int N = Integer.MAX_VALUE;

        // N starts at Integer.MAX_VALUE and startIndex at -1, so the first pass enters the loop
        // and runs the query that sets the real N.
        int startIndex = -1;
        int i = 0;

        // Each pass adds up to blockSize entries starting at i, which carries over between passes.
        // Example: 40 matches with batchSize 15 give passes covering 0-14, 15-29 and 30-39.
        // Setting mStopped ends the loop between passes and NotifyLoadedTask is still posted. A
        // null or empty query returns without notifying.
        for (int batchIndex = 0; i < N && !mStopped; batchIndex++) {
            int blockSize = batchSize;
            if (startIndex == -1) {
                appList.clear();

                matches = packageManager.queryIntentActivities(mainIntent, 0);

                // Sort the applications by name.
                if (matches == null) {
                    return;
                } else {
                    N = matches.size();
                    if (N == 0) {
                        return;
                    }
                    if (blockSize == 0)
                        blockSize = N;
                    startIndex = 0;
                    // Sorting happens once, before any batch, so entries are added in comparator
                    // order. The comparator shares labelMap with the AppInfo constructor below.
                    Collections.sort(matches, new AppLabelComparator(
                            packageManager, labelMap));
                }
            }
            for (int endIndex = Math.min(startIndex + blockSize, N); i < N
                    && i < endIndex; i++) {
                if (isAppVisible(matches.get(i))) {
                    appList.addApp(new AppInfo(packageManager, matches.get(i),
                            iconCache, labelMap));
                }
            }

            // Replaces addedApps with an empty list after each batch, so a full load leaves no
            // pending additions for AppsLoadTask to report.
            appList.addedApps = new ArrayList<AppInfo>();

            startIndex = i;
            if (batchDelay > 0 && i < N) {
                try {
                    Thread.sleep(batchDelay);
                } catch (InterruptedException ie) {
                }
            }
        }
        mHandler.post(new NotifyLoadedTask(this));
    }
	
	private void requestReload() {
        startLoader(); // see if there's anything to load.
    }
	
	/**
	 * Raises mStopped, then calls startLoader, which resets it to false and queues a ReloadTask
	 * when a live listener exists.
	 */
	private void requestFullReload() {
        stopLoader();
        startLoader();
    }
	
	/**
	 * Since every task goes to the single worker thread, package tasks run in arrival order and
	 * never overlap a full load.
	 */
	private void enqueue(AppsLoadTask r) {
		synchronized (mLock) {
			workerHandler.post(r);
		}
	}
	
	public void clearLabelCache() {
        labelMap.clear();
    } 
	
	/**
	 * Posts a ReloadTask only when some weak reference still resolves. Otherwise the call does
	 * nothing and leaves mStopped as it was.
	 */
	public void startLoader() {
		synchronized (mLock) {
			boolean found = false;
			for (WeakReference ref : callbacks) {
				Object testCallbacks = null;
				if (ref != null) {
					testCallbacks = ref.get();
				}
				if (testCallbacks != null) {
					found = true;
					break;
				}
			}
			if (found) {
				mStopped = false;
				workerHandler.post(new ReloadTask(this));
			}
		}
	}
	
	public void stopLoader() {
        mStopped = true;
    }
	
	/**
	 * Compares by identity against live references, so a listener is added only once. Cleared
	 * references are not pruned here.
	 */
	public void addCallbacks(AppListListener d) {
        synchronized (mLock) {
            WeakReference<AppListListener> weak = new WeakReference<AppListListener>(
                    d);
            boolean containsDrawer = false;
            for (WeakReference ref : callbacks) {
                if (ref.get() == d) {
                    containsDrawer = true;
                    break;
                }
            }
            if (!containsDrawer) {
                callbacks.add(weak);
            }
        }
    }

    /**
     * Walks backwards so that removals skip nothing. Passing null removes only the cleared
     * references, since null equals a cleared get().
     */
    public void removeCallbacks(AppListListener d) {
        synchronized (mLock) {
            // remove any weaks with no refs, or the ref being unregistered
            for (int i = callbacks.size() - 1; i >= 0; --i) {
                WeakReference<AppListListener> weak = (WeakReference<AppListListener>) callbacks
                        .get(i);
                if (weak.get() == d || weak.get() == null) {
                    callbacks.remove(i);
                }
            }
        }
    }

	protected boolean isAppVisible(final ResolveInfo resolveInfo) {
		String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
		String className = resolveInfo.activityInfo.name;
        String key = packageName + "/" + className;
        if (hiddenApps.isHidden(key)) {
            return false;
        }
        return true;
    }
	
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		int op = 0;
		if (Intent.ACTION_PACKAGE_CHANGED.equals(action)
				|| Intent.ACTION_PACKAGE_REMOVED.equals(action) || Intent.ACTION_PACKAGE_ADDED.equals(action)) {
			final String packageName = intent.getData()
					.getSchemeSpecificPart();
			// An app update sends REMOVED and then ADDED with EXTRA_REPLACING set. The removal
			// leaves op at 0 and queues nothing, and the addition becomes CHANGED, so the entry is
			// refreshed rather than dropped.
			final boolean replacing = intent.getBooleanExtra(
					Intent.EXTRA_REPLACING, false);

			if (packageName == null || packageName.length() == 0) {
				// they sent us a bad intent
				return;
			}

			if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
				op = AppsLoadTask.CHANGED;
			} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
				if (!replacing) {
					op = AppsLoadTask.REMOVE;
				}
			} else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
				if (!replacing) {
					op = AppsLoadTask.ADD;
				} else {

					op = AppsLoadTask.CHANGED;
				}
			}

			if (op != 0) {
				enqueue(new AppsLoadTask(this, op, new String[] { packageName }));
			}
			
		} else if (Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE.equals(action)) {
            final String[] packages = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
            enqueue(new AppsLoadTask(this, AppsLoadTask.ADD, packages));
            
            // The ADD task is queued before the ReloadTask, so both run in that order on the
            // worker thread.
            requestReload();
        } else if (Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE.equals(
                action)) {
            final String[] packages = intent.getStringArrayExtra(
                    Intent.EXTRA_CHANGED_PACKAGE_LIST);
            enqueue(new AppsLoadTask(this, AppsLoadTask.UNAVAILABLE, packages));
            
        } else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
            requestFullReload();
            
        } else if (Intent.ACTION_CONFIGURATION_CHANGED.equals(action)) {
        	
        	 Configuration currentConfig = context.getResources().getConfiguration();
        	 
        	 // Only an mcc change reloads; any other configuration change just updates prevMcc.
        	 // prevMcc starts at 0, so the first broadcast with a nonzero mcc also reloads.
        	 if (prevMcc != currentConfig.mcc) {
        		 Log.d("AllAppsLoader", "Reload apps on config change. curr_mcc:"
               		+ currentConfig.mcc + " prevmcc:" + prevMcc);
        		 requestFullReload();
        	 }
        	 // Update previous mcc
        	 prevMcc = currentConfig.mcc;
        	 
        }
	}
	
	protected int prevMcc;

	/**
	 * Package broadcasts carry a package: URI, so their filter needs that data scheme. The other
	 * four actions carry no such URI and go in a separate filter.
	 */
	public void register() {
		IntentFilter packageFilter = new IntentFilter();
		packageFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
		packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		packageFilter.addDataScheme("package");

		mContext.registerReceiver(this, packageFilter);

		IntentFilter sdFilter = new IntentFilter();
		sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
		sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
		sdFilter.addAction(Intent.ACTION_LOCALE_CHANGED); // update language
        sdFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED); // update MCC

		if (!receiverRegistered) {
			mContext.registerReceiver(this, sdFilter);
			receiverRegistered = true;
		}
	}
	
	public void unregister() {
		if(receiverRegistered) {
			mContext.unregisterReceiver(this);
			receiverRegistered = false;
		}
	}
}
