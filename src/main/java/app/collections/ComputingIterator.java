package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.MappedMarker;

/**
 * Subclasses implement computeNext(), which must end by calling setNext() or done().
 */
public abstract class ComputingIterator implements Iterator, MappedMarker {
    private IteratorState state = IteratorState.NotReady;
    private Object value;

    private final boolean tryToComputeNext() {
        // Failed is set before computeNext(); if that returns without setNext() or done(), the
        // state stays Failed and the next hasNext() throws.
        this.state = IteratorState.Failed;
        computeNext();
        return this.state == IteratorState.Ready;
    }

    protected abstract void computeNext();

    protected final void done() {
        this.state = IteratorState.Done;
    }

    protected final void setNext(Object obj) {
        this.value = obj;
        this.state = IteratorState.Ready;
    }

    @Override
    public boolean hasNext() {
        IteratorState current = this.state;
        if (current == IteratorState.Failed) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        switch (current) {
            case Done:
                return false;
            case Ready:
                return true;
            default:
                return tryToComputeNext();
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Back to NotReady so the next hasNext() computes a fresh value.
        this.state = IteratorState.NotReady;
        return this.value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
