/*
 * A fixed 960 by 160 button that reports each click to an optional listener together with an
 * integer code. The code and the listener can be set or replaced at any time, because the click
 * handler reads both when the click happens. Its style comes from a skin, by default or by name,
 * or is passed in directly.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class GameReturnButton extends Button {

    public static final float WIDTH = 960;
    public static final float HEIGHT = 160;

    public interface GameReturnButtonListener {
        void onGameReturnButtonClick(int code);
    }

    private GameReturnButtonListener mListener;
    private int mCode;

    private final GameReturnButtonStyle style;

    public GameReturnButton(String name, Skin skin) {
        this(name, skin.get(GameReturnButtonStyle.class));
        setSkin(skin);
    }

    public GameReturnButton(String name, Skin skin, String styleName) {
        this(name, skin.get(styleName, GameReturnButtonStyle.class));
        setSkin(skin);
    }

    public GameReturnButton(String name, GameReturnButtonStyle style) {
        setStyle(style);
        this.style = style;
        setSize(WIDTH, HEIGHT);

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Without a listener the click ends after the base handling; otherwise the current
                // code is passed, which is 0 until setCode is called.
                super.clicked(event, x, y);
                if (mListener != null) {
                    mListener.onGameReturnButtonClick(mCode);
                }
            }
        });
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public void setListener(GameReturnButtonListener listener) {
        this.mListener = listener;
    }

    @Override
    public GameReturnButtonStyle getStyle () {
        return style;
    }

    public static class GameReturnButtonStyle extends ButtonStyle {

        /**
         * Creates an empty button style.
         */
        public GameReturnButtonStyle() {
        }

        public GameReturnButtonStyle(Drawable up, Drawable down, Drawable checked) {
            super(up, down, checked);
        }

        public GameReturnButtonStyle(GameReturnButtonStyle style) {
            super(style);
        }
    }
}
