/*
 * String constants, each named as a key, plus one integer field. There are no methods, so each
 * value only matters where other code reads it.
 */
package unnamed;

public class PrefKeys {
    /**
     * These are compile-time String constants, so the compiler copies the literal into every class
     * that uses them. After a value is edited, those classes must be recompiled before they see
     * it.
     */
    public static final String tabSkinTimeKey = "VVgetTabskinTime2";
    public static final String tabSkinNowTimeKey = "VVgetTabskinNowTime2";
    public static final String skinStateKey = "VVskinState2";
    public static final String shockOpenKey = "isShockOpen";
    public static final String voiceOpenKey = "isVoiceOpen";
    public static final String customVoiceOpenKey = "isCusVoiceOpen";
    public static final String orderOpenKey = "isOrderOpen";
    public static final String refundOpenKey = "isRefundOpen";
    public static final String orderComOpenKey = "isOrderComOpen";
    public static final String propOpenKey = "isPropOpen";
    public static final String openNotificationSetKey = "isOpenNotiSet";
    /**
     * Unlike every other field here, this one is not final. Any code can reassign it at runtime
     * and all later readers see the new number. Because it is not a constant it is read at runtime
     * rather than copied into callers.
     */
    public static int defaultIntValue = 3665361;
    public static final String wxPayTypeKey = "wxPayType";
    public static final String issueIsTipKey = "issueIsTip";
    public static final String registerKey = "SLSregister";
    public static final String timeKey = "SLStime";
    public static final String pushSetKey = "SLSpushset";
    public static final String otherKey = "SLSother";
    /**
     * Several field names differ from their literal text. Only the literal exists at runtime, so
     * renaming a field alone changes nothing that is stored or read under it.
     */
    public static final String firstDownloadKey = "isFristDownLoad";
    public static final String addressKey = "SLSadress";
    public static final String tokenKey = "token";
    public static final String companyStateKey = "sls_company_state";
    public static final String accountKey = "sls_account";
    public static final String companyKey = "sls_company";
    public static final String tokenEndTimeKey = "sls_tokenendtime";
    public static final String privacyKey = "sls_privacy";
    public static final String userIdKey = "VVuserid";
    public static final String phoneKey = "VVphone";
    public static final String nicknameKey = "VVnickname";
    public static final String footNumKey = "VVfootnum";
    public static final String migUrlKey = "VVmigurl";
    public static final String customUrlKey = "VVcustomUrl";
    public static final String startTimeKey = "VVstarttime";
    public static final String praiseTimeKey = "VVpraisetime";
    public static final String isPraiseKey = "VVispraise";
    public static final String versionKey = "VVersion";
    public static final String istorStartKey = "VVistorstart";
    public static final String customerEmailKey = "VVCustomerEmail";
    public static final String downlingKey = "VVDownling";
    /**
     * Some literals end in a 2 while others with similar names do not. Keys count as different
     * whenever their text differs by a single character.
     */
    public static final String tabSkinVersionKey = "VVtabskinVersion2";

}
