// Stand-in for the real-person identity SDK's callback: receives the audit result and its code or message.
package com.alibaba.security.realidentity;

public interface ALRealIdentityCallback {

    void onAuditResult(ALRealIdentityResult result, String code);
}
