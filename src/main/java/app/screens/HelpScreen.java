/*
 * Shows a scrolling list of fifteen text rows that the constructor builds once. Every refresh
 * fills them from getGame().getTexts(), so the text is read at refresh time rather than at
 * construction. Each row is a fixed-size label in one table inside a scroll pane. The pane fades
 * in with the screen, and the back action fades it out before switching to the locked-game list. A
 * ReconnectPresenter is attached on each refresh, and its onReady callback sends the game to the
 * login screen with the DISCONNECT action.
 */
package app.screens;

import app.core.MainGame;

import app.login.ReconnectPresenter;

import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class HelpScreen extends BaseGameScreen implements ReconnectPresenter.ReconnectListener {

    /**
     * addRow and addRowWithTopPadding fix every row's cell to 1200 by 70.
     */
    private final float labelWidth = 1200;
    private final float labelHeight = 70;

    private final Label closedModeLabel;
    private final Label differencesLabel;
    private final Label hasLeaderLabel;
    private final Label viewersLabel;
    private final Label noBotsLabel;
    private final Label leaderRoleLabel;
    private final Label leaderDescriptionLabel;
    private final Label createGameLabel;
    private final Label readinessLabel;
    private final Label stopGameLabel;
    private final Label chatWriteLabel;
    private final Label viewerRoleLabel;
    private final Label joinsStartedGameLabel;
    private final Label seesWholeProcessLabel;
    private final Label seesChatLabel;

    private final Table labelTable;
    private final ScrollPane scrollPane;

    private final ReconnectPresenter presenter;

    public HelpScreen(MainGame game) {
        super(game);
        // Most rows use the plain rules style. differencesLabel, leaderRoleLabel and viewerRoleLabel
        // use the title style.
        closedModeLabel  = WidgetFactory.createRulesLabel(getSkin());
        differencesLabel = WidgetFactory.createRulesTitleLabel(getSkin());
        hasLeaderLabel  = WidgetFactory.createRulesLabel(getSkin());
        viewersLabel  = WidgetFactory.createRulesLabel(getSkin());
        noBotsLabel  = WidgetFactory.createRulesLabel(getSkin());
        leaderRoleLabel  = WidgetFactory.createRulesTitleLabel(getSkin());
        leaderDescriptionLabel  = WidgetFactory.createRulesLabel(getSkin());
        createGameLabel  = WidgetFactory.createRulesLabel(getSkin());
        readinessLabel  = WidgetFactory.createRulesLabel(getSkin());
        stopGameLabel  = WidgetFactory.createRulesLabel(getSkin());
        chatWriteLabel  = WidgetFactory.createRulesLabel(getSkin());
        viewerRoleLabel  = WidgetFactory.createRulesTitleLabel(getSkin());
        joinsStartedGameLabel  = WidgetFactory.createRulesLabel(getSkin());
        seesWholeProcessLabel  = WidgetFactory.createRulesLabel(getSkin());
        seesChatLabel  = WidgetFactory.createRulesLabel(getSkin());

        // Rows are added in display order; only differencesLabel gets 40 units of extra space
        // above it.
        labelTable = new Table();
        addRow(closedModeLabel);
        addRowWithTopPadding(differencesLabel);
        addRow(hasLeaderLabel);
        addRow(viewersLabel);
        addRow(noBotsLabel);
        addRow(leaderRoleLabel);
        addRow(leaderDescriptionLabel);
        addRow(createGameLabel);
        addRow(readinessLabel);
        addRow(stopGameLabel);
        addRow(chatWriteLabel);
        addRow(viewerRoleLabel);
        addRow(joinsStartedGameLabel);
        addRow(seesWholeProcessLabel);
        addRow(seesChatLabel);
        // pack sizes the table to its rows before it is wrapped in the scroll pane: 15 × 70 = 1050
        // plus 40 of padding gives 1090 high.
        labelTable.pack();

        scrollPane = new ScrollPane(labelTable);
        Table wrapper = new Table();
        // The wrapper spans the stage width and all but the top 180 units of its height, anchored
        // at the origin. On a 1080-high stage the scroll area is 900 high, so the 1090-high table
        // scrolls.
        wrapper.setWidth(getStage().getWidth());
        wrapper.setHeight(getStage().getHeight() - 180);
        wrapper.add(scrollPane).fill().expand();
        wrapper.setPosition(0, 0);
        getStage().addActor(wrapper);

        presenter = new ReconnectPresenter(game, this);
    }

    private void addRow(Label label) {
        labelTable.add(label).size(labelWidth, labelHeight).row();
    }

    private void addRowWithTopPadding(Label label) {
        labelTable.add(label).size(labelWidth, labelHeight).padTop(40f).row();
    }

    @Override
    protected String getTitle() {
        return getState().getHelpTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(this::exitToLobby);
    }

    private void exitToLobby() {
        getGame().showScreen(ScreenType.LOCKED_LIST);
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        presenter.attach();
        // Each refresh scrolls back to the top before the texts are replaced.
        scrollPane.setScrollY(0);
        closedModeLabel.setText(getGame().getTexts().getClosedModeTitle());
        differencesLabel.setText(getGame().getTexts().differencesHeader());
        hasLeaderLabel.setText(getGame().getTexts().getHasLeaderHint());
        viewersLabel.setText(getGame().getTexts().getViewersHint());
        noBotsLabel.setText(getGame().getTexts().getNoBotsHint());
        leaderRoleLabel.setText(getGame().getTexts().getLeaderRole());
        leaderDescriptionLabel.setText(getGame().getTexts().getLeaderDescription());
        createGameLabel.setText(getGame().getTexts().getCreateGameHint());
        readinessLabel.setText(getGame().getTexts().getReadinessHint());
        stopGameLabel.setText(getGame().getTexts().getStopGameHint());
        chatWriteLabel.setText(getGame().getTexts().getChatWriteHint());
        viewerRoleLabel.setText(getGame().getTexts().getViewerRole());
        joinsStartedGameLabel.setText(getGame().getTexts().getJoinsStartedGame());
        seesWholeProcessLabel.setText(getGame().getTexts().getSeesWholeProcess());
        seesChatLabel.setText(getGame().getTexts().getSeesChat());
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // The pane is set fully transparent first, then fades in over half a second.
        scrollPane.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.5f)));
    }

    @Override
    protected void fadeOutControls(Runnable runnable) {
        super.fadeOutControls(runnable);
        // The pane's own sequence runs the runnable only after its 0.5 second fade-out.
        scrollPane.addAction(Actions.sequence(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.run(runnable)));
    }

    @Override
    public void onReady() {
        // A ready reconnect sends the game to the login screen with the DISCONNECT pending action.
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }
}
