package com.solvanix.wallpaper.module

import android.content.Context
import com.solvanix.wallpaper.utils.NetworkHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/**
 * App-wide network bindings. The component keeps one NetworkHelper for the whole process.
 */
@Module
@InstallIn(ApplicationComponent::class)
object NetModule {

    @Provides
    @Singleton
    fun providerNetworkHelper(@ApplicationContext appContext: Context): NetworkHelper {
        return NetworkHelper(appContext)
    }

    /**
     * Built like RetrofitManager's client: the given base URL and Gson for the bodies.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
