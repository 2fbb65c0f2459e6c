package app.screens;

import E.h_2;
import E.k_2;

import L.a_2;

import app.core.MainGame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import w.i_2;

/**
 * Shows the splash image on its own stage and viewport, then hands control back to the game.
 */
public class SplashScreen extends BaseScreen {
    private final h_2 cameraHolder;
    private final L.c_2 viewport;

    private final Stage stage;
    protected final Image splashImage;

    public SplashScreen(MainGame game) {
        super(game);

        cameraHolder = new h_2();
        viewport = new a_2(game.getScreenScale(), game.getReferenceWidth(), cameraHolder);
        viewport.a();
        cameraHolder.a.k(viewport.j()/2f,viewport.i()/2f,0);

        stage = new Stage(viewport, game.getSpriteBatch());
        k_2 defaultTexture = new k_2(i_2.e.a("splach.png"));
        defaultTexture.q(k_2.a_2.Linear, k_2.a_2.Linear);

        splashImage = new Image();
        splashImage.setBounds(0,0, 512, 512);
        // The origin sits at the image centre, so scale or rotation actions pivot there.
        splashImage.setOrigin(splashImage.getWidth() / 2, splashImage.getHeight() / 2);
        // 256 is half the 512 size, which centres the image. On a 1280x720 stage it lands at (384,
        // 104).
        splashImage.setPosition(stage.getWidth() / 2 - 256, stage.getHeight() / 2 - 256);
        splashImage.setDrawable(new TextureRegionDrawable(new TextureRegion(defaultTexture)));
        stage.addActor(splashImage);
    }

    private void exitScreen() {
        getGame().onSplashShown();
    }

    private void goToMenu() {
        getGame().onEmojiSelected(AppSettings.ConnectionState.NONE);
    }

    @Override
    public void onShow() {
        // Fades in over 1 s, reports onSplashShown, fades out over 1 s, then moves on with NONE,
        // strictly in that order.
        splashImage.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(1f, H.f_2.g),
                Actions.run(() -> exitScreen()),

                Actions.fadeOut(1f, H.f_2.i),
                Actions.run(() -> goToMenu())
        ));
    }

    @Override
    public void resize(int width, int height) {
        viewport.q(width, height, true);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // The sprite batch belongs to the game, so its projection is set again every frame before
        // this stage draws.
        getGame().getSpriteBatch().setProjectionMatrix(cameraHolder.f);
        stage.act(delta);
        stage.draw();
    }
}
