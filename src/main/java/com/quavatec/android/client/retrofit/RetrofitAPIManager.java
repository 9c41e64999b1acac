/*
 * Builds the Retrofit clients for ApiService and the OkHttp client under them, and forwards
 * success results to a listener. provideClientApi parses replies with the app's Gson-based
 * converter, while provideClientApiString returns each body as raw text and logs the user out when
 * the body reports an expired session. Both go through genericClient, which sets the timeouts and
 * logging and stamps app, locale and session headers on every request. Each provide call builds a
 * new Retrofit and a new OkHttpClient, so instances share neither connections nor state.
 */
package com.quavatec.android.client.retrofit;

import android.content.Context;
import android.util.Log;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.constant.Constant;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.retrofit.factory.GsonDConverterFactory;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitAPIManager {

    /**
     * The base URL has no path, so relative and slash-led ApiService paths both resolve against
     * its root.
     */
    public  static final String SERVER_URL = "https://api.server.example";


    /**
     * Callback function when request data is successful
     * @param listener callback function
     * @param safeUseCallback data
     */
    public static void successCallback(OnSuccessListener listener, boolean safeUseCallback){
        // A null listener is ignored, so callers may pass null when they want no callback.
        if (listener != null){
            listener.onSuccess(safeUseCallback);
        }
    }

    public static ApiService provideClientApi(){
        ApiService apiService = new Retrofit.Builder().baseUrl(SERVER_URL)
                .client(genericClient())
                .addConverterFactory(GsonDConverterFactory.create()).build().create(ApiService.class);
        return apiService;
    }
    public static ApiService provideClientApiString(){
        ApiService apiService = new Retrofit.Builder().baseUrl(SERVER_URL)
                .client(genericClient()).addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                           Retrofit retrofit) {
                        return new Converter<ResponseBody, String>(){
                            @Override
                            public String convert(ResponseBody value) throws IOException {
                                // string() reads and closes the body, so it can be read only once;
                                // the rest of the method works on this copy.
                                String json = value.string();
                                LogUtil.d("json:" + json);
                                try{
                                    // A parse failure lands in the catch, and so would a
                                    // NullPointerException from a null parse result; the raw text
                                    // is returned either way.
                                    com.quavatec.android.client.model.Error error = GsonUtil.toObject(json, com.quavatec.android.client.model.Error.class);
                                    // errorCode -4 means the session is no longer valid
                                    if (error.errorCode == -4) {
                                        MyApplication.getInstance().logout();
                                    }
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                                return  json;
                            }
                        };
                    }
                }) .build().create(ApiService.class);
        return apiService;
    }


    /**
     * Request header configuration, logging configuration
     * @return http request client
     */
    public static OkHttpClient genericClient() {
        Context context = MyApplication.getInstance();
        // Full body logging only happens when Android reports the HttpLog tag as loggable at
        // DEBUG, which is off by default, so normal builds log nothing.
        HttpLoggingInterceptor.Level level = Log.isLoggable("HttpLog", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("HttpLog", "OkHttp====Message:" + message);
            }
        });
        httpLoggingInterceptor.setLevel(level);
        // Each timeout is 35 seconds. The logging interceptor is added before the header
        // interceptor, so it sees and logs the request before those headers are added.
        return new OkHttpClient.Builder()
                .connectTimeout( 35, TimeUnit.SECONDS)
                .readTimeout(35,TimeUnit.SECONDS)
                .writeTimeout(35,TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)

                // header
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        // The headers are built again for each request, so the date is fresh and a
                        // token newly saved in SPUtils is used without rebuilding the client.
                        // OkHttp rejects a null header value, so the stored token and getUserId
                        // must not be null.
                        Request request = chain.request().newBuilder()
                                .addHeader("appId", Constant.appId)
                                .addHeader("appSecret",Constant.appSecret)
                                .addHeader("version","2.2")
                                .addHeader("platform","Android-"+ AppUtil.getAppVersion(context))
                                .addHeader("language",AppUtil.getLocaleLanguage(context))
                                .addHeader("packageName",AppUtil.getAppPackageName(context))
                                .addHeader("date",String.valueOf(System.currentTimeMillis()))
                                .addHeader("accessToken", (String)SPUtils.get(context, "access_token", "") )
                                .addHeader("operatorUid", MyApplication.appCache.getUserId() )
                                .build();
                        return chain.proceed(request);
                    }
                })


                .build();

    }

}
