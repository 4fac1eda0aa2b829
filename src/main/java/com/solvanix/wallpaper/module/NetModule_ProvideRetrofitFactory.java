/*
 * Dagger factory that supplies a Retrofit instance: get pulls an OkHttpClient and a base URL from
 * their providers and passes them to NetModule's provideRetrofit, rejecting a null result.
 */
package com.solvanix.wallpaper.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<String> baseUrlProvider;

    public NetModule_ProvideRetrofitFactory(
            Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // Both providers are asked on every call and nothing is cached here, so any reuse of one
        // instance depends on the providers and the component.
        return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
    }

    public static NetModule_ProvideRetrofitFactory create(
            Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        return new NetModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
    }

    public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null.
        return Preconditions.checkNotNull(
                NetModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
