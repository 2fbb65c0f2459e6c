/*
 * A read-only row of four 80 by 100 images showing the state of four rule options. The style holds
 * two drawables for each image, and setBitSum picks one from each pair using one bit of a mask.
 * Until it is called the images have no drawable.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class RuleView extends Table {

    public static final int RULE_WIDTH = 80;
    public static final int RULE_HEIGHT = 100;

    public static final int WIDTH = 320;
    public static final int HEIGHT = 100;

    /**
     * Holds both choices for each of the four images; the copy constructor shares the same
     * Drawable objects instead of copying them.
     */
    public static class RuleViewStyle {
        public Drawable aceCan;
        public Drawable aceCanNot;
        public Drawable eggsMul2;
        public Drawable eggsPlus4;
        public Drawable nakedFin;
        public Drawable nakedPlus4;
        public Drawable savior30;
        public Drawable savior31;

        public RuleViewStyle () {
        }

        public RuleViewStyle (Drawable aceCan, Drawable aceCanNot, Drawable eggsMul2, Drawable eggsPlus4, Drawable nakedFin, Drawable nakedPlus4, Drawable savior30, Drawable savior31) {
            this.aceCan = aceCan;
            this.aceCanNot = aceCanNot;
            this.eggsMul2 = eggsMul2;
            this.eggsPlus4 = eggsPlus4;
            this.nakedFin = nakedFin;
            this.nakedPlus4 = nakedPlus4;
            this.savior30 = savior30;
            this.savior31 = savior31;
        }

        public RuleViewStyle (RuleViewStyle style) {
            this.aceCan = style.aceCan;
            this.aceCanNot = style.aceCanNot;
            this.eggsMul2 = style.eggsMul2;
            this.eggsPlus4 = style.eggsPlus4;
            this.nakedFin = style.nakedFin;
            this.nakedPlus4 = style.nakedPlus4;
            this.savior30 = style.savior30;
            this.savior31 = style.savior31;
        }
    }

    private RuleViewStyle style;
    private final Image iAcesCan;
    private final Image iEggsPlus4;
    private final Image iNakedPlus4;
    private final Image iSavior31;

    public RuleView(Skin skin) {
        // Uses the skin's default RuleViewStyle; the constructor taking a style name looks one up
        // by that name.
        this(skin.get(RuleViewStyle.class));
        setSkin(skin);
    }

    public RuleViewStyle getStyle() {
        return style;
    }

    public void setBitSum(byte mask) {
        // Bits 0x1, 0x2, 0x4 and 0x8 each choose one image, and higher bits are ignored; e.g. mask
        // 5 gives aceCan, eggsMul2, nakedPlus4 and savior30.
        iAcesCan.setDrawable((mask & 0x1) == 0x1 ? style.aceCan : style.aceCanNot);
        iEggsPlus4.setDrawable((mask & 0x2) == 0x2 ? style.eggsPlus4 : style.eggsMul2);
        iNakedPlus4.setDrawable((mask & 0x4) == 0x4 ? style.nakedPlus4 : style.nakedFin);
        iSavior31.setDrawable((mask & 0x8) == 0x8 ? style.savior31 : style.savior30);
    }

    public RuleView(Skin skin, String styleName) {
        this(skin.get(styleName, RuleViewStyle.class));
        setSkin(skin);
    }

    public RuleView(RuleViewStyle style) {
        this.style = style;

        iAcesCan = new Image();
        iEggsPlus4 = new Image();
        iNakedPlus4 = new Image();
        iSavior31 = new Image();

        iAcesCan.setSize(RULE_WIDTH, RULE_HEIGHT);
        iEggsPlus4.setSize(RULE_WIDTH, RULE_HEIGHT);
        iNakedPlus4.setSize(RULE_WIDTH, RULE_HEIGHT);
        iSavior31.setSize(RULE_WIDTH, RULE_HEIGHT);

        // Cell sizes are set explicitly because the images start without drawables and would
        // otherwise report a preferred size of zero.
        add(iAcesCan).size(RULE_WIDTH, RULE_HEIGHT);
        add(iEggsPlus4).size(RULE_WIDTH, RULE_HEIGHT);
        add(iNakedPlus4).size(RULE_WIDTH, RULE_HEIGHT);
        add(iSavior31).size(RULE_WIDTH, RULE_HEIGHT);
        // pack then resizes the table to its preferred size, which the fixed cells make 4 x 80 by
        // 100, matching WIDTH and HEIGHT.
        setSize(WIDTH, HEIGHT);
        pack();
    }
}
