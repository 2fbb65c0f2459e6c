/*
 * A multi-line text area that adds one operation to the standard one: inserting a string at the
 * cursor and leaving the cursor just after it.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class InputArea extends TextArea {

    public InputArea(String text, Skin skin, String styleName) {
        super(text, skin, styleName);
    }

    public InputArea(String text, Skin skin) {
        super(text, skin);
    }

    public InputArea(String text, TextField.TextFieldStyle style) {
        super(text, style);
    }

    public void insert(String s) {
        // A null or empty string returns without touching the text or the cursor.
        if (s == null || s.length() <= 0) return;
        int position = getCursorPosition();
        String text = getText();
        // The text is split at the cursor and joined around the new string: with text abc, cursor
        // 1 and input XY the result is aXYbc, and the cursor moves to 3.
        setText(text.substring(0, position) + s + text.substring(position));
        setCursorPosition(position + s.length());
    }

    public static class InputAreaStyle extends TextField.TextFieldStyle {
        public InputAreaStyle() {
        }

        public InputAreaStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, Drawable background) {
            super(font, fontColor, cursor, selection, background);
        }

        public InputAreaStyle(TextField.TextFieldStyle style) {
            super(style);
        }
    }
}
