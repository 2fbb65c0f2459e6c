/*
 * Shows one of four suit drawables as the background of an otherwise empty Table. The style
 * supplies one drawable per suit; setStyle starts the view on clubs and setSuit swaps the
 * background, so setStyle must run before setSuit. The size is taken once, in the constructor,
 * from the preferred size, which for an empty table comes from the background's minimum size.
 */
package beltabex.y.belkanet.views;

import app.model.Suit;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class SmallSuitView extends Table {

    private SmallSuitStyle style;

    public SmallSuitView(Skin skin, String styleName) {
        this(skin.get(styleName, SmallSuitStyle.class));
        setSkin(skin);
    }

    /**
     * Adds nothing to Table drawing; the suit is shown purely through the background.
     */
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    /**
     * Returns the table's style. Modifying the returned style may not have an effect until
     * {@link #setStyle(SmallSuitStyle)} is called.
     */
    public SmallSuitStyle getStyle() {
        return style;
    }

    public void setStyle(SmallSuitStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        // Clubs is the picture until setSuit is called.
        setBackground(style.clubs);
    }

    public void setSuit(Suit suit) {
        // A null suit keeps the current background, and the default branch does the same for any
        // other enum value.
        if (suit == null) return;
        switch (suit) {
            case CLUBS:
                setBackground(style.clubs);
                break;
            case SPADES:
                setBackground(style.spades);
                break;
            case HEARTS:
                setBackground(style.hearts);
                break;
            case DIAMONDS:
                setBackground(style.diamonds);
                break;
            default:
                break;
        }
    }

    /**
     * Constructor.
     *
     * @param style SmallSuitStyle
     */
    public SmallSuitView(SmallSuitStyle style) {
        setStyle(style);
        this.style = style;
        // setStyle has already set clubs, so this is the clubs drawable's minimum size; later
        // setSuit calls do not change it.
        setSize(getPrefWidth(), getPrefHeight());
    }

    /**
     * The style for a table, see {@link SmallSuitView}.
     */
    public static class SmallSuitStyle {
        public Drawable clubs;
        public Drawable spades;
        public Drawable hearts;
        public Drawable diamonds;

        public SmallSuitStyle() {
        }

        public SmallSuitStyle(Drawable clubs, Drawable spades, Drawable hearts, Drawable diamonds) {
            this.clubs = clubs;
            this.spades = spades;
            this.hearts = hearts;
            this.diamonds = diamonds;
        }

        public SmallSuitStyle(SmallSuitStyle style) {
            this.clubs = style.clubs;
            this.spades = style.spades;
            this.hearts = style.hearts;
            this.diamonds = style.diamonds;
        }
    }
}
