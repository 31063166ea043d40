/*
 * A Retrofit service in which every call is typed Call<String>, so with the scalars converter that
 * AppController installs the raw reply text arrives unchanged; POST bodies are prebuilt okhttp3
 * RequestBody objects.
 */
package com.lanrenia.heloesolution.retrofit;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The backend's calls. Requests and replies are strings encrypted with aes.Crypto. */
public interface ApiInterface {
    @GET("settings")
    Call<String> settings();

    @POST("signUp")
    Call<String> signUp(@Body RequestBody body);

    @POST("sendOtp")
    Call<String> sendOtp(@Body RequestBody body);

    @POST("ErmRedeemPaytm")
    Call<String> ErmRedeemPaytm(@Body RequestBody body);

    @POST("ErmRedeemHistory")
    Call<String> ErmRedeemHistory(@Body RequestBody body);
}
