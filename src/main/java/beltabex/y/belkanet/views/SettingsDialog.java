/*
 * Builds a settings panel as a scene2d Table: three image toggle buttons in one row, with a close
 * text button centred beneath them, over a background drawable taken from a SettingsDialogStyle.
 * Each button gets a ClickListener that forwards the click to one OnSettingsDialogListener method,
 * so the panel keeps no settings of its own. Callers push current values in with setValues and the
 * close caption with onShow. The skin constructor resolves a named style and delegates to the
 * style constructor, which lays out the cells and sizes the table.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import app.agreement.LobbyTexts;

public class SettingsDialog extends Table {

    /**
     * Callbacks for the four buttons; each click on a button calls its matching method.
     */
    public interface OnSettingsDialogListener {
        void onSettingsDialogClose();

        void onSettingsDialogSound();

        void onSettingsDialogLastRound();

        void onSettingsDialogDialog();
    }

    private SettingsDialogStyle style;
    private final ImageButton toggleSound;
    private final ImageButton toggleLastRound;
    private final ImageButton toggleDialog;
    private final TextButton mClose;
    private final OnSettingsDialogListener mListener;

    /**
     * Resolves the style by name from the skin and delegates, then stores the skin, since the
     * delegated constructor has none.
     */
    public SettingsDialog(Skin skin, String styleName, ImageButton toggleSound, ImageButton toggleLastRound,
                          ImageButton toggleDialog, TextButton close, OnSettingsDialogListener listener) {
        this(skin.get(styleName, SettingsDialogStyle.class), toggleSound, toggleLastRound, toggleDialog, close, listener);
        setSkin(skin);
    }

    /**
     * Returns the table's style. Modifying the returned style may not have an effect until
     * {@link #setStyle(SettingsDialogStyle)} is called.
     */
    public SettingsDialogStyle getStyle() {
        return style;
    }

    /**
     * Replaces the close button caption with the text supplied by LobbyTexts.
     */
    public void onShow(LobbyTexts texts) {
        mClose.setText(texts.getCloseText());
    }

    /**
     * Sets the style for this table.
     *
     * @param style must not be null
     */
    public void setStyle(SettingsDialogStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        setBackground(style.background);
    }

    /**
     * Sets each toggle's checked state from stored settings; this goes through setChecked rather
     * than a click, so none of the listener callbacks fire.
     */
    public void setValues(boolean sound, boolean lastRound, boolean dialog) {
        this.toggleSound.setChecked(sound);
        this.toggleLastRound.setChecked(lastRound);
        this.toggleDialog.setChecked(dialog);
    }

    /**
     * Constructor.
     *
     * @param style SettingsDialogStyle
     */
    public SettingsDialog(SettingsDialogStyle style, ImageButton toggleSound, ImageButton toggleLastRound,
                          ImageButton toggleDialog, TextButton mClose, OnSettingsDialogListener mListener) {
        setStyle(style);
        this.style = style;
        this.toggleSound = toggleSound;
        this.toggleLastRound = toggleLastRound;
        this.toggleDialog = toggleDialog;
        this.mClose = mClose;
        this.mListener = mListener;

        toggleSound.addListener(
                new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        mListener.onSettingsDialogSound();
                    }
                }
        );
        // Each cell is fixed to the button's size at construction time, so the buttons must
        // already be sized when passed in.
        add(toggleSound).size(toggleSound.getWidth(), toggleSound.getHeight());

        toggleLastRound.addListener(
                new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        mListener.onSettingsDialogLastRound();
                    }
                }
        );
        add(toggleLastRound).size(toggleLastRound.getWidth(), toggleLastRound.getHeight());

        toggleDialog.addListener(
                new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        mListener.onSettingsDialogDialog();
                    }
                }
        );
        add(toggleDialog).size(toggleDialog.getWidth(), toggleDialog.getHeight());
        row();
        // The close button sits on its own row, spans the three toggle columns and is pushed 100
        // units below them.
        add(mClose).colspan(3).align(Align.center).padTop(100);

        mClose.addListener(
                new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        mListener.onSettingsDialogClose();
                    }
                }
        );

        // Sizes the table to the preferred size of the content added above; cells added later need
        // another resize.
        setSize(getPrefWidth(), getPrefHeight());
    }

    /**
     * The style for a table, see {@link SettingsDialog}.
     */
    public static class SettingsDialogStyle {
        /**
         * Drawn behind all cells; setStyle passes it straight to setBackground.
         */
        public Drawable background;

        public SettingsDialogStyle() {
        }

        public SettingsDialogStyle(Drawable background) {
            this.background = background;
        }

        /**
         * Shares the same Drawable instance rather than copying it.
         */
        public SettingsDialogStyle(SettingsDialogStyle style) {
            background = style.background;
        }
    }
}
