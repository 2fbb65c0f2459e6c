/*
 * Shows the ignored users delivered by IgnoreListPresenter as a scrolling grid of user buttons,
 * below a top strip that holds the clear button. refreshScreen attaches the presenter and puts
 * back the empty text, which showIgnoreList later replaces with the buttons. Each button's click
 * comes back through onClick. Every removal is confirmed in a dialog before the presenter is
 * called, and leaving fades the controls before the home screen is shown.
 */
package app.screens;

import com.badlogic.gdx.math.Interpolation;

import app.core.MainGame;

import app.login.IgnoreListPresenter;

import app.util.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.List;

import beltabex.y.belkanet.net.models.UserIgnore;
import beltabex.y.belkanet.views.Dialog;
import beltabex.y.belkanet.views.UserButton;

/**
 * Lists ignored users three per row. Tapping one asks whether to remove them; the clear button
 * asks before calling clearIgnoreList.
 */
public class IgnoreListScreen extends BaseGameScreen implements IgnoreListPresenter.IgnoreListView,
        UserButton.UserButtonListener {

    private final IgnoreListPresenter presenter;
    private final ScrollPane scrollPane;
    private final Table listTable;
    private final ImageButton clearButton;
    private final Label emptyLabel;

    public IgnoreListScreen(MainGame game) {
        super(game);

        listTable = new Table();
        // Spacing of 25 applies to every cell, so it separates buttons within a row and the rows
        // themselves.
        listTable.defaults().space(25);
        emptyLabel = WidgetFactory.createDefaultLabel(getSkin());
        emptyLabel.setAlignment(Align.center);
        listTable.add(emptyLabel).expandX();
        listTable.pack();
        scrollPane = new ScrollPane(listTable);
        Table scrollTable = new Table();
        scrollTable.setWidth(getStage().getWidth());
        // The scroll area fills the stage except for 180 units at the top; on a 720 high stage it
        // is 540 high, starting at y 0.
        scrollTable.setHeight(getStage().getHeight() - 180);
        scrollTable.add(scrollPane).fill().expand();
        scrollTable.setPosition(0, 0);
        getStage().addActor(scrollTable);

        clearButton = WidgetFactory.clearButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showDialog(getState().getClearIgnoreMessage(), new Dialog.OnDialogHandleListener() {
                    @Override
                    public void onYes() {
                        presenter.clearIgnoreList();
                    }

                    @Override
                    public void onNo() {

                    }
                });
            }
        });
        // Top right corner, with a 20 unit margin on both sides.
        clearButton.setPosition(
                game.getStageWidth() - clearButton.getWidth() - 20,
                game.getStageHeight() - clearButton.getHeight() - 20);
        getStage().addActor(clearButton);

        // Created last; the click listener above reads presenter only when clicked.
        presenter = new IgnoreListPresenter(game, this);
    }

    @Override
    protected String getTitle() {
        return getState().getIgnoreListTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(this::returnToMenu);
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        presenter.attach();
        // Resets the list to the empty text on every visit. showIgnoreList replaces it once the
        // presenter delivers entries.
        listTable.clearChildren();
        listTable.add(emptyLabel).expandX();
        listTable.row();
        emptyLabel.setText(getState().getEmptyIgnoreText());
    }

    private void returnToMenu() {
        getGame().showHomeScreen(HomeScreen.ScreenState.NONE);
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        clearButton.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f)
        ));
        scrollPane.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f)
        ));
    }

    @Override
    protected void fadeOutControls(Runnable onComplete) {
        super.fadeOutControls(onComplete);
        clearButton.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));
        // onComplete runs only after the scroll pane fade ends; the clear button fades alongside
        // it without a callback.
        scrollPane.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(onComplete)
        ));
    }

    @Override
    public void refreshView() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    protected boolean hasDialog() {
        return true;
    }

    @Override
    public void onClick(final int id) {
        String name = presenter.getNameById(id);
        // The presenter's name for the id is put into the format text, and only a yes removes the
        // entry.
        showDialog(String.format(getState().getRemoveIgnoreFormat(), name), new Dialog.OnDialogHandleListener() {
            @Override
            public void onYes() {
                presenter.removeIgnore(id);
            }

            @Override
            public void onNo() {

            }
        });
    }

    @Override
    public void showIgnoreList(List ignores) {
        // A null list leaves the table as it was.
        if (ignores == null) return;
        listTable.clearChildren();
        if (ignores.size() > 0) {
            int i = 0;
            // Three buttons per row: i counts cells, and a new row starts after every third, so
            // seven entries give rows of 3, 3 and 1.
            for (Object obj : ignores) {
                UserIgnore ignore = (UserIgnore) obj;
                UserButton button = WidgetFactory.createUserButton(getSkin(), this);
                // Names pass through filterEmojis before display.
                button.set(filterEmojis(ignore.getName()), ignore.getMmr());
                button.setUserId(ignore.getID());
                button.setIgnore(true);
                listTable.add(button);
                if (++i >= 3) {
                    listTable.row();
                    i = 0;
                }
            }
            listTable.pack();
        } else {
            // An empty list puts the empty text back in place of any earlier buttons.
            emptyLabel.setText(getState().getEmptyIgnoreText());
            listTable.add(emptyLabel).expandX();
        }
    }
}
