/*
 * Retrofit endpoints shared by the request classes and the file downloader; each one takes its
 * target through @Url.
 */
package app.network.request;

import com.soltatro.framework.network.bean.common.ResultBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpApi {

    @POST
    Observable<ResultBean<Object>> postJson(@Url String url, @Body RequestBody body);

    /**
     * Returns a plain Call rather than an Observable, so a caller must execute or enqueue it
     * itself.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFile(
            @Url String url,
            @PartMap() Map<String, RequestBody> params,
            @Part MultipartBody.Part file);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
