package app.model;

import java.util.ArrayList;
import java.util.Collections;

import beltabex.y.belkanet.net.models.PartyView;

public class PartyViewList extends ArrayList<PartyView>
{
    /**
     * Higher count first. Ties are broken by higher minimum MMR first.
     */
    private static int compareParties(PartyView left, PartyView right)
    {
        //region Parties count
        if (left.getCount() < right.getCount())
            return 1;
        if (left.getCount() > right.getCount())
            return -1;
        //endregion

        //region MMR
        if (left.getMinMmr() < right.getMinMmr())
            return 1;
        if (left.getMinMmr() > right.getMinMmr())
            return -1;
        //endregion

        return 0;
    }

    //region Contains code
    public boolean containsCode(int code)
    {
        for (PartyView party : this)
        {
            if (party.getCode() == code)
                return true;
        }
        return false;
    }
    //endregion

    //region Removes party by its code
    public void removeByCode(int code)
    {
        PartyView found = null;

        // No break, so the last party with this code is removed, and at most one per call.
        for (PartyView party : this)
        {
            if (party.getCode() == code)
                found = party;
        }

        if (found != null)
            remove(found);
    }
    //endregion

    //region Sorts by count, then by minimal MMR, both descending
    public void sortByCount()
    {
        // Collections.sort is stable, so parties equal in count and MMR keep their current order.
        Collections.sort(this, (right, left) -> compareParties(right, left));
    }
    //endregion

    //region Updates count of parties with the given code where it differs
    public boolean updateCount(int code, int count)
    {
        boolean updated = false;
        for (PartyView party : this)
        {
            // Entries that already hold this count are left alone. The result is false if nothing
            // changed.
            if (party.getCode() == code && party.getCount() != count)
            {
                party.setCount(count);
                updated = true;
            }
        }
        return updated;
    }
    //endregion
}
