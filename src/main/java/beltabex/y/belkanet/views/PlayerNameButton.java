/*
 * A button that shows a player's name with a status icon beside it and reports clicks with the
 * stored user id. The constructor builds a centered name label and a fixed-size icon cell,
 * starting with the disconnect icon. setPlayerName fits the name into NAME_WIDTH and setBot swaps
 * the icon; both resize the icon cell and repack so containers can read the new size. The bot flag
 * set by setBot decides whether setPlayerName may touch the icon at all.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import app.util.NameTrimmer;

public class PlayerNameButton extends Button {

    public static final float NAME_WIDTH = 300f;
    public static final float ICON_SIZE = 70f;

    /**
     * Style read from a Skin: the ButtonStyle backgrounds plus the two icon drawables and the font
     * and color used to build the name label.
     */
    public static class PlayerNameButtonStyle extends ButtonStyle {

        public Drawable disconnect;
        public Drawable bot;

        public BitmapFont font;
        public Color color;

        public PlayerNameButtonStyle() {
        }

        public PlayerNameButtonStyle(Drawable up, Drawable down, Drawable checked,
                                     Drawable disconnect, Drawable bot) {
            super(up, down, checked);
            this.disconnect = disconnect;
            this.bot = bot;
        }

        /**
         * Drawables and font are copied as shared references, while color gets its own Color
         * instance, so editing the copy's color leaves the source unchanged.
         */
        public PlayerNameButtonStyle(PlayerNameButtonStyle style) {
            super(style);
            this.disconnect = style.disconnect;
            this.bot = style.bot;

            if (style.font != null) this.font = style.font;
            if (style.color != null) this.color = new Color(style.color);
        }
    }

    private final Label mName;
    private final Image mIcon;

    private final Cell<Image> mIconCell;

    private PlayerNameButtonStyle                style;
    /**
     * Id игрока
     */
    private       int                            mUserId;
    private       boolean                        mBot;

    /**
     * Слушатель на клик
     */
    private PlayerNameButtonListener mListener;

    public interface PlayerNameButtonListener {
        void onClick(int userId);
    }

    public PlayerNameButton(String text, Skin skin) {
        this(text, skin.get(PlayerNameButtonStyle.class));
        setSkin(skin);
    }

    public PlayerNameButton(String text, Skin skin, String styleName) {
        this(text, skin.get(styleName, PlayerNameButtonStyle.class));
        setSkin(skin);
    }

    public PlayerNameButton(String text, PlayerNameButtonStyle style) {
        setStyle(style);
        this.style = style;

        mUserId = 0;

        mBot = false;

        // The label gets its own LabelStyle built from the style's font and color at this point,
        // so later edits to the button style do not reach the label.
        mName = new Label(text, new Label.LabelStyle(style.font, style.color));
        mName.setAlignment(Align.center);
        add(mName).align(Align.center).expandX();

        mIcon = new Image(style.disconnect);
        mIcon.setSize(ICON_SIZE, ICON_SIZE);

        // Keeping this cell handle lets setBot and setPlayerName resize the icon slot later,
        // including collapsing its width to 0 without removing the actor.
        mIconCell = add(mIcon).size(mIcon.getWidth(), mIcon.getHeight());

        setSize(getPrefWidth(), getPrefHeight());

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The listener receives mUserId, which stays 0 until setUserId is called.
                super.clicked(event, x, y);
                // send event on click
                if (mListener != null) {
                    mListener.onClick(mUserId);
                }
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public int getUserId() {
        return mUserId;
    }

    /**
     * A bot always shows the bot icon. A non-bot shows the disconnect icon only when the label
     * text is empty; otherwise the icon is hidden and its cell width drops to 0 while keeping
     * ICON_SIZE height, so the row height does not change.
     */
    public void setBot(boolean bot) {
        mBot = bot;

        if (bot) {
            mIcon.setDrawable(style.bot);
            mIcon.setVisible(true);
            mIconCell.size(ICON_SIZE, ICON_SIZE);
        } else {
            if (mName.getText().length() > 0) {
                mIcon.setVisible(false);
                mIconCell.size(0, ICON_SIZE);
            } else {
                mIcon.setDrawable(style.disconnect);
                mIcon.setVisible(true);
                mIconCell.size(ICON_SIZE, ICON_SIZE);
            }
        }
        // Invalidating and packing makes getWidth and getHeight reflect the new icon slot, which
        // PlayerView then copies into its own cell.
        invalidateHierarchy();
        pack();
    }

    public void setListener(PlayerNameButtonListener listener) {
        mListener = listener;
    }

    public void setPlayerName(String name) {
        if (name == null) return;

        String newName = NameTrimmer.trim(name);
        mName.setText(newName);
        float prefWidth = mName.getPrefWidth();
        int count = 0;
        // At most three shortening passes run, so a name still wider than NAME_WIDTH after three
        // passes is shown as is. For example, a name measuring 420 that measures 280 after one
        // pass stops with count 1.
        while (prefWidth > NAME_WIDTH && count < 3) {
            newName = NameTrimmer.shorten(newName);
            mName.setText(newName);
            prefWidth = mName.getPrefWidth();
            count++;
        }

        // Подкорректируем размеры
        mName.setSize(mName.getPrefWidth() + 20f, ICON_SIZE);

        // While flagged as a bot the icon is left as setBot set it. Otherwise an empty name
        // argument brings back the disconnect icon, and a non-empty one hides it and collapses its
        // cell.
        if (!mBot) {
            if (name.length() > 0) {
                mIcon.setVisible(false);
                mIconCell.size(0, ICON_SIZE);
            } else {
                mIcon.setDrawable(style.disconnect);
                mIcon.setVisible(true);
                mIconCell.size(ICON_SIZE, ICON_SIZE);
            }
        }

        invalidateHierarchy();
        pack();
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }
}
