// Stand-in for Huawei Cloud DB (not served here): the credentials a Cloud DB instance is created with.
package com.huawei.agconnect.cloud.database;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.auth.AGConnectAuth;

/** The local store checks no tokens, so the instance and the auth are only kept. */
final class CertificateService {
    final AGConnectInstance instance;
    final AGConnectAuth auth;

    CertificateService(AGConnectInstance instance, AGConnectAuth auth) {
        this.instance = instance;
        this.auth = auth;
    }
}
