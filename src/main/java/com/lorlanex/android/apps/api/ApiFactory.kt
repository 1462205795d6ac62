package com.lorlanex.android.apps.api

import account.UserStore
import android.content.Context
import app.analytics.HttpClientHolder
import app.analytics.UserInfoHelper
import app.logging.Logger
import app.material.MaterialStore
import app.material.MaterialStoreImpl
import l.b0
import l.f0
import l.w
import java.util.concurrent.TimeUnit
import p.u
import p.x.b.h_2

class ApiFactory private constructor() {

    var sDebug = false

    var adminApi: IServerApi

    /**
     * Builds a new client on every call. sDebug is read only here, so setDebug has no effect until
     * resetServerApi rebuilds the client.
     */
    fun getOkHttpClient(): b0 {
        val okHttpClient = HttpClientHolder.getInstance().client
        val loggingInterceptor = l.m0.a(object : l.m0.a.b {
            override fun log(message: String) {
                Logger.log(this, message)
            }
        }).apply {
            b(l.m0.a.a_2.BODY)
        }
        // Runs on every request, so the passport check below follows login and logout without
        // rebuilding the client.
        val interceptor = object : w {
            override fun intercept(chain: w.a): f0 {
                val oldRequest = chain.T()
                // The org value 94 here must stay equal to the orgId header set below.
                val url = oldRequest.n().C()
                        .b("_os", "1")
                        .b("_appid", "architecture")
                        .b("org_id", 94.toString())
                        .b("pschId", 93.toString())
                        .b("schId", 94.toString())
                        .a()

                val builder = oldRequest.l().apply {
                    this.a("orgId", 94.toString())
                            .a("appId", "architecture")
                    if (UserInfoHelper.hasPassport()) {
                        val passport = UserStore.getInstance().user.passport
                        this.a("zaltenex-token", passport)
                    }
                    this.a("clientType", "5")
                    b(url)
                }
                return chain.a(builder.a())
            }
        }
        return okHttpClient.X().apply {
            b(30, TimeUnit.SECONDS)
            d(30, TimeUnit.SECONDS)
            if (sDebug) {
                a(loggingInterceptor)
            }
            a(interceptor)
        }.a()

    }

    /**
     * Stays null until initDBApi is called, and getDBApi returns null before then.
     */
    private var DB_API: MaterialStore? = null

    fun getDBApi(): MaterialStore? = DB_API

    /**
     * Runs after sDebug is set to false, so the first client never gets the logging interceptor.
     */
    init {
        adminApi = initSeverApi()
    }

    fun initDBApi(context: Context) {
        DB_API = MaterialStoreImpl(context)
    }

    fun initSeverApi(): IServerApi {
        val okHttpProvider = getOkHttpClient()
        val retrofit = u.b().a("https://cmsapi.example/")
                .a(okHttpProvider)
                .a(h_2.a()).a(p.y.a.a.create()).a()
        return retrofit.a(IServerApi::class.java)
    }

    fun resetServerApi() {
        adminApi = initSeverApi()
    }

    object HOLDER {
        val INSTANCE = ApiFactory()
    }

    /**
     * Creation waits for the first getInstance call. Kotlin's lazy is synchronized by default, so
     * concurrent first calls share one instance.
     */
    companion object {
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
