package app.collections;

import java.util.AbstractList;
import java.util.List;

import markers.MutableListMarker;

public abstract class ReadOnlyList extends AbstractList implements List, MutableListMarker {

    protected ReadOnlyList() {
    }

    public abstract int computeSize();

    public abstract Object removeAt(int index);

    @Override
    public final int size() {
        return computeSize();
    }

    /**
     * remove(int) is final and routes to removeAt(), so subclasses override removeAt instead.
     */
    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }
}
