package colorcache;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.f0_2;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

/**
 * On API 23+ lookups go to the framework. Below that, XML color lists are inflated here and cached
 * per Context and resource id.
 */
public abstract class ResourceColors
{
    /**
     * Each thread gets its own reused TypedValue, so lookups allocate nothing and threads never
     * share one.
     */
    private static final ThreadLocal typedValueCache = new ThreadLocal();
    /**
     * Keyed weakly by Context, so a context's entries can be dropped once the context is
     * unreachable.
     */
    private static final WeakHashMap colorCache = new WeakHashMap(0);
    private static final Object cacheLock = new Object();

    private static void addToCache(Context context, int resId, ColorStateList colorSet)
    {
        // Both cache methods hold this lock, so a read never sees a half-built per-context map.
        synchronized (cacheLock)
        {
            WeakHashMap cache = colorCache;

            SparseArray colorMap = (SparseArray) cache.get(context);
            if (colorMap == null)
            {
                colorMap = new SparseArray();
                cache.put(context, colorMap);
            }

            Configuration cfg = context.getResources().getConfiguration();
            colorMap.append(resId, new CachedColors(colorSet, cfg));
        }
    }

    private static ColorStateList getCachedColors(Context context, int resId)
    {
        synchronized (cacheLock)
        {
            SparseArray contextEntry = (SparseArray) colorCache.get(context);

            if (contextEntry != null)
            {
                int size = contextEntry.size();
                if (size > 0)
                {
                    CachedColors cachedColors = (CachedColors) contextEntry.get(resId);
                    if (cachedColors != null)
                    {
                        // An entry is valid only while the configuration still equals the one
                        // recorded with it. If the configuration differs, the entry is removed and
                        // null is returned, so the caller inflates again.
                        if (cachedColors.configuration.equals(context.getResources().getConfiguration()))
                            return cachedColors.colors;
                        contextEntry.remove(resId);
                        return null;
                    }
                }
            }
            return null;
        }
    }

    public static ColorStateList getColorStateList(Context context, int resId)
    {
        // From Android 6.0 the framework resolves themed color lists itself, so the cache is
        // bypassed.
        if (Build.VERSION.SDK_INT >= 23)
            return context.getColorStateList(resId);

        ColorStateList cached = ResourceColors.getCachedColors(context, resId);
        if (cached != null)
            return cached;
        ColorStateList inflated = ResourceColors.inflateColorStateList(context, resId);
        if (inflated != null)
        {
            ResourceColors.addToCache(context, resId, inflated);
            return inflated;
        }
        // Reached when the resource is a plain color or inflation failed.
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int drawableResId)
    {
        return f0_2.h().j(context, drawableResId);
    }

    private static TypedValue getTypedValue()
    {
        TypedValue value = (TypedValue) typedValueCache.get();
        if (value == null)
        {
            value = new TypedValue();
            typedValueCache.set(value);
        }
        return value;
    }

    private static ColorStateList inflateColorStateList(Context context, int resId)
    {
        // A plain color value has no XML to parse, so it is left to the framework path.
        if (ResourceColors.isColorResource(context, resId))
            return null;
        Resources res = context.getResources();
        XmlResourceParser rp = res.getXml(resId);
        try
        {
            return ColorStateListInflaterCompat.createFromXml(res, rp, context.getTheme());
        }
        catch (Exception e)
        {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    private static boolean isColorResource(Context context, int resId)
    {
        Resources r = context.getResources();
        TypedValue value = ResourceColors.getTypedValue();
        // resolveRefs is true, so references are followed to the final value before its type is
        // tested.
        r.getValue(resId, value, true);
        int n = value.type;
        // 28..31 are the TypedValue color int types
        boolean isColor = n >= 28 && n <= 31;
        return isColor;
    }

    private static class CachedColors
    {
        final ColorStateList colors;
        final Configuration configuration;

        CachedColors(ColorStateList colors, Configuration configuration)
        {
            this.colors = colors;
            this.configuration = configuration;
        }
    }
}
