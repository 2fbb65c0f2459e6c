/*
 * Shows the eggs region as an untouchable 160 by 240 image, named with the public EGGS constant so
 * other code can match the actor by name.
 */
package beltabex.y.belkanet.views;

import app.core.CardTextures;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CardEggsView extends Image {

	public static final String EGGS = "eggs";

	public CardEggsView(final CardTextures cards) {
		super();

		setName(CardEggsView.EGGS);
		setDrawable(new TextureRegionDrawable(cards.getEggsRegion()));
		setBounds(0, 0, 160f, 240f);
		setTouchable(Touchable.disabled);
	}
}
