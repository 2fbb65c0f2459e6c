/*
 * A button whose face shows the same four rule images as RuleView, chosen from the flags of a
 * BitMask instead of a raw byte. Its up, down and checked backgrounds come from the ButtonStyle
 * part of its style, while the eight extra drawables supply the rule images.
 */
package beltabex.y.belkanet.views;

import app.model.BitMask;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class RulesButton extends Button {

    public static class RulesButtonStyle extends ButtonStyle {

        public Drawable aceCan;
        public Drawable aceCanNot;
        public Drawable eggsMul2;
        public Drawable eggsPlus4;
        public Drawable nakedFin;
        public Drawable nakedPlus4;
        public Drawable savior30;
        public Drawable savior31;

        public RulesButtonStyle () {
        }

        public RulesButtonStyle (Drawable up, Drawable down, Drawable checked) {
            super(up, down, checked);
        }

        public RulesButtonStyle (RulesButtonStyle style) {
            super(style);
            aceCan = style.aceCan;
            aceCanNot = style.aceCanNot;
            eggsMul2 = style.eggsMul2;
            eggsPlus4 = style.eggsPlus4;
            nakedFin = style.nakedFin;
            nakedPlus4 = style.nakedPlus4;
            savior30 = style.savior30;
            savior31 = style.savior31;
        }
    }

    private RulesButtonStyle style;
    private final Image iAcesCan;
    private final Image iEggsPlus4;
    private final Image iNakedPlus4;
    private final Image iSavior31;

    public RulesButton(Skin skin) {
        this(skin.get(RulesButtonStyle.class));
        setSkin(skin);
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void set(BitMask rules) {
        // A null mask leaves the images as they are; flags 1, 2, 4 and 8 map to the same image
        // pairs as bits 0x1 to 0x8 in RuleView.setBitSum.
        if (null == rules) return;
        iAcesCan.setDrawable(rules.hasFlag1() ? style.aceCan : style.aceCanNot);
        iEggsPlus4.setDrawable(rules.hasFlag2() ? style.eggsPlus4 : style.eggsMul2);
        iNakedPlus4.setDrawable(rules.hasFlag4() ? style.nakedPlus4 : style.nakedFin);
        iSavior31.setDrawable(rules.hasFlag8() ? style.savior31 : style.savior30);
    }

    @Override
    public RulesButtonStyle getStyle () {
        return style;
    }

    public RulesButton(Skin skin, String styleName) {
        this(skin.get(styleName, RulesButtonStyle.class));
        setSkin(skin);
    }

    public RulesButton(RulesButtonStyle style) {
        setStyle(style);
        // Kept as the subclass type so getStyle can hand back the rule drawables without a cast.
        this.style = style;

        iAcesCan = new Image();
        iEggsPlus4 = new Image();
        iNakedPlus4 = new Image();
        iSavior31 = new Image();

        iAcesCan.setSize(RuleView.RULE_WIDTH, RuleView.RULE_HEIGHT);
        iEggsPlus4.setSize(RuleView.RULE_WIDTH, RuleView.RULE_HEIGHT);
        iNakedPlus4.setSize(RuleView.RULE_WIDTH, RuleView.RULE_HEIGHT);
        iSavior31.setSize(RuleView.RULE_WIDTH, RuleView.RULE_HEIGHT);

        // Unlike RuleView, these cells get no explicit size, so table layout sizes each image from
        // its drawable's preferred size, not from the setSize calls above.
        add(iAcesCan);
        add(iEggsPlus4);
        add(iNakedPlus4);
        add(iSavior31);
        pack();
        setSize(getPrefWidth(), getPrefHeight());
    }
}
