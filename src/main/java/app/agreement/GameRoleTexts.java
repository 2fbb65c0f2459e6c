/*
 * Declares the fifteen fixed texts for the viewer and leader roles, one method per string; the
 * English, Kazakh and Russian classes implement every one.
 */
package app.agreement;

public interface GameRoleTexts {
    String seesWholeProcess();

    String hasLeaderHint();

    String differencesHeader();
    String closedModeTitle();
    String joinsStartedGame();
    String leaderDescription();

    String chatWriteHint();
    String seesChat();

    String readinessHint();
    String viewersHint();

    String noBotsHint();
    String stopGameHint();

    String createGameHint();

    String viewerRole();
    String leaderRole();
}
