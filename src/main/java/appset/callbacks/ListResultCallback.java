package appset.callbacks;

import H1.e_2;

import U1.m2_2;

import java.util.List;

public interface ListResultCallback {
    /**
     * Hands the list produced for query on to callback.
     */
    void deliver(m2_2.d_2 query, List list, e_2 callback);
}
