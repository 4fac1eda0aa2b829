// Stand-in for Huawei AGConnect core (not served here): the data-center route of the app.
package com.huawei.agconnect;

public enum AGCRoutePolicy {
    UNKNOWN(""),
    CHINA("CN");

    private final String routeName;

    AGCRoutePolicy(String routeName) {
        this.routeName = routeName;
    }

    public String getRouteName() {
        return routeName;
    }
}
