/*
 * A non-interactive, button-styled label whose text sits near the bottom edge and is set by
 * callers through setText. The constructor measures and sizes the button with the initial text,
 * then clears it. draw copies the style's color into the label before each draw, so changing
 * getStyle().color recolors the text.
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

public class PointBlackButton extends Button {
    public static class PointBlackButtonStyle extends ButtonStyle {

        public BitmapFont font;
        public Color color;

        public PointBlackButtonStyle() {
        }

        public PointBlackButtonStyle(Drawable up, Drawable down, Drawable checked, BitmapFont font) {
            super(up, down, checked);
            this.font = font;
        }

        public PointBlackButtonStyle(PointBlackButtonStyle style) {
            super(style);

            if (style.font != null) this.font = style.font;
            if (style.color != null) this.color = new Color(style.color);
        }
    }

    private       PointBlackButtonStyle style;
    private final Label                  label;

    public PointBlackButton(String text, Skin skin) {
        this(text, skin.get(PointBlackButtonStyle.class));
        setSkin(skin);
    }

    public PointBlackButton(String text, Skin skin, String styleName) {
        this(text, skin.get(styleName, PointBlackButtonStyle.class));
        setSkin(skin);
    }

    public PointBlackButton(String text, PointBlackButtonStyle style) {
        // With touch disabled, hit-testing skips this button, so it receives no input events.
        setTouchable(Touchable.disabled);

        setStyle(style);
        this.style = style;

        label = new Label(text, new Label.LabelStyle(style.font, style.color));
        label.setAlignment(Align.bottom);
        // The text is aligned to the bottom and lifted 64 pixels by padding, while expand and fill
        // let the label take the whole button area.
        add(label).padBottom(64).expand().fill();

        // The size is taken while the label still holds the constructor text, so the button keeps
        // the size of that text after it is cleared below.
        setSize(getPrefWidth(), getPrefHeight());

        label.setText("");
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Re-read every frame so edits to the style's color take effect on the next draw.
        label.getStyle().fontColor = style.color;
        super.draw(batch, parentAlpha);
    }

    public Label getLabel() {
        return label;
    }

    public Cell<Label> getLabelCell () {
        return getCell(label);
    }

    public CharSequence getText() {
        return label.getText();
    }

    public void setText(String text) {
        label.setText(text);
    }

    @Override
    public PointBlackButtonStyle getStyle() {
        return style;
    }
}
