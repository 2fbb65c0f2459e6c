/*
 * Shows the trump suit marker. One SuitView per suit is built once in the constructor, and each
 * trump event swaps in the view for the announced suit with a short fade.
 */
package beltabex.y.belkanet.views;

import app.core.CardTextures;

import app.model.Suit;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.screens.BaseScreen;

import java.util.HashMap;
import java.util.Map;

public class TrampLayout extends LayoutBase {

    private final Map<Suit, SuitView> mSuitViewMap = new HashMap<>();

    public TrampLayout(BaseScreen screen) {
        super(screen);
        mSuitViewMap.put(Suit.HEARTS, createSuitView(screen.getGame().getCardTextures(), Suit.HEARTS));
        mSuitViewMap.put(Suit.SPADES, createSuitView(screen.getGame().getCardTextures(), Suit.SPADES));
        mSuitViewMap.put(Suit.DIAMONDS, createSuitView(screen.getGame().getCardTextures(), Suit.DIAMONDS));
        mSuitViewMap.put(Suit.CLUBS, createSuitView(screen.getGame().getCardTextures(), Suit.CLUBS));
    }

    /**
     * Views ignore touches and sit 320 px right of the screen centre, so all four share one spot
     * and only the view added to the layout is seen.
     */
    private SuitView createSuitView(CardTextures textures, Suit suit) {
        SuitView view = new SuitView(textures, suit);
        view.setTouchable(Touchable.disabled);
        view.setVisible(true);
        view.setPosition(screenWidth / 2 + 320, screenHeight / 2);
        return view;
    }

    /**
     * Removes every child first, so at most one suit shows, and a null or unmapped suit leaves the
     * layout empty. The view starts at 0.7 alpha and fades to full over 0.3 s.
     */
    public void onTrampSuitEvent(Suit suit) {
        clear();
        if (mSuitViewMap.containsKey(suit)) {
            SuitView view = mSuitViewMap.get(suit);
            addActor(view);
            view.addAction(Actions.sequence(Actions.alpha(0.7f), Actions.fadeIn(0.3f)));
        }
    }
}
