/*
 * Defines the four suits, each with an index that fromIndex maps back, a priority, a display
 * symbol and a label.
 */
package app.model;

/**
 * Enumeration of card suit values.
 */
public enum Suit {

    CLUBS(0, 4, "\u2663", "clubs"),
    SPADES(1, 3, "\u2660", "spades"),
    HEARTS(2, 2, "\u2665", "hearts"),
    DIAMONDS(3, 1, "\u2666", "diamonds");

    private final int index;
    /**
     * Runs opposite to index, from 4 for clubs down to 1 for diamonds.
     */
    private final int priority;
    private final String symbol;
    private final String label;

    Suit(int index, int priority, String symbol, String label) {
        this.index = index;
        this.priority = priority;
        this.symbol = symbol;
        this.label = label;
    }

    /**
     * Maps 0 to 3 back to the suit with that index, and any other value returns null, so callers
     * must check the result.
     */
    public static Suit fromIndex(int index) {
        switch (index) {
            case 0:
                return CLUBS;
            case 1:
                return SPADES;
            case 2:
                return HEARTS;
            case 3:
                return DIAMONDS;
            default:
                return null;
        }
    }

    public int getIndex() {
        return this.index;
    }

    public String getLabel() {
        return this.label;
    }

    public String getSymbol() {
        return this.symbol;
    }
}
