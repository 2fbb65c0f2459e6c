/*
 * A scene2d table that shows one user's profile: the picture, the name and rating, counts of wins,
 * losses and leaves, a created text, two top badges and strike badges, plus a close button and
 * buttons to add the user to an ignore list or remove them from it. The constructor builds the
 * whole grid once, from actors passed in and a style looked up in the skin. After that, onShow
 * fills in the captions, setUser writes one user's values and clearUser resets most of them.
 * Clicks are only forwarded to the listener, which gets the User held by the dialog or that user's
 * ID at the moment of the click.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import app.agreement.LobbyTexts;

import app.util.NameTrimmer;

import com.badlogic.gdx.files.FileHandle;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import beltabex.y.belkanet.net.models.User;

import com.badlogic.gdx.Gdx;

public class UserDialog extends Table {

    /**
     * Called by the three buttons. Nothing in this class reacts to a click beyond calling these
     * methods.
     */
    public interface OnUserDialogListener {
        void onUserDialogClose();

        void onUserDialogIgnore(User user);

        void onUserDialogFromIgnore(int userID);
    }

    /**
     * Hook that setUser runs the raw name through before the length check. It must not return
     * null, because setUser calls length() on the result.
     */
    public interface OnUserDialogTextFilter {
        String onUserDialogTextFilter(String name);
    }

    /**
     * Size given to the table at the end of the constructor.
     */
    public static final float WIDTH = 1340, HEIGHT = 1050;

    /**
     * One User object kept for the dialog's whole life. setUser passes each new user to its update
     * method and clearUser resets it, so the ignore buttons and isUserShown always see the most
     * recently set user.
     */
    private final User mUser;
    private final Label labelName,
            labelRate,
            labelWins,
            labelWinsValue,
            labelWinsNaked,
            labelWinsNakedValue,
            labelWinsBlind,
            labelWinsBlindValue,
            labelLoses,
            labelLosesValue,
            labelLosesNaked,
            labelLosesNakedValue,
            labelLosesBlind,
            labelLosesBlindValue,
            labelLeaves,
            labelLeavesValue,
            labelCreatedValue;
    private final TextButton mClose, mToIgnore, mFromIgnore;
    private final UserImageView mUserImage;
    private final TopView mTop1, mTop2;
    private final IsIgnoreView mIsIgnore;
    private final Strike mStrike3,
            mStrike5,
            mStrike10,
            mStrike15,
            mStrike20;
    private final StrikeVal mStrikeVal;
    private final OnUserDialogListener mListener;
    /**
     * Row of strike badges, emptied and refilled by each setUser call.
     */
    private final Table mTableStrikes;

    /**
     * Null until setTextFilter is called. While it is null, names are shown as given.
     */
    private OnUserDialogTextFilter mTextFilter;

    /**
     * Can be replaced by setStyle, but the labels keep the LabelStyle objects built in the
     * constructor, so a later style only changes the background and, through draw, the name and
     * rate colours.
     */
    private UserDialogStyle style;

    /**
     * The passed-in actors are placed as they are. Their current widths and heights fix their cell
     * sizes, so they need their final size before this constructor runs.
     */
    public UserDialog(Skin skin, String styleName,
                         TextButton mClose,
                         TextButton mToIgnore,
                         TextButton mFromIgnore,
                         UserImageView mUserImage,
                         TopView mTop1,
                         TopView mTop2,
                         IsIgnoreView mIsIgnore,
                         Strike mStrike3,
                         Strike mStrike5,
                         Strike mStrike10,
                         Strike mStrike15,
                         Strike mStrike20,
                         StrikeVal mStrikeVal,
                         OnUserDialogListener mListener) {
        super(skin);
        // Must run before any Label is created, since every LabelStyle below reads its fonts and
        // colours from this.style.
        setStyle(skin.get(styleName, UserDialogStyle.class));
        this.mUser = new User();
        this.mClose = mClose;
        this.mToIgnore = mToIgnore;
        this.mFromIgnore = mFromIgnore;
        this.mUserImage = mUserImage;
        this.mTop1 = mTop1;
        this.mTop2 = mTop2;
        this.mIsIgnore = mIsIgnore;
        this.mStrike3 = mStrike3;
        this.mStrike5 = mStrike5;
        this.mStrike10 = mStrike10;
        this.mStrike15 = mStrike15;
        this.mStrike20 = mStrike20;
        this.mStrikeVal = mStrikeVal;
        this.mListener = mListener;

        mClose.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                mListener.onUserDialogClose();
            }
        });
        mToIgnore.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                mListener.onUserDialogIgnore(mUser);
            }
        });
        mFromIgnore.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The ID is read when the click happens, not when the listener is added, so it
                // follows the latest setUser.
                mListener.onUserDialogFromIgnore(mUser.getID());
            }
        });

        // The grid has four columns. Row one holds the picture, then name and rate spanning two
        // columns, then the second top badge. Row two holds the first top badge, then the strikes
        // spanning two, then a placeholder. Each stat row holds a caption spanning two and a value
        // spanning two, and the last row holds the ignore marker and the three buttons.
        top();
        add(mUserImage).size(mUserImage.getWidth(), mUserImage.getHeight()).pad(8).align(Align.top);

        Table tableNameRate = new Table();
        labelName = new Label("", new Label.LabelStyle(this.style.nameFont, this.style.nameColor));
        labelName.setAlignment(Align.center);
        tableNameRate.add(labelName); tableNameRate.row();
        labelRate = new Label("", new Label.LabelStyle(this.style.rateFont, this.style.rateColor));
        labelRate.setAlignment(Align.center);
        tableNameRate.add(labelRate).padTop(25);
        tableNameRate.pack();
        add(tableNameRate).colspan(2).align(Align.top).padTop(25).expandX();

        add(mTop2).size(mTop2.getWidth(), mTop2.getHeight()).align(Align.top);
        row();
        add(mTop1).size(mTop1.getWidth(), mTop1.getHeight()).align(Align.top);

        Table tableStrikes = new Table();
        mTableStrikes = new Table();
        tableStrikes.add(mTableStrikes); tableStrikes.row();
        tableStrikes.add(mStrikeVal);
        add(tableStrikes).colspan(2).align(Align.top).expandX();

        // Empty actor sized like a top badge, so row two fills all four columns as row one does.
        add(new Actor()).size(TopView.SIZE, TopView.SIZE).align(Align.top);
        row();

        // Captions sit 330 pixels in from the left edge and values 330 in from the right. onShow
        // writes the captions and setUser writes the values.
        labelWins = new Label("", new Label.LabelStyle(this.style.statFont, this.style.winColor));
        add(labelWins).colspan(2).padLeft(330).left().expandX();
        labelWinsValue = new Label("", new Label.LabelStyle(this.style.statFont, this.style.winColor));
        add(labelWinsValue).colspan(2).padRight(330).right().expandX();
        row();
        labelWinsNaked = new Label("", new Label.LabelStyle(this.style.statFont, this.style.winColor));
        add(labelWinsNaked).colspan(2).padLeft(330).left().expandX();
        labelWinsNakedValue = new Label("", new Label.LabelStyle(this.style.statFont, this.style.winColor));
        add(labelWinsNakedValue).colspan(2).padRight(330).right().expandX();
        row();
        labelWinsBlind = new Label("", new Label.LabelStyle(this.style.statFont, this.style.winColor));
        add(labelWinsBlind).colspan(2).padLeft(330).left().expandX();
        labelWinsBlindValue = new Label("", new Label.LabelStyle(this.style.statFont, this.style.winColor));
        add(labelWinsBlindValue).colspan(2).padRight(330).right().expandX();
        row();
        labelLoses = new Label("", new Label.LabelStyle(this.style.statFont, this.style.loseColor));
        add(labelLoses).colspan(2).padTop(5).padLeft(330).left().expandX();
        labelLosesValue = new Label("", new Label.LabelStyle(this.style.statFont, this.style.loseColor));
        add(labelLosesValue).colspan(2).padTop(5).padRight(330).right().expandX();
        row();
        labelLosesNaked = new Label("", new Label.LabelStyle(this.style.statFont, this.style.loseColor));
        add(labelLosesNaked).colspan(2).padLeft(330).left().expandX();
        labelLosesNakedValue = new Label("", new Label.LabelStyle(this.style.statFont, this.style.loseColor));
        add(labelLosesNakedValue).colspan(2).padRight(330).right().expandX();
        row();
        labelLosesBlind = new Label("", new Label.LabelStyle(this.style.statFont, this.style.loseColor));
        add(labelLosesBlind).colspan(2).padLeft(330).left().expandX();
        labelLosesBlindValue = new Label("", new Label.LabelStyle(this.style.statFont, this.style.loseColor));
        add(labelLosesBlindValue).colspan(2).padRight(330).right().expandX();
        row();
        labelLeaves = new Label("", new Label.LabelStyle(this.style.statFont, this.style.leaveColor));
        add(labelLeaves).left().colspan(2).padTop(5).padLeft(330).left().expandX();
        labelLeavesValue = new Label("", new Label.LabelStyle(this.style.statFont, this.style.leaveColor));
        add(labelLeavesValue).colspan(2).padTop(5).padRight(330).right().expandX();
        row();
        labelCreatedValue = new Label("", new Label.LabelStyle(this.style.statFont, this.style.createdColor));
        // expand() also grows this cell vertically, which takes up the spare height and pushes the
        // button row to the bottom of the fixed-size table.
        add(labelCreatedValue).colspan(4).center().expand();
        row();

        // The ignore marker and both ignore buttons always have cells here. setUser only toggles
        // whether they are visible.
        add(mIsIgnore).left().padLeft(50).size(mIsIgnore.getWidth(), mIsIgnore.getHeight());
        add(mToIgnore).left().size(mToIgnore.getWidth(), mToIgnore.getHeight()).expandX();
        add(mFromIgnore).left().size(mFromIgnore.getWidth(), mFromIgnore.getHeight()).expandX();
        add(mClose).right().padRight(100).size(mClose.getWidth(), mClose.getHeight()).expandX();

        setSize(WIDTH, HEIGHT);
    }

    /**
     * Resets the name to empty and the rating and counters to "0". The created text, top badges,
     * strike badges, ignore buttons and captions keep whatever they showed before.
     */
    public void clearUser() {
        mUser.reset();
        labelName.setText("");
        labelRate.setText("0");
        labelWinsValue.setText("0");
        labelWinsNakedValue.setText("0");
        labelWinsBlindValue.setText("0");
        labelLosesValue.setText("0");
        labelLosesNakedValue.setText("0");
        labelLosesBlindValue.setText("0");
        labelLeavesValue.setText("0");
        mStrikeVal.set(0);
    }

    /**
     * Copies the current style's name and rate colours into the labels' styles on every frame, so
     * a new style or a colour changed in place shows on the next draw. The other labels keep the
     * colours set at construction.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        labelName.getStyle().fontColor = style.nameColor;
        labelRate.getStyle().fontColor = style.rateColor;
        super.draw(batch, parentAlpha);
    }

    public UserDialogStyle getStyle() {
        return style;
    }

    /**
     * Goes false after clearUser resets the User and true once setUser has filled it, assuming
     * update gives a non-empty result.
     */
    public boolean isUserShown() { return !mUser.isEmpty(); }

    /**
     * Sets only captions and button texts from the given texts. No user values are touched, so it
     * can be called before or after setUser.
     */
    public  void onShow(LobbyTexts texts) {
        labelWins.setText(texts.getWinsText());
        labelWinsNaked.setText(texts.getWinsNakedText());
        labelWinsBlind.setText(texts.getWinsBlindText());
        labelLoses.setText(texts.getLosesText());
        labelLosesNaked.setText(texts.getLosesNakedText());
        labelLosesBlind.setText(texts.getLosesBlindText());
        labelLeaves.setText(texts.getLeavesText());

        mClose.setText(texts.getCloseText());
        mToIgnore.setText(texts.getToIgnoreText());
        mFromIgnore.setText(texts.getFromIgnoreText());
    }

    /**
     * A null style is rejected with an exception. Otherwise the table background is switched to
     * the new style's drawable right away.
     */
    public void setStyle(UserDialogStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        setBackground(style.background);
    }

    public void setTextFilter(OnUserDialogTextFilter onUserDialogTextFilter) {
        mTextFilter = onUserDialogTextFilter;
    }

    /**
     * A null user is ignored and the previous display stays as it was. isCanIgnore decides whether
     * either ignore button can appear, and isIgnore decides which one appears and whether the
     * ignore marker is shown.
     */
    public void setUser(User user, boolean isCanIgnore, boolean isIgnore) {
        if (user == null) return;
        mUser.update(user);

        String name = user.getName();
        if(mTextFilter != null) {
            name = mTextFilter.onUserDialogTextFilter(user.getName());
        }
        // The limit counts the filtered text. A 30-character name goes through NameTrimmer.trim
        // with 24, while a 24-character name is shown whole.
        if(name.length() > 24) {
            labelName.setText(NameTrimmer.trim(name, 24));
        } else {
            labelName.setText(name);
        }
        // The "#.##" pattern shows at most two decimals, drops trailing zeros and uses no
        // grouping, so 1500.456 becomes "1500.46" and 1500.0 becomes "1500".
        NumberFormat format = new DecimalFormat("#.##");
        labelRate.setText(format.format(user.getMmr()));
        // Shows the percent before the count, e.g. "(55%) 110".
        labelWinsValue.setText("(" + user.getWinPercent() + "%) " + user.getWins());
        labelWinsNakedValue.setText(user.getWinsNaked() + "");
        labelWinsBlindValue.setText(user.getWinsBlind() + "");
        labelLosesValue.setText(user.getLoses() + "");
        labelLosesNakedValue.setText(user.getLosesNaked() + "");
        labelLosesBlindValue.setText(user.getLosesBlind() + "");
        labelLeavesValue.setText(user.getLeaves() + "");
        labelCreatedValue.setText(user.getCreated());

        // Both badges are hidden first and then given this user's values. Nothing in this method
        // makes them visible again.
        mTop1.setVisible(false);
        mTop2.setVisible(false);
        mTop1.set(TopView.Type.V1, user.getTopV1());
        mTop2.set(TopView.Type.V2, user.getTopV2());

        // Badges are re-added in the fixed order 3, 5, 10, 15, 20, and any count of zero or less
        // leaves that badge out. invalidateHierarchy and pack then resize the row to its new
        // content and make the parent lay out again.
        mTableStrikes.clearChildren();
        if (user.getStrike3() > 0) {
            mStrike3.set(user.getStrike3());
            mTableStrikes.add(mStrike3).size(mStrike3.getWidth(), mStrike3.getHeight());
        }
        if (user.getStrike5() > 0) {
            mStrike5.set(user.getStrike5());
            mTableStrikes.add(mStrike5).size(mStrike5.getWidth(), mStrike5.getHeight());
        }
        if (user.getStrike10() > 0) {
            mStrike10.set(user.getStrike10());
            mTableStrikes.add(mStrike10).size(mStrike10.getWidth(), mStrike10.getHeight());
        }
        if (user.getStrike15() > 0) {
            mStrike15.set(user.getStrike15());
            mTableStrikes.add(mStrike15).size(mStrike15.getWidth(), mStrike15.getHeight());
        }
        if (user.getStrike20() > 0) {
            mStrike20.set(user.getStrike20());
            mTableStrikes.add(mStrike20).size(mStrike20.getWidth(), mStrike20.getHeight());
        }
        mTableStrikes.invalidateHierarchy();
        mTableStrikes.pack();
        mStrikeVal.set(user.getStrike());

        Gdx.app.log("UI", "canIgnore && !isIgnore = " + (isCanIgnore && !isIgnore));
        Gdx.app.log("UI", "canIgnore && isIgnore = " + (isCanIgnore && isIgnore));
        // When isCanIgnore is false, both buttons are hidden. Otherwise exactly one shows: "to
        // ignore" if isIgnore is false and "from ignore" if it is true. The marker follows
        // isIgnore alone, so an ignored user still shows it when isCanIgnore is false.
        mToIgnore.setVisible(isCanIgnore && !isIgnore);
        mFromIgnore.setVisible(isCanIgnore && isIgnore);
        mIsIgnore.setVisible(isIgnore);
    }

    public void setUserImage(FileHandle asset) {
        mUserImage.setUserImage(asset);
    }

    /**
     * Holder that a skin can fill in. The copy constructor shares the drawable and fonts but makes
     * a new Color for each non-null colour, so changing a copied colour leaves the source style
     * unchanged.
     */
    public static class UserDialogStyle {

        public Drawable background;
        public BitmapFont nameFont, rateFont, statFont;
        public Color nameColor, rateColor,
                winColor, loseColor, leaveColor,
                createdColor;

        public UserDialogStyle() {
        }

        public UserDialogStyle(Drawable background, BitmapFont nameFont, BitmapFont rateFont, BitmapFont statFont) {
            this.background = background;
            this.nameFont = nameFont;
            this.rateFont = rateFont;
            this.statFont = statFont;
        }

        public UserDialogStyle(UserDialogStyle style) {
            this.background = style.background;
            this.nameFont = style.nameFont;
            this.rateFont = style.rateFont;
            this.statFont = style.statFont;
            if (style.nameColor != null) this.nameColor = new Color(style.nameColor);
            if (style.rateColor != null) this.rateColor = new Color(style.rateColor);
            if (style.winColor != null) this.winColor = new Color(style.winColor);
            if (style.loseColor != null) this.loseColor = new Color(style.loseColor);
            if (style.leaveColor != null) this.leaveColor = new Color(style.leaveColor);
            if (style.createdColor != null) this.createdColor = new Color(style.createdColor);
       }
    }
}
