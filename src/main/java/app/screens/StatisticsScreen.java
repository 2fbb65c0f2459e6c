/*
 * Shows a long, scrollable list of 57 text lines in eight titled groups. Every line is filled from
 * the shared text source each time the screen refreshes, and the list scrolls back to the top. The
 * labels are created as fields and placed one per row in a 1200 px wide table. That table is
 * wrapped in a scroll pane that fills the stage except for a 180 px band at the top. Back fades
 * the scroll pane out and, when the fade ends, returns to the home screen with no pending state.
 */
package app.screens;

import app.core.MainGame;
import app.login.BasePresenter;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class StatisticsScreen extends BaseGameScreen {

    //region CONTROL
    private final float tableWidth = 1200;
    /**
     * Every row, title or not, is fixed at 1200 by 70 px, so longer text is not given extra
     * height.
     */
    private final float rowHeight = 70;
    private final Label statLabel1 = WidgetFactory.createRulesTitleLabel(getSkin());
    private final Label statLabel2 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel3 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel4 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel5 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel6 = WidgetFactory.createRulesTitleLabel(getSkin());
    private final Label statLabel7 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel8 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel9 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel10 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel11 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel12 = WidgetFactory.createRulesTitleLabel(getSkin());
    private final Label statLabel13 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel14 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel15 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel16 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel17 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel18 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel19 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel20 = WidgetFactory.createRulesTitleLabel(getSkin());
    private final Label statLabel21 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel22 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel23 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel24 = WidgetFactory.createRulesLabel(getSkin());
    /**
     * Opens the fifth group, nine lines from 26 to 34.
     */
    private final Label statLabel25 = WidgetFactory.createRulesTitleLabel(getSkin());
    private final Label statLabel26 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel27 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel28 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel29 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel30 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel31 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel32 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel33 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel34 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel35 = WidgetFactory.createRulesTitleLabel(getSkin());
    private final Label statLabel36 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel37 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel38 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel39 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel40 = WidgetFactory.createRulesTitleLabel(getSkin());
    private final Label statLabel41 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel42 = WidgetFactory.createRulesLabel(getSkin());
    /**
     * Opens the last group, fourteen lines from 44 to 57, the longest run.
     */
    private final Label statLabel43 = WidgetFactory.createRulesTitleLabel(getSkin());
    private final Label statLabel44 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel45 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel46 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel47 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel48 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel49 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel50 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel51 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel52 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel53 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel54 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel55 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel56 = WidgetFactory.createRulesLabel(getSkin());
    private final Label statLabel57 = WidgetFactory.createRulesLabel(getSkin());
    /**
     * Built last in the constructor, with this screen passed in.
     */
    private final BasePresenter controller;
    private final ScrollPane scrollPane;
    private final Table table;
    //endregion

    //region SETUP AND MEASURE
    public StatisticsScreen(MainGame game) {
        super(game);
        table = new Table();
        // The call order here is the row order. Each label's number must match its place, since
        // refreshScreen sets label N from stat text N.
        addHeaderRow(statLabel1);
        addRow(statLabel2);
        addRow(statLabel3);
        addRow(statLabel4);
        addRow(statLabel5);
        addHeaderRow(statLabel6);
        addRow(statLabel7);
        addRow(statLabel8);
        addRow(statLabel9);
        addRow(statLabel10);
        addRow(statLabel11);
        addHeaderRow(statLabel12);
        addRow(statLabel13);
        addRow(statLabel14);
        addRow(statLabel15);
        addRow(statLabel16);
        addRow(statLabel17);
        addRow(statLabel18);
        addRow(statLabel19);
        addHeaderRow(statLabel20);
        addRow(statLabel21);
        addRow(statLabel22);
        addRow(statLabel23);
        addRow(statLabel24);
        addHeaderRow(statLabel25);
        addRow(statLabel26);
        addRow(statLabel27);
        addRow(statLabel28);
        addRow(statLabel29);
        addRow(statLabel30);
        addRow(statLabel31);
        addRow(statLabel32);
        addRow(statLabel33);
        addRow(statLabel34);
        addHeaderRow(statLabel35);
        addRow(statLabel36);
        addRow(statLabel37);
        addRow(statLabel38);
        addRow(statLabel39);
        addHeaderRow(statLabel40);
        addRow(statLabel41);
        addRow(statLabel42);
        addHeaderRow(statLabel43);
        addRow(statLabel44);
        addRow(statLabel45);
        addRow(statLabel46);
        addRow(statLabel47);
        addRow(statLabel48);
        addRow(statLabel49);
        addRow(statLabel50);
        addRow(statLabel51);
        addRow(statLabel52);
        addRow(statLabel53);
        addRow(statLabel54);
        addRow(statLabel55);
        addRow(statLabel56);
        addRow(statLabel57);
        // Packing gives the table its full height: 57 rows of 70 px plus 40 px above each of the 8
        // titles, so 3990 + 320 = 4310 px.
        table.pack();
        // The scroll pane shows only part of that height; on a 720 px stage the 540 px view leaves
        // 4310 - 540 = 3770 px to scroll.
        scrollPane = new ScrollPane(table);
        Table actorTable = new Table();
        actorTable.setWidth(getStage().getWidth());
        // Stage height minus 180 leaves a band at the top without the list; placed at (0,0), the
        // outer table covers the rest of the stage.
        actorTable.setHeight(getStage().getHeight() - 180);
        // fill and expand stretch the scroll pane across the whole cell of the outer table.
        actorTable.add(scrollPane).fill().expand();
        actorTable.setPosition(0, 0);
        getStage().addActor(actorTable);
        controller = new BasePresenter(game, this);
    }

    private void addRow(Label label) {
        // row() ends the row after a single cell, so the table has one column.
        table.add(label).size(tableWidth, rowHeight).row();
    }

    private void addHeaderRow(Label label) {
        // The 40 px top pad separates each group from the one above it, and it also applies before
        // the very first title.
        table.add(label).size(tableWidth, rowHeight).padTop(40).row();
    }
    //endregion

    //region UI CONTROL
    private void returnToMenu() {
        // NONE passes no extra state to the home screen.
        getGame().showHomeScreen(HomeScreen.ScreenState.NONE);
    }
    //endregion

    //region ANIMATION
    @Override
    protected String getTitle() {
        return getState().getStatisticsTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(this::returnToMenu);
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // Scrolling resets to the top before the texts change, so each visit starts at the first
        // group.
        scrollPane.setScrollY(0);
        // getGame().getTexts() is the same object that getState() returns, and label N always
        // takes getStatTextN, one to one.
        statLabel1.setText(getGame().getTexts().getStatText1());
        statLabel2.setText(getGame().getTexts().getStatText2());
        statLabel3.setText(getGame().getTexts().getStatText3());
        statLabel4.setText(getGame().getTexts().getStatText4());
        statLabel5.setText(getGame().getTexts().getStatText5());
        statLabel6.setText(getGame().getTexts().getStatText6());
        statLabel7.setText(getGame().getTexts().getStatText7());
        statLabel8.setText(getGame().getTexts().getStatText8());
        statLabel9.setText(getGame().getTexts().getStatText9());
        statLabel10.setText(getGame().getTexts().getStatText10());
        statLabel11.setText(getGame().getTexts().getStatText11());
        statLabel12.setText(getGame().getTexts().getStatText12());
        statLabel13.setText(getGame().getTexts().getStatText13());
        statLabel14.setText(getGame().getTexts().getStatText14());
        statLabel15.setText(getGame().getTexts().getStatText15());
        statLabel16.setText(getGame().getTexts().getStatText16());
        statLabel17.setText(getGame().getTexts().getStatText17());
        statLabel18.setText(getGame().getTexts().getStatText18());
        statLabel19.setText(getGame().getTexts().getStatText19());
        statLabel20.setText(getGame().getTexts().getStatText20());
        statLabel21.setText(getGame().getTexts().getStatText21());
        statLabel22.setText(getGame().getTexts().getStatText22());
        statLabel23.setText(getGame().getTexts().getStatText23());
        statLabel24.setText(getGame().getTexts().getStatText24());
        statLabel25.setText(getGame().getTexts().getStatText25());
        statLabel26.setText(getGame().getTexts().getStatText26());
        statLabel27.setText(getGame().getTexts().getStatText27());
        statLabel28.setText(getGame().getTexts().getStatText28());
        statLabel29.setText(getGame().getTexts().getStatText29());
        statLabel30.setText(getGame().getTexts().getStatText30());
        statLabel31.setText(getGame().getTexts().getStatText31());
        statLabel32.setText(getGame().getTexts().getStatText32());
        statLabel33.setText(getGame().getTexts().getStatText33());
        statLabel34.setText(getGame().getTexts().getStatText34());
        statLabel35.setText(getGame().getTexts().getStatText35());
        statLabel36.setText(getGame().getTexts().getStatText36());
        statLabel37.setText(getGame().getTexts().getStatText37());
        statLabel38.setText(getGame().getTexts().getStatText38());
        statLabel39.setText(getGame().getTexts().getStatText39());
        statLabel40.setText(getGame().getTexts().getStatText40());
        statLabel41.setText(getGame().getTexts().getStatText41());
        statLabel42.setText(getGame().getTexts().getStatText42());
        statLabel43.setText(getGame().getTexts().getStatText43());
        statLabel44.setText(getGame().getTexts().getStatText44());
        statLabel45.setText(getGame().getTexts().getStatText45());
        statLabel46.setText(getGame().getTexts().getStatText46());
        statLabel47.setText(getGame().getTexts().getStatText47());
        statLabel48.setText(getGame().getTexts().getStatText48());
        statLabel49.setText(getGame().getTexts().getStatText49());
        statLabel50.setText(getGame().getTexts().getStatText50());
        statLabel51.setText(getGame().getTexts().getStatText51());
        statLabel52.setText(getGame().getTexts().getStatText52());
        statLabel53.setText(getGame().getTexts().getStatText53());
        statLabel54.setText(getGame().getTexts().getStatText54());
        statLabel55.setText(getGame().getTexts().getStatText55());
        statLabel56.setText(getGame().getTexts().getStatText56());
        // Because every cell has a fixed size, new texts do not change the table's 4310 px height.
        statLabel57.setText(getGame().getTexts().getStatText57());
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // Only the scroll pane fades, and it carries the whole list; alpha(0) makes the fade start
        // from transparent.
        scrollPane.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5F)));
    }

    @Override
    protected void fadeOutControls(Runnable runnable) {
        super.fadeOutControls(runnable);
        // The runnable, returnToMenu on back, waits until the 0.5 s fade-out has finished.
        scrollPane.addAction(
            Actions.sequence(Actions.fadeOut(0.5F, Interpolation.exp5Out), Actions.run(runnable))
        );
    }
    //endregion
}
