/*
 * Collects the cards of the trick in progress and who played each, and on completion turns them
 * into a position-to-card map for display. addCard appends a card and records its player.
 * completeTrick builds the played map, publishes it, empties the in-progress state and reports the
 * winner, handing the caller's onComplete to the listener. publish resends both views, while
 * restore and setTrick reload state without notifying.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

public class TrickBuilder extends BaseSelector {

    public interface TrickBuilderListener {
        void onHandChanged(Deck cards, Map<Card, TablePosition> positions);

        void onTrickComplete(TablePosition winner, Runnable onComplete);

        void onPlayedChanged(Map<TablePosition, Card> playedMap);

        void onCardPlayed(TablePosition position, Card card, Runnable onComplete);
    }

    private final Deck cards = new Deck();              // current trick cards
    /**
     * Holds the last completed trick keyed by position, so if a position appears twice the later
     * card wins.
     */
    private final Map<TablePosition, Card> trick = new HashMap<>();             // cards played by each player in a trick
    /**
     * Keyed by card, so a card added twice keeps only its latest player.
     */
    private final Map<Card, TablePosition> positions = new HashMap<>();             // position where card was played
    private TrickBuilderListener listener;

    public void publish() {
        if (this.listener != null) {
            this.listener.onHandChanged(this.cards, this.positions);
            this.listener.onPlayedChanged(this.trick);
        }
    }

    public void addCard(TablePosition who, Card card, Runnable onComplete) {     // add a Card to the trick
        this.cards.add(card);   // add Card to current trick
        this.positions.put(card, who);   // remember who played the Card
        if (this.listener != null) {
            this.listener.onCardPlayed(who, card, onComplete);
        }
    }

    public void completeTrick(TablePosition winnerPosition, Runnable onComplete) {       // complete a trick
        this.trick.clear();
        for (Card c : this.cards) {
            // Cards with no recorded position are left out of the played map.
            if (this.positions.containsKey(c)) {
                this.trick.put(this.positions.get(c), c);  // store card player pair
            }
        }
        // The played map goes out before the in-progress state is cleared, and the winner callback
        // comes only once it is empty.
        if (this.listener != null) {
            this.listener.onPlayedChanged(this.trick);
        }
        this.cards.clear();                             // clear current trick
        this.positions.clear();                             // clear position map for next trick
        if (this.listener != null) {
            this.listener.onTrickComplete(winnerPosition, onComplete);
        }
    }

    /**
     * clearSelection and clearCards empty the same three collections, but only reset also tells
     * the listener that the played map is now empty.
     */
    public void reset() {
        this.cards.clear();
        this.trick.clear();
        this.positions.clear();
        if (this.listener != null) {
            this.listener.onPlayedChanged(this.trick);
        }
    }

    public void clearSelection() {
        this.cards.clear();
        this.trick.clear();
        this.positions.clear();
    }

    public void clearCards() {
        this.cards.clear();
        this.trick.clear();
        this.positions.clear();
    }

    public void setTrick(Map<TablePosition, Card> trick) {
        this.trick.clear();
        this.trick.putAll(trick);
    }

    public void restore(Deck activeCards, Map<Card, TablePosition> positions) {
        // Contents are copied into the existing collections, and the completed-trick map is left
        // as it was.
        this.cards.clear();
        this.cards.addAll(activeCards);
        this.positions.clear();
        this.positions.putAll(positions);
    }

    public void setListener(TrickBuilderListener listener) {
        this.listener = listener;
    }

}
