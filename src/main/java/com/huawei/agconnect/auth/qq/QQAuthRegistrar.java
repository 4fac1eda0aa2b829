/*
 * Registers QQ sign-in as an AuthApi component named "QQ" with the AGConnect component system,
 * backed by the QQAuthApiImpl singleton.
 */
package com.huawei.agconnect.auth.qq;

import com.huawei.agconnect.api.component.Component;
import com.huawei.agconnect.api.component.ComponentRegistrar;
import com.huawei.agconnect.auth.api.AuthApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the QQ authentication component and its activity lifecycle handler.
 */
public class QQAuthRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        List<Component<?>> middlewares = new ArrayList<>();
        middlewares.add(new Component.Builder()
                .setName("QQ")
                .setApi(AuthApi.class)
                .setCreator(new Component.ComponentFactory() {
                    @Override
                    public Object create() {
                        return getAuthApi();
                    }
                    public AuthApi getAuthApi() {
                        return QQAuthApiImpl.getInstance();
                    }
                })
                .setActivityLifecycle(QQAuthApiImpl.getInstance())
                .build());
        return middlewares;
    }
}
