/*
 * Wraps the wallet and payment endpoints as static calls, each building a new HashMap of fixed
 * keys and sending it through a new RetryRequest with a typed callback. Calls with no arguments
 * still send an empty map rather than no payload. Paged queries always send pageSize 10, so only
 * pageNum varies from the caller. The payment calls share the key payOrderNo: initPay, the two
 * third-party info calls, doBalancePay and confirmPay all send it, and the three pay-way calls
 * also send payPassword and a payWay value. Withdrawal calls use sendWithdrawalCheckCode,
 * checkWithdrawal and artisanWithdrawal, each a separate request with no state kept between them.
 */
package app.api.pay;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.pay.AccountDetailBean;
import com.soltatro.framework.network.bean.pay.AliPayInfoBean;
import com.soltatro.framework.network.bean.pay.BalanceBean;
import com.soltatro.framework.network.bean.pay.BankCardInfoBean;
import com.soltatro.framework.network.bean.pay.PayInitInfoBean;
import com.soltatro.framework.network.bean.pay.PutForwardBean;
import com.soltatro.framework.network.bean.pay.ThirdPayInfoBean;
import com.soltatro.framework.network.bean.pay.WeChatPayInfoBean;
import com.soltatro.framework.network.bean.pay.WithdrawalInfoBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包API
 */
public class PayApi {

    /**
     * 根据订单号查询组合支付
     *
     * @param orderNo
     * @param pageNum
     * @param callback
     */
    public static void queryAccountFlowByOrderNo(String orderNo, int pageNum, ResponseCallback<PageResultBean<AccountDetailBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("pageNum", pageNum);
        // The page size is fixed at 10 here; for pageNum 3 the body is {orderNo, pageNum: 3,
        // pageSize: 10}, and the caller cannot change the size.
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/pay/account/queryAccountFlowPageByOrderNo", params, callback);
    }

    /**
     * 查询银行卡列表-通过用户id
     *
     * @param callback
     */
    public static void queryBankCards(ResponseCallback<PageResultBean<BankCardInfoBean>> callback) {
        // The map is empty, so the request carries no user id from this code; the callback
        // receives a page of BankCardInfoBean.
        HashMap<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/pay/bank/queryBankCardList", params, callback);
    }

    /**
     * 确认支付结果
     *
     * @param orderNo
     * @param callback
     */
    public static void confirmPay(String orderNo, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // The argument orderNo is sent under the key payOrderNo, the same key the other payment
        // calls use.
        params.put("payOrderNo", orderNo);
        new RetryRequest().send("/v1/artisan/pay/general/confirmPay", params, callback);
    }

    /**
     * 获取提现的初始信息
     */
    public static void getWithdrawalInfo(ResponseCallback<WithdrawalInfoBean> callback) {
        // An empty map is sent; the reply is read as a WithdrawalInfoBean.
        HashMap<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/pay/withdrawal/getWithdrawalInfo", params, callback);
    }

    /**
     * 获取第三方支付APP支付调用所需的支付拉齐凭证参数
     *
     * @param payOrderNo
     * @param callback
     */
    public static void getAliPayInfo(String payOrderNo, ResponseCallback<ThirdPayInfoBean<AliPayInfoBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderNo", payOrderNo);//订单编号
        params.put("payPassword", "");
        // This call and getWeChatPayInfo post to the same path with the same keys; only payWay and
        // the callback's inner type differ, so the server's choice of provider rests on this
        // value.
        params.put("payWay", "ALIPAY_APP");//支付方式
        new RetryRequest().send("/v1/artisan/pay/general/getInvokeThirdPayInfo", params, callback);
    }

    /**
     * 获取第三方支付APP支付调用所需的支付拉齐凭证参数
     *
     * @param payOrderNo
     * @param callback
     */
    public static void getWeChatPayInfo(String payOrderNo, ResponseCallback<ThirdPayInfoBean<WeChatPayInfoBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderNo", payOrderNo);//订单编号
        params.put("payPassword", "");
        // The payWay value here is the only request difference from getAliPayInfo, and the reply
        // is parsed as ThirdPayInfoBean of WeChatPayInfoBean.
        params.put("payWay", "TENPAY");//支付方式
        new RetryRequest().send("/v1/artisan/pay/general/getInvokeThirdPayInfo", params, callback);
    }

    /**
     * 支付初始化，初始化统一支付中心的参数，获取支付状态以及支付方式
     *
     * @param orderNo
     * @param callback
     */
    public static void initPay(String orderNo, ResponseCallback<PayInitInfoBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only payOrderNo is sent; the reply is a PayInitInfoBean read by the callback.
        params.put("payOrderNo", orderNo);
        new RetryRequest().send("/v1/artisan/pay/general/initPay", params, callback);
    }

    /**
     * 获取提现的基本信息
     *
     * @param id       提现记录id
     * @param callback
     */
    public static void getAppWithdrawApply(Long id, ResponseCallback<PutForwardBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The id is a boxed Long, so a null id is put into the map rather than failing here.
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/pay/withdrawal/getAppWithdrawApply", params, callback);
    }

    /**
     * 删除银行卡
     *
     * @param id
     * @param callback
     */
    public static void deleteBankCard(String id, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // Here the card id is a String, while getAppWithdrawApply and getAccountDetail take a Long
        // id.
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/pay/bank/deleteBankCard", params, callback);
    }

    /**
     * 获取钱包余额
     *
     * @param callback
     */
    public static void getArtisanBalance(ResponseCallback<BalanceBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/pay/account/getArtisanBalance", params, callback);
    }

    /**
     * 余额支付
     *
     * @param payOrderNo
     * @param callback
     */
    public static void doBalancePay(String payOrderNo, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderNo", payOrderNo);//订单编号
        params.put("payPassword", "");
        // Same three keys as the third-party info calls, but payWay BALANCE and a different path,
        // doBalancePay.
        params.put("payWay", "BALANCE");//支付方式
        new RetryRequest().send("/v1/artisan/pay/general/doBalancePay", params, callback);
    }

    /**
     * 校验银行开户姓名
     *
     * @param bankCardNumber
     * @param callback
     */
    public static void checkBankUserName(String bankCardNumber, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // The bank card number is sent under the key id, not under a card number key.
        params.put("id", bankCardNumber);
        new RetryRequest().send("/v1/artisan/pay/bank/checkBankUserName", params, callback);
    }

    /**
     * 查询流水返费记录详情
     *
     * @param id
     * @param callback
     */
    public static void queryAdvancePaymentRecord(Long id, ResponseCallback<PageResultBean<AccountDetailBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The reply is a page of AccountDetailBean, the same type queryAccountDetailPage and
        // queryAccountFlowByOrderNo return.
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/pay/account/queryAdvancePaymentRecord", params, callback);
    }

    /**
     * 发送提现验证码
     *
     * @param callback
     */
    public static void sendWithdrawalCheckCode(ResponseCallback<ReturnString> callback) {
        // No parameters are sent; the reply is a ReturnString.
        HashMap<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/pay/withdrawal/sendWithdrawalCheckCode", params, callback);
    }

    /**
     * 提现前校验所选银行卡（路径按同组提现接口的命名）
     */
    public static void checkWithdrawal(String bankCardId, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("bankCardId", bankCardId);
        new RetryRequest().send("/v1/artisan/pay/withdrawal/checkWithdrawal", params, callback);
    }

    /**
     * 查询提现到账历史
     *
     * @param pageNum
     * @param callback
     */
    public static void queryAppWithdrawApplyPage(int pageNum, ResponseCallback<PageResultBean<PutForwardBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Only pageNum varies; pageSize is fixed at 10, as in the other paged queries here.
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/pay/withdrawal/queryAppWithdrawApplyPage", params, callback);
    }

    /**
     * 查询账户收支明细
     *
     * @param queryType 查询类型
     * @param month     查询月份
     * @param pageNum
     * @param callback
     */
    public static void queryAccountDetailPage(int queryType, String month, int pageNum, ResponseCallback<PageResultBean<AccountDetailBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("queryType", queryType);
        // The argument month is sent under the key queryMonth; for queryType 1, month "m" and
        // pageNum 2 the body is {queryType: 1, queryMonth: m, pageNum: 2, pageSize: 10}.
        params.put("queryMonth", month);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/pay/account/queryAccountDetailPage", params, callback);
    }

    /**
     * 提现
     *
     * @param bankCardId
     * @param checkCode
     * @param sendId
     * @param withdrawalAmount
     */
    public static void artisanWithdrawal(String bankCardId, String checkCode, String sendId, Long withdrawalAmount, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // bankCardId, checkCode, sendId and withdrawalAmount all go into one map; the check code
        // comes from a separate sendWithdrawalCheckCode request, and nothing here validates the
        // amount.
        params.put("bankCardId", bankCardId);
        params.put("checkCode", checkCode);
        params.put("sendId", sendId);
        params.put("withdrawalAmount", withdrawalAmount);
        new RetryRequest().send("/v1/artisan/pay/withdrawal/artisanWithdrawal", params, callback);
    }

    /**
     * 添加银行卡
     *
     * @param bankId
     * @param bankNumber
     * @param userName
     * @param callback
     */
    public static void addBankCard(String bankId, String bankNumber, String userName, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // The card is added with three string fields sent as given, without checks.
        params.put("bankId", bankId);
        params.put("bankNumber", bankNumber);
        params.put("userName", userName);
        new RetryRequest().send("/v1/artisan/pay/bank/addBankCard", params, callback);
    }

    /**
     * 查询银行字典项列表
     *
     * @param callback
     */
    public static void queryBankList(ResponseCallback<PageResultBean<BankCardInfoBean>> callback) {
        // Sends an empty map, and reads the bank dictionary as a page of BankCardInfoBean, the
        // type queryBankCards also uses.
        HashMap<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/pay/bank/queryBankList", params, callback);
    }

    /**
     * 账户收支详情
     *
     * @param callback
     */
    public static void getAccountDetail(Long id, ResponseCallback<AccountDetailBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Sends the boxed Long id; the reply is a single AccountDetailBean.
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/pay/account/getAccountDetail", params, callback);
    }
}
