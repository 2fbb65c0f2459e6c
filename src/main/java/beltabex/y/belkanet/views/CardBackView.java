/*
 * Shows the default card back from CardTextures as an untouchable 160 by 240 image. updateTexture
 * can be called again to pick up a changed back region.
 */
package beltabex.y.belkanet.views;

import app.core.CardTextures;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CardBackView extends Image {

	public CardBackView(CardTextures cards) {
		super();

		setBounds(0, 0, 160f, 240f);
		setTouchable(Touchable.disabled);

		updateTexture(cards);
	}

	public void updateTexture(CardTextures cards) {
		TextureRegion region = cards.getDefaultBackRegion();

		// The linear filter is set on the whole texture behind the region, not only on this card's
		// part of it.
		region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		setDrawable(new TextureRegionDrawable(region));
	}
}
