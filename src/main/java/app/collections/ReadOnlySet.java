package app.collections;

import java.util.AbstractSet;
import java.util.Set;

import markers.MutableCollectionMarker;

public abstract class ReadOnlySet extends AbstractSet implements Set, MutableCollectionMarker {

    protected ReadOnlySet() {
    }

    /**
     * size() always delegates here; subclasses supply the count.
     */
    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }

}
