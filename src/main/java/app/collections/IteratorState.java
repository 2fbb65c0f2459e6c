package app.collections;

import enums.EnumEntryList;
import enums.EnumEntryLists;

/**
 * Failed marks a computeNext() call that neither set a value nor called done().
 */
enum IteratorState {
    Ready,
    NotReady,
    Done,
    Failed;

    private static final EnumEntryList entries = EnumEntryLists.of(values());
}
