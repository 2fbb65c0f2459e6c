package app.core;

import app.agreement.DefaultAppStrings;
import app.agreement.EnglishCardRules;
import app.agreement.EnglishGameRoleTexts;
import app.agreement.GameRoleTexts;
import app.agreement.KazakhCardRules;
import app.agreement.KazakhGameRoleTexts;
import app.agreement.KazakhStrings;
import app.agreement.LobbyTexts;
import app.agreement.MenuTexts;
import app.agreement.RuleTexts;
import app.agreement.RussianGameRoleTexts;
import app.agreement.RussianRules;
import app.agreement.RussianTexts;
import app.agreement.UserAgreement;

/**
 * Объект-посредник, который выбирает поставщиков текстов в зависимости от установленного режима.
 */
public class ModeRouter implements LobbyTexts, GameRoleTexts, RuleTexts, MenuTexts {

    private final SettingsStore settings;
    /**
     * These three fields are not final because setMode swaps them whenever the stored language
     * code changes.
     */
    private LobbyTexts alphaDelegate;
    private RuleTexts betaDelegate;
    private GameRoleTexts gammaDelegate;
    /**
     * This is built once and never replaced by setMode. Texts routed here are the same whatever
     * language code is set.
     */
    private final MenuTexts fixedDelegate;

    public ModeRouter(SettingsStore settings) {
        // settings has to be assigned before the create calls below, because each of them reads
        // the language from it. A null store throws NullPointerException in the first of those
        // calls.
        this.settings = settings;
        alphaDelegate = createAlphaDelegate();
        betaDelegate = createBetaDelegate();
        gammaDelegate = createGammaDelegate();
        fixedDelegate = createFixedDelegate();
    }

    private MenuTexts createFixedDelegate() {
        return new UserAgreement();
    }

    private GameRoleTexts createGammaDelegate() {
        // Code 1 maps to the English classes and 2 to the Kazakh ones. Every other value,
        // including 0 and negatives, falls to the Russian classes. createBetaDelegate and
        // createAlphaDelegate repeat this mapping. A new code has to be added to all three, or one
        // screen can show texts from different languages.
        switch (settings.getLanguage()) {
            case 1: return new EnglishGameRoleTexts();
            case 2: return new KazakhGameRoleTexts();
            default: return new RussianGameRoleTexts();
        }
    }

    /**
     * This uses the same code mapping as createGammaDelegate: 1 gives EnglishCardRules, 2 gives
     * KazakhCardRules, and anything else gives RussianRules.
     */
    private RuleTexts createBetaDelegate() {
        switch (settings.getLanguage()) {
            case 1: return new EnglishCardRules();
            case 2: return new KazakhCardRules();
            default: return new RussianRules();
        }
    }

    /**
     * This uses the same code mapping: 1 gives DefaultAppStrings, 2 gives KazakhStrings, and
     * anything else gives RussianTexts.
     */
    private LobbyTexts createAlphaDelegate() {
        switch (settings.getLanguage()) {
            case 1: return new DefaultAppStrings();
            case 2: return new KazakhStrings();
            default: return new RussianTexts();
        }
    }

    /**
     * Each forwarding method reads the delegate field on every call, and nothing is cached here.
     * The first call after setMode already returns the new language's text. A method is forwarded
     * to the delegate whose interface declares it: LobbyTexts to alphaDelegate, RuleTexts to
     * betaDelegate, GameRoleTexts to gammaDelegate and MenuTexts to fixedDelegate.
     */
    @Override public String A() { return alphaDelegate.A(); }
    @Override public String B() { return betaDelegate.B(); }
    @Override public String C() { return betaDelegate.C(); }
    @Override public String D() { return alphaDelegate.D(); }
    /**
     * This value comes from UserAgreement and does not follow the language code. The same holds
     * for every other method that forwards to fixedDelegate.
     */
    @Override public String getCredentialChangeRightText() { return fixedDelegate.getCredentialChangeRightText(); }
    @Override public String getAdminMaintenanceText() { return fixedDelegate.getAdminMaintenanceText(); }
    @Override public String G() { return betaDelegate.G(); }
    @Override public String H() { return alphaDelegate.H(); }
    @Override public String I() { return alphaDelegate.I(); }
    @Override public String J() { return alphaDelegate.J(); }
    @Override public String K() { return alphaDelegate.K(); }
    @Override public String L() { return alphaDelegate.L(); }
    @Override public String getNoGuaranteeText() { return fixedDelegate.getNoGuaranteeText(); }
    @Override public String N() { return alphaDelegate.N(); }
    @Override public String O() { return alphaDelegate.O(); }
    @Override public String P() { return alphaDelegate.P(); }
    @Override public String Q() { return alphaDelegate.Q(); }
    @Override public String R() { return alphaDelegate.R(); }
    @Override public String S() { return alphaDelegate.S(); }
    @Override public String T() { return betaDelegate.T(); }
    @Override public String U() { return alphaDelegate.U(); }
    @Override public String V() { return alphaDelegate.V(); }
    @Override public String W() { return alphaDelegate.W(); }
    @Override public String X() { return alphaDelegate.X(); }
    @Override public String Y() { return alphaDelegate.Y(); }
    @Override public String Z() { return alphaDelegate.Z(); }
    @Override public String a() { return alphaDelegate.a(); }
    @Override public String b() { return betaDelegate.b(); }
    @Override public String c() { return alphaDelegate.c(); }
    @Override public String getPasswordSecrecyText() { return fixedDelegate.getPasswordSecrecyText(); }
    @Override public String e() { return alphaDelegate.e(); }
    @Override public String f() { return alphaDelegate.f(); }
    @Override public String getAcceptanceText() { return fixedDelegate.getAcceptanceText(); }
    @Override public String getLoginImmutabilityText() { return fixedDelegate.getLoginImmutabilityText(); }
    @Override public String i() { return alphaDelegate.i(); }
    @Override public String j() { return alphaDelegate.j(); }
    @Override public String k() { return alphaDelegate.k(); }
    @Override public String l() { return alphaDelegate.l(); }
    @Override public String m() { return betaDelegate.m(); }
    @Override public String n() { return alphaDelegate.n(); }
    @Override public String o() { return alphaDelegate.o(); }
    @Override public String p() { return alphaDelegate.p(); }
    @Override public String roleText() { return gammaDelegate.roleText(); }
    @Override public String r() { return alphaDelegate.r(); }
    @Override public String s() { return betaDelegate.s(); }
    @Override public String roleDetailsText() { return gammaDelegate.roleDetailsText(); }
    @Override public String getOwnerAccessText() { return fixedDelegate.getOwnerAccessText(); }
    @Override public String v() { return betaDelegate.v(); }
    @Override public String w() { return betaDelegate.w(); }
    @Override public String getCommunicationRulesTitle() { return fixedDelegate.getCommunicationRulesTitle(); }
    @Override public String y() { return alphaDelegate.y(); }
    @Override public String z() { return alphaDelegate.z(); }

    @Override public String getError() { return alphaDelegate.getError(); }
    @Override public String A0() { return betaDelegate.A0(); }
    @Override public String A1() { return alphaDelegate.A1(); }
    @Override public String A2() { return alphaDelegate.A2(); }
    @Override public String A3() { return betaDelegate.A3(); }
    @Override public String B0() { return alphaDelegate.B0(); }
    @Override public String B1() { return alphaDelegate.B1(); }
    @Override public String B2() { return betaDelegate.B2(); }
    @Override public String B3() { return alphaDelegate.B3(); }
    @Override public String C0() { return betaDelegate.C0(); }
    @Override public String C1() { return betaDelegate.C1(); }
    @Override public String C2() { return alphaDelegate.C2(); }
    @Override public String C3() { return alphaDelegate.C3(); }
    @Override public String D0() { return betaDelegate.D0(); }
    @Override public String D1() { return alphaDelegate.D1(); }
    @Override public String D2() { return betaDelegate.D2(); }
    @Override public String D3() { return alphaDelegate.D3(); }
    @Override public String E0() { return betaDelegate.E0(); }
    @Override public String E1() { return betaDelegate.E1(); }
    @Override public String E2() { return betaDelegate.E2(); }
    @Override public String E3() { return alphaDelegate.E3(); }
    @Override public String F0() { return alphaDelegate.F0(); }
    @Override public String F1() { return alphaDelegate.F1(); }
    @Override public String F2() { return alphaDelegate.F2(); }
    @Override public String F3() { return betaDelegate.F3(); }
    @Override public String G0() { return alphaDelegate.G0(); }
    @Override public String G1() { return alphaDelegate.G1(); }
    @Override public String G2() { return betaDelegate.G2(); }
    @Override public String G3() { return alphaDelegate.G3(); }
    @Override public String H0() { return alphaDelegate.H0(); }
    @Override public String H1() { return alphaDelegate.H1(); }
    @Override public String getUserConductText() { return fixedDelegate.getUserConductText(); }
    @Override public String H3() { return betaDelegate.H3(); }
    @Override public String I0() { return alphaDelegate.I0(); }
    @Override public String I1() { return betaDelegate.I1(); }
    @Override public String getAdminDowntimeLiabilityText() { return fixedDelegate.getAdminDowntimeLiabilityText(); }
    @Override public String I3() { return betaDelegate.I3(); }
    @Override public String hasLeaderHint() { return gammaDelegate.hasLeaderHint(); }
    @Override public String J1() { return alphaDelegate.J1(); }
    @Override public String J2() { return alphaDelegate.J2(); }
    @Override public String J3() { return alphaDelegate.J3(); }
    @Override public String K0() { return alphaDelegate.K0(); }
    @Override public String K1() { return alphaDelegate.K1(); }
    @Override public String K2() { return alphaDelegate.K2(); }
    @Override public String K3() { return alphaDelegate.K3(); }
    @Override public String L0() { return alphaDelegate.L0(); }
    @Override public String L1() { return alphaDelegate.L1(); }
    @Override public String getAgreementChangeText() { return fixedDelegate.getAgreementChangeText(); }
    @Override public String getCommunicationRuleText() { return fixedDelegate.getCommunicationRuleText(); }
    @Override public String M0() { return alphaDelegate.M0(); }
    @Override public String getAgreementSubjectText() { return fixedDelegate.getAgreementSubjectText(); }
    @Override public String seesWholeProcess() { return gammaDelegate.seesWholeProcess(); }
    @Override public String M3() { return betaDelegate.M3(); }
    @Override public String N0() { return alphaDelegate.N0(); }
    @Override public String N1() { return alphaDelegate.N1(); }
    @Override public String N2() { return alphaDelegate.N2(); }
    @Override public String N3() { return alphaDelegate.N3(); }
    @Override public String O0() { return alphaDelegate.O0(); }
    @Override public String O1() { return alphaDelegate.O1(); }
    @Override public String getLicenseGrantText() { return fixedDelegate.getLicenseGrantText(); }
    @Override public String O3() { return alphaDelegate.O3(); }
    @Override public String differencesHeader() { return gammaDelegate.differencesHeader(); }
    @Override public String P1() { return  alphaDelegate.P1(); }
    @Override public String seesChat() { return gammaDelegate.seesChat(); }
    @Override public String P3() { return  alphaDelegate.P3(); }
    @Override public String getGeneralProvisionsTitle() { return fixedDelegate.getGeneralProvisionsTitle(); }
    @Override public String Q1() { return  alphaDelegate.Q1(); }
    @Override public String Q2() { return betaDelegate.Q2(); }
    @Override public String Q3() { return  betaDelegate.Q3(); }
    @Override public String R0() { return alphaDelegate.R0(); }
    @Override public String R1() { return alphaDelegate.R1(); }
    @Override public String R2() { return  alphaDelegate.R2(); }
    @Override public String R3() { return  alphaDelegate.R3(); }
    @Override public String S0() { return betaDelegate.S0(); }
    @Override public String S1() { return  alphaDelegate.S1(); }
    @Override public String getAppendixTitle() { return fixedDelegate.getAppendixTitle(); }
    @Override public String T0() { return  alphaDelegate.T0(); }
    @Override public String T1() { return  betaDelegate.T1(); }
    @Override public String T2() { return  betaDelegate.T2(); }
    @Override public String U0() { return  alphaDelegate.U0(); }
    @Override public String U1() { return  betaDelegate.U1(); }
    @Override public String U2() { return  alphaDelegate.U2(); }
    @Override public String getTerminationRightText() { return fixedDelegate.getTerminationRightText(); }
    @Override public String V1() { return  alphaDelegate.V1(); }
    @Override public String V2() { return  alphaDelegate.V2(); }
    @Override public String W0() { return  alphaDelegate.W0(); }
    @Override public String W1() { return  alphaDelegate.W1(); }
    @Override public String W2() { return  alphaDelegate.W2(); }
    @Override public String X0() { return  alphaDelegate.X0(); }
    @Override public String X1() { return  alphaDelegate.X1(); }
    @Override public String closedModeTitle() { return  gammaDelegate.closedModeTitle(); }
    @Override public String Y0() { return  alphaDelegate.Y0(); }
    @Override public String Y1() { return  betaDelegate.Y1(); }
    @Override public String getProhibitedAccessText() { return fixedDelegate.getProhibitedAccessText(); }
    @Override public String Z0() { return  alphaDelegate.Z0(); }
    @Override public String Z1() { return  betaDelegate.Z1(); }
    @Override public String Z2() { return  alphaDelegate.Z2(); }
    @Override public String a0() { return  alphaDelegate.a0(); }
    @Override public String stopGameHint() { return gammaDelegate.stopGameHint(); }
    @Override public String a2() { return  alphaDelegate.a2(); }
    @Override public String a3() { return  alphaDelegate.a3(); }
    @Override public String b0() { return  alphaDelegate.b0(); }
    @Override public String b1() { return  alphaDelegate.b1(); }
    @Override public String b2() { return  alphaDelegate.b2(); }
    @Override public String b3() { return  alphaDelegate.b3(); }
    @Override public String viewersHint() { return  gammaDelegate.viewersHint(); }
    @Override public String c1() { return  alphaDelegate.c1(); }
    @Override public String c2() { return  alphaDelegate.c2(); }
    @Override public String c3() { return betaDelegate.c3(); }
    @Override public String d0() { return  alphaDelegate.d0(); }
    @Override public String d1() { return  alphaDelegate.d1(); }
    @Override public String d2() { return  betaDelegate.d2(); }
    @Override public String d3() { return  betaDelegate.d3(); }
    @Override public String e0() { return  alphaDelegate.e0(); }
    @Override public String e1() { return  alphaDelegate.e1(); }
    @Override public String getServiceAsIsText() { return fixedDelegate.getServiceAsIsText(); }
    @Override public String e3() { return  alphaDelegate.e3(); }
    @Override public String f0() { return  alphaDelegate.f0(); }
    @Override public String f1() { return  alphaDelegate.f1(); }
    @Override public String f2() { return betaDelegate.f2(); }
    @Override public String f3() { return betaDelegate.f3();}
    @Override public String g0() { return  alphaDelegate.g0(); }
    @Override public String g1() { return betaDelegate.g1(); }
    @Override public String g2() { return  alphaDelegate.g2(); }
    @Override public String g3() { return  betaDelegate.g3(); }
    @Override public String h0() { return  alphaDelegate.h0(); }
    @Override public String h1() { return alphaDelegate.h1(); }
    @Override public String getAmendmentsText() { return fixedDelegate.getAmendmentsText(); }
    @Override public String h3() { return  alphaDelegate.h3(); }
    @Override public String i0() { return betaDelegate.i0(); }
    @Override public String i1() { return  alphaDelegate.i1(); }
    @Override public String i2() { return  alphaDelegate.i2(); }
    @Override public String i3() { return  alphaDelegate.i3(); }
    @Override public String j0() { return  alphaDelegate.j0(); }
    @Override public String j1() { return  alphaDelegate.j1(); }
    @Override public String joinsStartedGame() { return gammaDelegate.joinsStartedGame(); }
    @Override public String getEntryIntoForceText() { return fixedDelegate.getEntryIntoForceText(); }
    @Override public String k0() { return betaDelegate.k0(); }
    @Override public String k1() { return  alphaDelegate.k1(); }
    @Override public String getBreachRemedyText() { return fixedDelegate.getBreachRemedyText(); }
    @Override public String k3() { return betaDelegate.k3(); }
    @Override public String l0() { return  betaDelegate.l0(); }
    @Override public String l1() { return  alphaDelegate.l1(); }
    @Override public String leaderDescription() { return gammaDelegate.leaderDescription(); }
    @Override public String l3() { return betaDelegate.l3(); }
    @Override public String m0() { return  alphaDelegate.m0(); }
    @Override public String m1() { return betaDelegate.m1(); }
    @Override public String m2() { return  alphaDelegate.m2(); }
    @Override public String m3() { return  alphaDelegate.m3(); }
    @Override public String n0() { return  betaDelegate.n0(); }
    @Override public String getProjectPurposeText() { return fixedDelegate.getProjectPurposeText(); }
    @Override public String readinessHint() { return gammaDelegate.readinessHint(); }
    @Override public String getThirdPartyLiabilityText() { return fixedDelegate.getThirdPartyLiabilityText(); }
    @Override public String o0() { return  alphaDelegate.o0(); }
    @Override public String o1() { return alphaDelegate.o1(); }
    @Override public String o2() { return  alphaDelegate.o2(); }
    @Override public String o3() { return  betaDelegate.o3(); }
    @Override public String getIndefiniteTermText() { return fixedDelegate.getIndefiniteTermText(); }
    @Override public String p1() { return  alphaDelegate.p1(); }
    @Override public String p2() { return  alphaDelegate.p2(); }
    @Override public String p3() { return  alphaDelegate.p3(); }
    @Override public String q0() { return  alphaDelegate.q0(); }
    @Override public String q1() { return  alphaDelegate.q1(); }
    @Override public String q2() { return  alphaDelegate.q2(); }
    @Override public String q3() { return  alphaDelegate.q3(); }
    @Override public String getDamagesLiabilityText() { return fixedDelegate.getDamagesLiabilityText(); }
    @Override public String r1() { return  betaDelegate.r1(); }
    @Override public String r2() { return  alphaDelegate.r2(); }
    @Override public String getProhibitedConductText() { return fixedDelegate.getProhibitedConductText(); }
    @Override public String chatWriteHint() { return gammaDelegate.chatWriteHint(); }
    @Override public String s1() { return  alphaDelegate.s1(); }
    @Override public String s2() { return  alphaDelegate.s2(); }
    @Override public String s3() { return  alphaDelegate.s3(); }
    @Override public String t0() { return  alphaDelegate.t0(); }
    @Override public String t1() { return  betaDelegate.t1(); }
    @Override public String t2() { return  alphaDelegate.t2(); }
    @Override public String t3() { return  betaDelegate.t3(); }
    @Override public String u0() { return  alphaDelegate.u0(); }
    @Override public String u1() { return  alphaDelegate.u1(); }
    @Override public String u2() { return   betaDelegate.u2(); }
    @Override public String u3() { return betaDelegate.u3();}
    @Override public String v0() { return  alphaDelegate.v0(); }
    @Override public String v1() { return  betaDelegate.v1(); }
    @Override public String getAdminRightsTitle() { return fixedDelegate.getAdminRightsTitle(); }
    @Override public String getErrorReportingText() { return fixedDelegate.getErrorReportingText(); }
    @Override public String leaderRole() { return gammaDelegate.leaderRole(); }
    @Override public String w1() { return  alphaDelegate.w1(); }
    @Override public String getUserRightsTitle() { return fixedDelegate.getUserRightsTitle(); }
    @Override public String getConfidentialityText() { return fixedDelegate.getConfidentialityText(); }
    @Override public String x0() { return  alphaDelegate.x0(); }
    @Override public String x1() { return betaDelegate.x1(); }
    @Override public String x2() { return betaDelegate.x2();}
    @Override public String x3() { return  alphaDelegate.x3(); }
    @Override public String y0() { return  alphaDelegate.y0(); }
    @Override public String y1() { return  alphaDelegate.y1(); }
    @Override public String y2() { return  alphaDelegate.y2(); }
    @Override public String y3() { return betaDelegate.y3(); }
    @Override public String getAccountUsageRightText() { return fixedDelegate.getAccountUsageRightText(); }
    @Override public String createGameHint() { return gammaDelegate.createGameHint(); }
    @Override public String z2() { return  alphaDelegate.z2(); }
    @Override public String getFinalProvisionsTitle() { return fixedDelegate.getFinalProvisionsTitle(); }

    /**
     * Any int is accepted and stored in settings as given. A code outside 1 and 2 behaves like the
     * default language, but its own value is what later calls compare against. Only the three
     * language-dependent delegates are replaced.
     */
    public void setMode(int mode) {
        // The check compares stored codes, not the resulting language. Switching between two codes
        // that both fall to the default branch, such as 0 and 5, still rebuilds all three
        // delegates and produces the same Russian-text objects. Passing the current code does
        // nothing, not even a rebuild.
        if (settings.getLanguage() != mode) {
            // The new code is written to settings before the delegates are rebuilt because each
            // create method reads the language back from settings. Rebuilding first would leave
            // the old language's texts in place.
            settings.setLanguage(mode);
            alphaDelegate = createAlphaDelegate();
            betaDelegate = createBetaDelegate();
            gammaDelegate = createGammaDelegate();
            // fixedDelegate не пересоздаётся
        }
    }
    /**
     * Code 0 matches no case, so it selects the Russian classes through the default branch. It
     * also stores 0 in settings.
     */
    public void setModeZero() {
        setMode(0);
    }
    /**
     * Code 1 selects DefaultAppStrings, EnglishCardRules and EnglishGameRoleTexts.
     */
    public void setModeOne() {
        setMode(1);
    }
    /**
     * Code 2 selects KazakhStrings, KazakhCardRules and KazakhGameRoleTexts.
     */
    public void setModeTwo() {
        setMode(2);
    }


}
