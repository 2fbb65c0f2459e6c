/*
 * Shows a fixed-size prompt with a centred message above a cancel button on the left and an ok
 * button on the right. A caller passes the text and a one-shot OnDialogHandleListener through
 * activate. A click on either button goes through onYes or onNo, which notify that listener once,
 * clear it, and then tell the owning OnDialogListener to close. onShow relabels both buttons from
 * LobbyTexts, and draw refreshes the message colour from the current style on every frame.
 */
package beltabex.y.belkanet.views;

import app.agreement.LobbyTexts;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class Dialog extends Table {

    public static final float WIDTH = 1340;
    public static final float HEIGHT = 388;

    public interface OnDialogListener {
        void onDialogClose();
    }

    public interface OnDialogHandleListener {
        void onYes();
        void onNo();
    }

    private DialogStyle style;

    private final OnDialogListener mListener;
    private final TextButton mOk;
    private final TextButton mCancel;
    private final Label label;
    private OnDialogHandleListener mInputListener;

    /**
     * A null text returns before anything changes, so the previous handler and message stay in
     * place.
     */
    public void activate(String text, OnDialogHandleListener inputListener) {
        if (text == null) return;
        mInputListener = inputListener;
        label.setText(text);
    }

    public void clearListener() {
        mInputListener = null;
    }

    /** Sets the style on this dialog.
     * @param style may not be null. */
    public void setStyle(DialogStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        setBackground(style.background);
    }

    /** @return a reference to the dialog style. Does not return a copy. */
    public DialogStyle getStyle () {
        return style;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // This LabelStyle was built in the constructor for this label alone, so setting its colour
        // here lets a later setStyle or a change to style.color show on the next frame.
        label.getStyle().fontColor = style.color;
        super.draw(batch, parentAlpha);
    }

    public Dialog(Skin skin, String styleName, TextButton ok, TextButton cancel, OnDialogListener listener) {
        this(skin.get(styleName, DialogStyle.class), ok, cancel, listener);
        setSkin(skin);
    }

    public Dialog(DialogStyle style, TextButton ok, TextButton cancel, OnDialogListener listener) {
        mOk = ok;
        mCancel = cancel;
        mListener = listener;

        // Both buttons lead to the close path, so a click closes the dialog even when no handle
        // listener is set.
        mOk.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                onYes();
            }
        });

        mCancel.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                onNo();
            }
        });

        this.style = style;
        setStyle(style);

        top();
        label = new Label("", new Label.LabelStyle(style.font, style.color));
        label.setAlignment(Align.center);
        // The message spans both button columns in a 200-high first row; the second row holds
        // cancel then ok at 230 by 128, each kept 100 in from its outer edge.
        add(label).height(200).colspan(2).expandX();
        row();
        add(cancel).size(230, 128).align(Align.left).padLeft(100);
        add(ok).size(230, 128).align(Align.right).padRight(100);

        setSize(WIDTH, HEIGHT);
    }

    public void onYes() {
        // The handler is cleared after its call, so a second click cannot answer the same prompt
        // twice; mListener still gets onDialogClose on every click.
        if (mInputListener != null) {
            mInputListener.onYes();
            mInputListener = null;
        }
        mListener.onDialogClose();
    }

    public void onNo() {
        if (mInputListener != null) {
            mInputListener.onNo();
            mInputListener = null;
        }
        mListener.onDialogClose();
    }

    public static class DialogStyle {
        public Drawable background;
        public BitmapFont font;
        public Color color;

        public DialogStyle () {
        }

        public DialogStyle(Drawable background, BitmapFont font) {
            this.background = background;
            this.font = font;
        }

        /**
         * Background and font are shared with the source; a non-null colour is copied into a new
         * Color, so editing it leaves the source unchanged.
         */
        public DialogStyle(DialogStyle style) {
            this.background = style.background;
            this.font = style.font;
            if (style.color != null) this.color = new Color(style.color);
        }

    }

    public void onShow(LobbyTexts texts) {
        mOk.setText(texts.getOkText());
        mCancel.setText(texts.getCancelText());
    }
}
