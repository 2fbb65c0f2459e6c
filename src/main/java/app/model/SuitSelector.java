/*
 * Holds the chosen suit, starting at clubs, and can tell a SuitListener when it changes. setSuit
 * notifies the listener, while setSuitQuietly, resetSuit and resetToDefault change the suit
 * silently. notifyListener pushes the current suit on demand, for example after a quiet change.
 */
package app.model;

public class SuitSelector extends BaseSelector {

    public interface SuitListener {
        void onSuitChanged(Suit suit);
    }

    private SuitListener listener;
    private Suit suit = Suit.CLUBS;                 // selected suit

    public void notifyListener() {
        if (this.listener != null) {
            this.listener.onSuitChanged(this.suit);
        }
    }

    public void resetSuit() {
        this.suit = Suit.CLUBS;
    }

    public void setSuit(Suit newSuit) {
        // A null suit is ignored, which keeps the previous suit and sends no callback.
        if (newSuit == null) {
            return;
        }
        this.suit = newSuit;
        if (this.listener != null) {
            this.listener.onSuitChanged(this.suit);
        }
    }

    public void resetToDefault() {
        this.suit = Suit.CLUBS;
    }

    public void setListener(SuitListener listener) {
        this.listener = listener;
    }

    public void setSuitQuietly(Suit suit) {
        if (suit == null) {
            return;
        }
        this.suit = suit;
    }
}
