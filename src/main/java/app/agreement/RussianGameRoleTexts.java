/*
 * Supplies the Russian text for each GameRoleTexts entry as fixed string literals; no method reads
 * any state, so every call returns the same string.
 */
package app.agreement;

public class RussianGameRoleTexts implements GameRoleTexts {
    /**
     * The methods appear in a different order from the interface. Calls are resolved by name, so
     * the order has no effect.
     */
    @Override
    public String seesWholeProcess() {
        return "Видит весь процесс игры";
    }

    @Override
    public String hasLeaderHint() {
        // As in the Kazakh class, each of the seven hint strings starts with space, hyphen and
        // space followed by a lower-case word.
        return " - наличие ведущего";
    }

    @Override
    public String differencesHeader() {
        return "Отличия от обычной игры:";
    }

    @Override
    public String closedModeTitle() {
        return "Особый закрытый режим игры";
    }

    @Override
    public String joinsStartedGame() {
        return "Присоединяется к уже начатой публичной игре";
    }

    @Override
    public String leaderDescription() {
        // Ends with a colon, as differencesHeader does, while the hint lines start with a hyphen.
        return "Ведущий - это зритель с особыми правами:";
    }

    @Override
    public String readinessHint() {
        return " - проверить готовность";
    }

    @Override
    public String viewersHint() {
        return " - наличие зрителей";
    }

    @Override
    public String noBotsHint() {
        return " - отсутствие ботов";
    }

    @Override
    public String stopGameHint() {
        return " - остановить игру";
    }

    @Override
    public String createGameHint() {
        return " - создать игру";
    }

    @Override
    public String chatWriteHint() {
        return " - писать сообщения в чат";
    }

    @Override
    public String seesChat() {
        return "Видит чат";
    }

    @Override
    public String viewerRole() {
        return "Зритель";
    }

    @Override
    public String leaderRole() {
        return "Ведущий";
    }
}
