// Stand-in for Huawei AGConnect core (not served here): a class named in the manifest that hands out components.
package com.huawei.agconnect.api.component;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
