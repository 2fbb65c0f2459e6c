/*
 * One playing card with a fixed index, rank and suit, plus a selection flag that changes.
 * getShortName joins the rank and suit labels with an underscore, for example "ace_" followed by
 * the suit label. getName joins the two symbols with nothing between them.
 */
package app.model;

public class Card
{
    private final int index;
    private final Suit suit;
    private final Rank rank;
    private boolean selected;

    public Card(int index, Rank rank, Suit suit)
    {
        this.index = index;
        this.rank = rank;
        this.suit = suit;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public int getIndex()
    {
        return index;
    }

    public String getShortName()
    {
        return String.format("%s_%s", rank.getLabel(), suit.getLabel());
    }

    public Rank getRank()
    {
        return rank;
    }

    public Suit getSuit()
    {
        return suit;
    }

    public String getName()
    {
        return String.format("%s%s", rank.getSymbol(), suit.getSymbol());
    }

    /**
     * Compares rank and suit by identity and ignores the index and the selection state.
     */
    public boolean sameAs(Card card)
    {
        return getRank() == card.getRank() && getSuit() == card.getSuit();
    }

    public void setSelected(boolean value)
    {
        selected = value;
    }
}
