/*
 * Lists the screen kinds as plain constants with no fields or behavior of their own.
 */
package app.screens;

public enum ScreenType {
	REGISTER, AGREEMENT, RESTORE, LANGUAGE, FEEDBACK, RULES, TOP_LIST, TOP_LIST_V1, TOP_LIST_V2, NAME_PASSWORD,
	IGNORE, SETTINGS, CARDS, CARD_BACK, BACKGROUND, PARTY_LIST, PARTY_CREATE, PARTY_SEARCH, PARTY, LOCKED_LIST, LOCKED_CREATE,
	LOCKED_SEARCH, LOCKED, LOCKED_HELP
}
