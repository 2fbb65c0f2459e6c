/*
 * Places four player views around the screen edges and routes their clicks and updates. The
 * constructor builds left, front and right PlayerViews and a PlayerBottomView, each with its own
 * name button and suit view, and registers this object as their click listener. The bottom view
 * joins the actor tree only when isBottom is true. Name and bot events update the matching view
 * and then recompute its position from its new preferred size, while suit events only change the
 * suit.
 */
package beltabex.y.belkanet.views;

import app.model.Suit;
import app.model.TablePosition;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.screens.BaseScreen;

import app.util.WidgetFactory;

public class PlayerViewLayout extends LayoutBase implements PlayerView.OnPlayerListener,
                                                            PlayerBottomView.OnPlayerBottomListener {

    /**
     * Прослушка событий layout
     */
    public interface OnPlayerViewLayoutListener {
        void onClicked(TablePosition positionType);
    }

    /**
     * May stay null; clicks that arrive before setListener is called are dropped.
     */
    private OnPlayerViewLayoutListener mListener;

    private final PlayerBottomView mBottom;
    private final PlayerView       mFront;
    private final PlayerView       mLeft;
    private final PlayerView       mRight;

    public PlayerViewLayout(BaseScreen screen, boolean isBottom) {
        super(screen);

        mLeft = createPlayerView(screen.getSkin(), TablePosition.LEFT);
        mFront = createPlayerView(screen.getSkin(), TablePosition.FRONT);
        mRight = createPlayerView(screen.getSkin(), TablePosition.RIGHT);
        mBottom = createPlayerBottomView(screen.getSkin());

        addActor(mLeft);
        addActor(mFront);
        addActor(mRight);
        // If isBottom is false the bottom view is still created and updated by the event methods,
        // but it is not in the actor tree, so it is never drawn and showBottom has no visible
        // effect.
        if (isBottom) addActor(mBottom);
    }

    /**
     * Each view gets fresh widgets from WidgetFactory, so no widget is shared between positions.
     */
    private PlayerBottomView createPlayerBottomView(Skin skin) {
        PlayerNameButton nameButton = WidgetFactory.createPlayerNameButton(skin);
        SmallSuitView suit = WidgetFactory.createSmallSuitView(skin);
        return new PlayerBottomView(nameButton, suit, this);
    }

    private PlayerView createPlayerView(Skin skin, TablePosition position) {
        PlayerNameButton nameButton = WidgetFactory.createPlayerNameButton(skin);
        SmallSuitView suit = WidgetFactory.createSmallSuitView(skin);
        return new PlayerView(nameButton, suit, position, this);
    }

    public void hideBottom() {
        mBottom.setVisible(false);
    }

    /**
     * setBot can change a view's size, so each case repositions afterwards from getPrefWidth and
     * getPrefHeight. LEFT sits at x 0 centred vertically, FRONT is centred horizontally against
     * the top edge, and RIGHT sits flush with the right edge. For example, with screenWidth 1280
     * and a front preferred width of 300, FRONT lands at x 490.
     */
    public void onBotEvent(TablePosition positionType, boolean isBot) {
        switch (positionType) {
            case LEFT:
                mLeft.setBot(isBot);
                mLeft.setPosition(0, screenHeight/2f - mLeft.getPrefHeight()/2);
                break;
            case FRONT:
                mFront.setBot(isBot);
                mFront.setPosition(screenWidth/2f - mFront.getPrefWidth()/2, screenHeight - mFront.getPrefHeight());
                break;
            case RIGHT:
                mRight.setBot(isBot);
                mRight.setPosition(screenWidth - mRight.getPrefWidth(), screenHeight/2f - mRight.getPrefHeight()/2);
                break;
            case USER:
                mBottom.setBot(isBot);
                // Centered horizontally and flush with the bottom edge.
                mBottom.setPosition(screenWidth / 2f - mBottom.getPrefWidth() / 2, 0);
                break;
        }
    }

    @Override
    public void onBottomClicked() {
        if (mListener != null) mListener.onClicked(TablePosition.USER);
    }

    @Override
    public void onClicked(TablePosition positionType) {
        if (mListener != null) mListener.onClicked(positionType);
    }

    /**
     * Same placement rules as onBotEvent, applied after the name change resizes the view. For the
     * side views a null name leaves the view unchanged, but it is still repositioned.
     */
    public void onNameEvent(TablePosition type, String name) {
        switch (type) {
            case LEFT:
                mLeft.setPlayerName(name);
                mLeft.setPosition(0, screenHeight/2f - mLeft.getPrefHeight()/2);
                break;
            case FRONT:
                mFront.setPlayerName(name);
                mFront.setPosition(screenWidth/2f - mFront.getPrefWidth()/2, screenHeight - mFront.getPrefHeight());
                break;
            case RIGHT:
                mRight.setPlayerName(name);
                mRight.setPosition(screenWidth - mRight.getPrefWidth(), screenHeight/2f - mRight.getPrefHeight()/2);
                break;
            case USER:
                mBottom.setPlayerName(name);
                mBottom.setPosition(screenWidth / 2f - mBottom.getPrefWidth() / 2, 0);
                break;
        }
    }

    /**
     * No repositioning follows a suit change.
     */
    public void onSuitEvent(TablePosition type, Suit suit, boolean visible) {
        switch (type) {
            case LEFT:
                mLeft.setSuit(suit, visible);
                break;
            case FRONT:
                mFront.setSuit(suit, visible);
                break;
            case RIGHT:
                mRight.setSuit(suit, visible);
                break;
            case USER:
                mBottom.setSuit(suit, visible);
                break;
        }
    }

    public void setListener(OnPlayerViewLayoutListener listener) {
        mListener = listener;
    }

    public void showBottom() {
        mBottom.setVisible(true);
    }
}
