/*
 * Reports whether the app runs as an instant app and caches one answer per application context. On
 * API 26 and later it asks the PackageManager. On earlier versions it checks whether a runtime
 * class can be loaded. The method is synchronized because the two static fields are read and
 * written together.
 */
package instantapp;

import android.content.Context;

import android.os.Build;

@SuppressWarnings("rawtypes")
public abstract class InstantAppChecker {

    private static Context appContext;

    private static Boolean cachedResult;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cached answer is reused only for the same application context object, compared by
        // identity.
        if (appContext != null && cachedResult != null && appContext == applicationContext) return cachedResult;

        cachedResult = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cachedResult = applicationContext.getPackageManager().isInstantApp();
        }
        else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = true;
            }
            catch (ClassNotFoundException e) {
                cachedResult = false;
            }
        }

        appContext = applicationContext;
        return cachedResult;
    }
}
