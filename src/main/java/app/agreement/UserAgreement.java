/*
 * Supplies the fixed text of the user agreement through the MenuTexts getters, one string per
 * getter. Each getter returns a literal, so the class has no state and no order of calls. The
 * sections are numbered inside the title strings themselves, so the display order comes from
 * whoever calls the getters, not from this class.
 */
package app.agreement;

/**
 * The user agreement RulesScreen shows, in Russian whatever language is set.
 */
public class UserAgreement implements MenuTexts {
    /**
     * Section titles carry their own number ("1." to "5."). Renumbering or inserting a section
     * means editing each later title by hand.
     */
    @Override public String getGeneralProvisionsTitle() { return "1. Общие положения"; }
    @Override public String getAgreementSubjectText() { return "Соглашение регулирует отношения Администрации и Пользователя."; }
    @Override public String getProjectPurposeText() { return "Игра создана для досуга и общения, без денежных ставок."; }

    @Override public String getCommunicationRulesTitle() { return "2. Правила общения"; }
    @Override public String getCommunicationRuleText() { return "Общайтесь в чате вежливо и уважайте других игроков."; }
    @Override public String getUserConductText() { return "Пользователь отвечает за свое имя и сообщения."; }

    @Override public String getUserRightsTitle() { return "3. Права и обязанности Пользователя"; }
    @Override public String getAccountUsageRightText() { return "Пользователь вправе играть под своей учетной записью."; }
    @Override public String getLicenseGrantText() { return "Приложение предоставляется Пользователю бесплатно."; }
    @Override public String getCredentialChangeRightText() { return "Пользователь вправе менять имя и пароль."; }
    /**
     * This item and getConfidentialityText both name the e-mail used at registration as the login.
     * Keep them consistent with each other if the wording changes.
     */
    @Override public String getLoginImmutabilityText() { return "E-mail, указанный при регистрации, изменить нельзя."; }
    @Override public String getPasswordSecrecyText() { return "Пользователь обязан хранить пароль в тайне."; }
    @Override public String getConfidentialityText() { return "Администрация не передает e-mail и пароль другим лицам."; }
    @Override public String getErrorReportingText() { return "Об ошибках сообщайте через Обратную связь."; }

    @Override public String getAdminRightsTitle() { return "4. Права Администрации"; }
    @Override public String getAdminMaintenanceText() { return "Администрация может временно отключать сервер."; }
    @Override public String getOwnerAccessText() { return "Администрация имеет доступ к данным учетных записей."; }
    @Override public String getTerminationRightText() { return "Администрация вправе заблокировать учетную запись."; }
    @Override public String getAmendmentsText() { return "Администрация вправе изменять правила и функции игры."; }
    @Override public String getAgreementChangeText() { return "Администрация вправе изменять это соглашение."; }
    @Override public String getNoGuaranteeText() { return "Администрация не гарантирует бесперебойную работу игры."; }

    @Override public String getFinalProvisionsTitle() { return "5. Заключительные положения"; }
    @Override public String getServiceAsIsText() { return "Приложение предоставляется как есть."; }
    @Override public String getAdminDowntimeLiabilityText() { return "Администрация не отвечает за перерывы в работе сервера."; }
    @Override public String getThirdPartyLiabilityText() { return "Администрация не отвечает за действия других игроков."; }
    @Override public String getDamagesLiabilityText() { return "Администрация не возмещает прямой или косвенный ущерб."; }
    /**
     * This sentence names a button by its label, СОХРАНИТЬ. If that label is renamed, the text
     * should be changed with it so the acceptance step still reads correctly.
     */
    @Override public String getAcceptanceText() { return "Нажимая СОХРАНИТЬ, Пользователь принимает соглашение."; }
    @Override public String getEntryIntoForceText() { return "Соглашение вступает в силу с момента регистрации."; }
    @Override public String getIndefiniteTermText() { return "Соглашение действует бессрочно."; }

    /**
     * Unlike the five section titles, the appendix title carries no number. Its three items below
     * list forbidden conduct and the block that follows a breach.
     */
    @Override public String getAppendixTitle() { return "Приложение. Запрещенные действия"; }
    @Override public String getProhibitedConductText() { return "Запрещены оскорбления, угрозы, спам и реклама."; }
    @Override public String getProhibitedAccessText() { return "Запрещены взлом и вход в чужие учетные записи."; }
    @Override public String getBreachRemedyText() { return "За нарушения учетная запись может быть заблокирована."; }
}
