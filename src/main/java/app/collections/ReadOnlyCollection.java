package app.collections;

import java.util.AbstractCollection;
import java.util.Collection;

import markers.MutableCollectionMarker;

public abstract class ReadOnlyCollection extends AbstractCollection implements Collection, MutableCollectionMarker {

    protected ReadOnlyCollection() {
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
