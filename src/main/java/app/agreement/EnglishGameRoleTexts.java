/*
 * Supplies the English text for each GameRoleTexts entry as fixed string literals; no method reads
 * any state, so every call returns the same string.
 */
package app.agreement;

public class EnglishGameRoleTexts implements GameRoleTexts {
    @Override
    public String hasLeaderHint() {
        // All seven hint methods return a string that starts with a space, a hyphen and a space.
        // The Russian and Kazakh classes keep that shape, so text joined from these parts lines up
        // the same way in each language.
        return " - Having a leader";
    }

    @Override
    public String seesWholeProcess() {
        return "Sees the whole process of the game";
    }

    @Override
    public String differencesHeader() {
        return "Differences from the usual game:";
    }

    @Override
    public String closedModeTitle() {
        return "Special closed game mode";
    }

    @Override
    public String joinsStartedGame() {
        return "Joins a public game that has already started";
    }

    @Override
    public String leaderDescription() {
        // Like differencesHeader, this text ends with a colon, unlike the hint lines, which start
        // with a hyphen.
        return "A leader is a viewer with special rights:";
    }

    @Override
    public String chatWriteHint() {
        return " - Write messages in the chat";
    }

    @Override
    public String seesChat() {
        return "Sees the chat";
    }

    @Override
    public String readinessHint() {
        return " - Check readiness";
    }

    @Override
    public String viewersHint() {
        return " - Availability of viewers";
    }

    @Override
    public String noBotsHint() {
        return " - Absence of bots";
    }

    @Override
    public String stopGameHint() {
        return " - Stop the game";
    }

    @Override
    public String createGameHint() {
        return " - Create a game";
    }

    @Override
    public String viewerRole() {
        return "Viewer";
    }

    @Override
    public String leaderRole() { return "Leader"; }
}
