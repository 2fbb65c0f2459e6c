package app.core2;

public abstract class Pairs {
    /**
     * Every call creates a new Pair; no instance is shared.
     */
    public static final Pair pairOf(Object obj1, Object obj2) {
        return new Pair(obj1, obj2);
    }
}
