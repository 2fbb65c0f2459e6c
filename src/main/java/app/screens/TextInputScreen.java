/*
 * Lets the player edit a name and submit it through NameChangePage. Tapping the input button opens
 * a text dialog; the result is lowercased, stored in the presenter and shown on the button. The
 * submit button asks the presenter to submit, and the presenter answers through the callbacks at
 * the end, each of which only shows a toast. refreshScreen reloads the texts and the current name
 * on every visit.
 */
package app.screens;

import com.badlogic.gdx.math.Interpolation;

import app.core.MainGame;

import app.login.NameChangePage;

import app.util.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import beltabex.y.belkanet.views.InputButton;

public class TextInputScreen extends BaseGameScreen implements NameChangePage.NameChangeCallbacks {

    private final NameChangePage presenter;
    private final Table layoutTable;
    private final Label infoLabel;
    private final InputButton inputButton;
    private final TextButton submitButton;

    public TextInputScreen(final MainGame game) {
        super(game);

        layoutTable = new Table();
        // Widgets stack from the bottom of the stage, 150 units above its edge.
        layoutTable.bottom();
        layoutTable.padBottom(150);
        layoutTable.setFillParent(true);
        getStage().addActor(layoutTable);

        infoLabel = WidgetFactory.createDefaultLabel(getSkin());
        // Each cell takes the widget's own size at creation time.
        layoutTable.add(infoLabel).size(infoLabel.getWidth(), infoLabel.getHeight());
        layoutTable.row();

        inputButton = WidgetFactory.createInputButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Opens the dialog with the current value as its starting text; applyName receives
                // the entered text.
                showInputDialog(inputButton.getValue(), 32, false, this::applyName);
            }

            private void applyName(String name) {
                // The name is lowercased before it reaches the presenter and the button, so both
                // hold the same value.
                String lowerCase = name.toLowerCase();
                presenter.setName(lowerCase);
                inputButton.setValue(lowerCase);
            }
        });
        layoutTable.add(inputButton).size(inputButton.getWidth(), inputButton.getHeight());
        layoutTable.row();

        submitButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                presenter.submit();
            }
        });
        layoutTable.add(submitButton).size(submitButton.getWidth(), submitButton.getHeight());
        layoutTable.pack();
        getStage().addActor(layoutTable);

        // Created after the widgets. The click listeners read presenter only when clicked, by which
        // time it is set.
        presenter = new NameChangePage(game, this);
        inputButton.setValue(presenter.getName());
    }

    @Override
    protected String getTitle() {
        return getState().getInputTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(this::returnToLogin);
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        presenter.attach();
        infoLabel.setText(getState().getInfoText());
        submitButton.setText(getState().getInputButtonText());
        // Read from the presenter again on every visit, as in the constructor.
        inputButton.setValue(presenter.getName());
    }

    private void returnToLogin() {
        getGame().showLoginScreen(LoginScreen.PendingAction.NONE);
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        layoutTable.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f)
        ));
    }

    @Override
    protected void fadeOutControls(Runnable onComplete) {
        super.fadeOutControls(onComplete);
        // onComplete runs only after the table has faded out, so returnToLogin waits for the fade.
        layoutTable.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(onComplete)
        ));
    }

    @Override
    public void onFinished(boolean showMessage) {
        // The toast appears only when showMessage is true.
        if (showMessage) {
            showToast(getState().getNameSetMessage());
        }
    }

    @Override
    protected boolean hasInputDialog() {
        return true;
    }

    /**
     * The presenter's validation results each map to one toast.
     */
    @Override
    public void onNameInvalid() {
        showToast(getState().getNameInvalidMessage());
    }

    @Override
    public void onSaved() {
        showToast(getState().getSavedMessage());
    }

    @Override
    public void onNameEmpty() {
        showToast(getState().getNameEmptyMessage());
    }
}
