/*
 * Holds the 32-card set and looks cards up by index or by rank and suit. Rank-and-suit matching
 * goes through Card.sameAs, either directly or through the CardFilter predicate in matchesAny.
 * Selection flags live on the Card objects themselves, so deselectAll and syncSelection change
 * cards that other decks may also hold.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the cards.
 */
public class Deck extends ArrayList<Card>
{
    /**
     * Builds four blocks of eight cards in the order clubs, spades, hearts, diamonds. Each block
     * runs ACE, then SEVEN through KING. A card's index is 8 times its block number plus its
     * position in the block, so 20 is the TEN of HEARTS (16 + 4).
     */
    public static Deck createDeck()
    {
        Deck cards = new Deck();
        cards.add(new Card(0, Rank.ACE, Suit.CLUBS));
        cards.add(new Card(1, Rank.SEVEN, Suit.CLUBS));
        cards.add(new Card(2, Rank.EIGHT, Suit.CLUBS));
        cards.add(new Card(3, Rank.NINE, Suit.CLUBS));
        cards.add(new Card(4, Rank.TEN, Suit.CLUBS));
        cards.add(new Card(5, Rank.JACK, Suit.CLUBS));
        cards.add(new Card(6, Rank.QUEEN, Suit.CLUBS));
        cards.add(new Card(7, Rank.KING, Suit.CLUBS));
        cards.add(new Card(8, Rank.ACE, Suit.SPADES));
        cards.add(new Card(9, Rank.SEVEN, Suit.SPADES));
        cards.add(new Card(10, Rank.EIGHT, Suit.SPADES));
        cards.add(new Card(11, Rank.NINE, Suit.SPADES));
        cards.add(new Card(12, Rank.TEN, Suit.SPADES));
        cards.add(new Card(13, Rank.JACK, Suit.SPADES));
        cards.add(new Card(14, Rank.QUEEN, Suit.SPADES));
        cards.add(new Card(15, Rank.KING, Suit.SPADES));
        cards.add(new Card(16, Rank.ACE, Suit.HEARTS));
        cards.add(new Card(17, Rank.SEVEN, Suit.HEARTS));
        cards.add(new Card(18, Rank.EIGHT, Suit.HEARTS));
        cards.add(new Card(19, Rank.NINE, Suit.HEARTS));
        cards.add(new Card(20, Rank.TEN, Suit.HEARTS));
        cards.add(new Card(21, Rank.JACK, Suit.HEARTS));
        cards.add(new Card(22, Rank.QUEEN, Suit.HEARTS));
        cards.add(new Card(23, Rank.KING, Suit.HEARTS));
        cards.add(new Card(24, Rank.ACE, Suit.DIAMONDS));
        cards.add(new Card(25, Rank.SEVEN, Suit.DIAMONDS));
        cards.add(new Card(26, Rank.EIGHT, Suit.DIAMONDS));
        cards.add(new Card(27, Rank.NINE, Suit.DIAMONDS));
        cards.add(new Card(28, Rank.TEN, Suit.DIAMONDS));
        cards.add(new Card(29, Rank.JACK, Suit.DIAMONDS));
        cards.add(new Card(30, Rank.QUEEN, Suit.DIAMONDS));
        cards.add(new Card(31, Rank.KING, Suit.DIAMONDS));
        return cards;
    }

    /**
     * Scans in list order and stops at the first card the filter accepts, so an empty deck returns
     * false.
     */
    private boolean matchesAny(CardFilter filter)
    {
        for (Card item : this)
        {
            if (filter.matches(item))
                return true;
        }
        return false;
    }

    private static boolean isSameCard(Card target, Card element)
    {
        return element.sameAs(target);
    }

    //region Find by index
    public Card findByIndex(int index)
    {
        // Returns the first card with this index, or null if there is none.
        for (Card card : this)
        {
            if (card.getIndex() == index)
                return card;
        }
        return null;
    }
    //endregion

    //region Getting cards by indices
    public Deck cardsByIndices(List indices)
    {
        // Each element is cast with (int), so it must unbox from Integer. Indices not found are
        // skipped without error. The output keeps the input order and repeats a card if its index
        // is repeated. A null or empty list gives an empty deck.
        Deck cards = new Deck();
        if (indices != null && indices.size() > 0)
        {
            for (Object obj : indices)
            {
                int index = (int) obj;
                Card found = findByIndex(index);
                if (found != null)
                    cards.add(found);
            }
        }
        return cards;
    }
    //endregion

    //region Contains card
    public boolean containsCard(Card card)
    {
        return matchesAny(element -> isSameCard(card, element));
    }
    //endregion

    //region Remove card
    public void removeCard(Card card)
    {
        // The loop does not stop at a match, so the last card with the same rank and suit is
        // chosen. Only that one card is removed, and nothing happens if none matches.
        Card toRemove = null;

        for (Card c : this)
        {
            if (c.sameAs(card))
                toRemove = c;
        }

        if (toRemove != null)
            remove(toRemove);
    }
    //endregion

    //region Reset cards selection
    public void deselectAll()
    {
        for (Card card : this)
            card.setSelected(false);
    }
    //endregion

    //region Synchronize selection state
    public void syncSelection(Deck other)
    {
        // Marks each card selected exactly when the other deck has a card of the same rank and
        // suit. This scans the other deck once per card.
        for (Card card : this)
            card.setSelected(other.containsCard(card));
    }
    //endregion

    public interface CardFilter
    {
        /**
         * This is the predicate matchesAny applies. containsCard supplies it as a lambda.
         */
        boolean matches(Card card);
    }
}
