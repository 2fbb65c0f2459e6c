/*
 * Each rank carries an index, a power, a display symbol and a label. Card.getName uses the symbol
 * and Card.getShortName uses the label.
 */
package app.model;

public enum Rank
{
    ACE(0, 7, "Т", "ace"),
    KING(1, 5, "К", "king"),
    QUEEN(2, 4, "Д", "queen"),
    JACK(3, 8, "В", "jack"),
    TEN(4, 6, "10", "ten"),
    NINE(5, 3, "9", "nine"),
    EIGHT(6, 2, "8", "eight"),
    SEVEN(7, 1, "7", "seven");

    private final int index;
    private final int power;
    private final String symbol;
    private final String label;

    Rank(int index, int power, String symbol, String label)
    {
        this.index = index;
        this.power = power;
        this.symbol = symbol;
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }

    public String getSymbol()
    {
        return symbol;
    }

    /**
     * Indices above 3 are TEN, NINE, EIGHT and SEVEN. The face ranks and ACE sit at 0..3 and
     * return false.
     */
    public boolean isNumberRank()
    {
        return index > 3;
    }
}
