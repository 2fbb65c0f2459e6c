package beltabex.y.belkanet.views;

import app.model.Card;
import app.model.TablePosition;

import app.screens.BaseScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Map;

/**
 * Слой отображения карт, выложенных игроками в последнем раунде.
 */
public class LastRoundLayout extends LayoutBase
{
    /*** Карта всех созданных компонентов для отображения маленьких карт.*/
    private final Map<Card, SmallCardView> mViewMap;

    private final float userX;
    private final float userY;

    private final float leftX;
    private final float leftY;

    private final float frontX;
    private final float frontY;

    private final float rightX;
    private final float rightY;

    /**
     * All four spots are offsets from the top-right corner. On a 1920 by 1080 screen, the user's
     * card sits at (1780, 840) and the opposite card 120 higher. The left and right cards sit 70
     * to either side, 60 above the user's card.
     */
    public LastRoundLayout(BaseScreen screen, Map<Card, SmallCardView> viewMap)
    {
        super(screen);
        mViewMap = viewMap;
        // Позиция карты игрока внизу
        userX = screenWidth - 140f;
        userY = screenHeight - 240f;
        // Позиция карты игрока слева
        leftX = screenWidth - 210f;
        leftY = screenHeight - 180f;
        // Позиция карты игрока напротив
        frontX = screenWidth - 140f;
        frontY = screenHeight - 120f;
        // Позиция карты игрока справа
        rightX = screenWidth - 70f;
        rightY = screenHeight - 180f;
    }

    /**
     * Отрисовать карту по координатам.
     *
     * @param type - позиция игрока, который положил карту.
     * @param card - карта, которую положил.
     */
    private void addSmallCardView(TablePosition type, Card card) {
        // A card with no prepared view is skipped. A position outside the four cases keeps the
        // view's previous position.
        if (mViewMap.containsKey(card)) {
            Actor smallCard = mViewMap.get(card);
            smallCard.setVisible(true);
            switch (type) {
                case USER:
                    smallCard.setPosition(userX, userY);
                    break;
                case LEFT:
                    smallCard.setPosition(leftX, leftY);
                    break;
                case FRONT:
                    smallCard.setPosition(frontX, frontY);
                    break;
                case RIGHT:
                    smallCard.setPosition(rightX, rightY);
                    break;
                default:
                    break;
            }
            // Adding the view moves it into this layer from any previous parent.
            addActor(smallCard);
            // Анимация появления карты
            smallCard.addAction(Actions.sequence(Actions.alpha(0.7f), Actions.fadeIn(0.3f)));
        }
    }

    /*** Оповещение о показе карт, которыми ходили в последний раз.
     * @param map - карты, которыми ходили.*/
    public void onLastRoundEvent(Map<TablePosition, Card> map)
    {
        // A null map leaves the previous round's cards shown. An empty map removes them.
        if (map == null) {
            return;
        }
        clear();
        if (map.size() > 0)
        {
            for (Map.Entry<TablePosition, Card> mapEntry : map.entrySet())
            {
                //выложить карту на стол
                addSmallCardView(mapEntry.getKey(), mapEntry.getValue());
            }
        }
    }

    /**
     * Passing true hides the whole layer.
     */
    public void setLastRoundOff(boolean off)
    {
        setVisible(!off);
    }
}
