/*
 * Supplies the Kazakh text for each GameRoleTexts entry as fixed string literals. No method reads
 * any state, so swapping this class for the English or Russian one changes only the language of
 * the strings returned.
 */
package app.agreement;

public class KazakhGameRoleTexts implements GameRoleTexts {
    @Override
    public String hasLeaderHint() {
        // As in the Russian class, each of the seven hint strings starts with space, hyphen and
        // space and then a lower-case word; the English class capitalises the word after the
        // hyphen.
        return " - жүргізушінің болуы";
    }

    @Override
    public String seesWholeProcess() {
        return "Ойынның бүкіл процесін көреді";
    }

    @Override
    public String differencesHeader() {
        return "Кәдімгі ойыннан айырмашылықтар:";
    }

    @Override
    public String closedModeTitle() {
        return "Арнайы жабық ойын режимі";
    }

    @Override
    public String joinsStartedGame() {
        return "Қазірдің өзінде басталған қоғамдық ойынға қосылады";
    }

    @Override
    public String leaderDescription() {
        // Ends with a colon, as differencesHeader does, while the hint lines start with a hyphen.
        return "Жүргізуші - ерекше құқықтары бар көрермен:";
    }

    @Override
    public String chatWriteHint() {
        return " - чатқа хабарлама жазу";
    }

    @Override
    public String seesChat() {
        return "Чатты көреді";
    }

    @Override
    public String readinessHint() {
        return " - дайындықты тексеріңіз";
    }

    @Override
    public String viewersHint() {
        return " - көрермендердің болуы";
    }

    @Override
    public String noBotsHint() {
        return " - боттардың болмауы";
    }

    @Override
    public String stopGameHint() {
        return " - ойынды тоқтату";
    }

    @Override
    public String createGameHint() {
        return " - ойын жасаңыз";
    }

    @Override
    public String viewerRole() {
        return "Көрермен";
    }

    @Override
    public String leaderRole() { return "Жетекші"; }
}
