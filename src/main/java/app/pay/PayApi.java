/*
 * Groups the payment, balance, bank card and withdrawal endpoints as static methods with no shared
 * state. Each method builds a new parameter map from its arguments plus any fixed values, then
 * sends it to a hard-coded path through a new RetryRequest, and the typed callback receives the
 * result. Paged queries fix the page size at 10, so the caller picks only the page number. The
 * pay-order methods key on payOrderNo, and the three that start a payment also add payPassword and
 * payWay.
 */
package app.pay;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.pay.AccountDetailBean;
import com.soltatro.framework.network.bean.pay.AliPayInfoBean;
import com.soltatro.framework.network.bean.pay.BankCardInfoBean;
import com.soltatro.framework.network.bean.pay.PayInitInfoBean;
import com.soltatro.framework.network.bean.pay.PutForwardBean;
import com.soltatro.framework.network.bean.pay.ThirdPayInfoBean;
import com.soltatro.framework.network.bean.pay.WeChatPayInfoBean;
import com.soltatro.framework.network.bean.pay.WithdrawalInfoBean;
import com.soltatro.framework.network.bean.user.MyPageDataBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class PayApi {

    /**
     * 删除银行卡
     */
    public static void deleteBankCard(String  id, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // The card id is the only parameter, and checkBankUserName sends the same single key to a
        // different path.
        params.put("id", id);
        new RetryRequest().send("/v1/app/pay/bank/deleteBankCard", params, callback);
    }

    /**
     * 校验银行卡户名
     */
    public static void checkBankUserName(String  id, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        new RetryRequest().send("/v1/app/pay/bank/checkBankUserName", params, callback);
    }

    /**
     * 查询账户明细列表-分页
     */
    public static void queryAccountDetailPage(int  queryType,String  queryMonth,int pageNum, ResponseCallback<PageResultBean<AccountDetailBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // queryType and queryMonth are passed through unchanged, with no check or conversion of
        // their values or format here.
        params.put("queryType", queryType);
        params.put("queryMonth", queryMonth);
        params.put("pageNum", pageNum);
        // Page size is fixed at 10, the same value queryWithdrawalPage uses, so callers page by
        // pageNum alone. For example, pageNum 3 produces a map holding pageNum 3 and pageSize 10.
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/app/pay/account/queryAccountDetailPage", params, callback);
    }

    /**
     * 获取账户明细详情
     */
    public static void getAccountDetail(Long id, ResponseCallback<AccountDetailBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // id is a boxed Long, so a null id is put into the map as a null value instead of failing
        // here.
        params.put("id", id);
        new RetryRequest().send("/v1/app/pay/account/getAccountDetail", params, callback);
    }

    /**
     * 获取我的账户信息
     */
    public static void getUserBalance(ResponseCallback<MyPageDataBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/app/pay/account/getUserBalance", params, callback);
    }

    /**
     * 分页查询提现申请
     */
    public static void queryWithdrawalPage(int pageNum, ResponseCallback<PageResultBean<PutForwardBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only the page number varies, and like the account detail list, each page request asks
        // for 10 rows.
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/app/pay/withdrawal/queryAppWithdrawApplyPage", params, callback);
    }

    /**
     * 发送提现短信验证码
     */
    public static void sendWithdrawalCheckCode(ResponseCallback<ReturnString> callback) {
        HashMap<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/app/pay/withdrawal/sendWithdrawalCheckCode", params, callback);
    }

    /**
     * 提现前校验所选银行卡（路径按同组提现接口的命名）
     */
    public static void checkWithdrawal(String bankCardId, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only the card id is sent, and this check carries no amount.
        params.put("bankCardId", bankCardId);
        new RetryRequest().send("/v1/app/pay/withdrawal/checkWithdrawal", params, callback);
    }

    /**
     * app发起提现申请
     */
    public static void appWithdrawal(String  bankCardId, String checkCode, String sendId, Long withdrawalAmount, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // Nothing here checks that checkCode and sendId belong together, and a null
        // withdrawalAmount goes into the map without being rejected.
        params.put("bankCardId", bankCardId);
        params.put("checkCode", checkCode);
        params.put("sendId", sendId);
        params.put("withdrawalAmount", withdrawalAmount);
        new RetryRequest().send("/v1/app/pay/withdrawal/appWithdrawal", params, callback);
    }

    /**
     * 获取申请提现所需信息
     */
    public static void getWithdrawalInfo(ResponseCallback<WithdrawalInfoBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/app/pay/withdrawal/getWithdrawalInfo", params, callback);
    }

    /**
     * 查询银行卡列表
     */
    public static void queryBankCards(ResponseCallback<PageResultBean<BankCardInfoBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/app/pay/bank/queryBankCardList", params, callback);
    }
    /**
     * 添加银行卡
     */
    public static void addBankCard(String  bankId,String  bankNumber,String  userName, ResponseCallback<Object>
        callback) {
        Map<String, Object> params = new HashMap<>();
        // The three card fields are sent under the same names as the parameters, with no format
        // check on bankNumber.
        params.put("bankId", bankId);
        params.put("bankNumber", bankNumber);
        params.put("userName", userName);
        new RetryRequest().send("/v1/app/pay/bank/addBankCard", params, callback);
    }

    /**
     * 查询银行列表-不分页
     */
    public static void queryBankList(ResponseCallback<PageResultBean<BankCardInfoBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // Uses the same PageResultBean<BankCardInfoBean> callback type as queryBankCards, but a
        // different path and no paging parameters even though the result is a page wrapper.
        new RetryRequest().send("/v1/app/pay/bank/queryBankList", params, callback);
    }

    /**
     * 初始化支付信息
     */
    public static void initPay(String payOrderNo, ResponseCallback<PayInitInfoBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // initPay and confirmPay both send only the order number, and confirmPay's callback is
        // typed as plain Object.
        params.put("payOrderNo", payOrderNo);
        new RetryRequest().send("/v1/app/pay/general/initPay", params, callback);
    }

    /**
     * 支付成功确认
     */
    public static void confirmPay(String payOrderNo, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderNo", payOrderNo);
        new RetryRequest().send("/v1/app/pay/general/confirmPay", params, callback);
    }

    /**
     * 余额支付
     */
    public static void payByBalance(String payOrderNo, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderNo", payOrderNo);
        // The three payment methods put the fixed payPassword and payWay keys the same way, and
        // only payWay and the path change between them.
        params.put("payPassword", "");
        params.put("payWay", "BALANCE");
        new RetryRequest().send("/v1/app/pay/general/doBalancePay", params, callback);
    }

    /**
     * 获取第三方支付-支付宝信息
     */
    public static void getAlipayPayInfo(String payOrderNo, ResponseCallback<ThirdPayInfoBean<AliPayInfoBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderNo", payOrderNo);
        params.put("payPassword", "");
        // The payWay value is what separates this request from getWeChatPayInfo, which posts to
        // the same path. The callback's inner bean type, here AliPayInfoBean, is chosen to go with
        // this payWay.
        params.put("payWay", "ALIPAY_APP");
        new RetryRequest().send("/v1/app/pay/general/getInvokeThirdPayInfo", params, callback);
    }

    /**
     * 获取第三方支付-微信信息
     */
    public static void getWeChatPayInfo(String payOrderNo, ResponseCallback<ThirdPayInfoBean<WeChatPayInfoBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderNo", payOrderNo);
        params.put("payPassword", "");
        // TENPAY pairs with WeChatPayInfoBean as the callback's inner type. Changing one without
        // the other leaves the request and the expected bean mismatched.
        params.put("payWay", "TENPAY");
        new RetryRequest().send("/v1/app/pay/general/getInvokeThirdPayInfo", params, callback);
    }
    /**
     * 提现申请信息
     */
    public static void getAppWithdrawApply(Long id,ResponseCallback<PutForwardBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Takes a boxed Long id like getAccountDetail, while deleteBankCard and checkWithdrawal
        // take String ids.
        params.put("id", id);
        new RetryRequest().send("/v1/app/pay/withdrawal/getAppWithdrawApply", params, callback);
    }

}
