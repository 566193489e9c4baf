package com.project.ssecomotors.RestAPI;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client that UserServices creates ApiInterface from.
 */
public class BaseService {

    /**
     * The API's address. Endpoint paths are relative, so it ends in "/". Here it points at this
     * machine, where the stand-in API from stubs/ listens.
     */
    public static final String BASE_URL = "http://localhost:8765/api/";

    public static Retrofit getAPIClient() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // Replies reach the screens on the main thread, as Retrofit does on a device.
                .callbackExecutor(mainThread::post)
                .build();
    }
}
