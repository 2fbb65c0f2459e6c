/*
 * Lays out the user's card backs at the bottom of the screen.
 */
package beltabex.y.belkanet.views;

import app.model.TablePosition;

import app.screens.BaseScreen;

public class BottomPlayerCardsLayout extends PlayerCardsLayout {

	public BottomPlayerCardsLayout(BaseScreen screen) {
		super(screen);
	}

	@Override
	protected TablePosition getPlayerPositionType() {
		return TablePosition.USER;
	}

	@Override
	protected void setPositionCard(CardBackView view, int index) {
		// All cards share one anchor point, 80 left of centre and 160 below the bottom edge, and
		// differ only in rotation: index 2 turns 10 minus ROTATE_OFFSET degrees about the
		// bottom-centre origin.
		view.setPosition(mScreenWidth / 2f - 80f, -160f);
		view.setRotation(index * 5 - ROTATE_OFFSET);
		view.setOrigin(80f, 0);
	}

}
