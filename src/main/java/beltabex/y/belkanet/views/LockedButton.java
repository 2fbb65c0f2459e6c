/*
 * Lays out a clickable row of WIDTH by HEIGHT holding a COUNT_SIZE square badge with a count, a
 * name label and a duration label, whose texts are filled in afterward by setCount, setName and
 * setDuration. Every constructor ends in the style-taking one, which builds the cells; the
 * skin-taking ones look the style up in the skin first and then keep the skin. The style object is
 * shared: draw copies its name and duration colors onto the labels' own LabelStyle instances every
 * frame, so changes to those style colors show on the next draw. A click hands the stored code to
 * the listener, if one is set.
 */
package beltabex.y.belkanet.views;

import app.agreement.LobbyTexts;
import app.util.NameTrimmer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class LockedButton extends Button {

    public static final float WIDTH = 960;
    public static final float HEIGHT = 160;
    /**
     * Limit that setName checks the name label's preferred width against.
     */
    public static final float NAME_WIDTH = 300;
    public static final int COUNT_SIZE = 64;

    private final Label labelName;
    private final Label labelDuration;
    private final LockedButtonStyle style;
    private final Label labelCount;
    /**
     * Null until setListener is called; clicks are then ignored.
     */
    private LockedButtonListener mListener;
    /**
     * Code reported on click; it is 0 until setCode is called.
     */
    private int mCode;

    public LockedButton(String duration, Skin skin) {
        // Skin.get with only a class fetches the skin's style named "default".
        this(duration, skin.get(LockedButtonStyle.class));
        setSkin(skin);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Each label was built with its own LabelStyle, so the style's current colors are pushed
        // into it here before the row is drawn.
        labelName.getStyle().fontColor = style.nameColor;
        labelDuration.getStyle().fontColor = style.durationColor;

        super.draw(batch, parentAlpha);
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setCount(int count) {
        // Shown as a plain decimal, e.g. 7 becomes "7".
        labelCount.setText(count + "");
    }

    /**
     * zero or negative duration shows the empty-duration text, a positive one the number plus the
     * suffix, e.g. 15 gives "15" followed by getDurationSuffix(); with null texts it falls back to
     * "" or the bare number
     */
    public void setDuration(int duration, LobbyTexts texts) {
        if(duration <= 0) {
            if(texts != null) {
                labelDuration.setText(texts.getEmptyDuration());
            }else {
                labelDuration.setText("");
            }
        }else {
            if(texts != null) {
                labelDuration.setText(duration + texts.getDurationSuffix());
            }else {
                labelDuration.setText(duration + "");
            }
        }
    }

    public void setListener(LockedButtonListener lockedButtonListener) {
        mListener = lockedButtonListener;
    }

    @Override
    public void setName(String name) {
        // A null name leaves the current text unchanged.
        if(name != null) {
            // prepare runs once; the loop below only shortens its result further.
            String newName = NameTrimmer.prepare(name);

            labelName.setText(newName);
            float width = labelName.getPrefWidth();
            int count = 0;

            // shorten the name at most three times until it fits
            while (width > NAME_WIDTH && count < 3){
                newName = NameTrimmer.shorten(newName);
                labelName.setText(newName);

                // Preferred width follows the new text, so it is measured again after each
                // setText; if three shortenings still leave it above NAME_WIDTH, the third result
                // stays shown.
                width = labelName.getPrefWidth();
                count++;
            }
        }
    }

    /**
     * Receives the button's code on each click.
     */
    public interface LockedButtonListener {
        public void onLockedButtonClick(int code);
    }

    /**
     * Skin style that adds a badge background and separate fonts and colors for the name, duration
     * and count labels to the button's up, down and checked drawables.
     */
    public static class LockedButtonStyle extends Button.ButtonStyle {

        public Drawable count;
        public BitmapFont font;

        public BitmapFont nameFont;

        public BitmapFont durationFont;
        public BitmapFont countFont;

        public Color nameColor;
        public Color durationColor;
        public Color countColor;

        public LockedButtonStyle() {

        }

        /**
         * The three colors are not taken here and stay null unless set on the fields afterward.
         */
        public LockedButtonStyle(Drawable up, Drawable down, Drawable checked, Drawable count, BitmapFont font, BitmapFont nameFont, BitmapFont durationFont, BitmapFont countFont) {
            super(up, down, checked);
            this.count = count;
            this.font = font;
            this.nameFont = nameFont;
            this.durationFont = durationFont;
            this.countFont = countFont;
        }

        /**
         * Drawables and fonts are shared with the source, but each color gets its own Color copy,
         * so editing the copy's colors leaves the source unchanged; null source fonts and colors
         * leave the matching fields null.
         */
        public LockedButtonStyle(LockedButtonStyle style) {
            super(style);
            this.count = style.count;
            this.font = style.font;

            if(style.nameFont != null) {
                this.nameFont = style.nameFont;
            }

            if(style.durationFont != null) {
                this.durationFont = style.durationFont;
            }

            if(style.countFont != null) {
                this.countFont = style.countFont;
            }

            if(style.nameColor != null) {
                this.nameColor = new Color(style.nameColor);
            }

            if(style.durationColor != null) {
                this.durationColor = new Color(style.durationColor);
            }

            if(style.countColor != null) {
                this.countColor = new Color(style.countColor);
            }
        }
    }

    /**
     * The field is final, so a later setStyle call does not change what getStyle and draw see.
     */
    @Override
    public LockedButtonStyle getStyle() {
        return this.style;
    }

    /**
     * Looks the style up by name in the skin.
     */
    public LockedButton(String duration, Skin skin, String styleName) {
        this(duration, skin.get(styleName, LockedButtonStyle.class));
        setSkin(skin);
    }

    public LockedButton(String duration, LockedButtonStyle style) {
        // setStyle applies the button drawables through Button; the same object is kept in the
        // field for the label fonts and colors.
        setStyle(style);
        this.style = style;

        Table tableCount = new Table();
        tableCount.setBackground(style.count);

        labelCount = new Label("", new Label.LabelStyle(style.countFont, style.countColor));
        labelCount.setAlignment(Align.center);
        tableCount.add(labelCount).expand().fill();

        tableCount.setSize(COUNT_SIZE, COUNT_SIZE);
        // The badge is left out of hit detection, so a touch on it lands on the button and still
        // counts as a click.
        tableCount.setTouchable(Touchable.disabled);

        add(tableCount).size(COUNT_SIZE, COUNT_SIZE);

        labelName = new Label("", new Label.LabelStyle(style.nameFont, style.nameColor));
        labelName.setAlignment(Align.left);
        // expandX gives this cell the row's spare width while the name stays left-aligned in it,
        // which pushes the duration cell toward the right edge.
        add(labelName).size(270, 100).padLeft(20).align(Align.left).expandX();

        // The constructor's duration string is this label's text until setDuration is called.
        labelDuration = new Label(duration, new Label.LabelStyle(style.durationFont, style.durationColor));
        labelDuration.setAlignment(Align.left);
        add(labelDuration).size(200, 100).padLeft(20);

        // Applied after all cells are added; the table then lays them out inside this fixed size.
        setSize(WIDTH, HEIGHT);

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);


                // mCode is read at click time, so the latest setCode value is the one reported.
                if(mListener != null) {
                    mListener.onLockedButtonClick(mCode);
                }
            }
        });
    }
}
