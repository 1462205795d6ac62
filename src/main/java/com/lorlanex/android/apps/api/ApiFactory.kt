/*
 * Builds the single shared Retrofit service for the admin server and holds an optional local
 * material store. On construction, getOkHttpClient derives a client from the shared
 * HttpClientHolder client. It adds 30-second timeouts, an interceptor that stamps fixed query
 * parameters and headers onto every request, and body logging when sDebug is set. initSeverApi
 * then wraps that client in Retrofit with RxJava3 call adapters and Gson conversion. Because
 * adminApi is built in init, a later setDebug takes effect only after resetServerApi rebuilds it.
 */
package com.lorlanex.android.apps.api

import account.UserSession
import android.content.Context
import app.analytics.HttpClientHolder
import app.analytics.UserInfoHelper
import app.push.Logger
import app.material.MaterialStore
import app.material.MaterialStoreImpl
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.Interceptor
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class ApiFactory private constructor() {

    /**
     * Read only while a client is being built, so changing it does nothing to adminApi until
     * resetServerApi runs.
     */
    var sDebug = false

    var adminApi: IServerApi

    fun getOkHttpClient(): OkHttpClient {
        val okHttpClient = HttpClientHolder.instance.client
        // Messages go to the app Logger at BODY level, which logs full request and response
        // bodies.
        val loggingInterceptor = okhttp3.logging.HttpLoggingInterceptor(object : okhttp3.logging.HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Logger.log(this, message)
            }
        }).apply {
            setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY)
        }
        val interceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val oldRequest = chain.request()
                // addQueryParameter appends, so a URL that already carries one of these names ends
                // up with both values.
                val url = oldRequest.url().newBuilder()
                        .addQueryParameter("_os", "1")
                        .addQueryParameter("_appid", "architecture")
                        .addQueryParameter("org_id", 94.toString())
                        .addQueryParameter("pschId", 93.toString())
                        .addQueryParameter("schId", 94.toString())
                        .build()

                val builder = oldRequest.newBuilder().apply {
                    this.header("orgId", 94.toString())
                            .header("appId", "architecture")
                    // The token header is added only when a passport exists; otherwise the request
                    // is sent without it.
                    if (UserInfoHelper.hasPassport()) {
                        val passport = UserSession.getInstance().user.passport
                        this.header("zaltenex-token", passport)
                    }
                    this.header("clientType", "5")
                    url(url)
                }
                return chain.proceed(builder.build())
            }
        }
        // newBuilder leaves the holder's client unchanged while these settings apply only to the
        // returned copy.
        return okHttpClient.newBuilder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            if (sDebug) {
                addInterceptor(loggingInterceptor)
            }
            // Added after the logging interceptor, so the logged request is the one before these
            // headers and parameters are applied.
            addInterceptor(interceptor)
        }.build()

    }

    /**
     * Stays null until initDBApi is called, so getDBApi callers must handle null.
     */
    private var DB_API: MaterialStore? = null

    fun getDBApi(): MaterialStore? = DB_API

    /**
     * Runs during construction while sDebug is still false, so the first client never logs.
     */
    init {
        adminApi = initSeverApi()
    }

    /**
     * Each call replaces any earlier store with a new one.
     */
    fun initDBApi(context: Context) {
        DB_API = MaterialStoreImpl(context)
    }

    fun initSeverApi(): IServerApi {
        val okHttpProvider = getOkHttpClient()
        // The system property app.server points the app at another server, such as the stand-in in stubs/server.
        val retrofit = Retrofit.Builder().baseUrl(System.getProperty("app.server", "https://cmsapi.example/"))
                .client(okHttpProvider)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
        return retrofit.create(IServerApi::class.java)
    }

    /**
     * Callers that kept a reference to the old adminApi keep using the old client.
     */
    fun resetServerApi() {
        adminApi = initSeverApi()
    }

    object HOLDER {
        val INSTANCE = ApiFactory()
    }

    companion object {
        /**
         * Returns HOLDER.INSTANCE, so every getInstance call yields the same object.
         */
        private val innerInstance: ApiFactory by lazy {
            HOLDER.INSTANCE
        }

        @JvmStatic
        fun getInstance(): ApiFactory = innerInstance
    }

    fun setDebug(debug: Boolean) {
        sDebug = debug
    }
}
