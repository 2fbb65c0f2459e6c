/*
 * Shows a value from 0 to 20 purely as a background image: the style holds twenty-one drawables,
 * bg0 to bg20, and set picks the one matching the value. setStyle starts the view on bg0, which
 * also fixes the table's size in the constructor, because an empty table's preferred size comes
 * from its background. The last value passed to set is kept in mValue, which starts at 0.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class StrikeVal extends Table {

    private StrikeVal.StrikeValStyle style;
    /**
     * Raw argument of the last set call, kept even when it fell back to bg0.
     */
    private int mValue;

    /**
     * Constructor.
     *
     * @param skin       Skin
     * @param styleName  String
     */
    public StrikeVal(Skin skin, String styleName) {
        this(skin.get(styleName, StrikeVal.StrikeValStyle.class));
        setSkin(skin);
    }

    /**
     * Draws only the Table and its background; the value needs no extra rendering because it is
     * the background.
     */
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    /**
     * Returns the table's style. Modifying the returned style may not have an effect until
     * {@link #setStyle(StrikeVal.StrikeValStyle)} is called.
     */
    public StrikeVal.StrikeValStyle getStyle() {
        return style;
    }

    /**
     * Maps 1 to 20 onto bg1 to bg20; every other value, including 0, negatives and anything above
     * 20, falls back to bg0. Example: set(7) shows bg7, while set(21) and set(-1) both show bg0. A
     * null drawable in the style leaves the table with no background.
     */
    public void set(int val) {
        mValue = val;
        switch (val) {
            case 1:
                setBackground(style.bg1);
                break;
            case 2:
                setBackground(style.bg2);
                break;
            case 3:
                setBackground(style.bg3);
                break;
            case 4:
                setBackground(style.bg4);
                break;
            case 5:
                setBackground(style.bg5);
                break;
            case 6:
                setBackground(style.bg6);
                break;
            case 7:
                setBackground(style.bg7);
                break;
            case 8:
                setBackground(style.bg8);
                break;
            case 9:
                setBackground(style.bg9);
                break;
            case 10:
                setBackground(style.bg10);
                break;
            case 11:
                setBackground(style.bg11);
                break;
            case 12:
                setBackground(style.bg12);
                break;
            case 13:
                setBackground(style.bg13);
                break;
            case 14:
                setBackground(style.bg14);
                break;
            case 15:
                setBackground(style.bg15);
                break;
            case 16:
                setBackground(style.bg16);
                break;
            case 17:
                setBackground(style.bg17);
                break;
            case 18:
                setBackground(style.bg18);
                break;
            case 19:
                setBackground(style.bg19);
                break;
            case 20:
                setBackground(style.bg20);
                break;
            // Covers 0 as well as out-of-range values, so callers need not clamp.
            default:
                setBackground(style.bg0);
                break;
        }
    }

    /**
     * Sets the style for this table.
     *
     * @param style must not be null
     */
    public void setStyle(StrikeVal.StrikeValStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        // Resets the picture to bg0 whenever the style changes, discarding what set last chose;
        // mValue keeps its old number.
        setBackground(style.bg0);
    }

    /**
     * Constructor.
     *
     * @param style StrikeValStyle
     */
    public StrikeVal(StrikeVal.StrikeValStyle style) {
        setStyle(style);
        this.style = style;
        mValue = 0;
        // Size comes from bg0's minimum size and is not recomputed when set switches to a drawable
        // of a different size.
        setSize(getPrefWidth(), getPrefHeight());
    }


    /**
     * Each bgN is the picture set shows for value N, and bg0 is also the fallback for values
     * outside 1 to 20.
     */
    public static class StrikeValStyle {
        public Drawable bg0;
        public Drawable bg1;
        public Drawable bg2;
        public Drawable bg3;
        public Drawable bg4;
        public Drawable bg5;
        public Drawable bg6;
        public Drawable bg7;
        public Drawable bg8;
        public Drawable bg9;
        public Drawable bg10;
        public Drawable bg11;
        public Drawable bg12;
        public Drawable bg13;
        public Drawable bg14;
        public Drawable bg15;
        public Drawable bg16;
        public Drawable bg17;
        public Drawable bg18;
        public Drawable bg19;
        public Drawable bg20;

        public StrikeValStyle() {
        }

        /**
         * Arguments are taken in order from bg0 to bg20, so argument N, counting from zero,
         * becomes the picture for value N.
         */
        public StrikeValStyle(Drawable bg0,Drawable bg1,Drawable bg2,Drawable bg3,Drawable bg4,
                              Drawable bg5,Drawable bg6,Drawable bg7,Drawable bg8,Drawable bg9,
                              Drawable bg10,Drawable bg11,Drawable bg12,Drawable bg13,Drawable bg14,
                              Drawable bg15,Drawable bg16,Drawable bg17,Drawable bg18,Drawable bg19,
                              Drawable bg20) {
            this.bg0 = bg0;
            this.bg1 = bg1;
            this.bg2 = bg2;
            this.bg3 = bg3;
            this.bg4 = bg4;
            this.bg5 = bg5;
            this.bg6 = bg6;
            this.bg7 = bg7;
            this.bg8 = bg8;
            this.bg9 = bg9;
            this.bg10 = bg10;
            this.bg11 = bg11;
            this.bg12 = bg12;
            this.bg13 = bg13;
            this.bg14 = bg14;
            this.bg15 = bg15;
            this.bg16 = bg16;
            this.bg17 = bg17;
            this.bg18 = bg18;
            this.bg19 = bg19;
            this.bg20 = bg20;

        }

        /**
         * Copies the twenty-one drawable references; the copy and the source share the same
         * Drawable objects.
         */
        public StrikeValStyle(StrikeValStyle style) {
            this.bg0 = style.bg0;
            this.bg1 = style.bg1;
            this.bg2 = style.bg2;
            this.bg3 = style.bg3;
            this.bg4 = style.bg4;
            this.bg5 = style.bg5;
            this.bg6 = style.bg6;
            this.bg7 = style.bg7;
            this.bg8 = style.bg8;
            this.bg9 = style.bg9;
            this.bg10 = style.bg10;
            this.bg11 = style.bg11;
            this.bg12 = style.bg12;
            this.bg13 = style.bg13;
            this.bg14 = style.bg14;
            this.bg15 = style.bg15;
            this.bg16 = style.bg16;
            this.bg17 = style.bg17;
            this.bg18 = style.bg18;
            this.bg19 = style.bg19;
            this.bg20 = style.bg20;
        }
    }
}
