/*
 * Shows a splash image that fades in, signals the game, fades out and then opens the login screen.
 * It builds its own camera, fit viewport and stage on the game's shared sprite batch, and render
 * and resize drive that stage.
 */
package app.screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.utils.viewport.FitViewport;

import app.core.MainGame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.Gdx;

public class SplashScreen extends BaseScreen {
    private final OrthographicCamera camera;
    private final com.badlogic.gdx.utils.viewport.Viewport viewport;

    private final Stage stage;
    protected final Image splashImage;

    public SplashScreen(MainGame game) {
        super(game);

        camera = new OrthographicCamera();
        viewport = new FitViewport(game.getStageWidth(), game.getStageHeight(), camera);
        viewport.apply();
        // Centres the camera on the world, so world coordinate (0,0) is the lower-left corner of
        // the visible area.
        camera.position.set(viewport.getWorldWidth()/2f,viewport.getWorldHeight()/2f,0);

        stage = new Stage(viewport, game.getSpriteBatch());
        Texture splashTexture = new Texture(Gdx.files.internal("splach.png"));
        splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        splashImage = new Image();
        splashImage.setBounds(0,0, 512, 512);
        splashImage.setOrigin(splashImage.getWidth() / 2, splashImage.getHeight() / 2);
        // Subtracts half of the 512-unit image size to centre it; with a 1080-wide stage, x is 540
        // - 256 = 284.
        splashImage.setPosition(stage.getWidth() / 2 - 256, stage.getHeight() / 2 - 256);
        splashImage.setDrawable(new TextureRegionDrawable(new TextureRegion(splashTexture)));
        stage.addActor(splashImage);
    }

    private void notifySplashShown() {
        getGame().onSplashShown();
    }

    private void openLogin() {
        getGame().showLoginScreen(LoginScreen.PendingAction.NONE);
    }

    @Override
    public void show() {
        super.show();
        // The timeline is alpha 0, a one-second fade-in, notify the game, a one-second fade-out,
        // then switch to login, about two seconds in all.
        splashImage.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(1f, Interpolation.pow2In),
                Actions.run(() -> notifySplashShown()),

                Actions.fadeOut(1f, Interpolation.pow2Out),
                Actions.run(() -> openLogin())
        ));
    }

    @Override
    public void resize(int width, int height) {
        // The true flag recentres the camera on the updated world size.
        viewport.update(width, height, true);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // The shared batch must use this screen's camera before the stage draws.
        getGame().getSpriteBatch().setProjectionMatrix(camera.combined);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void dispose() {
        // The stage was built with the game's batch, which it does not own, so disposing the stage
        // leaves that batch to the game.
        stage.dispose();
    }
}
