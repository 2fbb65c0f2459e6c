/*
 * Declares the user-facing strings of the menus, forms and dialogs as abstract methods, one per
 * text, and layers default methods on top that each forward to exactly one of them. An
 * implementation therefore supplies only the abstract texts, and every alias returns whatever its
 * target returns at call time, so one translation reaches every screen that asks for any of its
 * names. The two screens in this document read their titles and button labels through such aliases
 * on getState().
 */
package app.agreement;

/**
 * Nothing in this interface checks for null or empty text: whatever an implementation returns from
 * an abstract method passes unchanged through every alias that names it.
 */
public interface LobbyTexts {
    String langRussian();

    String errorChangeSeat();

    String canDiscardAce();

    String minMmrLabel();

    String youAreMoving();

    /**
     * Reached under three other names: minuteSuffix, mSuffix and getDurationSuffix all return this
     * value, so editing it changes the text behind each of them.
     */
    String suffixMeter();

    String create();

    String blacklist();

    String game();

    String groupIncomplete();

    String lessThanMeter();

    String top100();

    String searchTournament();

    String cancel();

    String rulesSettings();

    String errorCreateGame();

    String cannotDiscardAce();

    String gameOverNaked();

    String settings();

    String lastRoundCardsHidden();

    String victory();

    String connectionLost();

    String yourEmailLabel();

    String errorKickedFromGame();

    String soundsOn();

    String cards();

    String rescue31();

    String language();

    String nakedTotalLabel();

    String dialogsOff();

    String loadBlacklistError();

    String passwordNeedsLatinOrDigits();

    String invalidEmail();

    String leaveGameQuestion();

    String nakedLabel();

    String login();

    String noSeats();

    String loadTop100Error();

    /**
     * Shared by gameClosingWarning, gameClosesIn30Seconds and getGameNoticeText; nothing here
     * computes or formats a time.
     */
    String gameClosesIn30();

    /**
     * Despite its get prefix, this is one of the abstract texts an implementation must supply.
     * serverUnavailable, cannotConnectToServer, getNameSetMessage and loadingMessage all forward
     * to it.
     */
    String getServerUnavailable();

    String versionOutdated();

    String tournaments();

    String blacklistedByPlayer();

    String noRights();

    String emailExists();

    String fromIgnore();

    String errorChangeNameOrPassword();

    String getNoAccessRights();

    String stopTournamentError();

    String gameCreation();

    String accountBlocked();

    String passwordsMismatch();

    String searchGame();

    String errorAuth();

    String winsLabel();

    String contactHandle();

    String sendPasswordError();

    String gameOpen();

    String enterEmail();

    String registration();

    String gamesUpper();

    String createTournament();

    String games();

    String errorRemoveBlacklist();

    String appTitle();

    String willBeSentSoon();

    String soundsOff();

    String accessDenied();

    String hasBots();

    String blacklistFull();

    String defeat();

    String findRandomGameQuestion();

    String cardsUpper();

    String loadingAd();

    String registrationError();

    String eggsTwiceEyes();

    String leavesLabel();

    String saved();

    String getTournamentNotFound();

    String feedbackEmail();

    String hasSpectators();

    String clearBlacklistQuestion();

    String blindLabel();

    String passwordTooShort();

    String passwordLabel();

    String lastRoundCardsShown();

    String clearBlacklistError();

    String dialogsOn();

    String groupNotFull();

    String playerInBlacklist();

    String langEnglish();

    String cardBacks();

    String tournament();

    String blindTotalLabel();

    String leaveGroupQuestion();

    String background();

    String stopGameQuestion();

    String gameNotFound();

    /**
     * No default method in this interface forwards to getError, so callers reach this text only by
     * this name.
     */
    String getError();

    String movesLabel();

    String errorSeatChange();

    String emailNotFound();

    String rules();

    String nakedPlus4Eyes();

    String authorization();

    String repeatPassword();

    String errorCreateTournament();

    String noFreeSeats();

    String saveUpper();

    String ok();

    String enterPassword();

    String tournamentsUpper();

    String emailLabel();

    String needFourPlayers();

    String feedback();

    /**
     * Three aliases return this text: emptyList, freeSeat and getEmptyIgnoreText. The same string
     * therefore appears wherever any of them is used.
     */
    String emptyText();

    String backgroundLabel();

    String invalidEmailOrPassword();

    String noBots();

    String onlineLabel();

    String gameHidden();

    String yes();

    String shirts();

    String defeatsLabel();

    String userAgreement();

    String rescue30();

    String forgotPassword();

    String eggsPlus4Eyes();

    String no();

    String noSpectators();

    String send();

    String nameLabel();

    String errorKickedFromTournament();

    String winMsg();

    String passwordAgainLabel();

    String nameTooLong();

    String addToBlacklistError();

    String readyToPlayQuestion();

    String loadUserDataError();

    String gameRules();

    String removeFromBlacklistQuestion();

    String invalidCode();

    String addToIgnore();

    String paste();

    String langKazakh();

    String closeUpper();

    String enterName();

    String savingAcceptsAgreement();

    /**
     * Each default is a pure alias: it takes no argument, keeps no state and returns its target's
     * text, so russianLanguage() and russian() both give exactly langRussian(). Several names can
     * map to one target so that callers ask under their own name. An implementing class that
     * overrides an alias instead of its target makes that name drift from the other aliases of the
     * same target.
     */
    default String russianLanguage() { return langRussian(); }
    default String russian() { return langRussian(); }
    default String englishLanguage() { return langEnglish(); }
    default String english() { return langEnglish(); }
    default String kazakhLanguage() { return langKazakh(); }
    default String kazakh() { return langKazakh(); }
    /**
     * registration() backs registrationTitle, register and, in the block below, registerTitle. The
     * registerButton alias further down returns saveUpper() instead, so that button and these
     * titles come from different abstract texts.
     */
    default String registrationTitle() { return registration(); }
    default String register() { return registration(); }
    /**
     * login() backs enterButton, loginUpper and loginButton, while loginTitle returns
     * authorization() and loginLabel returns emailLabel(). A change to login() therefore reaches
     * only the first three.
     */
    default String enterButton() { return login(); }
    default String loginUpper() { return login(); }
    default String authorizationTitle() { return authorization(); }
    default String repeatPasswordLabel() { return passwordAgainLabel(); }
    default String repeatPasswordHint() { return repeatPassword(); }
    default String forgotPasswordQuestion() { return forgotPassword(); }
    default String enterNameHint() { return enterName(); }
    default String enterEmailHint() { return enterEmail(); }
    default String enterPasswordHint() { return enterPassword(); }
    default String passwordMinLength() { return passwordTooShort(); }
    default String passwordCharsError() { return passwordNeedsLatinOrDigits(); }
    default String passwordMismatch() { return passwordsMismatch(); }
    default String blacklistedByPlayerError() { return playerInBlacklist(); }
    default String youAreBlacklisted() { return playerInBlacklist(); }
    default String sentSoon() { return willBeSentSoon(); }
    default String incorrectCode() { return invalidCode(); }
    default String emailAlreadyExists() { return emailExists(); }
    default String invalidCredentials() { return invalidEmailOrPassword(); }
    default String gameTitle() { return game(); }
    /**
     * Two separate abstract texts exist here. groupIncomplete() is reached through
     * groupNotFullMessage, teamNotFull and getErrorText9, while groupNotFull() is reached only
     * through getErrorText2.
     */
    default String groupNotFullMessage() { return groupIncomplete(); }
    default String teamNotFull() { return groupIncomplete(); }
    default String nakedScoreLabel() { return nakedTotalLabel(); }
    default String nakedColumnLabel() { return nakedTotalLabel(); }
    /**
     * victoryTitle and win, like getGameResultLabel and getWinnersLabel below, return winMsg();
     * the separate victory() text is reached only through getVictoryText.
     */
    default String victoryTitle() { return winMsg(); }
    default String win() { return winMsg(); }
    /**
     * The yes() and no() texts also back getOkText and getCancelText below, whereas getOk returns
     * ok(). A caller asking for getOkText therefore shows the yes() text, not the ok() text.
     */
    default String yesButton() { return yes(); }
    default String yesUpper() { return yes(); }
    default String noButton() { return no(); }
    default String noUpper() { return no(); }
    default String okButton() { return ok(); }
    default String cardsTitle() { return cards(); }
    default String cardsButton() { return cardsUpper(); }
    default String cardBackButton() { return cardBacks(); }
    default String cardBacksUpper() { return cardBacks(); }
    default String backgroundButton() { return background(); }
    /**
     * ayaUpper returns background() and aya returns backgroundLabel(), the same targets as
     * backgroundButton and backgroundTitle; avatarTitle below also returns backgroundLabel().
     */
    default String ayaUpper() { return background(); }
    default String backgroundTitle() { return backgroundLabel(); }
    default String aya() { return backgroundLabel(); }
    default String cardBackTitle() { return shirts(); }
    default String soundOn() { return soundsOn(); }
    default String soundOff() { return soundsOff(); }
    default String languageTitle() { return language(); }
    default String tournamentTitle() { return tournament(); }
    default String emptyList() { return emptyText(); }
    default String freeSeat() { return emptyText(); }
    default String losesLabel() { return defeatsLabel(); }
    default String blindScoreLabel() { return blindTotalLabel(); }
    default String blindColumnLabel() { return blindTotalLabel(); }
    /**
     * belkaOnline2 and homeTitle both return appTitle(), so they always show the same text.
     */
    default String belkaOnline2() { return appTitle(); }
    default String gamesButton() { return gamesUpper(); }
    default String gamesTitle() { return games(); }
    default String top100Title() { return top100(); }
    default String tournamentsTitle() { return tournaments(); }
    default String tournamentsButton() { return tournamentsUpper(); }
    default String tournamentCreateTitle() { return createTournament(); }
    default String settingsTitle() { return settings(); }
    default String blackListTitle() { return blacklist(); }
    default String feedbackTitle() { return feedback(); }
    default String gameRulesTitle() { return gameRules(); }
    default String lastRoundShown() { return lastRoundCardsShown(); }
    default String lastRoundHidden() { return lastRoundCardsHidden(); }
    default String canThrowOffAce() { return canDiscardAce(); }
    default String cannotThrowOffAce() { return cannotDiscardAce(); }
    default String savior31() { return rescue31(); }
    default String savedWith31() { return rescue31(); }
    default String saveButton() { return saveUpper(); }
    default String ruleSettings() { return rulesSettings(); }
    default String pasteButton() { return paste(); }
    default String includeUpper() { return paste(); }
    default String sendButton() { return send(); }
    default String sendUpper() { return send(); }
    default String supportEmail() { return feedbackEmail(); }
    default String socialHandle() { return contactHandle(); }
    default String handle() { return contactHandle(); }
    default String deleteFromBlacklistQuestion() { return removeFromBlacklistQuestion(); }
    default String saveSignsAgreement() { return savingAcceptsAgreement(); }
    default String agreementNote() { return savingAcceptsAgreement(); }
    default String noAccess() { return accessDenied(); }
    default String minuteSuffix() { return suffixMeter(); }
    default String mSuffix() { return suffixMeter(); }
    default String lessThanMinute() { return lessThanMeter(); }
    default String lessThanMSuffix() { return lessThanMeter(); }
    default String gameSearch() { return searchGame(); }
    default String tournamentSearch() { return searchTournament(); }
    default String createButton() { return create(); }
    default String createUpper() { return create(); }
    default String gameCreateTitle() { return gameCreation(); }
    default String createGame() { return gameCreation(); }
    default String closeGameQuestion() { return stopGameQuestion(); }
    default String findRandomGame() { return findRandomGameQuestion(); }
    default String readyToPlay() { return readyToPlayQuestion(); }
    default String cancelButton() { return cancel(); }
    default String deleteUpper() { return cancel(); }
    default String closeButton() { return closeUpper(); }
    default String useBot() { return hasBots(); }
    default String botPresent() { return hasBots(); }
    default String removeFromIgnoreButton() { return fromIgnore(); }
    default String notIgnoreUpper() { return fromIgnore(); }
    default String hasViewers() { return hasSpectators(); }
    default String spectatorsPresent() { return hasSpectators(); }
    default String addToIgnoreButton() { return addToIgnore(); }
    default String ignoreUpper() { return addToIgnore(); }
    /**
     * needFourPlayers() is also returned by getNotReadyText and getStartBlockedText, three names
     * for one string.
     */
    default String fourPlayersRequired() { return needFourPlayers(); }
    default String nakedEndOfGame() { return gameOverNaked(); }
    default String nakedGameEnd() { return gameOverNaked(); }
    default String eggsDoubleEyes() { return eggsTwiceEyes(); }
    default String nakedPlusFourEyes() { return nakedPlus4Eyes(); }
    default String eggsPlusFourEyes() { return eggsPlus4Eyes(); }
    default String gameIsPublic() { return gameOpen(); }
    default String gameOpened() { return gameOpen(); }
    default String gameClosingWarning() { return gameClosesIn30(); }
    default String gameClosesIn30Seconds() { return gameClosesIn30(); }
    default String gameIsHidden() { return gameHidden(); }
    default String privateGame() { return gameHidden(); }
    default String adsLoading() { return loadingAd(); }
    default String noPlaceError() { return noFreeSeats(); }
    default String noSeatsAvailable() { return noFreeSeats(); }
    default String doNotUseBot() { return noBots(); }
    default String noBot() { return noBots(); }
    default String noViewers() { return noSpectators(); }
    default String noPermission() { return noRights(); }
    default String yourMove() { return youAreMoving(); }
    default String yourTurn() { return youAreMoving(); }
    default String moveLabel() { return movesLabel(); }
    default String turnLabel() { return movesLabel(); }
    default String noPlace() { return noSeats(); }
    default String savior30() { return rescue30(); }
    default String savedWith30() { return rescue30(); }
    /**
     * The get-prefixed abstract texts getServerUnavailable, getNoAccessRights and
     * getTournamentNotFound receive plain-named aliases here. getVersionOutdated,
     * getAccountBlocked and getGameNotFound run the other way, giving a get-prefixed name to a
     * plain abstract text.
     */
    default String serverUnavailable() { return getServerUnavailable(); }
    default String cannotConnectToServer() { return getServerUnavailable(); }
    default String getVersionOutdated() { return versionOutdated(); }
    default String getAccountBlocked() { return accountBlocked(); }
    /**
     * Two different abstract texts sit behind similar names. noRightsError, noPermissions and
     * getErrorText3 return getNoAccessRights(), while noPermission and getErrorText1 return
     * noRights(), so nearly identical alias names lead to different strings.
     */
    default String noRightsError() { return getNoAccessRights(); }
    default String noPermissions() { return getNoAccessRights(); }
    default String tournamentNotFound() { return getTournamentNotFound(); }
    default String noTournament() { return getTournamentNotFound(); }
    default String getGameNotFound() { return gameNotFound(); }
    default String authorizationError() { return errorAuth(); }
    default String authError() { return errorAuth(); }
    default String errorRegistration() { return registrationError(); }
    default String errorSendPassword() { return sendPasswordError(); }
    default String editProfileError() { return errorChangeNameOrPassword(); }
    default String changeNameOrPasswordError() { return errorChangeNameOrPassword(); }
    default String errorLoadUser() { return loadUserDataError(); }
    default String gameCreationError() { return errorCreateGame(); }
    default String createGameError() { return errorCreateGame(); }
    default String tournamentCreationError() { return errorCreateTournament(); }
    default String createTournamentError() { return errorCreateTournament(); }
    /**
     * Seat changes likewise have two texts. changePlayerPositionError, changePlayerSeatsError and
     * getErrorText27 return errorSeatChange(), while changePositionError, changeSeatsError and
     * getErrorText8 return errorChangeSeat().
     */
    default String changePlayerPositionError() { return errorSeatChange(); }
    default String changePlayerSeatsError() { return errorSeatChange(); }
    default String changePositionError() { return errorChangeSeat(); }
    default String changeSeatsError() { return errorChangeSeat(); }
    default String deleteFromTournamentError() { return errorKickedFromTournament(); }
    default String kickFromTournamentError() { return errorKickedFromTournament(); }
    default String deleteFromGameError() { return errorKickedFromGame(); }
    default String kickFromGameError() { return errorKickedFromGame(); }
    default String errorLoadBlacklist() { return loadBlacklistError(); }
    default String errorAddBlacklist() { return addToBlacklistError(); }
    default String deleteFromBlacklistError() { return errorRemoveBlacklist(); }
    default String removeFromBlacklistError() { return errorRemoveBlacklist(); }
    default String errorClearBlacklist() { return clearBlacklistError(); }
    default String errorLoadTop100() { return loadTop100Error(); }
    default String errorStopTournament() { return stopTournamentError(); }

    /**
     * This second block adds more names, and some do not describe their target. tableButtonText,
     * leaderboardButtonText and partiesButtonText return the Russian, English and Kazakh language
     * names, which GameMenuScreen uses as the labels of its three language buttons.
     */
    default String tableButtonText() { return langRussian(); }
    default String leaderboardButtonText() { return langEnglish(); }
    default String partiesButtonText() { return langKazakh(); }
    default String registerTitle() { return registration(); }
    default String loginButton() { return login(); }
    default String loginTitle() { return authorization(); }
    default String loginLabel() { return emailLabel(); }
    default String getInfoText() { return yourEmailLabel(); }
    default String passwordRepeatEmptyMessage() { return repeatPassword(); }
    default String getInputTitle() { return forgotPassword(); }
    default String loginEmptyMessage() { return enterName(); }
    default String loginEmptyText() { return nameTooLong(); }
    default String registrationFailedMessage() { return nameTooLong(); }
    default String emailEmptyMessage() { return enterEmail(); }
    default String getNameEmptyMessage() { return enterEmail(); }
    default String emailIncorrectMessage() { return invalidEmail(); }
    default String getNameInvalidMessage() { return invalidEmail(); }
    default String passwordEmptyMessage() { return enterPassword(); }
    default String passwordShortMessage() { return passwordTooShort(); }
    default String passwordShortText() { return passwordTooShort(); }
    default String passwordIncorrectMessage() { return passwordNeedsLatinOrDigits(); }
    default String passwordIncorrectText() { return passwordNeedsLatinOrDigits(); }
    default String passwordMismatchMessage() { return passwordsMismatch(); }
    /**
     * getErrorText1 through getErrorText42 are each defined exactly once, with no number skipped,
     * and each forwards to one named message: getErrorText26 to blacklistedByPlayer() and
     * getErrorText7 to playerInBlacklist(), for instance. The number appears only in the method
     * name, and nothing in this interface maps a number to a text.
     */
    default String getErrorText26() { return blacklistedByPlayer(); }
    default String getErrorText7() { return playerInBlacklist(); }
    default String getErrorText31() { return emailNotFound(); }
    default String getSavedMessage() { return willBeSentSoon(); }
    default String getCodeInfoText() { return invalidCode(); }
    default String invalidCodeMessage() { return invalidCode(); }
    default String getErrorText14() { return emailExists(); }
    default String getErrorText12() { return invalidEmailOrPassword(); }
    default String getPartyTitle() { return game(); }
    default String getErrorText2() { return groupNotFull(); }
    default String getErrorText9() { return groupIncomplete(); }
    default String getLosesNakedText() { return nakedTotalLabel(); }
    default String getVictoryText() { return victory(); }
    default String getGameResultLabel() { return winMsg(); }
    default String getWinnersLabel() { return winMsg(); }
    default String getDefeatText() { return defeat(); }
    default String getOkText() { return yes(); }
    default String getCancelText() { return no(); }
    default String getOk() { return ok(); }
    default String getSlotTitle() { return cards(); }
    /**
     * AppearanceMenuScreen labels its buttons with cardsButtonText, cardBackButtonText and
     * backgroundButtonText, which resolve to cardsUpper(), cardBacks() and background().
     * cardsTitle and getSlotTitle use the separate cards() text.
     */
    default String cardsButtonText() { return cardsUpper(); }
    default String cardBackButtonText() { return cardBacks(); }
    default String backgroundButtonText() { return background(); }
    default String avatarTitle() { return backgroundLabel(); }
    default String colorTitle() { return shirts(); }
    /**
     * Each on/off toggle has a Message and a Text alias with the same target; getSoundOnMessage
     * and getSoundOnText both return soundsOn(), for example. soundOn and soundOff in the first
     * block return the same two texts.
     */
    default String getSoundOnMessage() { return soundsOn(); }
    default String getSoundOnText() { return soundsOn(); }
    default String getSoundOffMessage() { return soundsOff(); }
    default String getSoundOffText() { return soundsOff(); }
    default String getDialogsOnMessage() { return dialogsOn(); }
    default String getDialogsOnText() { return dialogsOn(); }
    default String getDialogsOffMessage() { return dialogsOff(); }
    default String getDialogsOffText() { return dialogsOff(); }
    /**
     * gameMenuTitle returns language(), the title GameMenuScreen shows; getRoomTitle returns
     * tournament().
     */
    default String gameMenuTitle() { return language(); }
    default String getRoomTitle() { return tournament(); }
    default String ratingRangeText() { return minMmrLabel(); }
    default String pendingCountText() { return onlineLabel(); }
    default String getEmptyIgnoreText() { return emptyText(); }
    default String getWinsText() { return winsLabel(); }
    default String getLosesText() { return defeatsLabel(); }
    default String getLeavesText() { return leavesLabel(); }
    default String getWinsNakedText() { return nakedLabel(); }
    default String getWinsBlindText() { return blindLabel(); }
    default String getLosesBlindText() { return blindTotalLabel(); }
    default String homeTitle() { return appTitle(); }
    default String joinText() { return gamesUpper(); }
    default String partyListTitle() { return games(); }
    default String getTopListTitle() { return top100(); }
    default String getLockedGamesTitle() { return tournaments(); }
    default String lockedListText() { return tournamentsUpper(); }
    default String getLobbyTitle() { return createTournament(); }
    /**
     * appearanceMenuTitle returns settings(), the title of AppearanceMenuScreen; settingsTitle in
     * the first block returns the same text.
     */
    default String appearanceMenuTitle() { return settings(); }
    default String getIgnoreListTitle() { return blacklist(); }
    default String getMenuTitle() { return feedback(); }
    /**
     * Three names return rules(): getHelpTitle, getLobbyStatusText and rulesLabel. rulesTitle
     * below returns userAgreement() and getRulesTitle returns rulesSettings(), so aliases named
     * after rules are not interchangeable.
     */
    default String getHelpTitle() { return rules(); }
    default String getLobbyStatusText() { return rules(); }
    default String rulesLabel() { return rules(); }
    default String getStatisticsTitle() { return gameRules(); }
    default String getLastRoundOnMessage() { return lastRoundCardsShown(); }
    default String getLastRoundOnText() { return lastRoundCardsShown(); }
    default String getLastRoundOffMessage() { return lastRoundCardsHidden(); }
    default String getLastRoundOffText() { return lastRoundCardsHidden(); }
    default String getErrorText36() { return canDiscardAce(); }
    default String getErrorText37() { return cannotDiscardAce(); }
    default String getErrorText41() { return rescue31(); }
    default String registerButton() { return saveUpper(); }
    default String saveText() { return saveUpper(); }
    default String getRulesTitle() { return rulesSettings(); }
    default String getPasteText() { return paste(); }
    default String getInputButtonText() { return send(); }
    /**
     * Five aliases in a row return saved(), while getSavedMessage above returns willBeSentSoon()
     * rather than saved().
     */
    default String getCountChangedText() { return saved(); }
    default String getIgnoreListUpdatedText() { return saved(); }
    default String getServerError() { return saved(); }
    default String getServerErrorText() { return saved(); }
    default String submittedText() { return saved(); }
    default String getPlayText() { return feedbackEmail(); }
    default String getOptionsText() { return contactHandle(); }
    default String getErrorText21() { return blacklistFull(); }
    default String getClearIgnoreMessage() { return clearBlacklistQuestion(); }
    default String getRemoveIgnoreFormat() { return removeFromBlacklistQuestion(); }
    default String rulesTitle() { return userAgreement(); }
    default String registerFooterText() { return savingAcceptsAgreement(); }
    default String getErrorText35() { return accessDenied(); }
    default String getDurationSuffix() { return suffixMeter(); }
    default String getEmptyDuration() { return lessThanMeter(); }
    default String joinPartyTitle() { return searchGame(); }
    default String getCodeTitle() { return searchTournament(); }
    default String createText() { return create(); }
    default String getSendSettingsText() { return create(); }
    default String partyCreateTitle() { return gameCreation(); }
    default String getCloseGameText() { return stopGameQuestion(); }
    default String getLeaveConfirmText() { return leaveGroupQuestion(); }
    default String getLeavePartyQuestion() { return leaveGroupQuestion(); }
    default String getExitGameText() { return leaveGameQuestion(); }
    default String getLeaveText() { return leaveGameQuestion(); }
    default String leaveQuestion() { return findRandomGameQuestion(); }
    default String getReadyCheckQuestion() { return readyToPlayQuestion(); }
    default String getReadyRequestText() { return readyToPlayQuestion(); }
    default String getCancel() { return cancel(); }
    default String getCloseText() { return closeUpper(); }
    /**
     * Paired on and off names map to opposite abstract texts. teamModeOffText gives hasBots() and
     * teamModeOnText gives noBots(), getReadyOffText gives hasSpectators() and getReadyOnText
     * gives noSpectators(), and rankedOffText gives gameOpen() while rankedOnText gives
     * gameHidden().
     */
    default String teamModeOffText() { return hasBots(); }
    default String getFromIgnoreText() { return fromIgnore(); }
    default String getReadyOffText() { return hasSpectators(); }
    default String getToIgnoreText() { return addToIgnore(); }
    default String getNotReadyText() { return needFourPlayers(); }
    default String getStartBlockedText() { return needFourPlayers(); }
    default String getErrorText40() { return gameOverNaked(); }
    default String getErrorText39() { return eggsTwiceEyes(); }
    default String getErrorText30() { return nakedPlus4Eyes(); }
    default String getErrorText38() { return eggsPlus4Eyes(); }
    default String rankedOffText() { return gameOpen(); }
    default String getGameNoticeText() { return gameClosesIn30(); }
    default String rankedOnText() { return gameHidden(); }
    default String getWaitText() { return loadingAd(); }
    default String getErrorText6() { return noFreeSeats(); }
    default String teamModeOnText() { return noBots(); }
    default String getReadyOnText() { return noSpectators(); }
    default String getErrorText1() { return noRights(); }
    default String getUserSpeechBubble() { return youAreMoving(); }
    default String getYourTurnText() { return youAreMoving(); }
    default String getSpeechPrefix() { return movesLabel(); }
    default String getTurnText() { return movesLabel(); }
    default String getErrorText25() { return noSeats(); }
    default String getErrorText42() { return rescue30(); }
    default String getNameSetMessage() { return getServerUnavailable(); }
    default String loadingMessage() { return getServerUnavailable(); }
    default String getErrorText28() { return versionOutdated(); }
    default String getErrorText29() { return accountBlocked(); }
    default String getErrorText3() { return getNoAccessRights(); }
    default String getErrorText4() { return getTournamentNotFound(); }
    default String getErrorText34() { return gameNotFound(); }
    default String getErrorText13() { return errorAuth(); }
    default String getErrorText15() { return registrationError(); }
    default String getErrorText32() { return sendPasswordError(); }
    default String getErrorText17() { return errorChangeNameOrPassword(); }
    default String getErrorText16() { return loadUserDataError(); }
    default String getErrorText33() { return errorCreateGame(); }
    default String getErrorText10() { return errorCreateTournament(); }
    default String getErrorText27() { return errorSeatChange(); }
    default String getErrorText8() { return errorChangeSeat(); }
    default String getErrorText5() { return errorKickedFromTournament(); }
    default String getErrorText24() { return errorKickedFromGame(); }
    default String getErrorText19() { return loadBlacklistError(); }
    default String getErrorText20() { return addToBlacklistError(); }
    default String getErrorText22() { return errorRemoveBlacklist(); }
    default String getErrorText23() { return clearBlacklistError(); }
    default String getErrorText18() { return loadTop100Error(); }
    default String getErrorText11() { return stopTournamentError(); }
    /**
     * connectionLost() is reached only through this alias; no other default returns it.
     */
    default String disconnectedMessage() { return connectionLost(); }
}
