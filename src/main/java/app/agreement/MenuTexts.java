/*
 * Declares the pieces of a six-section text as abstract getters with descriptive names, then
 * orders them through sectionNTitle and sectionNLineM defaults. An implementation supplies each
 * piece once, and callers can read the whole text by section and line number without knowing the
 * descriptive names. Each abstract getter fills exactly one numbered slot, so no piece appears
 * twice and none is left out.
 */
package app.agreement;

public interface MenuTexts {
    String getCredentialChangeRightText();
    String getAdminMaintenanceText();
    String getNoGuaranteeText();

    String getAgreementSubjectText();
    String getProhibitedAccessText();
    String getAcceptanceText();
    String getCommunicationRuleText();
    String getIndefiniteTermText();
    String getLicenseGrantText();
    String getAppendixTitle();

    String getProhibitedConductText();

    String getUserRightsTitle();

    String getLoginImmutabilityText();

    String getConfidentialityText();

    String getUserConductText();

    String getProjectPurposeText();
    String getAccountUsageRightText();
    String getGeneralProvisionsTitle();
    String getAgreementChangeText();
    String getAdminDowntimeLiabilityText();
    String getCommunicationRulesTitle();
    String getEntryIntoForceText();
    String getPasswordSecrecyText();
    String getAmendmentsText();

    String getTerminationRightText();
    String getOwnerAccessText();
    String getFinalProvisionsTitle();
    String getDamagesLiabilityText();
    String getErrorReportingText();
    String getServiceAsIsText();
    String getAdminRightsTitle();
    String getBreachRemedyText();
    String getThirdPartyLiabilityText();

    /**
     * Each section has one title followed by 2, 2, 7, 6, 7 and 3 lines. Adding a piece needs both
     * an abstract getter and a numbered default here. Moving a line only changes which getter a
     * numbered default returns; implementations stay untouched.
     */
    default String section1Title() { return getGeneralProvisionsTitle(); }
    default String section1Line1() { return getAgreementSubjectText(); }
    default String section1Line2() { return getProjectPurposeText(); }
    default String section2Title() { return getCommunicationRulesTitle(); }
    default String section2Line1() { return getCommunicationRuleText(); }
    default String section2Line2() { return getUserConductText(); }
    default String section3Title() { return getUserRightsTitle(); }
    default String section3Line1() { return getAccountUsageRightText(); }
    default String section3Line2() { return getLicenseGrantText(); }
    default String section3Line3() { return getCredentialChangeRightText(); }
    default String section3Line4() { return getLoginImmutabilityText(); }
    default String section3Line5() { return getPasswordSecrecyText(); }
    default String section3Line6() { return getConfidentialityText(); }
    default String section3Line7() { return getErrorReportingText(); }
    default String section4Title() { return getAdminRightsTitle(); }
    default String section4Line1() { return getAdminMaintenanceText(); }
    default String section4Line2() { return getOwnerAccessText(); }
    default String section4Line3() { return getTerminationRightText(); }
    default String section4Line4() { return getAmendmentsText(); }
    default String section4Line5() { return getAgreementChangeText(); }
    default String section4Line6() { return getNoGuaranteeText(); }
    default String section5Title() { return getFinalProvisionsTitle(); }
    default String section5Line1() { return getServiceAsIsText(); }
    default String section5Line2() { return getAdminDowntimeLiabilityText(); }
    default String section5Line3() { return getThirdPartyLiabilityText(); }
    default String section5Line4() { return getDamagesLiabilityText(); }
    default String section5Line5() { return getAcceptanceText(); }
    default String section5Line6() { return getEntryIntoForceText(); }
    default String section5Line7() { return getIndefiniteTermText(); }
    default String section6Title() { return getAppendixTitle(); }
    default String section6Line1() { return getProhibitedConductText(); }
    default String section6Line2() { return getProhibitedAccessText(); }
    default String section6Line3() { return getBreachRemedyText(); }
}
