package app.core2;

import enums.EnumEntryList;
import enums.EnumEntryLists;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());
}
