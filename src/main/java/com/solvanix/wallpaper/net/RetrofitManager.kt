/*
 * Builds one shared Retrofit client and hands out service implementations from it. The singleton
 * builds its OkHttp client and Retrofit instance once in init. BASE_URL must be set before
 * instance is first read, and later changes have no effect. Requests pass the logging interceptor,
 * then the header interceptor, and responses are parsed with Gson.
 */
package com.solvanix.wallpaper.net

import android.content.pm.ApplicationInfo
import android.util.Log
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.wallpaper.net.RetrofitManager.Companion.BASE_URL
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class RetrofitManager private constructor() {
    private val retrofit: Retrofit

    /**
     * Both timeouts are 30 seconds; interceptors run in the order added, so logging sees each
     * request before the header interceptor rebuilds it.
     */
    private fun initOkhttpClient() = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(initLogInterceptor())
        .addInterceptor(initHeaderInterceptor())
        .build()

    private fun initHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val original: Request = chain.request()
            // Rebuilds the request without changes; headers added to this builder would apply to
            // every call made through this client.
            val request: Request = original.newBuilder()
                .build()
            chain.proceed(request)
        }
    }

    private fun initLogInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.i("Retrofit", message)
            }
        })
        // BODY level writes headers and full request and response bodies to logcat, so only a
        // debuggable build logs at all.
        logging.level = if (BaseApplication.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // keep credentials out of the request log
        logging.redactHeader("Authorization")
        logging.redactHeader("Sign")
        logging.redactHeader("AccessId")
        return logging
    }

    companion object {
        /**
         * SYNCHRONIZED lazy means concurrent first calls still build only one manager.
         */
        val instance: RetrofitManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitManager()
        }
        /**
         * Read only inside init, so it must be assigned before instance is first read.
         */
        var BASE_URL: String? = null
    }

    init {
        val retrofitBuilder = Retrofit.Builder()
        // A null BASE_URL falls back to the built-in host; any value set here must end in a slash
        // or Retrofit's builder rejects it.
        retrofitBuilder.baseUrl(BASE_URL ?: "https://service.picasso.adesk.com/")
        retrofitBuilder.client(initOkhttpClient())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofit = retrofitBuilder.build()
    }
    /**
     * Each call creates a new proxy for the interface from the shared Retrofit instance.
     */
    fun <T> getService(t: Class<T>): T {
        return retrofit.create(t)
    }
}
