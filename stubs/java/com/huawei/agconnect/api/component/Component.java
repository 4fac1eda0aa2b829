// Stand-in for Huawei AGConnect core (not served here): an API implementation registered with AGConnect.
package com.huawei.agconnect.api.component;

public class Component<T> {
    private final Class<?> api;
    private final ComponentFactory creator;
    private final ActivityLifecycle activityLifecycle;

    private Component(Builder builder) {
        this.api = builder.api;
        this.creator = builder.creator;
        this.activityLifecycle = builder.activityLifecycle;
    }

    public Class<?> getApi() {
        return api;
    }

    public ComponentFactory getCreator() {
        return creator;
    }

    public ActivityLifecycle getActivityLifecycle() {
        return activityLifecycle;
    }

    public interface ComponentFactory {
        Object create();
    }

    public static class Builder {
        private String name;
        private Class<?> api;
        private ComponentFactory creator;
        private ActivityLifecycle activityLifecycle;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setApi(Class<?> api) {
            this.api = api;
            return this;
        }

        public Builder setCreator(ComponentFactory creator) {
            this.creator = creator;
            return this;
        }

        public Builder setActivityLifecycle(ActivityLifecycle activityLifecycle) {
            this.activityLifecycle = activityLifecycle;
            return this;
        }

        public Component<?> build() {
            return new Component<Object>(this);
        }
    }
}
