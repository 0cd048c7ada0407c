/*
 * Declares the version-service calls as form-encoded POSTs. Each one takes its endpoint as a @Url
 * resolved against the base URL and sends the keys as the fields _api_key and appKey.
 */
package app.network.request;

import com.soltatro.framework.network.bean.BuildBuildVersionBean;
import com.soltatro.framework.network.bean.common.ResultBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BuildVersionApi {

    @FormUrlEncoded
    @POST
    Observable<ResultBean<BuildBuildVersionBean>> getAppInfo(
            @Url String url,
            @Field("_api_key") String key,
            @Field("appKey") String appKey);

    /**
     * Differs from checkLatestVersion only by the extra buildBuildVersion field, which is sent
     * boxed.
     */
    @FormUrlEncoded
    @POST
    Observable<ResultBean<BuildBuildVersionBean>> checkVersion(
            @Url String url,
            @Field("_api_key") String key,
            @Field("appKey") String appKey,
            @Field("buildBuildVersion") Integer buildCode);

    @FormUrlEncoded
    @POST
    Observable<ResultBean<BuildBuildVersionBean>> checkLatestVersion(
            @Url String url,
            @Field("_api_key") String key,
            @Field("appKey") String appKey);
}
