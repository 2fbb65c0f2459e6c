/*
 * Supplies the Kazakh text behind the LobbyTexts interface, with each method returning a fixed
 * literal and taking no arguments. The methods in the first part hold the literals. The block at
 * the end maps further interface names onto those methods by delegation, so several interface
 * methods share one literal. The class has no fields, so methods can be called in any order and
 * one instance can serve every caller.
 */
package app.agreement;

/**
 * The class is not final, and the aliases at the end call their targets as ordinary virtual calls.
 * A subclass that overrides, for example, yesUpper() therefore also changes what yes() returns.
 */
public class KazakhStrings implements LobbyTexts {
    /**
     * Like every method here, this returns a string literal. Java interns literals, so repeated
     * calls yield the same String instance, and a caller may keep the result instead of asking
     * again.
     */
    @Override
    public String russian() { return "РУССКИЙ"; }

    @Override
    public String changeSeatsError() { return "Ойыншы орындарын өзгерту қатесі"; }

    @Override
    public String canDiscardAce() { return "Тұзды тастауға болады"; }

    /**
     * The trailing space is part of the value, so a caller that appends a number gets "label
     * value" without adding its own separator. turnLabel and onlineLabel end the same way, while
     * winsLabel and the other colon labels stop at the colon.
     */
    @Override
    public String minMmrLabel() { return "Мин. ММР: "; }

    @Override
    public String yourTurn() { return "Сіз жүресіз"; }

    /**
     * lessThanMSuffix is this same single letter with "<" in front. suffixMeter and lessThanMeter
     * return these two values through delegation.
     */
    @Override
    public String mSuffix() { return "м"; }

    @Override
    public String createUpper() { return "ҚҰРУ"; }

    @Override
    public String blacklist() { return "Қара тізім"; }

    @Override
    public String game() { return "Ойын"; }

    @Override
    public String teamNotFull() { return "Топ толық емес"; }

    @Override
    public String lessThanMSuffix() { return "<м"; }

    @Override
    public String top100() { return "Топ 100"; }

    @Override
    public String searchTournament() { return "Турнирді іздеу"; }

    @Override
    public String deleteUpper() { return "ЖОЮ"; }

    @Override
    public String rulesSettings() { return "Ереже баптаулары"; }

    @Override
    public String createGameError() { return "Ойын құру қатесі"; }

    @Override
    public String cannotDiscardAce() { return "Тұзды тастауға болмайды"; }

    @Override
    public String nakedGameEnd() { return "Ойынның жалаңаш соңы"; }

    @Override
    public String settings() { return "Баптаулар"; }

    @Override
    public String lastRoundCardsHidden() { return "Соңғы айналым карталары жасырылды"; }

    @Override
    public String victory() { return "Жеңіс"; }

    @Override
    public String connectionLost() { return "Сервермен қосылудың үзілуі"; }

    @Override
    public String yourEmailLabel() { return "Сіздің E-mail:"; }

    @Override
    public String kickFromGameError() { return "Ойыннан шығару қатесі"; }

    @Override
    public String soundOn() { return "Дыбыстар қосулы"; }

    @Override
    public String cards() { return "Карталар"; }

    @Override
    public String savedWith31() { return "Құтқарды 31"; }

    @Override
    public String language() { return "Тіл"; }

    @Override
    public String dialogsOff() { return "Диалогтар өшірулі"; }

    @Override
    public String loadBlacklistError() { return "Қара тізімді жүктеу қатесі"; }

    @Override
    public String passwordNeedsLatinOrDigits() { return "Құпия сөзде латын таңбалары немесе сандар болуы керек"; }

    @Override
    public String invalidEmail() { return "Дұрыс емес E-mail"; }

    @Override
    public String leaveGameQuestion() { return "Ойыннан шығу керек пе?"; }

    /**
     * The three leading spaces are inside the literal, so trimming them changes every caller's
     * output. nakedColumnLabel holds an identical copy, spaces included, and blindLabel and
     * blindColumnLabel have the same spacing.
     */
    @Override
    public String nakedLabel() { return "   жалаңаш:"; }

    @Override
    public String loginUpper() { return "КІРУ"; }

    @Override
    public String noSeats() { return "Орындар жоқ"; }

    @Override
    public String loadTop100Error() { return "ТОП 100 тізімін жүктеу қатесі"; }

    /**
     * The figure 30 is typed into the text itself, so this message reads 30 regardless of any
     * timer value elsewhere. The alias gameClosesIn30 returns this same literal.
     */
    @Override
    public String gameClosesIn30Seconds() { return "Ойын 30 секундтан соң жабылады"; }

    @Override
    public String cannotConnectToServer() { return "Серверге қосылу мүмкін емес"; }

    @Override
    public String versionOutdated() { return "Нұсқа ескірген. Қосымшаны жаңартыңыз"; }

    @Override
    public String tournaments() { return "Турнирлер"; }

    @Override
    public String blacklistedByPlayer() { return "Сіз ойыншыда қара тізімдесіз"; }

    @Override
    public String noRights() { return "Құқықтар жоқ"; }

    @Override
    public String emailExists() { return "Көрсетілген пошта бар"; }

    @Override
    public String notIgnoreUpper() { return "ЕЛЕМЕУ ЕМЕС"; }

    @Override
    public String changeNameOrPasswordError() { return "Атты немесе құпия сөзді өзгерту қатесі"; }

    /**
     * This is the same text as noRights but in a separate literal. getNoAccessRights delegates
     * here, so editing noRights leaves that alias unchanged.
     */
    @Override
    public String noPermissions() { return "Құқықтар жоқ"; }

    @Override
    public String stopTournamentError() { return "Турнирді тоқтату қатесі"; }

    @Override
    public String createGame() { return "Ойын құру"; }

    @Override
    public String accountBlocked() { return "Аккаунт блокталған"; }

    @Override
    public String passwordMismatch() { return "Құпия сөз сай келмейді"; }

    @Override
    public String searchGame() { return "Ойын іздеу"; }

    @Override
    public String authError() { return "Авторизациялау қатесі"; }

    @Override
    public String winsLabel() { return "Жеңістер:"; }

    @Override
    public String handle() { return "@example_handle"; }

    @Override
    public String sendPasswordError() { return "Құпия сөзді жіберу қатесі"; }

    @Override
    public String gameOpened() { return "Ойын ашылды"; }

    @Override
    public String enterEmail() { return "E-mail енгізіңіз"; }

    @Override
    public String register() { return "Тіркеу"; }

    @Override
    public String gamesUpper() { return "ОЙЫНДАР"; }

    @Override
    public String createTournament() { return "Турнирді құру"; }

    @Override
    public String games() { return "Ойындар"; }

    @Override
    public String removeFromBlacklistError() { return "Қара тізімнен жою қатесі"; }

    @Override
    public String appTitle() { return "Белка онлайн 2"; }

    @Override
    public String sentSoon() { return "Жақында жіберіледі"; }

    @Override
    public String soundOff() { return "Дыбыстар өшірулі"; }

    @Override
    public String noAccess() { return "Рұқсат жоқ"; }

    @Override
    public String botPresent() { return "Бот бар"; }

    @Override
    public String blacklistFull() { return "Қара тізім толы"; }

    @Override
    public String defeat() { return "Жеңіліс"; }

    @Override
    public String findRandomGameQuestion() { return "Кездейсоқ ойынды табу керек пе?"; }

    @Override
    public String cardsUpper() { return "КАРТАЛАР"; }

    @Override
    public String loadingAd() { return "Жарнаманы жүктеу..."; }

    @Override
    public String registrationError() { return "Тіркеу қатесі"; }

    @Override
    public String eggsTwiceEyes() { return "Жұмыртқалар көздерден екі есе көп"; }

    @Override
    public String leavesLabel() { return "Шығып кетулер:"; }

    @Override
    public String saved() { return "Сақталды"; }

    @Override
    public String noTournament() { return "Турнир жоқ"; }

    @Override
    public String supportEmail() { return "contact@app.example"; }

    @Override
    public String spectatorsPresent() { return "Көрермендер бар"; }

    @Override
    public String clearBlacklistQuestion() { return "Қара тізімді тазалау керек пе?"; }

    @Override
    public String blindLabel() { return "   соқыр:"; }

    /**
     * The length 5 is written into the sentence and not taken from a constant, so the message has
     * to be edited by hand if the rule it describes changes. passwordTooShort delegates here.
     */
    @Override
    public String passwordMinLength() { return "Құпия сөз 5 белгіден ұзын болуы тиіс"; }

    @Override
    public String passwordLabel() { return "Құпия сөз:"; }

    @Override
    public String lastRoundCardsShown() { return "Соңғы айналым карталары көрсетілді"; }

    @Override
    public String clearBlacklistError() { return "Қара тізімді тазалау қатесі"; }

    @Override
    public String dialogsOn() { return "Диалогтар қосулы"; }

    /**
     * This has the same text as teamNotFull but is a separate literal. The alias groupIncomplete
     * delegates to teamNotFull, not to this method, so this value is reached only through its own
     * name.
     */
    @Override
    public String groupNotFull() { return "Топ толық емес"; }

    /**
     * This has the same wording as blacklistedByPlayer. playerInBlacklist delegates to this
     * method, so an edit to blacklistedByPlayer does not reach that alias.
     */
    @Override
    public String youAreBlacklisted() { return "Сіз ойыншыда қара тізімдесіз"; }

    @Override
    public String english() { return "ENGLISH"; }

    @Override
    public String cardBacksUpper() { return "ЖЕЙДЕЛЕР"; }

    @Override
    public String tournament() { return "Турнир"; }

    @Override
    public String blindColumnLabel() { return "   соқыр:"; }

    @Override
    public String leaveGroupQuestion() { return "Топтан шығу керек пе?"; }

    @Override
    public String ayaUpper() { return "АЯ"; }

    @Override
    public String closeGameQuestion() { return "Ойынды жабу керек пе?"; }

    @Override
    public String gameNotFound() { return "Ойын табылған жоқ"; }

    @Override
    public String getError() { return "Қате"; }

    @Override
    public String turnLabel() { return "Жүреді: "; }

    /**
     * This has the same text as changeSeatsError. errorSeatChange delegates here while
     * errorChangeSeat delegates to changeSeatsError, so both literals must be edited to keep the
     * two aliases in step.
     */
    @Override
    public String changePlayerSeatsError() { return "Ойыншы орындарын өзгерту қатесі"; }

    @Override
    public String emailNotFound() { return "Көрсетілген пошта табылған жоқ"; }

    @Override
    public String rules() { return "Ережелер"; }

    @Override
    public String nakedPlusFourEyes() { return "Жалаңаш плюс 4 көз"; }

    @Override
    public String authorization() { return "Авторизациялау"; }

    @Override
    public String repeatPassword() { return "Құпия сөзді қайталаңыз"; }

    @Override
    public String createTournamentError() { return "Турнирді құру қатесі"; }

    /**
     * This has the same text as noSeats. Only noSeatsAvailable is wired to the alias noFreeSeats.
     */
    @Override
    public String noSeatsAvailable() { return "Орындар жоқ"; }

    @Override
    public String saveUpper() { return "САҚТАУ"; }

    @Override
    public String ok() { return "ОК"; }

    @Override
    public String enterPassword() { return "Құпия сөзді енгізіңіз"; }

    @Override
    public String tournamentsUpper() { return "ТУРНИРЛЕР"; }

    @Override
    public String emailLabel() { return "E-mail:"; }

    @Override
    public String needFourPlayers() { return "Ойын үшін 4 ойыншы қажет"; }

    @Override
    public String feedback() { return "Кері байланыс"; }

    @Override
    public String freeSeat() { return "Бос"; }

    @Override
    public String aya() { return "Ая"; }

    @Override
    public String invalidEmailOrPassword() { return "\u0415mail немесе құпия сөз дұрыс емес"; }

    @Override
    public String noBot() { return "Бот жоқ"; }

    @Override
    public String onlineLabel() { return "Онлайн: "; }

    @Override
    public String privateGame() { return "Ойын жасырын"; }

    @Override
    public String yesUpper() { return "ИӘ"; }

    @Override
    public String shirts() { return "Жейделер"; }

    @Override
    public String defeatsLabel() { return "Жеңілістер:"; }

    @Override
    public String userAgreement() { return "Пайдаланушы келісімі"; }

    @Override
    public String savedWith30() { return "Құтқарды 30"; }

    @Override
    public String forgotPasswordQuestion() { return "Құпия сөзді ұмыттыңыз ба?"; }

    @Override
    public String eggsPlusFourEyes() { return "Жұмыртқалар плюс 4 көз"; }

    @Override
    public String noUpper() { return "ЖОҚ"; }

    @Override
    public String noSpectators() { return "Көрермендер жоқ"; }

    @Override
    public String sendUpper() { return "ЖІБЕРУ"; }

    @Override
    public String nameLabel() { return "Аты:"; }

    @Override
    public String kickFromTournamentError() { return "Турнирден шығару қатесі"; }

    @Override
    public String win() { return "Жеңіс"; }

    @Override
    public String passwordAgainLabel() { return "Құпия сөз тағы бір рет:"; }

    @Override
    public String nameTooLong() { return "Аты тым ұзын"; }

    @Override
    public String addToBlacklistError() { return "Қара тізімге қосу қатесі"; }

    @Override
    public String readyToPlay() { return "Ойнауға дайын?"; }

    @Override
    public String loadUserDataError() { return "Пайдаланушы деректерін жүктеу қатесі"; }

    @Override
    public String gameRules() { return "Ойын ережелері"; }

    /**
     * The value begins with a %s placeholder, so a caller formatting it supplies one argument, and
     * that argument appears before the question. Returning it unformatted would show the literal
     * "%s".
     */
    @Override
    public String removeFromBlacklistQuestion() { return "%s Қара тізімнен жою керек пе?"; }

    @Override
    public String invalidCode() { return "Дұрыс емес коды"; }

    @Override
    public String ignoreUpper() { return "ЕЛЕМЕУ"; }

    @Override
    public String includeUpper() { return "КІРІСТІРУ"; }

    /**
     * Like russian() and english(), this names the language in that language's own script rather
     * than in Kazakh. The langKazakh alias below reuses it.
     */
    @Override
    public String kazakh() { return "ҚАЗАҚ"; }

    @Override
    public String closeUpper() { return "ЖАБУ"; }

    @Override
    public String enterName() { return "Атыңызды енгізіңіз"; }

    @Override
    public String agreementNote() { return "Сақтай отырып, Сіз келісімге қол қоясыз"; }

    /**
     * This copies nakedLabel exactly, including the three leading spaces. nakedTotalLabel
     * delegates here.
     */
    @Override
    public String nakedColumnLabel() { return "   жалаңаш:"; }

    /**
     * Every override from here down returns the result of a method above, so the two interface
     * names cannot drift apart. Changing the target's literal changes every alias that points at
     * it.
     */
    @Override public String langRussian() { return russian(); }
    @Override public String langEnglish() { return english(); }
    @Override public String langKazakh() { return kazakh(); }
    @Override public String registration() { return register(); }
    /**
     * login returns the upper-case form loginUpper, not a separate mixed-case text. Likewise yes,
     * no, create and send below return their Upper counterparts.
     */
    @Override public String login() { return loginUpper(); }
    @Override public String forgotPassword() { return forgotPasswordQuestion(); }
    @Override public String passwordTooShort() { return passwordMinLength(); }
    @Override public String passwordsMismatch() { return passwordMismatch(); }
    /**
     * The alias goes to youAreBlacklisted and not to blacklistedByPlayer, even though the two
     * texts are identical.
     */
    @Override public String playerInBlacklist() { return youAreBlacklisted(); }
    @Override public String willBeSentSoon() { return sentSoon(); }
    /**
     * The alias uses teamNotFull. groupNotFull holds the same words but is not connected to this
     * alias.
     */
    @Override public String groupIncomplete() { return teamNotFull(); }
    @Override public String nakedTotalLabel() { return nakedColumnLabel(); }
    /**
     * This uses win(), whose literal matches victory() but is kept separately.
     */
    @Override public String winMsg() { return win(); }
    @Override public String yes() { return yesUpper(); }
    @Override public String no() { return noUpper(); }
    @Override public String cardBacks() { return cardBacksUpper(); }
    /**
     * Both background methods come from the ayaUpper and aya pair, which differ only in letter
     * case. backgroundLabel takes the mixed-case form.
     */
    @Override public String background() { return ayaUpper(); }
    @Override public String backgroundLabel() { return aya(); }
    @Override public String soundsOn() { return soundOn(); }
    @Override public String soundsOff() { return soundOff(); }
    /**
     * emptyText returns the same value as freeSeat, so changing the free-seat wording also changes
     * emptyText.
     */
    @Override public String emptyText() { return freeSeat(); }
    @Override public String blindTotalLabel() { return blindColumnLabel(); }
    @Override public String rescue31() { return savedWith31(); }
    /**
     * paste gives the includeUpper text.
     */
    @Override public String paste() { return includeUpper(); }
    @Override public String send() { return sendUpper(); }
    @Override public String feedbackEmail() { return supportEmail(); }
    @Override public String contactHandle() { return handle(); }
    @Override public String savingAcceptsAgreement() { return agreementNote(); }
    @Override public String accessDenied() { return noAccess(); }
    @Override public String suffixMeter() { return mSuffix(); }
    @Override public String lessThanMeter() { return lessThanMSuffix(); }
    @Override public String create() { return createUpper(); }
    @Override public String gameCreation() { return createGame(); }
    @Override public String stopGameQuestion() { return closeGameQuestion(); }
    @Override public String readyToPlayQuestion() { return readyToPlay(); }
    /**
     * cancel returns the deleteUpper literal, so the same word appears wherever either name is
     * used.
     */
    @Override public String cancel() { return deleteUpper(); }
    @Override public String hasBots() { return botPresent(); }
    /**
     * fromIgnore and addToIgnore form a pair through notIgnoreUpper and ignoreUpper. Changing one
     * wording without the other alters only half of the pair.
     */
    @Override public String fromIgnore() { return notIgnoreUpper(); }
    @Override public String hasSpectators() { return spectatorsPresent(); }
    @Override public String addToIgnore() { return ignoreUpper(); }
    @Override public String gameOverNaked() { return nakedGameEnd(); }
    @Override public String nakedPlus4Eyes() { return nakedPlusFourEyes(); }
    @Override public String eggsPlus4Eyes() { return eggsPlusFourEyes(); }
    @Override public String gameOpen() { return gameOpened(); }
    @Override public String gameClosesIn30() { return gameClosesIn30Seconds(); }
    @Override public String gameHidden() { return privateGame(); }
    /**
     * This goes to noSeatsAvailable. noSeats is not used by any alias.
     */
    @Override public String noFreeSeats() { return noSeatsAvailable(); }
    @Override public String noBots() { return noBot(); }
    @Override public String youAreMoving() { return yourTurn(); }
    @Override public String movesLabel() { return turnLabel(); }
    @Override public String rescue30() { return savedWith30(); }
    /**
     * This maps to cannotConnectToServer. connectionLost is a separate text that has no alias.
     */
    @Override public String getServerUnavailable() { return cannotConnectToServer(); }
    /**
     * This uses noPermissions, not noRights.
     */
    @Override public String getNoAccessRights() { return noPermissions(); }
    @Override public String getTournamentNotFound() { return noTournament(); }
    @Override public String errorAuth() { return authError(); }
    @Override public String errorChangeNameOrPassword() { return changeNameOrPasswordError(); }
    @Override public String errorCreateGame() { return createGameError(); }
    @Override public String errorCreateTournament() { return createTournamentError(); }
    /**
     * errorSeatChange and errorChangeSeat point at two different methods whose literals currently
     * match.
     */
    @Override public String errorSeatChange() { return changePlayerSeatsError(); }
    @Override public String errorChangeSeat() { return changeSeatsError(); }
    @Override public String errorKickedFromTournament() { return kickFromTournamentError(); }
    @Override public String errorKickedFromGame() { return kickFromGameError(); }
    /**
     * This delegates to removeFromBlacklistError, the error text, not to the
     * removeFromBlacklistQuestion format string.
     */
    @Override public String errorRemoveBlacklist() { return removeFromBlacklistError(); }
}
