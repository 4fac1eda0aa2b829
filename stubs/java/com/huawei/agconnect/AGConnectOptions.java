// Stand-in for Huawei AGConnect core (not served here): the app's AGConnect options.
package com.huawei.agconnect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Options are set at run time with setOption; there is no agconnect-services.json. The route is
 * always CHINA, a known one, as Cloud DB needs.
 */
public class AGConnectOptions {
    private final Map<String, String> values = Collections.synchronizedMap(new HashMap<>());

    public AGCRoutePolicy getRoutePolicy() {
        return AGCRoutePolicy.CHINA;
    }

    /** Returns null for a path that was never set. */
    public String getString(String path) {
        return values.get(path);
    }

    public void setOption(String path, String value) {
        values.put(path, value);
    }
}
