/*
 * A rules picker panel with a title, four toggle image buttons in a two-by-two grid, and a cancel
 * and an OK button, all supplied by the caller and laid out here. Clicks go to the listener: each
 * toggle reports its new checked state, cancel reports nothing, and OK packs all four checked
 * states into a new BitMask. setRules pushes a mask into the toggles, and onShow fills the title,
 * which starts empty, and the button texts.
 */
package beltabex.y.belkanet.views;

import app.model.BitMask;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import app.agreement.LobbyTexts;

public class RulesDialog extends Table {

    public static final float WIDTH = 1000.0f;
    public static final float HEIGHT = 980.0f;

    /**
     * Flag 1 is the ace toggle, 2 eggs, 4 naked and 8 savior, both in the OK mask and in setRules.
     */
    public interface OnRulesDialogListener {
        void onRulesDialogOk(BitMask mask);
        void onRulesDialogCancel();

        void onRulesDialogAcesCan(boolean checked);
        void onRulesDialogEggsPlus4(boolean checked);
        void onRulesDialogNakedPlus4(boolean checked);
        void onRulesDialogSavior31(boolean checked);
    }

    public static class RulesDialogStyle {
        public Drawable background;
        public BitmapFont font;

        public Color color;

        public RulesDialogStyle () {
        }

        public RulesDialogStyle (Drawable background, BitmapFont font) {
            this.background = background;
            this.font = font;
        }

        public RulesDialogStyle (RulesDialogStyle style) {
            this.background = style.background;
            this.font = style.font;
            // The colour is copied into a new Color; background and font are shared with the
            // source style.
            if (style.color != null) {
                this.color = new Color(style.color);
            }
        }
    }

    private RulesDialogStyle style;
    private final Label label;
    private final TextButton mOk;
    private final TextButton mCancel;

    private final ImageButton mImageButtonAce;
    private final ImageButton mImageButtonEggs;
    private final ImageButton mImageButtonNaked;
    private final ImageButton mImageButtonSavior;

    private final OnRulesDialogListener mListener;

    public RulesDialog (Skin skin,
                        String styleName,
                        TextButton mOk,
                        TextButton mCancel,
                        ImageButton mImageButtonAce,
                        ImageButton mImageButtonEggs,
                        ImageButton mImageButtonNaked,
                        ImageButton mImageButtonSavior,
                        OnRulesDialogListener listener) {
        this(skin.get(styleName, RulesDialogStyle.class), mOk, mCancel, mImageButtonAce, mImageButtonEggs, mImageButtonNaked, mImageButtonSavior, listener);
        setSkin(skin);
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        // Re-applies the style colour on every frame, so a change to style.color shows on the next
        // draw.
        label.getStyle().fontColor = style.color;
        super.draw(batch, parentAlpha);
    }

    public RulesDialogStyle getStyle () {
        return style;
    }

    public void onShow(LobbyTexts texts) {
        // Texts come from the caller's LobbyTexts; the OK and cancel cells keep the sizes fixed in
        // the constructor, so longer texts do not grow them.
        label.setText(texts.getRulesTitle());
        mOk.setText(texts.getOk());
        mCancel.setText(texts.getCancel());
    }

    public void setRules(BitMask rules) {
        // A null mask leaves the toggles unchanged. setChecked does not fire the ClickListeners,
        // so pushing a mask sends no per-toggle callback.
        if (null == rules) return;
        mImageButtonAce.setChecked(rules.hasFlag1());
        mImageButtonEggs.setChecked(rules.hasFlag2());
        mImageButtonNaked.setChecked(rules.hasFlag4());
        mImageButtonSavior.setChecked(rules.hasFlag8());
    }

    public void setStyle (RulesDialogStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        setBackground(style.background);
    }

    public RulesDialog (
                        RulesDialogStyle style,
                        TextButton mOk,
                        TextButton mCancel,
                        ImageButton mImageButtonAce,
                        ImageButton mImageButtonEggs,
                        ImageButton mImageButtonNaked,
                        ImageButton mImageButtonSavior,
                        OnRulesDialogListener listener) {
        this.mOk = mOk;
        this.mCancel = mCancel;
        this.mImageButtonAce = mImageButtonAce;
        this.mImageButtonEggs = mImageButtonEggs;
        this.mImageButtonNaked = mImageButtonNaked;
        this.mImageButtonSavior = mImageButtonSavior;

        this.mListener = listener;

        // Runs before any listener is attached, so these initial states reach the listener only
        // through a later click.
        setRules(new BitMask());

        // The listener is read on each click with no null check, so it must be non-null whenever a
        // button can be clicked.
        mOk.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                // Example: ace and naked checked and the others not gives flags 1 and 4 set in the
                // mask sent to onRulesDialogOk.
                BitMask rules = new BitMask();
                rules.setFlag1(mImageButtonAce.isChecked());
                rules.setFlag2(mImageButtonEggs.isChecked());
                rules.setFlag4(mImageButtonNaked.isChecked());
                rules.setFlag8(mImageButtonSavior.isChecked());
                mListener.onRulesDialogOk(rules);
            }
        });

        mCancel.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                mListener.onRulesDialogCancel();
            }
        });

        // Button's own click handler, attached when the button was built, runs first and toggles
        // it, so isChecked here already holds the new state.
        mImageButtonAce.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                mListener.onRulesDialogAcesCan(mImageButtonAce.isChecked());
            }
        });
        mImageButtonEggs.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                mListener.onRulesDialogEggsPlus4(mImageButtonEggs.isChecked());
            }
        });
        mImageButtonNaked.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                mListener.onRulesDialogNakedPlus4(mImageButtonNaked.isChecked());
            }
        });
        mImageButtonSavior.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                mListener.onRulesDialogSavior31(mImageButtonSavior.isChecked());
            }
        });

        this.style = style;
        setStyle(style);
        top();
        label = new Label("", new Label.LabelStyle(style.font, style.color));
        label.setAlignment(Align.center);

        add(label).padTop(15).padBottom(100).colspan(2).expandX();
        row();

        // The ace and naked toggles are pushed right and the eggs and savior toggles left, so each
        // pair meets at the table's centre line.
        add(mImageButtonAce).right();
        add(mImageButtonEggs).left();
        row();

        add(mImageButtonNaked).right();
        add(mImageButtonSavior).left();
        row();

        float offset = 100;

        // Cancel and OK take their current width and height as cell size, so they must be sized
        // before being passed in; the 100 px padding keeps them off the edges and below the grid.
        add(mCancel).align(Align.left).padLeft(offset).padTop(offset).size(mCancel.getWidth(), mCancel.getHeight()).expandX();
        add(mOk).align(Align.right).padRight(offset).padTop(offset).size(mOk.getWidth(), mOk.getHeight()).expandX();
        // The panel takes its preferred size from this layout rather than from the WIDTH and
        // HEIGHT constants.
        setSize(getPrefWidth(), getPrefHeight());
    }
}
