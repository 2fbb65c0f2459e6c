/*
 * Shows one card that can be dragged and sent back to a saved spot. A touch listener records where
 * on the card the pointer landed. move() subtracts that offset so the card does not jump, and
 * animationReturn glides back to the position saved earlier. The card starts untouchable, so its
 * listener gets no touches until that setting is changed.
 */
package beltabex.y.belkanet.views;

import app.core.CardTextures;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.math.Interpolation;

import app.model.Card;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CardView extends Image {

	protected final Card mCard;

	private float mTouchedX;
	private float mTouchedY;
	private float mSavedX;
	private float mSavedY;

	public CardView(final CardTextures cards, final Card card) {
		super();

		mCard = card;

		setName(card.getName());
		setBounds(0, 0, 160f, 240f);
		setTouchable(Touchable.disabled);

		updateTexture(cards);

		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				mTouchedX = x;
				mTouchedY = y;

				// Returning true claims the touch, so the matching touchUp also comes to this
				// listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				mTouchedX = 0f;
				mTouchedY = 0f;
			}
		});
	}

	public void animationReturn(Runnable onFinish) {
		addAction(Actions.sequence(Actions.moveTo(mSavedX, mSavedY, 0.2f, Interpolation.exp5In), Actions.run(onFinish)));
	}

	public boolean canMove() {
		return mCard.isSelected();
	}

	public Card getCard() {
		return mCard;
	}

	public void move(float x, float y) {
		// Example: touched at (30, 50) on the card with the pointer at (400, 300) puts the card's
		// corner at (370, 250).
		setPosition(x - mTouchedX, y - mTouchedY);
	}

	public void reset() {
		mSavedX = 0;
		mSavedY = 0;
		mTouchedX = 0f;
		mTouchedY = 0f;
	}

	public Runnable runSavePosition() {
		// The position is read when the runnable runs, not when it is created. Placed after a move
		// in an action sequence, it stores where the move ended.
		return () -> {
			mSavedX = getX();
			mSavedY = getY();
		};
	}

	public void savePosition() {
		mSavedX = getX();
		mSavedY = getY();
	}

	public void updateTexture(final CardTextures cards) {
		TextureRegion region;

		// Number ranks are looked up with getRegion, other ranks with getRegionForState. If no
		// region is found, the current drawable stays.
		if (mCard.getRank().isNumberRank()) {
			region = cards.getRegion(mCard.getShortName());
		} else {
			region = cards.getRegionForState(mCard.getShortName());
		}

		if (region != null) {
			region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

			setDrawable(new TextureRegionDrawable(region));
		}
	}
}
