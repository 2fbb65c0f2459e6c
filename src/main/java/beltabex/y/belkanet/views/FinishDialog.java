/*
 * Shows the end-of-game summary: a victory or defeat heading, the rating change, strike badges and
 * a list of "+1" statistic rows, stacked top to bottom in four rows. setInfo rebuilds the heading,
 * strike and statistic sub-tables from scratch and starts a countdown. act then adds up frame time
 * until seven seconds pass and calls onFinishDialogClose once, while a click anywhere on the
 * dialog closes it at once. onShow must supply the captions from LobbyTexts, since every label
 * starts empty.
 */
package beltabex.y.belkanet.views;

import app.agreement.LobbyTexts;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import java.text.DecimalFormat;

/**
 * Окно подведения результатов игры
 *
 * Сообщаем о результате, рейтинге и страйках и закрываем его через 7 секунд
 */
public class FinishDialog extends Table {

    public static final float WIDTH = 900;
    public static final float HEIGHT = 720;

    /**
     * Text placed beside every statistic row that setInfo adds, for wins and losses alike.
     */
    private static final String STAT_VAL = "+1";

    /**
     * Seconds of accumulated act time after setInfo before the dialog closes itself.
     */
    private static final float CLOSE_AFTER_SECONDS = 7;

    /**
     * deltaSum counts elapsed seconds and active says whether the countdown runs; setInfo starts
     * them, and the timeout or a click resets both.
     */
    private float deltaSum = 0;
    private boolean active = false;

    public interface OnFinishDialogListener {
        void onFinishDialogClose();
    }

    private FinishDialogStyle style;

    private final OnFinishDialogListener mListener;

    private final Strike mStrike3;
    private final Strike mStrike5;
    private final Strike mStrike10;
    private final Strike mStrike15;
    private final Strike mStrike20;
    private final StrikeVal mStrikeVal;

    private final Table resultTable;
    private final Label labelVictory;
    private final Label labelDefeat;
    private final Label labelRate;

    private final Table strikeTable;
    private final Table statTable;

    private final Label labelWins;
    private final Label labelWinsValue;
    private final Label labelWinsNaked;
    private final Label labelWinsNakedValue;
    private final Label labelWinsBlind;
    private final Label labelWinsBlindValue;

    private final Label labelLoses;
    private final Label labelLosesValue;
    private final Label labelLosesNaked;
    private final Label labelLosesNakedValue;
    private final Label labelLosesBlind;
    private final Label labelLosesBlindValue;

    /**
     * @param style may not be null. */
    public void setStyle(FinishDialogStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        setBackground(style.background);
    }

    public FinishDialogStyle getStyle() {
        return style;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Only the victory heading and the rate label take their colours from the current style on
        // each frame; each LabelStyle belongs to its own label.
        labelVictory.getStyle().fontColor = style.resultColor;
        labelRate.getStyle().fontColor = style.rateColor;
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Time is counted only between setInfo and the close, so a dialog left on screen without
        // new results never fires the callback.
        if (!active) return;
        deltaSum += delta;
        // Reaching the limit resets the timer and clears active before the callback, so the
        // timeout reports the close once per setInfo. At 60 frames a second, about 0.0167 s each,
        // this happens around the 420th frame.
        if (deltaSum >= CLOSE_AFTER_SECONDS) {
            deltaSum = 0;
            active = false;
            mListener.onFinishDialogClose();
            return;
        }
    }

    public FinishDialog(Skin skin, String styleName, Strike strike3, Strike strike5, Strike strike10, Strike strike15, Strike strike20, StrikeVal strikeVal, OnFinishDialogListener listener) {
        this(skin.get(styleName, FinishDialogStyle.class), strike3, strike5, strike10, strike15, strike20, strikeVal, listener);
        setSkin(skin);
    }

    public FinishDialog(FinishDialogStyle style, Strike strike3, Strike strike5, Strike strike10, Strike strike15, Strike strike20, StrikeVal strikeVal, OnFinishDialogListener listener) {
        // A Table passes touches only to its children by default, so enabling touch lets clicks on
        // the background reach the close listener below.
        setTouchable(Touchable.enabled);

        setStyle(style);
        this.style = style;
        this.mStrike3 = strike3;
        this.mStrike5 = strike5;
        this.mStrike10 = strike10;
        this.mStrike15 = strike15;
        this.mStrike20 = strike20;
        this.mStrikeVal = strikeVal;
        this.mListener = listener;

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A click stops the countdown so act cannot report a second close; it calls the
                // callback even when no countdown is running.
                FinishDialog.this.deltaSum = 0;
                FinishDialog.this.active = false;
                mListener.onFinishDialogClose();
            }
        });

        center();

        resultTable = new Table();
        // The outer table has four rows: the heading holder, the rate, the strike table and the
        // statistic table, with padding below the first two.
        add(resultTable).padBottom(25);
        row();
        // The victory and defeat labels are not placed here; setInfo puts one of them into
        // resultTable.
        labelVictory = new Label("", new Label.LabelStyle(style.resultFont, style.resultColor));
        labelVictory.setAlignment(Align.center);
        labelDefeat = new Label("", new Label.LabelStyle(style.resultFont, style.resultColor));
        labelDefeat.setAlignment(Align.center);
        labelRate = new Label("", new Label.LabelStyle(style.rateFont, style.rateColor));
        labelRate.setAlignment(Align.center);
        add(labelRate).padBottom(50);
        row();

        strikeTable = new Table();
        add(strikeTable);

        row();

        statTable = new Table();
        add(statTable);
        row();
        labelWins = new Label("", new Label.LabelStyle(style.statFont, style.winColor));
        labelWinsValue = new Label("", new Label.LabelStyle(style.statFont, style.winColor));
        labelWinsNaked = new Label("", new Label.LabelStyle(style.statFont, style.winColor));
        labelWinsNakedValue = new Label("", new Label.LabelStyle(style.statFont, style.winColor));
        labelWinsBlind = new Label("", new Label.LabelStyle(style.statFont, style.winColor));
        labelWinsBlindValue = new Label("", new Label.LabelStyle(style.statFont, style.winColor));

        labelLoses = new Label("", new Label.LabelStyle(style.statFont, style.loseColor));
        labelLosesValue = new Label("", new Label.LabelStyle(style.statFont, style.loseColor));
        labelLosesNaked = new Label("", new Label.LabelStyle(style.statFont, style.loseColor));
        labelLosesNakedValue = new Label("", new Label.LabelStyle(style.statFont, style.loseColor));
        labelLosesBlind = new Label("", new Label.LabelStyle(style.statFont, style.loseColor));
        labelLosesBlindValue = new Label("", new Label.LabelStyle(style.statFont, style.loseColor));

        setSize(WIDTH, HEIGHT);
        // pack resets the size to the preferred size of the content and background, so the final
        // size follows the layout rather than WIDTH and HEIGHT.
        pack();
    }

    public void onShow(LobbyTexts texts) {
        labelVictory.setText(texts.getVictoryText());
        labelDefeat.setText(texts.getDefeatText());
        labelWins.setText(texts.getWinsText());
        labelWinsNaked.setText(texts.getWinsNakedText());
        labelWinsBlind.setText(texts.getWinsBlindText());
        labelLoses.setText(texts.getLosesText());
        labelLosesNaked.setText(texts.getLosesNakedText());
        labelLosesBlind.setText(texts.getLosesBlindText());
    }

    /**
     * Each call replaces the contents of all three sub-tables and restarts the seven-second
     * countdown; call onShow first, or the captions stay empty.
     */
    public void setInfo(float rate, boolean isWin, boolean naked, boolean blind, boolean wasFirstWin, int strikes) {

        deltaSum = 0;
        active = true;

        // Clearing drops the heading from the previous call, so the two result labels never appear
        // together.
        resultTable.clearChildren();

        if (isWin) {
            resultTable.add(labelVictory);
        } else {
            resultTable.add(labelDefeat);
        }

        // The pattern keeps at most two decimals and drops trailing zeros, and the separator
        // follows the default locale: 3.5 gives 3.5 and 2.0 gives 2.
        final String rateText = new DecimalFormat("#.##").format(rate);
        // A positive rate gets a sign chosen by the outcome, so 3.5 shows as +3.5 after a win and
        // -3.5 after a loss; zero or a negative rate shows as formatted, such as 0 or -1.25.
        if (rate > 0) {
            if (isWin) {
                labelRate.setText("+" + rateText);
            } else {
                labelRate.setText("-" + rateText);
            }
        } else {
            labelRate.setText(rateText);
        }

        strikeTable.clearChildren();
        // Strike content appears only when wasFirstWin is true; otherwise strikeTable stays empty
        // after the clear.
        if (wasFirstWin) {
            if (isWin) {
                // Each threshold sits one below its badge number because the shown count is
                // strikes + 1. From 19 up the 20 badge is picked, 14 to 18 the 15, 9 to 13 the 10,
                // 4 to 8 the 5, 2 or 3 the 3, and 0 or 1 no badge. For example, strikes 9 shows
                // the 10 badge and a value of 10.
                if (strikes >= 19) {
                    mStrike20.set(1);
                    strikeTable.add(mStrike20);
                    strikeTable.row();
                } else if (strikes >= 14) {
                    mStrike15.set(1);
                    strikeTable.add(mStrike15);
                    strikeTable.row();
                } else if (strikes >= 9) {
                    mStrike10.set(1);
                    strikeTable.add(mStrike10);
                    strikeTable.row();
                } else if (strikes >= 4) {
                    mStrike5.set(1);
                    strikeTable.add(mStrike5);
                    strikeTable.row();
                } else if (strikes >= 2) {
                    mStrike3.set(1);
                    strikeTable.add(mStrike3);
                    strikeTable.row();
                }
                mStrikeVal.set(strikes + 1);
            } else {
                // After a loss the value shows 0 and no badge is added.
                mStrikeVal.set(0);
            }
            strikeTable.add(mStrikeVal);
        }
        strikeTable.pack();

        // The wins or losses row is always added, then the naked and blind rows only when their
        // flags are set; each has its caption on the left and "+1" on the right, 25 apart.
        statTable.clearChildren();
        if (isWin) {
            statTable.add(labelWins).padRight(25).left();
            labelWinsValue.setText(STAT_VAL);
            statTable.add(labelWinsValue).right();
            statTable.row();
            if (naked) {
                statTable.add(labelWinsNaked).padRight(25).left();
                labelWinsNakedValue.setText(STAT_VAL);
                statTable.add(labelWinsNakedValue).right();
                statTable.row();
            }
            if (blind) {
                statTable.add(labelWinsBlind).padRight(25).left();
                labelWinsBlindValue.setText(STAT_VAL);
                statTable.add(labelWinsBlindValue).right();
                statTable.row();
            }
        } else {
            statTable.add(labelLoses).padRight(25).left();
            labelLosesValue.setText(STAT_VAL);
            statTable.add(labelLosesValue).right();
            statTable.row();
            if (naked) {
                statTable.add(labelLosesNaked).padRight(25).left();
                labelLosesNakedValue.setText(STAT_VAL);
                statTable.add(labelLosesNakedValue).right();
                statTable.row();
            }
            if (blind) {
                statTable.add(labelLosesBlind).padRight(25).left();
                labelLosesBlindValue.setText(STAT_VAL);
                statTable.add(labelLosesBlindValue).right();
                statTable.row();
            }
        }
        statTable.pack();
    }

    public static class FinishDialogStyle {
        public Drawable background;
        public BitmapFont resultFont;
        public BitmapFont rateFont;
        public BitmapFont statFont;
        public Color resultColor;
        public Color rateColor;
        public Color winColor;
        public Color loseColor;
        public Color leaveColor;
        public Color createdColor;

        public FinishDialogStyle() {
        }

        public FinishDialogStyle(Drawable background, BitmapFont resultFont, BitmapFont rateFont, BitmapFont statFont) {
            this.background = background;
            this.resultFont = resultFont;
            this.rateFont = rateFont;
            this.statFont = statFont;
        }

        /**
         * Background and fonts are shared with the source; each non-null colour is copied into a
         * new Color, and a null one stays null.
         */
        public FinishDialogStyle(FinishDialogStyle style) {
            this.background = style.background;
            this.resultFont = style.resultFont;
            this.rateFont = style.rateFont;
            this.statFont = style.statFont;
            if (style.resultColor != null) this.resultColor = new Color(style.resultColor);
            if (style.rateColor != null) this.rateColor = new Color(style.rateColor);
            if (style.winColor != null) this.winColor = new Color(style.winColor);
            if (style.loseColor != null) this.loseColor = new Color(style.loseColor);
            if (style.leaveColor != null) this.leaveColor = new Color(style.leaveColor);
            if (style.createdColor != null) this.createdColor = new Color(style.createdColor);
        }
    }
}
