package app.screens;

import app.agreement.LobbyTexts;
import app.agreement.MenuTexts;
import app.core.MainGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Base for all screens. It keeps an active flag, runs text through the game's emoji helper with a
 * fallback, exposes shared getters, and gives every input callback a default of false.
 */
public abstract class BaseScreen implements Screen, InputProcessor {

    //region CONTROL
    private boolean active;
    protected final MainGame game;
    //endregion

    //region INIT
    public BaseScreen(MainGame game) {
        this.game = game;
    }
    //endregion

    //region SCREEN LISTENERS
    @Override
    public void hide() {
        // hide clears the active flag and show sets it again.
        active = false;
    }

    protected String clearEmojis(String sourceText) {
        // Any exception from the emoji helper is logged and the original text is returned
        // unchanged, so a failure leaves the caller's text as it was.
        try {
            return game.getEmojis().clear(sourceText);
        } catch (Exception exception) {
            Gdx.app.error("SCREEN", "clearEmojis", exception);
            return sourceText;
        }
    }

    @Override
    public void show() {
        active = true;
    }

    protected String filterEmojis(String sourceText) {
        try {
            return game.getEmojis().filter(sourceText);
        } catch (Exception exception) {
            Gdx.app.error("SCREEN", "filterEmoji", exception);
            return sourceText;
        }
    }
    //endregion

    //region GETTERS
    public MenuTexts getMenuTexts() {
        // getMenuTexts and getState both return the same game controller, seen through two different
        // types.
        return game.getTexts();
    }

    public TextureRegionDrawable getBackgroundDrawable() {
        return game.getBackgrounds().getBackground();
    }

    public MainGame getGame() {
        return game;
    }

    public Skin getSkin() {
        return game.getSkin();
    }

    public LobbyTexts getState() {
        return game.getTexts();
    }

    public LobbyTexts getStrings() {
        return game.getTexts();
    }
    //endregion

    //region BASE OVERRIDES
    @Override
    public void render(float deltaTime) {
        // Clear the screen to opaque black (16384 is the color buffer bit)
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void pause() {
        // Do noting by default
    }

    @Override
    public void resume() {
        // Do noting by default
    }

    /**
     * Returning false marks the event as unhandled, so later input processors still receive it.
     */
    @Override
    public boolean keyDown(int keycode) {
        // Return false by default
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        // Return false by default
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        // Return false by default
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        // Return false by default
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        // Return false by default
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        // Return false by default
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Return false by default
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Return false by default
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Return false by default
        return false;
    }
    //endregion
}
