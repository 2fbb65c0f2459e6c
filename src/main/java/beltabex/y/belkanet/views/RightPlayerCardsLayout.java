/*
 * Places the right-hand player's card backs in a fan just past the right screen edge.
 */
package beltabex.y.belkanet.views;

import app.model.TablePosition;

import app.screens.BaseScreen;

public class RightPlayerCardsLayout extends PlayerCardsLayout {

    public RightPlayerCardsLayout(BaseScreen screen) {
        super(screen);
    }

    @Override
    protected TablePosition getPlayerPositionType() {
        return TablePosition.RIGHT;
    }

    @Override
    protected void setPositionCard(CardBackView view, int index) {
        view.setPosition(mScreenWidth + 80, mScreenHeight / 2 - 80);
        // Each later card turns 5 degrees less, e.g. index 2 gives 80 plus ROTATE_OFFSET, pivoting
        // at (80, 0).
        view.setRotation(90 - index * 5 + ROTATE_OFFSET);
        view.setOrigin(80, 0);
    }
}
