package com.rennomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taptap.sdk.TapLoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaptapLoginTest {
    private static final String LOGIN_ASKED = "startTapLogin public_profile";
    /**
     * The profile's openid, not the access token, is sent as token.
     */
    private static final String CALLBACK =
            "onTaptapLoginCallback('{\"token\":\"open-1\",\"name\":\"Ann\",\"icon\":\"ann.png\"}')";

    /** The login state is static, as in one app process: each test starts with no account. */
    @Before
    public void startWithNoAccount() {
        // Launch registers the login callback, so completeLogin here has one to call.
        Robolectric.buildActivity(AppActivity.class).setup();
        TapLoginHelper.completeLogin(null, null, null, null);
        ShadowLog.clear();
    }

    @Test
    public void freshLoginSendsProfileToJavaScript() {
        ThirdHelper.loginTaptap();
        assertEquals(List.of(LOGIN_ASKED), Logs.messages("TapLoginHelper"));
        // Nothing is sent until the person answers.
        assertEquals(List.of(), Logs.messages(Logs.JAVASCRIPT));

        TapLoginHelper.completeLogin("access-1", "open-1", "Ann", "ann.png");

        assertEquals(List.of(CALLBACK), Logs.messages(Logs.JAVASCRIPT));
    }

    @Test
    public void existingLoginSendsProfileWithoutLoginUi() {
        TapLoginHelper.completeLogin("access-1", "open-1", "Ann", "ann.png");
        ShadowLog.clear();

        // checkLogin with an account present also sends the profile, so this and loginTaptap
        // together give two identical callbacks and no login request.
        assertTrue(TaptapHelper.checkLogin());
        ThirdHelper.loginTaptap();

        assertEquals(List.of(CALLBACK, CALLBACK), Logs.messages(Logs.JAVASCRIPT));
        assertEquals(List.of(), Logs.messages("TapLoginHelper"));
    }

    @Test
    public void loginInfoIsFixed() {
        TapLoginHelper.completeLogin("access-1", "open-1", "Ann", "ann.png");

        assertFalse(ThirdHelper.isLoggedIn());
        assertEquals("taptap", ThirdHelper.getLoginType());
    }

    @Test
    public void quoteAndBackslashAreEscapedForJavaScript() {
        TapLoginHelper.completeLogin("access-1", "open-1", "O'Brien\\", "ann.png");

        // The name O'Brien\ arrives as O\'Brien followed by four backslashes: the quote gets one
        // backslash, and the backslash is doubled once for the JSON text and again for the
        // JavaScript literal.
        assertEquals(List.of("onTaptapLoginCallback('{\"token\":\"open-1\",\"name\":\"O\\'Brien\\\\\\\\\",\"icon\":\"ann.png\"}')"),
                Logs.messages(Logs.JAVASCRIPT));
    }

    @Test
    public void noTokenOrEmptyTokenIsNotLoggedIn() {
        assertFalse(TaptapHelper.checkLogin());

        // An empty token counts as no login, and checkLogin then sends nothing.
        TapLoginHelper.completeLogin("", "open-1", "Ann", "ann.png");
        ShadowLog.clear();

        assertFalse(TaptapHelper.checkLogin());
        assertEquals(List.of(), Logs.messages(Logs.JAVASCRIPT));
    }

    @Test
    public void cancelledLoginSendsNothing() {
        ThirdHelper.loginTaptap();
        TapLoginHelper.completeLogin(null, null, null, null);

        assertEquals(List.of(), Logs.messages(Logs.JAVASCRIPT));
        assertFalse(TaptapHelper.checkLogin());
    }
}
