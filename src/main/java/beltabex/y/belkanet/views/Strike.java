/*
 * Displays a number on a styled background as a Table holding one TextButton, aligned bottom-left.
 * set shows the table with the number for positive values and hides it otherwise. draw pushes the
 * style's colour into the button's style each frame, so the number's colour follows the current
 * StrikeStyle.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Strike extends Table {

    private Strike.StrikeStyle style;
    private final TextButton mNumber;

    /**
     * Constructor.
     *
     * @param skin       Skin
     * @param styleName  String
     * @param number     TextButton
     */
    public Strike(Skin skin, String styleName, TextButton number) {
        this(skin.get(styleName, StrikeStyle.class), number);
        setSkin(skin);
    }

    public void draw(Batch batch, float parentAlpha) {
        // Runs before every draw, so a change to style.color shows on the next frame without
        // calling setStyle.
        mNumber.getStyle().fontColor = style.color;
        super.draw(batch, parentAlpha);
    }

    /**
     * Returns the table's style. Modifying the returned style may not have an effect until
     * {@link #setStyle(Strike.StrikeStyle)} is called.
     */
    public Strike.StrikeStyle getStyle() {
        return style;
    }

    /**
     * Example: set(12) shows "12" and resizes the button to fit it; set(0) or set(-3) only hides
     * the table and leaves the old text in place.
     */
    public void set(int num) {
        if(num > 0) {
            if(mNumber != null) {
                mNumber.setText(num+"");
                mNumber.setSize(mNumber.getPrefWidth(), mNumber.getPrefHeight());
            }
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

    /**
     * Sets the style for this table.
     *
     * @param style must not be null
     */
    public void setStyle(Strike.StrikeStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        setBackground(style.background);
    }

    /**
     * Constructor.
     *
     * @param style StrikeStyle
     * @param number     TextButton
     */
    public Strike(Strike.StrikeStyle style, TextButton number) {
        defaults().space(1f);
        bottom().left();
        setStyle(style);
        this.style = style;
        mNumber = number;
        // expandX lets the number's cell take any extra width of the table.
        add(number).expandX();
        row();
        // Size is fixed here from the initial content; set resizes only the button, not this
        // table.
        setSize(getPrefWidth(), getPrefHeight());
    }


    public static class StrikeStyle {
        public Drawable background;
        public BitmapFont font;
        public Color color;

        public StrikeStyle() {
        }

        public StrikeStyle(Drawable background, BitmapFont font) {
            this.background = background;
            this.font = font;
        }

        public StrikeStyle(Strike.StrikeStyle style) {
            this.background = style.background;
            this.font = style.font;
            // The colour is copied into a new Color, so edits to one style's colour leave the
            // other alone; background and font stay shared.
            if (style.color != null) this.color = new Color(style.color);
        }
    }
}
