/*
 * Tracks the user's hand and whether the user may play a card now, and reports changes to a
 * HandListener. begin opens a turn by marking the controller active and syncing selection from the
 * given deck. While a turn is open, isPlayable accepts only selected cards in the hand. finish
 * closes the turn, removes the played card and clears the selection. refreshView replays the hand
 * to the listener, and also the ready signal if a turn is open.
 */
package app.model;

public class HandController extends Player {

    public interface HandListener extends PlayerListener {
        void onHandUpdate(Deck hand);

        void onReady();

        void onCardRemoved(Card card);
    }

    private final Deck hand = new Deck();    // user's current hand
    private boolean active;
    /**
     * Kept as a HandListener so hand callbacks can be sent, and setHandListener also passes the
     * same object to Player.
     */
    private HandListener listener;

    public HandController() {
        super(TablePosition.USER);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        if (this.listener != null) {
            this.listener.onHandUpdate(this.hand);
            if (this.active) {
                this.listener.onReady();
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        this.active = false;
        this.hand.clear();
    }

    public Deck getHand() {
        return this.hand;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * The argument is looked up with findByIndex, and a missing card or an unselected one gives
     * false.
     */
    public boolean isPlayable(int card) {
        if (this.active) {                                          // only while active
            Card playedCard = this.hand.findByIndex(card);   // find the Card
            if (playedCard != null && playedCard.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public void begin(Deck deck) {
        this.active = true;
        this.hand.syncSelection(deck);
        if (this.listener != null) {
            this.listener.onReady();
        }
    }

    public void finish(Card playedCard) {
        // Active is cleared before the listener is told, so isPlayable rejects further plays from
        // inside the callback.
        this.active = false;
        this.hand.removeCard(playedCard);     // remove the playedCard from the hand
        this.hand.deselectAll();
        if (this.listener != null) {
            this.listener.onCardRemoved(playedCard);
        }
    }

    public void clearHand() {
        this.hand.clear();
    }

    public void setHand(Deck hand) {
        this.hand.clear();
        this.hand.addAll(hand);
        // The copied cards come in deselected, so isPlayable is false for all of them until their
        // selection is set again.
        this.hand.deselectAll();
        if ( this.listener != null ) {
            this.listener.onHandUpdate(this.hand);
        }
    }

    public void setHandListener(HandListener listener) {
        super.setListener(listener);
        this.listener = listener;
    }

}
