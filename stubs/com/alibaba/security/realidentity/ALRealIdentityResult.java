// Stand-in for the real-person identity SDK's audit result: passed, failed or not verified.
package com.alibaba.security.realidentity;

public enum ALRealIdentityResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
