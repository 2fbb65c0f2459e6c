/*
 * Lays out a clickable WIDTH by HEIGHT row: a count badge, a name label, a bot icon, four rule
 * icons and a rate label, in that order. The style-taking constructor builds every cell; the
 * skin-taking ones fetch the style from the skin and then keep the skin. After construction the
 * caller fills the row through setCount, setName, setNotUseBot, setBitSumRules and setRate, each
 * of which changes only a label text or an icon drawable. draw pushes the style's name and rate
 * colors into the labels every frame, and a click reports the stored code to the listener when one
 * is set.
 */
package beltabex.y.belkanet.views;

import app.util.NameTrimmer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class PartyButton extends Button {

    public static final float WIDTH = 960;
    public static final float HEIGHT = 160;
    /**
     * Limit that setName checks the name label's preferred width against.
     */
    public static final float NAME_WIDTH = 300;
    public static final int COUNT_SIZE = 64;

    private final Label labelName;
    private final Image iNotUseBot;

    private final Image iAcesCan;
    private final Image iEggsPlus4;
    private final Image iNakedPlus4;
    private final Image iSavior31;

    private final Label labelRate;
    /**
     * Kept for draw and for the drawables that setNotUseBot and setBitSumRules pick from.
     */
    private PartyButtonStyle style;
    private final Label labelCount;
    /**
     * Null until setListener is called; clicks are then ignored.
     */
    private PartyButtonListener mListener;
    /**
     * Code reported on click; it is 0 until setCode is called.
     */
    private int mCode;

    public PartyButton(String rateText, Skin skin) {
        // Skin.get with only a class fetches the skin's style named "default".
        this(rateText, skin.get(PartyButtonStyle.class));
        setSkin(skin);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Each label owns a separate LabelStyle, so the style's current colors are copied into
        // them before each draw.
        labelName.getStyle().fontColor = style.nameColor;
        labelRate.getStyle().fontColor = style.rateColor;

        super.draw(batch, parentAlpha);
    }

    public int getCode() {
        return mCode;
    }

    /**
     * Each of the four low bits picks one drawable of a pair, and higher bits are ignored. For
     * rule 5 (bits 1 and 4 set) the icons become aceCan, eggsMul2, nakedPlus4 and savior30. A
     * negative byte still keeps its low four bits through the int widening, so the choice follows
     * them the same way.
     */
    public void setBitSumRules(byte rule) {
        iAcesCan.setDrawable(((rule & 1) == 1)? style.aceCan:style.aceCanNot);
        iEggsPlus4.setDrawable(((rule & 2) == 2)? style.eggsPlus4:style.eggsMul2);
        iNakedPlus4.setDrawable(((rule & 4) == 4)? style.nakedPlus4:style.nakedFin);
        iSavior31.setDrawable(((rule & 8) == 8)? style.savior31:style.savior30);
    }

    public void setNotUseBot(boolean notUseBot) {
        // true shows the notUseBot drawable and false the useBot one.
        iNotUseBot.setDrawable(notUseBot? style.notUseBot:style.useBot);
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setCount(int count) {
        // Shown as a plain decimal, e.g. 12 becomes "12".
        labelCount.setText(count + "");
    }

    public void setListener(PartyButtonListener partyButtonListener) {
        mListener = partyButtonListener;
    }

    @Override
    public void setName(String name) {
        // A null name leaves the current text unchanged.
        if(name != null) {
            String newName = NameTrimmer.prepare(name);

            labelName.setText(newName);
            float width = labelName.getPrefWidth();
            int count = 0;

            // shorten the name at most three times until it fits
            while (width > NAME_WIDTH && count < 3){
                newName = NameTrimmer.shorten(newName);
                labelName.setText(newName);

                // Width is measured again after each setText; if three shortenings still leave it
                // above NAME_WIDTH, the third result stays shown.
                width = labelName.getPrefWidth();
                count++;
            }
        }
    }

    public void setRate(float rate) {
        // Math.round rounds halves up, e.g. 3.5 shows "4" and 3.49 shows "3".
        labelRate.setText(Math.round(rate) + "");
    }

    /**
     * Receives the button's code on each click.
     */
    public interface PartyButtonListener {
        public void onPartyButtonClick(int code);
    }

    /**
     * Skin style carrying the button's up, down and checked drawables, one drawable per bot state
     * and per rule-bit state, a badge background, and fonts and colors for the three labels.
     */
    public static class PartyButtonStyle extends Button.ButtonStyle {

        public Drawable useBot;
        public Drawable notUseBot;

        public Drawable aceCan;
        public Drawable aceCanNot;

        public Drawable eggsMul2;
        public Drawable eggsPlus4;

        public Drawable nakedFin;
        public Drawable nakedPlus4;

        public Drawable savior30;
        public Drawable savior31;

        public Drawable count;
        public BitmapFont font;

        public BitmapFont nameFont;

        public BitmapFont rateFont;
        public BitmapFont countFont;

        public Color nameColor;
        public Color rateColor;
        public Color countColor;

        public PartyButtonStyle() {

        }

        /**
         * The colors are not taken here and stay null unless set on the fields afterward.
         */
        public PartyButtonStyle(Drawable up, Drawable down, Drawable checked, Drawable useBot, Drawable notUseBot,
                                Drawable aceCan, Drawable aceCanNot,
                                Drawable eggsMul2, Drawable eggsPlus4,
                                Drawable nakedFin, Drawable nakedPlus4,
                                Drawable savior30, Drawable savior31,
                                Drawable count, BitmapFont font, BitmapFont nameFont, BitmapFont rateFont, BitmapFont countFont) {
            super(up, down, checked);
            this.useBot = useBot;
            this.notUseBot = notUseBot;

            this.aceCan = aceCan;
            this.aceCanNot = aceCanNot;

            this.eggsMul2 = eggsMul2;
            this.eggsPlus4 = eggsPlus4;

            this.nakedFin = nakedFin;
            this.nakedPlus4 = nakedPlus4;

            this.savior30 = savior30;
            this.savior31 = savior31;

            this.count = count;
            this.font = font;
            this.nameFont = nameFont;
            this.rateFont = rateFont;
            this.countFont = countFont;
        }

        /**
         * Drawables and fonts are shared with the source, but each color gets its own Color copy,
         * so editing the copy's colors leaves the source unchanged; null source fonts and colors
         * leave the matching fields null.
         */
        public PartyButtonStyle(PartyButtonStyle style) {
            super(style);
            this.useBot = style.useBot;
            this.notUseBot = style.notUseBot;

            this.aceCan = style.aceCan;
            this.aceCanNot = style.aceCanNot;

            this.eggsMul2 = style.eggsMul2;
            this.eggsPlus4 = style.eggsPlus4;

            this.nakedFin = style.nakedFin;
            this.nakedPlus4 = style.nakedPlus4;

            this.savior30 = style.savior30;
            this.savior31 = style.savior31;

            this.count = style.count;
            this.font = style.font;

            if(style.nameFont != null) {
                this.nameFont = style.nameFont;
            }

            if(style.rateFont != null) {
                this.rateFont = style.rateFont;
            }

            if(style.countFont != null) {
                this.countFont = style.countFont;
            }

            if(style.nameColor != null) {
                this.nameColor = new Color(style.nameColor);
            }

            if(style.rateColor != null) {
                this.rateColor = new Color(style.rateColor);
            }

            if(style.countColor != null) {
                this.countColor = new Color(style.countColor);
            }
        }
    }

    @Override
    public PartyButtonStyle getStyle() {
        return this.style;
    }

    public PartyButton(String rateText, Skin skin, String styleName) {
        // Looks the style up by name in the skin.
        this(rateText, skin.get(styleName, PartyButtonStyle.class));
        setSkin(skin);
    }

    /**
     * the rateText string is the rate label's text until setRate is called
     */
    public PartyButton(String rateText, PartyButtonStyle style) {
        // setStyle applies the button drawables through Button; the same object is kept in the
        // field for the labels and icons.
        setStyle(style);
        this.style = style;

        Table tableCount = new Table();
        tableCount.setBackground(style.count);

        labelCount = new Label("", new Label.LabelStyle(style.countFont, style.countColor));
        labelCount.setAlignment(Align.center);
        tableCount.add(labelCount).expand().fill();

        tableCount.setSize(COUNT_SIZE, COUNT_SIZE);
        // The badge ignores hits, so touches on it reach the button and still count as clicks.
        tableCount.setTouchable(Touchable.disabled);

        add(tableCount).size(COUNT_SIZE, COUNT_SIZE);

        labelName = new Label("", new Label.LabelStyle(style.nameFont, style.nameColor));
        labelName.setAlignment(Align.left);
        add(labelName).size(270, 100).padLeft(20);

        // the icons have no drawable until setNotUseBot and setBitSumRules are called
        iNotUseBot = new Image();

        iAcesCan = new Image();
        iEggsPlus4 = new Image();
        iNakedPlus4 = new Image();
        iSavior31 = new Image();

        // When the table lays out, the cell sizes set below decide the icons' final bounds.
        iNotUseBot.setSize(100, 100);
        iAcesCan.setSize(80, 100);
        iEggsPlus4.setSize(80, 100);
        iNakedPlus4.setSize(80, 100);
        iSavior31.setSize(80, 100);

        this.add(iNotUseBot).size(100, 100);

        this.add(iAcesCan).size(80, 100);
        this.add(iEggsPlus4).size(80, 100);
        this.add(iNakedPlus4).size(80, 100);
        this.add(iSavior31).size(80, 100);

        // labelRate keeps its own LabelStyle, which draw recolors every frame.
        labelRate = new Label(rateText, new Label.LabelStyle(style.rateFont, style.rateColor));
        labelRate.setAlignment(Align.left);
        add(labelRate).size(170, 100).padLeft(20);

        // Applied after all cells are added; the table then lays them out inside this fixed size.
        setSize(WIDTH, HEIGHT);

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);


                if(mListener != null) {
                    // mCode is read at click time, so the latest setCode value is the one
                    // reported.
                    mListener.onPartyButtonClick(mCode);
                }
            }
        });
    }
}
