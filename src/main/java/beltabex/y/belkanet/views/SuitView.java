/*
 * Shows a 160 by 240, non-touchable image of one suit, drawn from the texture region named by the
 * suit's label, and keeps the suit so callers can read which one it shows.
 */
package beltabex.y.belkanet.views;

import app.core.CardTextures;

import app.model.Suit;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SuitView extends Image {

    private final Suit mSuit;

    public SuitView(CardTextures textures, Suit suit) {
        super();
        mSuit = suit;
        setName(suit.toString());
        setDrawable(new TextureRegionDrawable(textures.getRegionByName(suit.getLabel())));
        setBounds(0, 0, 160f, 240f);
        setTouchable(Touchable.disabled);
    }

    public Suit getSuit() {
        return mSuit;
    }
}
