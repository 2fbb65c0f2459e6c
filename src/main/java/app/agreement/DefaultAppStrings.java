/*
 * Supplies the English wording for the LobbyTexts interface as fixed string literals. There are no
 * fields or state, so any instance returns the same text and calls can come in any order. The
 * first run of overrides each return a literal. The closing run of one-line overrides instead
 * return another override's result, so each such pair shares one source, and editing the target's
 * text changes both. Several methods in the first run return identical literals without
 * delegating, so editing one of those leaves its twin unchanged. The Russian and Kazakh language
 * names are Cyrillic literals, so the source must be compiled as UTF-8 to keep them intact.
 */
package app.agreement;

/**
 * The class is stateless and not final. A subclass can override single entries, and because the
 * aliases at the bottom call these methods by virtual dispatch, overriding a target method also
 * changes what its aliases return.
 */
public class DefaultAppStrings implements LobbyTexts {
    @Override
    public String enterNameHint() {
        return "Enter name";
    }

    @Override
    public String passwordLabel() {
        return "Password:";
    }

    @Override
    public String blindLabel() {
        // The three leading spaces belong to the returned value, so callers get them without
        // adding padding; blindScoreLabel returns the identical text as its own separate literal.
        return "   blind:";
    }

    @Override
    public String leavesLabel() {
        return "Leaves:";
    }

    @Override
    public String losesLabel() {
        return "Loses:";
    }

    @Override
    public String winsLabel() {
        return "Wins:";
    }

    @Override
    public String cardsButton() {
        return "CARDS";
    }

    @Override
    public String englishLanguage() {
        // Each language name is written in upper case in its own script; langEnglish, langRussian
        // and langKazakh reach these three methods through the alias block.
        return "ENGLISH";
    }

    @Override
    public String russianLanguage() {
        return "РУССКИЙ";
    }

    @Override
    public String kazakhLanguage() {
        return "ҚАЗАҚ";
    }

    @Override
    public String gamesButton() {
        return "GAMES";
    }

    @Override
    public String top100Title() {
        return "Top 100";
    }

    @Override
    public String tournamentsTitle() {
        return "Tournaments";
    }

    @Override
    public String loadTop100Error() {
        return "Loading TOP 100 list error";
    }

    @Override
    public String tournamentsButton() {
        return "TOURNAMENTS";
    }

    @Override
    public String cancelButton() {
        return "CANCEL";
    }

    @Override
    public String pasteButton() {
        return "PASTE";
    }

    @Override
    public String enterButton() {
        return "ENTER";
    }

    @Override
    public String languageTitle() {
        return "Language";
    }

    @Override
    public String useBot() {
        // useBot and doNotUseBot form the on/off pair that hasBots and noBots expose under other
        // names.
        return "Use bot";
    }

    @Override
    public String doNotUseBot() {
        return "Do not use bot";
    }

    @Override
    public String soundsOff() {
        return "Sounds off";
    }

    @Override
    public String soundsOn() {
        return "Sounds on";
    }

    @Override
    public String dialogsOn() {
        return "Dialogs on";
    }

    @Override
    public String dialogsOff() {
        return "Dialogs off";
    }

    @Override
    public String hasViewers() {
        // hasSpectators and noSpectators return these two texts through the alias block.
        return "Has viewers";
    }

    @Override
    public String noViewers() {
        return "No viewers";
    }

    @Override
    public String saved() {
        return "Saved";
    }

    @Override
    public String cannotThrowOffAce() {
        // cannotDiscardAce and canDiscardAce return this pair under other names.
        return "Can't throw off the ACE";
    }

    @Override
    public String canThrowOffAce() {
        return "Can throw off the ACE";
    }

    @Override
    public String nakedPlus4Eyes() {
        return "Naked plus 4 eyes";
    }

    @Override
    public String lastRoundCardsHidden() {
        // The hidden/shown pair for last-round cards has no alias in this class.
        return "Last round cards are hidden";
    }

    @Override
    public String lastRoundCardsShown() {
        return "Last round cards are shown";
    }

    @Override
    public String nakedScoreLabel() {
        // This has the same three-space prefix as blindLabel, and nakedLabel below returns the
        // same text; nakedTotalLabel reaches this method through delegation.
        return "   naked:";
    }

    @Override
    public String blindScoreLabel() {
        return "   blind:";
    }

    @Override
    public String nakedLabel() {
        return "   naked:";
    }

    @Override
    public String eggsPlus4Eyes() {
        // Neither eggs text has an alias in this class.
        return "Eggs plus 4 eyes";
    }

    @Override
    public String eggsTwiceEyes() {
        return "Eggs are twice of eyes";
    }

    @Override
    public String gameTitle() {
        return "Game";
    }

    @Override
    public String cardsTitle() {
        return "Cards";
    }

    @Override
    public String cardBackButton() {
        return "CARD BACK";
    }

    @Override
    public String cardBackTitle() {
        return "Card back";
    }

    @Override
    public String backgroundButton() {
        return "BACKGROUND";
    }

    @Override
    public String backgroundTitle() {
        return "Background";
    }

    @Override
    public String rulesSettings() {
        return "Rules settings";
    }

    @Override
    public String gameCreateTitle() {
        return "Game create";
    }

    @Override
    public String yourMove() {
        return "Your move";
    }

    @Override
    public String moveLabel() {
        // The trailing space is part of the label, so a value can be appended directly: this text
        // followed by 3 gives "Move: 3". movesLabel returns this same string.
        return "Move: ";
    }

    @Override
    public String serverUnavailable() {
        return "Server not available";
    }

    @Override
    public String tournamentCreateTitle() {
        return "Tournament create";
    }

    @Override
    public String tournamentNotFound() {
        return "Tournament not found";
    }

    @Override
    public String gameNotFound() {
        return "Game not found";
    }

    @Override
    public String noPlaceError() {
        // noPlaceError and noPlace return the same literal independently. noFreeSeats delegates to
        // this one and noSeats to noPlace, so changing only one literal makes those two aliases
        // differ.
        return "No place";
    }

    @Override
    public String noPlace() {
        return "No place";
    }

    @Override
    public String noRights() {
        // This is duplicated by noRightsError, and only noRightsError is reached by
        // getNoAccessRights.
        return "No rights";
    }

    @Override
    public String noRightsError() {
        return "No rights";
    }

    @Override
    public String savior30() {
        return "Savior 30";
    }

    @Override
    public String savior31() {
        return "Savior 31";
    }

    @Override
    public String groupNotFull() {
        // This has the same text as groupNotFullMessage, which groupIncomplete delegates to;
        // groupNotFull has no alias in this class.
        return "Group is not full";
    }

    @Override
    public String groupNotFullMessage() {
        return "Group is not full";
    }

    @Override
    public String fourPlayersRequired() {
        // The count 4 is part of the literal rather than a parameter; needFourPlayers returns this
        // same string.
        return "The game requires 4 players";
    }

    @Override
    public String nameLabel() {
        return "Name:";
    }

    @Override
    public String yourEmailLabel() {
        return "Your E-mail:";
    }

    @Override
    public String gameSearch() {
        return "Game search";
    }

    @Override
    public String willBeSentSoon() {
        return "Will be sent soon";
    }

    @Override
    public String findRandomGameQuestion() {
        return "Find a random game?";
    }

    @Override
    public String saveSignsAgreement() {
        // savingAcceptsAgreement delegates here.
        return "When you save it, you sign the agreement";
    }

    @Override
    public String userAgreement() {
        return "User agreement";
    }

    @Override
    public String noButton() {
        return "NO";
    }

    @Override
    public String yesButton() {
        return "YES";
    }

    @Override
    public String okButton() {
        return "OK";
    }

    @Override
    public String removeFromIgnoreButton() {
        return "FROM IGNORE";
    }

    @Override
    public String addToIgnoreButton() {
        return "TO IGNORE";
    }

    @Override
    public String gameIsPublic() {
        // gameOpen and gameHidden map onto gameIsPublic and gameIsHidden.
        return "Game is public";
    }

    @Override
    public String gameIsHidden() {
        return "Game is hidden";
    }

    @Override
    public String leaveGroupQuestion() {
        return "Leave group?";
    }

    @Override
    public String stopGameQuestion() {
        return "Stop game?";
    }

    @Override
    public String emptyList() {
        return "Empty";
    }

    @Override
    public String forgotPassword() {
        return "Forgot password?";
    }

    @Override
    public String enterEmailHint() {
        return "Enter E-mail";
    }

    @Override
    public String emailLabel() {
        return "E-mail:";
    }

    @Override
    public String enterPasswordHint() {
        // enterPassword, enterEmail, enterName and repeatPassword return the hint strings through
        // the alias block, while nameLabel, emailLabel, passwordLabel and passwordAgainLabel have
        // no alias.
        return "Enter password";
    }

    @Override
    public String passwordAgainLabel() {
        return "Password again:";
    }

    @Override
    public String repeatPasswordHint() {
        return "Repeat password";
    }

    @Override
    public String sendButton() {
        return "SEND";
    }

    @Override
    public String createButton() {
        return "CREATE";
    }

    @Override
    public String registrationTitle() {
        return "Registration";
    }

    @Override
    public String gamesTitle() {
        return "Games";
    }

    @Override
    public String settingsTitle() {
        return "Settings";
    }

    @Override
    public String authorizationTitle() {
        return "Authorization";
    }

    @Override
    public String blacklistFull() {
        return "Blacklist is full";
    }

    @Override
    public String blacklistedByPlayerError() {
        // This is the same literal as blacklistedByPlayer below; playerInBlacklist delegates to
        // this method, not that one.
        return "You are blacklisted by the player";
    }

    @Override
    public String blacklistedByPlayer() {
        return "You are blacklisted by the player";
    }

    @Override
    public String getError() {
        return "Error";
    }

    @Override
    public String gameClosingWarning() {
        // The 30 seconds is fixed text, and nothing here ties it to a timer value; gameClosesIn30
        // returns it.
        return "Game will close after 30 seconds";
    }

    @Override
    public String changePlayerPositionError() {
        // This is identical to changePositionError; errorSeatChange delegates here, while
        // errorChangeSeat delegates to that method.
        return "Changing the position of player error";
    }

    @Override
    public String accessDenied() {
        return "Access denied";
    }

    @Override
    public String stopTournamentError() {
        return "Tournament stopping error";
    }

    @Override
    public String passwordsMismatch() {
        return "Passwords don't match";
    }

    @Override
    public String feedbackTitle() {
        return "Feedback";
    }

    @Override
    public String deleteFromGameError() {
        return "Deleting from the game error";
    }

    @Override
    public String gameRulesTitle() {
        return "Game rules";
    }

    @Override
    public String emailNotFound() {
        return "This e-mail not found";
    }

    @Override
    public String deleteFromBlacklistQuestion() {
        // This is a format pattern with one %s slot for String.format. For example,
        // String.format(text, "player1") gives "Delete from the blacklist player1?", while showing
        // the text raw leaves the %s in place. removeFromBlacklistQuestion returns this same
        // pattern.
        return "Delete from the blacklist %s?";
    }

    @Override
    public String clearBlacklistQuestion() {
        return "Clear blacklist?";
    }

    @Override
    public String blackListTitle() {
        return "Black list";
    }

    @Override
    public String minuteSuffix() {
        // suffixMeter and lessThanMeter return this literal and the next one unchanged.
        return "m";
    }

    @Override
    public String lessThanMinute() {
        return "<m";
    }

    @Override
    public String deleteFromBlacklistError() {
        return "Deleting from the blacklist error";
    }

    @Override
    public String editProfileError() {
        return "Edit name or password error";
    }

    @Override
    public String addToBlacklistError() {
        return "Adding to the blacklist error";
    }

    @Override
    public String loadBlacklistError() {
        return "Loading blacklist error";
    }

    @Override
    public String loadUserDataError() {
        return "Loading user data error";
    }

    @Override
    public String deleteFromTournamentError() {
        return "Deleting from the tournament error";
    }

    @Override
    public String tournamentCreationError() {
        return "Tournament creation error";
    }

    @Override
    public String gameCreationError() {
        return "Game creation error";
    }

    @Override
    public String leaveGameQuestion() {
        return "Leave game?";
    }

    @Override
    public String clearBlacklistError() {
        return "Clear the blacklist error";
    }

    @Override
    public String connectionLost() {
        return "Connection with the server is lost";
    }

    @Override
    public String changePositionError() {
        return "Changing the position of player error";
    }

    @Override
    public String sendPasswordError() {
        return "Sending password error";
    }

    @Override
    public String accountBlocked() {
        return "Account blocked";
    }

    @Override
    public String authorizationError() {
        return "Authorization error";
    }

    @Override
    public String passwordCharsError() {
        // passwordNeedsLatinOrDigits delegates here.
        return "Password must contain Latin characters or digits";
    }

    @Override
    public String passwordTooShort() {
        return "Password must be longer than 5 chars";
    }

    @Override
    public String nameTooLong() {
        return "Name is too long";
    }

    @Override
    public String invalidCredentials() {
        // invalidEmailOrPassword maps here, and emailExists maps to emailAlreadyExists.
        return "Invalid e-mail or password";
    }

    @Override
    public String invalidEmail() {
        return "Invalid E-mail";
    }

    @Override
    public String registrationError() {
        return "Registration error";
    }

    @Override
    public String emailAlreadyExists() {
        return "This email already exists";
    }

    @Override
    public String appTitle() {
        return "Belka online 2";
    }

    @Override
    public String incorrectCode() {
        // invalidCode maps to incorrectCode.
        return "Incorrect code";
    }

    @Override
    public String readyToPlayQuestion() {
        return "Ready to play?";
    }

    @Override
    public String minMmrLabel() {
        return "Min MMR: ";
    }

    @Override
    public String victoryTitle() {
        // victoryTitle and victory share a literal, but winMsg delegates to victoryTitle, so that
        // is the one to edit for the alias.
        return "Victory";
    }

    @Override
    public String defeat() {
        return "Defeat";
    }

    @Override
    public String victory() {
        return "Victory";
    }

    @Override
    public String nakedEndOfGame() {
        // gameOverNaked returns this.
        return "Naked end of the game";
    }

    @Override
    public String adsLoading() {
        return "Ads loading...";
    }

    @Override
    public String versionOutdated() {
        return "The version is outdated. Update the app";
    }

    @Override
    public String feedbackEmail() {
        // feedbackEmail and socialHandle hold contact strings; only socialHandle has an alias,
        // contactHandle.
        return "feedback@studio.example";
    }

    @Override
    public String socialHandle() {
        return "@sample_studio";
    }

    @Override
    public String tournamentSearch() {
        return "Tournament search";
    }

    @Override
    public String tournamentTitle() {
        return "Tournament";
    }

    @Override
    public String rules() {
        return "Rules";
    }

    @Override
    public String saveButton() {
        return "SAVE";
    }

    @Override
    public String onlineLabel() {
        return "Online: ";
    }

    @Override
    public String closeButton() {
        // closeUpper, saveUpper, cancel, create, send and paste all map to the upper-case button
        // literals, so they return upper-case text.
        return "CLOSE";
    }

    /**
     * From here each override returns another method's result rather than a literal, so these
     * names carry no text of their own; nothing is cached, so a change to a target shows up
     * immediately.
     */
    @Override public String langRussian() { return russianLanguage(); }
    @Override public String langEnglish() { return englishLanguage(); }
    @Override public String langKazakh() { return kazakhLanguage(); }
    @Override public String registration() { return registrationTitle(); }
    /**
     * login returns the upper-case ENTER button text, not a title.
     */
    @Override public String login() { return enterButton(); }
    /**
     * authorization and registration return the title forms, not button forms.
     */
    @Override public String authorization() { return authorizationTitle(); }
    @Override public String repeatPassword() { return repeatPasswordHint(); }
    @Override public String enterName() { return enterNameHint(); }
    @Override public String enterEmail() { return enterEmailHint(); }
    @Override public String enterPassword() { return enterPasswordHint(); }
    @Override public String passwordNeedsLatinOrDigits() { return passwordCharsError(); }
    @Override public String playerInBlacklist() { return blacklistedByPlayerError(); }
    @Override public String invalidCode() { return incorrectCode(); }
    @Override public String emailExists() { return emailAlreadyExists(); }
    @Override public String invalidEmailOrPassword() { return invalidCredentials(); }
    @Override public String game() { return gameTitle(); }
    @Override public String groupIncomplete() { return groupNotFullMessage(); }
    /**
     * nakedTotalLabel goes to nakedScoreLabel, not nakedLabel, although the two literals are
     * equal.
     */
    @Override public String nakedTotalLabel() { return nakedScoreLabel(); }
    @Override public String winMsg() { return victoryTitle(); }
    @Override public String yes() { return yesButton(); }
    @Override public String no() { return noButton(); }
    @Override public String ok() { return okButton(); }
    /**
     * cards and cardsUpper split the mixed-case title from the upper-case button text. The same
     * split holds for games/gamesUpper, tournaments/tournamentsUpper and
     * background/backgroundLabel, where background takes the button form.
     */
    @Override public String cards() { return cardsTitle(); }
    @Override public String cardsUpper() { return cardsButton(); }
    @Override public String cardBacks() { return cardBackButton(); }
    @Override public String background() { return backgroundButton(); }
    @Override public String backgroundLabel() { return backgroundTitle(); }
    /**
     * shirts returns the mixed-case card-back title, while cardBacks returns the upper-case button
     * text.
     */
    @Override public String shirts() { return cardBackTitle(); }
    @Override public String language() { return languageTitle(); }
    @Override public String tournament() { return tournamentTitle(); }
    @Override public String emptyText() { return emptyList(); }
    /**
     * defeatsLabel maps to losesLabel; no alias reaches defeat.
     */
    @Override public String defeatsLabel() { return losesLabel(); }
    @Override public String blindTotalLabel() { return blindScoreLabel(); }
    @Override public String gamesUpper() { return gamesButton(); }
    @Override public String games() { return gamesTitle(); }
    @Override public String top100() { return top100Title(); }
    @Override public String tournaments() { return tournamentsTitle(); }
    @Override public String tournamentsUpper() { return tournamentsButton(); }
    @Override public String createTournament() { return tournamentCreateTitle(); }
    @Override public String settings() { return settingsTitle(); }
    @Override public String blacklist() { return blackListTitle(); }
    @Override public String feedback() { return feedbackTitle(); }
    @Override public String gameRules() { return gameRulesTitle(); }
    @Override public String canDiscardAce() { return canThrowOffAce(); }
    @Override public String cannotDiscardAce() { return cannotThrowOffAce(); }
    /**
     * rescue31 and rescue30 below map to savior31 and savior30.
     */
    @Override public String rescue31() { return savior31(); }
    @Override public String saveUpper() { return saveButton(); }
    @Override public String paste() { return pasteButton(); }
    @Override public String send() { return sendButton(); }
    @Override public String contactHandle() { return socialHandle(); }
    @Override public String removeFromBlacklistQuestion() { return deleteFromBlacklistQuestion(); }
    @Override public String savingAcceptsAgreement() { return saveSignsAgreement(); }
    @Override public String suffixMeter() { return minuteSuffix(); }
    @Override public String lessThanMeter() { return lessThanMinute(); }
    @Override public String searchGame() { return gameSearch(); }
    @Override public String searchTournament() { return tournamentSearch(); }
    @Override public String create() { return createButton(); }
    @Override public String gameCreation() { return gameCreateTitle(); }
    @Override public String cancel() { return cancelButton(); }
    @Override public String closeUpper() { return closeButton(); }
    /**
     * hasBots/noBots map to useBot/doNotUseBot and hasSpectators/noSpectators to
     * hasViewers/noViewers, so each toggle's wording is edited in the first run.
     */
    @Override public String hasBots() { return useBot(); }
    @Override public String fromIgnore() { return removeFromIgnoreButton(); }
    @Override public String hasSpectators() { return hasViewers(); }
    @Override public String addToIgnore() { return addToIgnoreButton(); }
    @Override public String needFourPlayers() { return fourPlayersRequired(); }
    @Override public String gameOverNaked() { return nakedEndOfGame(); }
    @Override public String gameOpen() { return gameIsPublic(); }
    @Override public String gameClosesIn30() { return gameClosingWarning(); }
    @Override public String gameHidden() { return gameIsHidden(); }
    @Override public String loadingAd() { return adsLoading(); }
    /**
     * noFreeSeats and noSeats go to different source methods whose text is equal.
     */
    @Override public String noFreeSeats() { return noPlaceError(); }
    @Override public String noBots() { return doNotUseBot(); }
    @Override public String noSpectators() { return noViewers(); }
    @Override public String youAreMoving() { return yourMove(); }
    @Override public String movesLabel() { return moveLabel(); }
    @Override public String noSeats() { return noPlace(); }
    @Override public String rescue30() { return savior30(); }
    /**
     * The get- and error-prefixed aliases map onto the error literals above; getServerUnavailable
     * and getTournamentNotFound map to the plain message methods.
     */
    @Override public String getServerUnavailable() { return serverUnavailable(); }
    @Override public String getNoAccessRights() { return noRightsError(); }
    @Override public String getTournamentNotFound() { return tournamentNotFound(); }
    @Override public String errorAuth() { return authorizationError(); }
    @Override public String errorChangeNameOrPassword() { return editProfileError(); }
    @Override public String errorCreateGame() { return gameCreationError(); }
    @Override public String errorCreateTournament() { return tournamentCreationError(); }
    @Override public String errorSeatChange() { return changePlayerPositionError(); }
    @Override public String errorChangeSeat() { return changePositionError(); }
    @Override public String errorKickedFromTournament() { return deleteFromTournamentError(); }
    @Override public String errorKickedFromGame() { return deleteFromGameError(); }
    /**
     * errorRemoveBlacklist pairs with deleteFromBlacklistError; the add, load and clear blacklist
     * errors have no alias here.
     */
    @Override public String errorRemoveBlacklist() { return deleteFromBlacklistError(); }
}
