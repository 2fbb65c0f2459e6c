/*
 * Creates a hidden, non-touchable 70 by 120 image of a card at the origin, using the small texture
 * region looked up by the card's short name and naming the actor after the card.
 */
package beltabex.y.belkanet.views;

import app.core.CardTextures;

import app.model.Card;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SmallCardView extends Image {

    public SmallCardView(CardTextures textures, Card card) {
        super();
        setName(card.getName());
        setDrawable(new TextureRegionDrawable(textures.getSmallRegion(card.getShortName())));

        setBounds(0, 0, 70f, 120f);
        setTouchable(Touchable.disabled);
        setVisible(false);
    }

}
