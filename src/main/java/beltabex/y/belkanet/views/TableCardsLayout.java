/*
 * Lays out and animates the cards played to the table. Card views come from a shared
 * Card-to-CardView map. onTableInit rebuilds the table from a deck and a card-to-seat map, and
 * onCardMovedEvent places one more card at its seat's spot. onCardsTakenEvent sweeps every placed
 * card toward the taking seat, then removes them and runs the caller's callback. Each event takes
 * a Runnable, so the caller can chain the next step after the animation.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.math.Interpolation;

import app.model.Card;
import app.model.Deck;
import app.model.TablePosition;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;

import app.screens.BaseScreen;

import java.util.Map;

public class TableCardsLayout extends LayoutBase {

    private final Map<Card, CardView> mCardViewMap;
    private final AnimListener mAnimListener;

    public TableCardsLayout(BaseScreen screen, Map<Card, CardView> map) {
        super(screen);
        mCardViewMap = map;
        // Runs after the sweep: it undoes the half scale set by the taken animation, so the views
        // are full size when reused, then removes them from this layout.
        mAnimListener = new AnimListener(() -> {
            for (Actor actor : getChildren()) {
                actor.setScale(1f, 1f);
            }
            clearChildren();
        });
    }

    /**
     * Every move takes 0.5 seconds and shrinks to half scale. On a 1280 by 720 screen, FRONT goes
     * to (640, 720), LEFT to (-160, 480), RIGHT to (1280, 480) and any other seat to (560, -240).
     */
    private ParallelAction getParallelTakenAction(TablePosition position) {
        if (position == null) return null;

        switch (position) {
            case FRONT:
                return Actions.parallel(Actions.moveTo(screenWidth / 2f, screenHeight, 0.5f), Actions.scaleTo(0.5f, 0.5f, 0.5f, Interpolation.linear));
            case LEFT:
                return Actions.parallel(Actions.moveTo(-160f, (screenHeight / 2f) + 120f, 0.5f), Actions.scaleTo(0.5f, 0.5f, 0.5f, Interpolation.linear));
            case RIGHT:
                return Actions.parallel(Actions.moveTo(screenWidth, (screenHeight / 2f) + 120f, 0.5f), Actions.scaleTo(0.5f, 0.5f, 0.5f, Interpolation.linear));
            default:
                return Actions.parallel(Actions.moveTo((screenWidth / 2f) - 80f, -240f, 0.5f), Actions.scaleTo(0.5f, 0.5f, 0.5f, Interpolation.linear));
        }
    }

    /**
     * On a 1280 by 720 screen, FRONT lands at (560, 360), LEFT at (480, 240), RIGHT at (640, 240)
     * and USER at (560, 120). A seat not listed keeps the view's current position, and
     * savePosition is still called.
     */
    private void positionCardView(TablePosition position, CardView view) {
        if (position == null) return;
        if (view == null) return;

        switch (position) {
            case FRONT:
                view.setPosition((screenWidth / 2f) - 80f, (screenHeight / 2f));
                break;
            case LEFT:
                view.setPosition((screenWidth / 2f) - 160f, (screenHeight / 2f) - 120f);
                break;
            case RIGHT:
                view.setPosition((screenWidth / 2f), (screenHeight / 2f) - 120f);
                break;
            case USER:
                view.setPosition((screenWidth / 2f) - 80f, (screenHeight / 2f) - 240f);
                break;
        }

        view.savePosition();
    }

    public void onCardMovedEvent(TablePosition position, Card card, Runnable post) {
        if (mCardViewMap.containsKey(card)) {
            CardView view = mCardViewMap.get(card);
            view.setScale(1f,1f);
            view.setZIndex(getChildren().size);
            positionCardView(position, view);
            addActor(view);

            // The callback runs after a fixed 0.5 second delay on this layout; a card missing from
            // the map runs it at once.
            addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(post)));
        } else {
            post.run();
        }
    }

    public void onCardsTakenEvent(TablePosition position, Runnable post) {
        if (position == null) return;
        // Every card waits 1.3 seconds, then all move together. The listener is shared, so a
        // second call before the cleanup replaces the pending callback. With no cards the callback
        // runs at once; with a null seat it is never run.
        if (getChildren().size > 0) {
            boolean first = true;
            for (Actor actor : getChildren()) {
                if (first) {
                    // only the first card's animation triggers the cleanup and the callback
                    mAnimListener.setNext(post);
                    actor.addAction(Actions.sequence(Actions.delay(1.3f), getParallelTakenAction(position), Actions.run(mAnimListener)));
                    first = false;
                } else {
                    actor.addAction(Actions.sequence(Actions.delay(1.3f), getParallelTakenAction(position)));
                }
            }
        } else {
            post.run();
        }
    }

    public void onTableInit(Deck deck, Map<Card, TablePosition> map) {
        if (deck == null) return;
        if (map == null) return;
        // Removes cards and pending actions left from the previous table before placing the new
        // set.
        clear();
        if(deck.size() > 0) {
            for(Card card : deck) {
                // Only cards present in the seat map are placed; other cards in the deck stay off
                // the table.
                if(map.containsKey(card)) {
                    TablePosition position = map.get(card);
                    CardView view = mCardViewMap.get(card);
                    view.setScale(1f,1f);
                    positionCardView(position, view);
                    addActor(view);
                }
            }
        }
    }

    /**
     * Runs a fixed step and then a replaceable follow-up, so one action carries both the cleanup
     * and the caller's callback.
     */
    static class AnimListener implements Runnable {
        private Runnable mNext;
        private final Runnable mBefore;

        public AnimListener(Runnable before) {
            mBefore = before;
        }

        @Override
        public void run() {
            if(mBefore != null) mBefore.run();
            if(mNext != null) mNext.run();
        }

        public void setNext(Runnable next) {
            mNext = next;
        }
    }

}
