/*
 * Shows a panel whose background comes from the style, with the given image on top and the given
 * close button centered beneath it. A click on the close button goes straight to the listener, and
 * onShow only refreshes that button's text from the lobby texts. The panel sizes itself to its
 * content once, at the end of construction.
 */
package beltabex.y.belkanet.views;

import app.agreement.LobbyTexts;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class MmrInfoDialog extends Table {

    private MmrInfoDialogStyle style;
    private final Image mImage;
    private final TextButton mClose;
    private final OnMmrInfoDialogListener mListener;

    public MmrInfoDialog(Skin skin, String styleName, Image image, TextButton close, OnMmrInfoDialogListener listener) {
        // Resolves the style by name in the skin, then keeps the skin.
        this(skin.get(styleName, MmrInfoDialogStyle.class), image, close, listener);
        setSkin(skin);
    }

    public MmrInfoDialogStyle getStyle() {
        return style;
    }

    /**
     * Only the close button's text changes; the image stays as given at construction.
     */
    public void onShow(LobbyTexts lobbyTexts) {
        mClose.setText(lobbyTexts.getCloseText());
    }

    public static class MmrInfoDialogStyle {
        public Drawable background;

        public MmrInfoDialogStyle() {

        }

        public MmrInfoDialogStyle(Drawable background) {
            this.background = background;
        }

        public MmrInfoDialogStyle(MmrInfoDialogStyle style) {
            this.background = style.background;
        }
    }

    public void setStyle(MmrInfoDialogStyle style) {
        // A null style is rejected before any field changes; otherwise its background is applied
        // at once.
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        setBackground(style.background);
    }

    public MmrInfoDialog(MmrInfoDialogStyle style, Image image, TextButton close, OnMmrInfoDialogListener listener) {
        setStyle(style);
        this.style = style;

        mImage = image;
        mClose = close;
        mListener = listener;

        // The cell takes the image's size at construction time, so a later resize of the image
        // does not change the cell.
        add(image).size(image.getWidth(), image.getHeight());
        row();

        // padTop keeps a gap of 100 between the image and the close button.
        add(close).align(Align.center).padTop(100f);

        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The listener is called without a null check, so the constructor's listener must
                // be given.
                mListener.onMmrInfoDialogClose();
            }
        });

        // Runs after both cells are added so the table takes their combined preferred size.
        setSize(getPrefWidth(), getPrefHeight());
    }

    public interface OnMmrInfoDialogListener {
        public void onMmrInfoDialogClose();
    }
}
