/*
 * A player seat button showing a name, a rounded rating, an optional place or IP badge and a
 * readiness icon, with a bot icon that replaces name and rating when the user id is BOT_USER_ID.
 * Clicks pass the user id to one listener, except for bot seats. Dragging works in steps:
 * touchDown stores the grab point, move keeps that point under the pointer, savePosition records a
 * home spot and animationReturn slides back there. Label colours come from UserButtonStyle and are
 * reapplied on each draw, and setIgnore switches to the red backgrounds.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.math.Interpolation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import app.util.NameTrimmer;

public class UserButton extends Button {

    public static final float WIDTH = 400;
    public static final float HEIGHT = 200;

    public static final float NAME_WIDTH = 300;
    public static final float NAME_HEIGHT = 120;

    public static final int PLACE_SIZE = 64;
    public static final int STATE_SIZE = 64;
    public static final int BOT_SIZE = 100;

    /**
     * User id that marks a bot seat. setUserId swaps the layout for it, and the click listener
     * stays silent for it.
     */
    public static final int BOT_USER_ID = -1;

    /**
     * Readiness shown in the state cell; NONE hides that cell.
     */
    private enum States {NONE, WAIT_READY, READY, NOT_READY}

    private UserButtonStyle style;

    private final Label labelName;
    private final Label labelRate;
    private final Table tablePlace;
    private final Label labelPlace;
    private final Table tableState;
    private final Table tableBot;

    private int mUserId = 0;
    private States mState = States.NONE;
    private UserButtonListener mListener;

    /**
     * Grab point inside the button, in local coordinates, from the last touchDown; reset to zero
     * on touchUp.
     */
    private float mTouchedX;
    private float mTouchedY;

    /**
     * Home position recorded by savePosition and used as the target of animationReturn.
     */
    private float mSavedX;
    private float mSavedY;

    /**
     * When true, getBackgroundDrawable prefers the red drawables.
     */
    private boolean mIgnore;

    public interface UserButtonListener {
        void onClick(int userId);
    }

    public UserButton(String name, Skin skin) {
        this(name, skin.get(UserButtonStyle.class));
        setSkin(skin);
    }

    public UserButton(String name, Skin skin, String styleName) {
        this(name, skin.get(styleName, UserButtonStyle.class));
        setSkin(skin);
    }

    /**
     * NONE only hides the cell and keeps its last background, since the switch has no case for it.
     */
    private void setState(States state) {
        mState = state;
        tableState.setVisible(state != States.NONE);
        switch (mState) {
            case WAIT_READY:
                tableState.setBackground(style.userWaitReady);
                break;
            case READY:
                tableState.setBackground(style.userReady);
                break;
            case NOT_READY:
                tableState.setBackground(style.userNotReady);
                break;
        }
    }

    /**
     * Sets alpha to 0.5 at once, with no duration.
     */
    public void alpha() {
        addAction(Actions.alpha(0.5f));
    }

    /**
     * Slides back to the saved position, then restores full opacity. Each step takes 0.2 s, so the
     * whole return lasts 0.4 s.
     */
    public void animationReturn() {
        addAction(Actions.sequence(
                Actions.moveTo(mSavedX, mSavedY, 0.2f, Interpolation.exp5In),
                Actions.alpha(1.0f, 0.2f, Interpolation.exp5In)));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Font colours are written into the labels' styles before each draw, so changes to the
        // style colours appear on the next frame.
        labelName.getStyle().fontColor = style.nameColor;
        labelRate.getStyle().fontColor = style.rateColor;

        super.draw(batch, parentAlpha);
    }

    @Override
    protected Drawable getBackgroundDrawable() {
        // When ignored, a pressed button uses userRedDown and otherwise userRed. Each missing
        // drawable falls through, ending at the normal button background.
        if (mIgnore) {
            if (isPressed() && style.userRedDown != null) {
                return style.userRedDown;
            }

            if (style.userRed != null) {
                return style.userRed;
            }
        }

        return super.getBackgroundDrawable();
    }

    public int getUserId() {
        return mUserId;
    }

    /**
     * Keeps the grab point under the pointer. Grabbed at local (50, 30) and moved to (500, 400),
     * the button goes to (450, 370).
     */
    public void move(float x, float y) {
        setPosition(x - mTouchedX, y - mTouchedY);
    }

    public void savePosition() {
        mSavedX = getX();
        mSavedY = getY();
    }

    /**
     * A null name leaves the name label unchanged, but the rate is always rewritten. Math.round
     * rounds half up, so 4.5 shows as "5".
     */
    public void set(String name, float rate) {
        if (name != null) {
            String newName = NameTrimmer.trim(name);
            labelName.setText(newName);
            // shorten the name at most three times while it is wider than the label
            int count = 0;
            // After the third shortening the name can still be wider than NAME_WIDTH.
            while (labelName.getPrefWidth() > NAME_WIDTH && count < 3) {
                newName = NameTrimmer.shorten(newName);
                labelName.setText(newName);
                count++;
            }
        }
        labelRate.setText("" + Math.round(rate));
    }

    /**
     * Reuses the place badge with the IP background and empty text. setPlace writes the same cell,
     * so whichever was called last decides what shows.
     */
    public void setIP(boolean visible) {
        tablePlace.setBackground(style.userIP);
        tablePlace.setVisible(visible);
        labelPlace.setText("");
    }

    public void setIgnore(boolean ignore) {
        mIgnore = ignore;
    }

    public void setListener(UserButtonListener listener) {
        mListener = listener;
    }

    /**
     * Builds a three-column grid: a bot row and a name row, each spanning all columns, then one
     * row with the place badge, the rating and the state icon.
     */
    public UserButton(String name, UserButtonStyle style) {
        setStyle(style);
        // Button.setStyle stores the base type; this field keeps the typed UserButtonStyle for the
        // extra drawables, fonts and colours.
        this.style = style;

        tableBot = new Table();
        tableBot.setBackground(style.userBot);
        tableBot.setSize(BOT_SIZE, BOT_SIZE);
        tableBot.setVisible(false);
        tableBot.setTouchable(Touchable.disabled);

        // The bot cell starts with zero height, so it takes no vertical space until setUserId
        // marks a bot.
        add(tableBot).size(BOT_SIZE, 0).padTop(0).align(Align.center).colspan(3).expandX();
        row();

        labelName = new Label(name, new Label.LabelStyle(style.nameFont, style.nameColor));
        labelName.setAlignment(Align.center);
        labelName.setTouchable(Touchable.disabled);
        add(labelName).size(WIDTH, NAME_HEIGHT).align(Align.center).padTop(16).colspan(3).expandX();
        row();

        tablePlace = new Table();
        tablePlace.setVisible(false);
        labelPlace = new Label("", new Label.LabelStyle(style.placeFont, style.placeColor));
        labelPlace.setAlignment(Align.center);
        tablePlace.add(labelPlace).expand().fill();
        tablePlace.setSize(PLACE_SIZE, PLACE_SIZE);
        tablePlace.setTouchable(Touchable.disabled);
        add(tablePlace).size(PLACE_SIZE, PLACE_SIZE);

        // The rating label is created with the name text but cleared after pack, so it stays empty
        // until set is called.
        labelRate = new Label(name, new Label.LabelStyle(style.rateFont, style.rateColor));
        labelRate.setAlignment(Align.center);
        labelRate.setTouchable(Touchable.disabled);
        add(labelRate).align(Align.center).padBottom(30).expandX();

        tableState = new Table();
        tableState.setVisible(false);
        tableState.setTouchable(Touchable.disabled);
        add(tableState).size(STATE_SIZE, STATE_SIZE);

        setSize(WIDTH, HEIGHT);
        setOrigin(WIDTH / 2, HEIGHT / 2);

        // pack resizes the button to its cells' preferred size.
        pack();

        labelRate.setText("");
        addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                super.clicked(event, x, y);
                // Bot seats never notify the listener. mUserId stays 0 until setUserId is called.
                if (mListener != null && mUserId != BOT_USER_ID) {
                    mListener.onClick(mUserId);
                }
            }
        });

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                mTouchedX = x;
                mTouchedY = y;
                // Returning true claims the touch, so this listener also receives the matching
                // touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                mTouchedX = 0;
                mTouchedY = 0;
            }
        });
    }

    /**
     * A place of 0 or less hides the badge, though its text is still written.
     */
    public void setPlace(int place) {
        tablePlace.setBackground(style.userPlace);
        tablePlace.setVisible(place > 0);
        labelPlace.setText("" + place);
    }

    public void setStateNone() {
        setState(States.NONE);
    }

    public void setStateNotReady() {
        setState(States.NOT_READY);
    }

    public void setStateReady() {
        setState(States.READY);
    }

    public void setStateWaitReady() {
        setState(States.WAIT_READY);
    }

    /**
     * For a bot, shows the 100 by 100 icon with 36 px top padding, collapses the name cell to zero
     * height and hides the rating; otherwise it does the reverse. Changing cell sizes needs
     * invalidateHierarchy and pack so the button resizes to the new layout.
     */
    public void setUserId(int userId) {
        mUserId = userId;
        Cell<?> cellBot = getCell(tableBot);
        Cell<?> cellName = getCell(labelName);
        if (mUserId == BOT_USER_ID) {
            tableBot.setVisible(true);
            cellBot.size(BOT_SIZE, BOT_SIZE).padTop(36);
            labelName.setVisible(false);
            cellName.size(WIDTH, 0).padTop(0);
            labelRate.setVisible(false);
        } else {
            tableBot.setVisible(false);
            cellBot.size(BOT_SIZE, 0).padTop(0);
            labelName.setVisible(true);
            cellName.size(WIDTH, NAME_HEIGHT).padTop(16);
            labelRate.setVisible(true);
        }
        invalidateHierarchy();
        pack();
    }

    @Override
    public UserButtonStyle getStyle() {
        return style;
    }

    public static class UserButtonStyle extends ButtonStyle {

        public Drawable userRed;
        public Drawable userRedDown;
        public Drawable userPlace;

        public Drawable userWaitReady;
        public Drawable userReady;
        public Drawable userNotReady;

        public Drawable userIP;
        public Drawable userBot;

        public BitmapFont nameFont;
        public BitmapFont rateFont;
        public BitmapFont placeFont;

        public Color nameColor;
        public Color rateColor;
        public Color placeColor;

        public UserButtonStyle() {
        }

        /**
         * Drawables and fonts are shared by reference, while each colour gets its own Color
         * instance.
         */
        public UserButtonStyle(UserButtonStyle style) {
            super(style);

            this.userRed = style.userRed;
            this.userRedDown = style.userRedDown;
            this.userPlace = style.userPlace;

            this.userWaitReady = style.userWaitReady;
            this.userReady = style.userReady;
            this.userNotReady = style.userNotReady;

            this.userIP = style.userIP;
            this.userBot = style.userBot;

            this.nameFont = style.nameFont;
            this.rateFont = style.rateFont;
            this.placeFont = style.placeFont;

            this.nameColor = new Color(style.nameColor);
            this.rateColor = new Color(style.rateColor);
            this.placeColor = new Color(style.placeColor);
        }
    }
}
