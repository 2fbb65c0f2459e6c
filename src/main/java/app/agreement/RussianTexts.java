/*
 * Supplies the Russian user-interface text for the lobby and game screens by implementing
 * LobbyTexts with methods that each return a fixed string literal. Most methods return their own
 * literal; the block at the end instead forwards to earlier methods, so those aliases always match
 * their target. The class holds no state, so the same method always gives the same text, whatever
 * is called first.
 */
package app.agreement;

/**
 * Has no fields and no constructor logic, so any instance behaves like any other, and each
 * override is a pure constant lookup with no side effects.
 */
public class RussianTexts implements LobbyTexts {
    // ================= ОБЩИЕ =================
    @Override public String langRussian() { return "РУССКИЙ"; }
    @Override public String langEnglish() { return "ENGLISH"; }
    @Override public String langKazakh() { return "ҚАЗАҚ"; }

    // ================= АУТЕНТИФИКАЦИЯ =================
    @Override public String registration() { return "Регистрация"; }
    /**
     * Returned in upper case, unlike registration and authorization, so callers get the casing as
     * written here and need no conversion.
     */
    @Override public String login() { return "ВОЙТИ"; }
    @Override public String authorization() { return "Авторизация"; }

    @Override public String nameLabel() { return "Имя:"; }
    @Override public String emailLabel() { return "E-mail:"; }
    @Override public String yourEmailLabel() { return "Ваш E-mail:"; }
    @Override public String passwordLabel() { return "Пароль:"; }
    /**
     * passwordAgainLabel forwards to this method, so editing this text also changes that label.
     */
    @Override public String repeatPasswordLabel() { return "Пароль еще раз:"; }
    @Override public String repeatPassword() { return "Повторите пароль"; }
    @Override public String forgotPassword() { return "Забыли пароль?"; }

    @Override public String enterName() { return "Введите имя"; }
    @Override public String nameTooLong() { return "Имя слишком длинное"; }
    @Override public String enterEmail() { return "Введите E-mail"; }
    @Override public String invalidEmail() { return "Некорректный E-mail"; }
    @Override public String enterPassword() { return "Введите пароль"; }
    /**
     * The length limit appears only inside this message; nothing in this class checks a password,
     * so changing the limit elsewhere needs this text updated by hand.
     */
    @Override public String passwordTooShort() { return "Пароль должен быть длиннее 5 символов"; }
    @Override public String passwordNeedsLatinOrDigits() { return "Пароль должен содержать латинские символы или цифры"; }
    @Override public String passwordsMismatch() { return "Пароли не совпадают"; }
    @Override public String blacklistedByPlayer() { return "Вы в черном списке у игрока"; }
    /**
     * Returns the same text as blacklistedByPlayer but as a separate literal, so editing one
     * method leaves the other unchanged.
     */
    @Override public String playerInBlacklist() { return "Вы в черном списке у игрока"; }

    @Override public String emailNotFound() { return "Указанная почта не найдена"; }
    @Override public String willBeSentSoon() { return "Скоро будет отправлено"; }
    @Override public String invalidCode() { return "Некорректный код"; }
    @Override public String emailExists() { return "Указанная почта уже есть"; }
    @Override public String invalidEmailOrPassword() { return "Не верный email или пароль"; }


    // ================= ИГРОВОЙ ПРОЦЕСС =================
    @Override public String game() { return "Игра"; }
    @Override public String groupNotFull() { return "Группа не полная"; }
    /**
     * Same text as groupNotFull, kept as its own literal; the two must be edited together to stay
     * in step.
     */
    @Override public String groupIncomplete() { return "Группа не полная"; }
    /**
     * The three leading spaces are part of the returned value, as in nakedLabel and the two blind
     * labels below, so the text keeps that indent wherever it is placed as returned.
     */
    @Override public String nakedTotalLabel() { return "   голых:"; }
    @Override public String victory() { return "Победа"; }
    /**
     * Duplicates the text of victory as an independent literal rather than delegating to it.
     */
    @Override public String winMsg() { return "Победа"; }
    @Override public String defeat() { return "Поражение"; }
    @Override public String getError() { return "Ошибка"; }
    @Override public String yes() { return "ДА"; }
    @Override public String no() { return "НЕТ"; }
    @Override public String ok() { return "ОК"; }
    @Override public String cards() { return "Карты"; }
    /**
     * Pairs such as cards and cardsUpper, or background and backgroundLabel, return distinct
     * literals that differ in casing; each must be changed on its own.
     */
    @Override public String cardsUpper() { return "КАРТЫ"; }
    @Override public String cardBacks() { return "РУБАШКИ"; }
    @Override public String background() { return "ФОН"; }
    @Override public String backgroundLabel() { return "Фон"; }
    @Override public String shirts() { return "Рубашки"; }
    @Override public String soundsOn() { return "Звуки включены"; }
    @Override public String soundsOff() { return "Звуки отключены"; }
    @Override public String dialogsOn() { return "Диалоги включены"; }
    @Override public String dialogsOff() { return "Диалоги отключены"; }
    @Override public String language() { return "Язык"; }

    @Override public String tournament() { return "Турнир"; }


    /**
     * Ends in a colon and a space, so a value joined directly after it is already separated, for
     * example onlineLabel() + 12 yields "Онлайн: 12"; winsLabel and the other count labels end at
     * the colon with no space.
     */
    @Override public String minMmrLabel() { return "Мин. ММР: "; }
    @Override public String onlineLabel() { return "Онлайн: "; }
    @Override public String emptyText() { return "Пусто"; }
    @Override public String winsLabel() { return "Побед:"; }
    @Override public String defeatsLabel() { return "Поражений:"; }
    @Override public String leavesLabel() { return "Покиданий:"; }
    @Override public String nakedLabel() { return "   голых:"; }
    @Override public String blindLabel() { return "   слепых:"; }
    @Override public String blindTotalLabel() { return "   слепых:"; }



    // ================= БЕЛКА ОНЛАЙН 2 =================
    @Override public String belkaOnline2() { return "Белка онлайн 2"; }
    @Override public String gamesUpper() { return "ИГРЫ"; }
    @Override public String games() { return "Игры"; }
    @Override public String top100() { return "Топ 100"; }
    @Override public String tournaments() { return "Турниры"; }
    @Override public String tournamentsUpper() { return "ТУРНИРЫ"; }
    @Override public String createTournament() { return "Создание турнира"; }
    @Override public String settings() { return "Настройки"; }
    @Override public String blacklist() { return "Черный список"; }
    @Override public String feedback() { return "Обратная связь"; }
    @Override public String rules() { return "Правила"; }

    // ================= ПРАВИЛА ИГРЫ =================
    @Override public String gameRules() { return "Правила игры"; }
    /**
     * lastRoundCardsShown forwards here, and lastRoundCardsHidden likewise forwards to
     * lastRoundHidden on the next line.
     */
    @Override public String lastRoundShown() { return "Карты последнего круга показаны"; }
    @Override public String lastRoundHidden() { return "Карты последнего круга скрыты"; }
    @Override public String canDiscardAce() { return "Можно скидывать туза"; }
    @Override public String cannotDiscardAce() { return "Нельзя скидывать туза"; }
    @Override public String rescue31() { return "Спас 31"; }

    @Override public String saveUpper() { return "СОХРАНИТЬ"; }
    /**
     * rulesSettings returns this text through delegation.
     */
    @Override public String ruleSettings() { return "Настройка правил"; }

    // ================= ОБРАТНАЯ СВЯЗЬ =================
    @Override public String paste() { return "ВСТАВИТЬ"; }
    @Override public String send() { return "ОТПРАВИТЬ"; }
    @Override public String saved() { return "Сохранено"; }
    /**
     * Returns a fixed contact address string, and the next method a fixed handle; unlike the other
     * texts these are not Russian words and are the same kind of value in any language.
     */
    @Override public String feedbackEmail() { return "contact@support.example"; }
    @Override public String contactHandle() { return "@sampleapp"; }

    // ================= ЧЕРНЫЙ СПИСОК =================
    @Override public String blacklistFull() { return "Черный список полон"; }
    @Override public String clearBlacklistQuestion() { return "Очистить черный список?"; }
    /**
     * Contains one %s placeholder, so it is meant to be passed to a formatting call with one
     * argument: String.format(text, "X") gives the question with X in place of %s. Formatted with
     * no argument, String.format throws MissingFormatArgumentException.
     */
    @Override public String removeFromBlacklistQuestion() { return "Удалить из черного списка %s?"; }

    // ================= ОБЩИЕ НАСТРОЙКИ =================
    @Override public String userAgreement() { return "Пользовательское соглашение"; }
    @Override public String savingAcceptsAgreement() { return "Сохранив, Вы подписываете соглашение"; }
    @Override public String accessDenied() { return "Доступ запрещен"; }
    /**
     * Both suffixes carry no leading space, so a number concatenated in front of them is printed
     * with no gap.
     */
    @Override public String suffixMeter() { return "м"; }
    @Override public String lessThanMeter() { return "<м"; }

    // ================= ПОИСК ИГРЫ =================
    @Override public String searchGame() { return "Поиск игры"; }

    @Override public String searchTournament() { return "Поиск турнира"; }

    @Override public String create() { return "СОЗДАТЬ"; }

    @Override public String gameCreation() { return "Создание игры"; }
    @Override public String stopGameQuestion() { return "Остановить игру?"; }

    @Override public String leaveGroupQuestion() { return "Покинуть группу?"; }
    @Override public String leaveGameQuestion() { return "Покинуть игру?"; }
    /**
     * findRandomGameQuestion forwards here.
     */
    @Override public String findRandomGame() { return "Найти случайную игру?"; }
    @Override public String readyToPlayQuestion() { return "Готовы к игре?"; }
    @Override public String cancel() { return "ОТМЕНА"; }
    @Override public String closeUpper() { return "ЗАКРЫТЬ"; }

    @Override public String hasBots() { return "Есть боты"; }
    @Override public String fromIgnore() { return "ИЗ ИГНОРА"; }
    @Override public String hasSpectators() { return "Есть зрители"; }
    @Override public String addToIgnore() { return "В ИГНОР"; }
    @Override public String needFourPlayers() { return "Для игры необходимы 4 игрока"; }

    @Override public String gameOverNaked() { return "Голый конец игры"; }

    /**
     * eggsTwiceEyes forwards to this method.
     */
    @Override public String eggsDoubleEyes() { return "Яйца в два раза больше глаз"; }
    @Override public String nakedPlus4Eyes() { return "Голый плюс 4 глаза"; }
    @Override public String eggsPlus4Eyes() { return "Яйца плюс 4 глаза"; }

    @Override public String gameOpen() { return "Игра открыта"; }
    /**
     * The thirty-second figure is only part of the literal text; nothing in this class counts
     * time.
     */
    @Override public String gameClosesIn30() { return "Игра закроется через 30 секунд"; }
    @Override public String gameHidden() { return "Игра скрыта"; }

    @Override public String loadingAd() { return "Загрузка рекламы..."; }
    /**
     * Same text as noSeats below, each an independent literal.
     */
    @Override public String noFreeSeats() { return "Нет мест"; }
    @Override public String noBots() { return "Нет ботов"; }
    @Override public String noSpectators() { return "Нет зрителей"; }
    /**
     * Returns the same text as getNoAccessRights, yet noRights delegates only to this method, so
     * editing getNoAccessRights does not change noRights.
     */
    @Override public String noPermission() { return "Нет прав"; }

    @Override public String youAreMoving() { return "Вы ходите"; }
    @Override public String movesLabel() { return "Ходит: "; }
    @Override public String noSeats() { return "Нет мест"; }

    /**
     * Returned as a plain literal beside rescue31; neither number is computed.
     */
    @Override public String rescue30() { return "Спас 30"; }

    // ================= ОБЩИЕ ОШИБКИ =================
    @Override public String getServerUnavailable() { return "Сервер не доступен"; }
    @Override public String getVersionOutdated() { return "Версия устарела. Обновите приложение"; }
    @Override public String getAccountBlocked() { return "Аккаунт заблокирован"; }
    @Override public String getNoAccessRights() { return "Нет прав"; }
    @Override public String getTournamentNotFound() { return "Турнир не найден"; }

    // ================= ИГРОВОЙ ПРОЦЕСС =================
    @Override public String getGameNotFound() { return "Игра не найдена"; }

    // ================= АВТОРИЗАЦИЯ И РЕГИСТРАЦИЯ =================
    @Override public String errorAuth() { return "Ошибка авторизации"; }
    /**
     * registrationError, sendPasswordError and loadUserDataError forward to this method and the
     * two after it; errorAuth and errorChangeNameOrPassword have no alias here.
     */
    @Override public String errorRegistration() { return "Ошибка регистрации"; }
    @Override public String errorSendPassword() { return "Ошибка отправки пароля"; }
    @Override public String errorChangeNameOrPassword() { return "Ошибка изменения имени или пароля"; }
    @Override public String errorLoadUser() { return "Ошибка загрузки данных пользователя"; }

    // ================= СОЗДАНИЕ ИГРЫ =================
    @Override public String errorCreateGame() { return "Ошибка создания игры"; }
    @Override public String errorCreateTournament() { return "Ошибка создания турнира"; }
    @Override public String errorSeatChange() { return "Ошибка изменения места игрока"; }
    /**
     * Same text as errorSeatChange as a separate literal, so both must be edited to stay in step.
     */
    @Override public String errorChangeSeat() { return "Ошибка изменения места игрока"; }
    @Override public String errorKickedFromTournament() { return "Ошибка выдворения из турнира"; }
    @Override public String errorKickedFromGame() { return "Ошибка выдворения из игры"; }

    // ================= ЧЕРНЫЙ СПИСОК =================
    @Override public String errorLoadBlacklist() { return "Ошибка загрузки черного списка"; }
    @Override public String errorAddBlacklist() { return "Ошибка добавления в черный список"; }
    @Override public String errorRemoveBlacklist() { return "Ошибка удаления из черного списка"; }
    @Override public String errorClearBlacklist() { return "Ошибка очистки черного списка"; }

    // ================= ТОП 100 =================
    @Override public String errorLoadTop100() { return "Ошибка загрузки списка ТОП 100"; }

    // ================= ТУРНИРЫ =================
    @Override public String errorStopTournament() { return "Ошибка остановки турнира"; }

    // ================= СОЕДИНЕНИЕ =================
    @Override public String connectionLost() { return "Обрыв связи с сервером"; }

    /**
     * Each method from here to the end returns another method's result instead of a literal, so
     * its text always equals its target, for example appTitle returns whatever belkaOnline2
     * returns.
     */
    @Override public String passwordAgainLabel() { return repeatPasswordLabel(); }
    @Override public String appTitle() { return belkaOnline2(); }
    @Override public String lastRoundCardsShown() { return lastRoundShown(); }
    @Override public String lastRoundCardsHidden() { return lastRoundHidden(); }
    @Override public String rulesSettings() { return ruleSettings(); }
    @Override public String findRandomGameQuestion() { return findRandomGame(); }
    @Override public String eggsTwiceEyes() { return eggsDoubleEyes(); }
    /**
     * Forwards to noPermission, not to getNoAccessRights, although both currently return the same
     * text.
     */
    @Override public String noRights() { return noPermission(); }
    /**
     * The forwarded methods are called on this instance, so a subclass that overrides a target
     * such as getVersionOutdated also changes what versionOutdated returns.
     */
    @Override public String versionOutdated() { return getVersionOutdated(); }
    @Override public String accountBlocked() { return getAccountBlocked(); }
    @Override public String gameNotFound() { return getGameNotFound(); }
    @Override public String registrationError() { return errorRegistration(); }
    @Override public String sendPasswordError() { return errorSendPassword(); }
    @Override public String loadUserDataError() { return errorLoadUser(); }
    @Override public String loadBlacklistError() { return errorLoadBlacklist(); }
    @Override public String addToBlacklistError() { return errorAddBlacklist(); }
    @Override public String clearBlacklistError() { return errorClearBlacklist(); }
    @Override public String loadTop100Error() { return errorLoadTop100(); }
    /**
     * Like loadTop100Error above, this alias forwards to the single literal for its error, so one
     * edit updates both names.
     */
    @Override public String stopTournamentError() { return errorStopTournament(); }
}
