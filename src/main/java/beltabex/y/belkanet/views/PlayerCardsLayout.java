/*
 * Holds CARD_COUNT card backs that start hidden and are placed by the subclass, and shows the
 * first mCount of them. onCardsEvent sets that count and onCardMovedEvent lowers it by one, each
 * then updating visibility.
 */
package beltabex.y.belkanet.views;

import app.core.CardTextures;

import app.model.TablePosition;

import com.badlogic.gdx.scenes.scene2d.Group;

import app.screens.BaseScreen;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerCardsLayout extends Group {

    protected static int CARD_COUNT = 8;
    protected static int ROTATE_OFFSET = 20;

    protected int mCount;
    protected float mScreenWidth;
    protected float mScreenHeight;
    protected final List<CardBackView> mViews;

    public PlayerCardsLayout(BaseScreen screen) {
        // Screen size is stored before the loop because setPositionCard runs from this
        // constructor, before any subclass field initializers.
        mScreenWidth = screen.getGame().getStageWidth();
        mScreenHeight = screen.getGame().getStageHeight();

        mViews = new ArrayList<CardBackView>();
        for(int i = 0; i < CARD_COUNT; i++) {
            CardBackView cardBackView = new CardBackView(screen.getGame().getCardTextures());
            cardBackView.setVisible(false);

            setPositionCard(cardBackView, i);

            mViews.add(cardBackView);
            addActor(cardBackView);
        }
    }

    protected abstract void setPositionCard(CardBackView cardBackView, int index);

    private void handleVisible(){
        for(int i = 0; i < CARD_COUNT; i ++) {
            CardBackView view = mViews.get(i);
            if(view != null) {
                // Only indices below mCount are shown, e.g. mCount 3 shows 0 to 2; zero or less
                // hides all and eight or more shows all.
                view.setVisible((i < mCount));
            }
        }
    }

    public void onCardMovedEvent() {
        // There is no lower bound: below zero every card stays hidden until onCardsEvent sets a
        // new count.
        mCount--;
        handleVisible();
    }

    public void onCardsEvent(int count) {
        mCount = count;
        handleVisible();
    }

    public void updateTextures(CardTextures cardTextures){
        for (CardBackView view : mViews) {
            view.updateTexture(cardTextures);
        }
    }

    protected abstract TablePosition getPlayerPositionType();
}
