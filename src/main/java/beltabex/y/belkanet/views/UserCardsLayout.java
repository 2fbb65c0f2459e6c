/*
 * Shows the player's hand as a centred row of card views. onUserInit takes the views for the dealt
 * cards from the shared card-to-view map. onCardMovedEvent drops a card that left the hand and
 * slides the rest over to close the gap. List order sets both each card's x position and its draw
 * order.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.math.Interpolation;

import app.model.Card;
import app.model.Deck;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.screens.BaseScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserCardsLayout extends LayoutBase {

    /**
     * Views belong to the map passed in; this layout only adds them as children and removes them.
     */
    private final Map<Card, CardView> mCardViewMap;
    private final List<CardView> mCardViews;

    public UserCardsLayout(BaseScreen screen, Map<Card, CardView> cardViewMap) {
        super(screen);
        mCardViewMap = cardViewMap;
        mCardViews = new ArrayList<>();
    }

    // lays the cards out in a row centred horizontally, 160 px apart
    private void setPositionViews(List<CardView> cardViews, boolean animate) {
        if (cardViews == null) return;
        int width = 160 * cardViews.size();

        // Example: on a 1280 px wide screen with 5 cards, width is 800 and x is 240, so cards land
        // at 240, 400, 560, 720 and 880. With more cards than fit, x goes negative.
        int x = (int) (screenWidth - width) / 2;

        int i = 0;
        for (CardView view : cardViews) {
            view.setZIndex(i);
            if (animate) {
                // When animated, the saved position is updated only after the 0.2 s move ends,
                // through the view's own Runnable.
                view.addAction(Actions.sequence(Actions.moveTo(x + i * 160, 0, 0.2f, Interpolation.exp5In), Actions.run(view.runSavePosition())));
            } else {
                view.setPosition(x + i * 160, 0);
                view.savePosition();
            }
            i++;
        }
    }

    /**
     * Matches by reference, not equals. If no view holds the card, nothing is removed, but the row
     * is still re-laid out.
     */
    public void onCardMovedEvent(Card card) {
        CardView cardView = null;
        for (CardView view : mCardViews) {
            if (view.getCard() == card) {
                cardView = view;
                break;
            }
        }
        if (cardView != null) {
            mCardViews.remove(cardView);
            removeActor(cardView);
        }
        setPositionViews(mCardViews, true);
    }

    /**
     * A null deck returns early without clearing. Cards with no view in the map are skipped, and
     * each kept view is made touchable and reset to scale 1.
     */
    public void onUserInit(Deck cards) {
        if (cards == null) return;
        clear();
        mCardViews.clear();
        for (Card card : cards) {
            if (mCardViewMap.containsKey(card)) {
                CardView view = mCardViewMap.get(card);
                view.setTouchable(Touchable.enabled);
                view.setScale(1.0f, 1.0f);
                mCardViews.add(view);
                addActor(view);
            }
        }
        setPositionViews(mCardViews, false);
    }

    /**
     * Reapplies list order as z order, the same order setPositionViews sets.
     */
    public void updateZIndex() {
        int i = 0;
        for (CardView view : mCardViews) {
            view.setZIndex(i);
            i++;
        }
    }
}
