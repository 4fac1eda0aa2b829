/*
 * Dagger factory that builds a NetworkHelper from the application Context by delegating to
 * NetModule's providerNetworkHelper.
 */
package com.solvanix.wallpaper.module;

import android.content.Context;

import com.solvanix.wallpaper.utils.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProviderNetworkHelperFactory implements Factory<NetworkHelper> {
    private final Provider<Context> appContextProvider;

    public NetModule_ProviderNetworkHelperFactory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public NetworkHelper get() {
        // The Context provider is read on each get, and each call goes to the module again instead
        // of reusing a helper.
        return providerNetworkHelper(appContextProvider.get());
    }

    public static NetModule_ProviderNetworkHelperFactory create(
            Provider<Context> appContextProvider) {
        return new NetModule_ProviderNetworkHelperFactory(appContextProvider);
    }

    public static NetworkHelper providerNetworkHelper(Context appContext) {
        // A null from the module fails here with a NullPointerException and this message.
        return Preconditions.checkNotNull(
                NetModule.INSTANCE.providerNetworkHelper(appContext),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
