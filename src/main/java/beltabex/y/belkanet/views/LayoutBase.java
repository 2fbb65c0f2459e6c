/*
 * A base group that reads the stage width and height from the screen's game when it is
 * constructed, for subclasses to position actors in stage units.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.scenes.scene2d.Group;

import app.screens.BaseScreen;

/**
 * Базовый класс слоёв.
 */
public class LayoutBase extends Group
{
    public static final String TAG = "UI";
    
    // Высота экрана
    protected float screenHeight;
    // Ширина экрана
    protected float screenWidth;

    public LayoutBase(BaseScreen screen)
    {
        screenWidth = screen.getGame().getStageWidth();
        screenHeight = screen.getGame().getStageHeight();
    }
}
