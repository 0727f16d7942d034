// Stand-in for the TapTap login SDK's login error (no TapTap server here).
package com.taptap.sdk;

public class AccountGlobalError extends Exception {
}
