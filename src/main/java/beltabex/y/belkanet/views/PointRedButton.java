/*
 * A button that takes no input and shows one line of text near its bottom, coloured from its own
 * style. The label gets its own LabelStyle built from the button style. draw writes the style
 * colour into it on every frame, so a change to style.color shows on the next draw.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class PointRedButton extends Button {

    public static class PointRedButtonStyle extends ButtonStyle {
        public BitmapFont font;

        public Color color;

        public PointRedButtonStyle () {
        }

        public PointRedButtonStyle (Drawable up, Drawable down, Drawable checked, BitmapFont font) {
            super(up, down, checked);
            this.font = font;
        }

        /**
         * The colour is copied into a new Color so editing one style's colour leaves the other
         * alone; the font is shared.
         */
        public PointRedButtonStyle (PointRedButtonStyle style) {
            super(style);
            if (style.font != null)
                this.font = style.font;
            if (style.color != null)
                this.color = new Color(style.color);
        }
    }

    private PointRedButtonStyle style;
    private final Label label;

    public PointRedButton (String text, Skin skin) {
        this(text, skin.get(PointRedButtonStyle.class));
        setSkin(skin);
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        // Writes into the label's own LabelStyle, created in the constructor, so no other label is
        // affected.
        label.getStyle().fontColor = style.color;
        super.draw(batch, parentAlpha);
    }

    public Label getLabel () {
        return label;
    }

    public Cell<Label> getLabelCell () {
        return getCell(label);
    }

    public CharSequence getText () {
        return label.getText();
    }

    public void setText (String text) {
        label.setText(text);
    }

    @Override
    public PointRedButtonStyle getStyle () {
        return style;
    }

    /** Creates a button with a label using the specified text and the named PointRedButtonStyle of the skin. */
    public PointRedButton (String text, Skin skin, String styleName) {
        this(text, skin.get(styleName, PointRedButtonStyle.class));
        setSkin(skin);
    }

    /** Creates a button sized for the specified text with the specified style; the label starts empty. */
    public PointRedButton (String text, PointRedButtonStyle style) {
        // With touch disabled the button gets no input events and works only as a display.
        setTouchable(Touchable.disabled);
        setStyle(style);
        this.style = style;
        label = new Label(text, new Label.LabelStyle(style.font, style.color));
        label.setAlignment(Align.bottom);
        add(label).padBottom(64).expand().fill();
        // The size is taken while the label still holds the given text, so the button is sized for
        // that text; the label is then cleared, and text appears only after setText.
        setSize(getPrefWidth(), getPrefHeight());
        label.setText("");
    }

}
