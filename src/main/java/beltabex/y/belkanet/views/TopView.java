/*
 * Shows a 216 by 216 badge whose background and optional number depend on a type and a count. The
 * skin constructor looks up a named TopViewStyle and passes it to the style constructor, which
 * places the number button in a single bottom-left cell. set picks the background from the style
 * and shows or hides the number or the whole view. draw copies the style colour into the number
 * button's style on every frame.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class TopView extends Table {

    /**
     * Side length in both directions; the constructor sizes the view to SIZE by SIZE.
     */
    public static final float SIZE = 216;

    public enum Type {
        V1, V2
    }

    private TopViewStyle style;

    private final TextButton mNumber;

    /**
     * Looks up the named TopViewStyle in the skin, delegates to the style constructor, then keeps
     * the skin on the table.
     */
    public TopView(Skin skin, String styleName, TextButton number) {
        this(skin.get(styleName, TopView.TopViewStyle.class), number);
        setSkin(skin);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Reapplies the style colour to the number button's style on every frame, so a later
        // change to style.color shows up without calling set again.
        if (mNumber != null) mNumber.getStyle().fontColor = style.color;
        super.draw(batch, parentAlpha);
    }

    public TopViewStyle getStyle() {
        return style;
    }

    /**
     * Example: V2 with 180 uses topV2250 and hides the number. V2 with 60 uses topV2 and shows
     * "60". V1 with 180, or any type with a count of 0 or less, hides the whole view.
     */
    public void set(Type type, int count) {
        switch (type) {
            case V1:
                if (count <= 0 || count > 100) {
                    setVisible(false);
                } else {
                    setVisible(true);
                    setBackground(style.topV1);
                    if (mNumber != null) {
                        mNumber.setVisible(true);
                        mNumber.setText("" + count);
                        // Resizes the button to its preferred size after the text change so the
                        // new digits fit.
                        mNumber.setSize(mNumber.getPrefWidth(), mNumber.getPrefHeight());
                    }
                }
                break;
            case V2:
                // V2 accepts up to 250, but only counts up to 100 get a visible number.
                if (count <= 0 || count > 250) {
                    setVisible(false);
                } else {
                    setVisible(true);
                    if (count <= 100) {
                        setBackground(style.topV2);
                        if (mNumber != null) {
                            mNumber.setVisible(true);
                            mNumber.setText("" + count);
                            mNumber.setSize(mNumber.getPrefWidth(), mNumber.getPrefHeight());
                        }
                    } else {
                        setBackground(style.topV2250);
                        if (mNumber != null) {
                            mNumber.setText("");
                            mNumber.setVisible(false);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Contents are anchored to the bottom left, and the number sits in a single cell that expands
     * horizontally.
     */
    public TopView(TopView.TopViewStyle style, TextButton number) {
        setStyle(style);
        bottom().left();
        mNumber = number;

        add(mNumber).expandX();
        row();

        setSize(SIZE, SIZE);
    }

    /**
     * A null style is rejected because set and draw read its fields without checks.
     */
    public void setStyle(TopView.TopViewStyle style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        }
        this.style = style;
    }

    public static class TopViewStyle {

        public Drawable topV1;
        public Drawable topV2;
        public Drawable topV2250;
        public BitmapFont font;
        public Color color;

        public TopViewStyle() {
        }

        public TopViewStyle(Drawable topV1, Drawable topV2, Drawable topV2250, BitmapFont font) {
            this.topV1 = topV1;
            this.topV2 = topV2;
            this.topV2250 = topV2250;
            this.font = font;
        }

        /**
         * Drawables and the font are shared by reference. The colour gets its own Color instance,
         * or stays null when the source has none.
         */
        public TopViewStyle(TopViewStyle style) {
            this.topV1 = style.topV1;
            this.topV2 = style.topV2;
            this.topV2250 = style.topV2250;
            this.font = style.font;

            if (style.color != null) this.color = new Color(style.color);
        }

    }
}
