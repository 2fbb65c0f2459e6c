/*
 * A left-aligned text button that keeps an input value while showing a shortened or masked form of
 * it. setValue stores the trimmed value, with line breaks stripped, in full; the label shows
 * either up to 16 bullet characters or the text cut to 16 characters.
 */
package beltabex.y.belkanet.views;

import app.util.InputValidator;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * Кнопка ввода данных
 */
public class InputButton extends TextButton {

    public static final int MAX_LENGTH = 16;

    public static final String PASSWORD_CHAR = "\u2022";

    private String mValue;
    private boolean mPassword;

    public InputButton(String text, Skin skin, String styleName) {
        this(text, skin.get(styleName, InputButtonStyle.class));
    }

    public InputButton(String text, Skin skin) {
        this(text, skin.get(InputButtonStyle.class));
    }

    public InputButton(String text, InputButtonStyle style) {
        super(text, style);
        getLabel().setAlignment(Align.left);
        mValue = "";
        mPassword = false;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Делает из данной кнопки кнопку ввода пароля
     */
    public void initPassword() {
        // Only later setValue calls are masked; the current label is not redrawn here.
        mPassword = true;
    }

    public void setValue(String value) {
        // value must not be null, because trim is called on it first.
        String cleanValue = InputValidator.stripLineBreaks(value.trim());
        mValue = cleanValue;
        if (mPassword) {
            int length = cleanValue.length();
            length = length > MAX_LENGTH ? MAX_LENGTH : length;
            // A zero-filled char array becomes a string of NUL characters, and each one is
            // replaced by the bullet, so a 20-character password shows 16 bullets.
            setText(new String(new char[length]).replace("\0", PASSWORD_CHAR));
        } else {
            if (cleanValue.length() > MAX_LENGTH) {
                // An over-long value shows its first 16 characters followed by two dots, while
                // getValue still returns the whole value.
                setText(mValue.substring(0, MAX_LENGTH) + "..");
            } else {
                setText(mValue);
            }
        }
    }

    public static class InputButtonStyle extends TextButtonStyle {

        public InputButtonStyle() {
        }

        public InputButtonStyle(Drawable up, Drawable down, Drawable checked, BitmapFont font) {
            super(up, down, checked, font);
        }

        public InputButtonStyle(TextButtonStyle style) {
            super(style);
        }
    }
}
