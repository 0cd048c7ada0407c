/*
 * String codes compared against the code field of responses. codeSuccess selects the parsing path
 * in ResultObserver, codeServerError is what local failures report, and the three session codes
 * make SessionManager drop its session and keys and start over.
 */
package network.constants;

/**
 * Interface fields are implicitly public static final constants, which is what lets SessionManager
 * use them as switch case labels.
 */
public interface ResultCodes {

       String codeTokenInvalid= "10301012";
    // 成功
    String codeSuccess = "00000000";
    String codeServerError = "99999999";
    String codeNoData = "00009999";
    String codeServiceDown = "99903001";
    String codeCaptchaRequired = "10103003";

    // 需要清空并重新获取session的错误码
    String codeSessionExpired = "10301001";
    String codeSessionInvalid = "10301010";
    String codeSessionLost = "10301009";

    String codeAuthNotBound = "10302002";
    String codeOrderClosed = "10302006";
    String codeNoBankCard = "10304025";

    String codeAccountLocked = "10606001";

    String codeAuthFailed = "10501003";
    String codeAuthExpired = "10501004";
    String codeAuthDenied = "10501006";
    String codeAuthRevoked = "10501106";

    String codeOrderTaken = "10614009";
    String codeBindExists = "10502001";

    String codeCouponUsed = "10502010";
    String codeCouponExpired = "10502011";
    String codeCouponInvalid = "10502008";

    String codeStockEmpty = "10508002";
    String codeGoodsOff = "10601008";

    String codeUploadFileEmpty = "69900001";

    String codeSkillCertExpired = "10604107";

    String codeRetryLater = "10301011";
}
