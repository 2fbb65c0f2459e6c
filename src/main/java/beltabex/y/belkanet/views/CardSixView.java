/*
 * Shows a six of the given suit, either face up or as the default back. The face drawable is built
 * once in the constructor. The back drawable is rebuilt by updateTexture, which then reapplies
 * whichever side was showing.
 */
package beltabex.y.belkanet.views;

import app.core.CardTextures;

import com.badlogic.gdx.graphics.Texture;

import app.model.Suit;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CardSixView extends Image {

	private final TextureRegionDrawable mCardDrawable;
	private TextureRegionDrawable mCardBackDrawable;
	private final Suit mSuit;
	private boolean mFace;

	public CardSixView(final Suit suit, final CardTextures cards) {
		super();

		mSuit = suit;

		setBounds(0, 0, 160f, 240f);
		setTouchable(Touchable.disabled);
		setOrigin(80f, 120f);

		// Clubs and diamonds start face up; every other suit starts face down.
		mFace = suit == Suit.CLUBS || suit == Suit.DIAMONDS;

		TextureRegion region = cards.getSixCardRegion(suit);
		region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		mCardDrawable = new TextureRegionDrawable(region);

		// Must come after mCardDrawable is set, because it ends by calling displayFace.
		updateTexture(cards);
	}

	public void displayFace(boolean show) {
		// The flag is kept so that updateTexture restores the same side after it swaps in a new
		// back.
		mFace = show;

		if (show) {
			setDrawable(mCardDrawable);
		} else {
			setDrawable(mCardBackDrawable);
		}
	}

	public Suit getSuit() {
		return mSuit;
	}

	public void updateTexture(CardTextures cards) {
		TextureRegion region = cards.getDefaultBackRegion();

		region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		mCardBackDrawable = new TextureRegionDrawable(region);

		displayFace(mFace);
	}
}
