/*
 * Static request builders for the skill certification flow: the front page, certification info per
 * skill package type, the exam paper, eligible goods, and authentication apply and check. Several
 * calls add the city code read from the AppSettingsCache singleton at call time. Ids are sent as
 * Long values in a new HashMap. applyAuthenticate instead passes the caller's insert bean directly
 * to a new RetryRequest. Results reach the caller only through the typed callback.
 */
package app.network.skill;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.skill.AppSkillCertificationInfoDto;
import com.soltatro.framework.network.bean.skill.ApplyAuthenticateInsertPo;
import com.soltatro.framework.network.bean.skill.ApplyAuthenticateResultDto;
import com.soltatro.framework.network.bean.skill.DecGoodsStandardDto;
import com.soltatro.framework.network.bean.skill.PaperAppDto;
import com.soltatro.framework.network.bean.skill.SkillCertificationFrontPageDto;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class SkillCertificationApi {

    /**
     * The only key is the city code cached at the moment of the call, so the front page follows
     * the current city setting.
     */
    public static void getSkillPackageFrontPage(ResponseCallback<SkillCertificationFrontPageDto> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/artisan/user/skill/certification/getSkillPackageFrontPage", map, callback);
    }

    /**
     * Combines skillPackTypeId with the cached city code. The result is a list of certification
     * info entries for that type within the city.
     */
    public static void getAppSkillCertificationInfo(Long skillPackTypeId, ResponseCallback<ReturnList<AppSkillCertificationInfoDto>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("skillPackTypeId", skillPackTypeId);
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/artisan/user/skill/certification/getAppSkillCertificationInfo", map, callback);
    }

    /**
     * The paper is looked up by skillPackageId alone, with no city code, unlike the front-page and
     * check calls.
     */
    public static void getSkillCertificationPaper(Long skillPackageId, ResponseCallback<PaperAppDto> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("skillPackageId", skillPackageId);
        new RetryRequest().send("/v1/artisan/user/skill/certification/getSkillCertificationPaper", map, callback);
    }

    /**
     * 根据技能套餐查询可报名的商品列表
     */
    public static void searchSkillPackageGoodsList(Long id, ResponseCallback<ReturnList<DecGoodsStandardDto>> callback) {
        // The package id is sent under the generic key "id", not "skillPackageId", even though it
        // names a skill package.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new RetryRequest().send("/v1/artisan/goods/searchSkillPackageGoodsList", map, callback);
    }

    /**
     * 申请认证
     */
    public static void applyAuthenticate(ApplyAuthenticateInsertPo applyAuthenticateInsertPo, ResponseCallback<ApplyAuthenticateResultDto> callback) {
        // The ApplyAuthenticateInsertPo is passed straight to send. The result type is the same
        // ApplyAuthenticateResultDto that applyAuthenticateCheck returns.
        new RetryRequest().send("/v1/artisan/authenticate/apply/applyAuthenticate", applyAuthenticateInsertPo, callback);
    }

    /**
     * 申请认证前校验
     */
    public static void applyAuthenticateCheck(Long skillPackageId, ResponseCallback<ApplyAuthenticateResultDto> callback) {
        // Sends skillPackageId together with the cached city code. It returns the same result type
        // as applyAuthenticate, so callers can handle the check and the apply result in the same
        // way.
        Map<String, Object> map = new HashMap<>();
        map.put("skillPackageId", skillPackageId);
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/artisan/authenticate/apply/applyAuthenticateCheck", map, callback);
    }


}
