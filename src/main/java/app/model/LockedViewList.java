/*
 * A list of locked views keyed by an integer code. Views can be looked up, removed or updated by
 * code, and sorted by duration.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;

import beltabex.y.belkanet.net.models.LockedView;

public class LockedViewList extends ArrayList<LockedView>
{
    /**
     * Returns 1 when left is shorter, so longer durations come first: durations 5, 30, 10 sort to
     * 30, 10, 5.
     */
    private static int compareByDuration(LockedView left, LockedView right)
    {
        if (left.getDuration() < right.getDuration())
            return 1;
        if (left.getDuration() > right.getDuration())
            return -1;
        return 0;
    }

    public boolean containsCode(int code)
    {
        for (LockedView view : this)
        {
            if (view.getCode() == code)
                return true;
        }
        return false;
    }

    /**
     * Scanning continues past a match, so the last view with this code is the one removed.
     */
    public void removeByCode(int code)
    {
        LockedView found = null;

        for (LockedView v : this)
        {
            if (v.getCode() == code)
                found = v;
        }

        if (found != null)
            remove(found);
    }

    public void sortByDuration()
    {
        // Collections.sort is stable, so views with equal durations keep their relative order.
        Collections.sort(this, (right, left) -> compareByDuration(right, left));
    }

    /**
     * Updates every view with this code, not just the first, and returns true if at least one
     * matched.
     */
    public boolean updateView(int code, int newDuration, int viewers)
    {
        boolean updated = false;
        for (LockedView v : this)
        {
            if (v.getCode() == code)
            {
                v.setDuration(newDuration);
                v.setViewers(viewers);
                updated = true;
            }
        }
        return updated;
    }
}
