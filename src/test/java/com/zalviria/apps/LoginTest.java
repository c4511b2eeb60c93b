/*
 * Robolectric tests for the login screen and the screens it leads to. They cover checks on the
 * account, password and agreement box, and the links to other screens. They also cover the
 * forgot-password and register screens started from those links, and tab switching in
 * MainActivity, also after recreation. Each test gets a new LoginActivity. Helpers either type
 * values and click, or click a link and pop the next started intent.
 */
package com.zalviria.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalviria.apps.UI.Basic.BasicFragment;
import com.zalviria.apps.UI.Login.ForgetActivity;
import com.zalviria.apps.UI.Login.LoginActivity;
import com.zalviria.apps.UI.Login.RegisterActivity;
import com.zalviria.apps.UI.Main.Home.HomeFragment;
import com.zalviria.apps.UI.Main.MainActivity;
import com.zalviria.apps.UI.Main.Member.MemberFragment;
import com.zalviria.apps.UI.Main.Member.PrivacyActivity;
import com.zalviria.apps.UI.Main.Member.UserAgreementActivity;
import com.zalviria.apps.UI.Main.Publication.PublicationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

    /**
     * All three inputs are set before the click, so each call fully replaces the previous
     * attempt's state.
     */
    private void login(String account, String pwd, boolean agreed) {
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
        ((CheckBox) activity.findViewById(R.id.cb_box)).setChecked(agreed);
        activity.findViewById(R.id.tv_login).performClick();
    }

    private Intent open(int link) {
        activity.findViewById(link).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void rightAccountWithAgreementSavesTokenAndOpensMain() {
        login("13000000000", "PASSWORD_PLACEHOLDER", true);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The token is read back from the private "user" preferences file, which MemberTest also
        // reads after logout.
        assertEquals("token", activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void emptyOrWrongFieldsShowErrorAndUnagreedShowsToast() {
        // Three cases must all give the same account error dialog: both fields empty, the right
        // account with a wrong password, and a wrong account with the accepted password.
        String[][] bad = {{"", ""}, {"13000000000", "x"}, {"13000000001", "PASSWORD_PLACEHOLDER"}};
        Dialog last = null;
        for (String[] b : bad) {
            login(b[0], b[1], true);
            // The old value of last is read before the assignment, so this asserts that each
            // failure opens a new dialog instead of reusing the previous one.
            assertNotSame(last, last = Ui.dialog());
            assertTrue(last.isShowing());
            assertEquals(activity.getString(R.string.account_pwd_error), Ui.dialogText(R.id.tv_msg));
            Ui.clickDialog(R.id.tv_positive);
            assertFalse(last.isShowing());
        }
        // With the agreement box unchecked, even valid credentials only show a toast. No screen
        // starts and no token is saved.
        login("13000000000", "PASSWORD_PLACEHOLDER", false);
        assertEquals("请先勾选阅读隐私政策以及用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void linksOpenTheirScreens() {
        Intent forget = open(R.id.tv_forget_pwd);
        assertEquals(ForgetActivity.class.getName(), forget.getComponent().getClassName());
        // The login link opens the forgot screen with type "1".
        assertEquals("1", forget.getStringExtra("type"));
        assertEquals(RegisterActivity.class.getName(), open(R.id.tv_register).getComponent().getClassName());
        assertEquals(PrivacyActivity.class.getName(), open(R.id.tv_privacy).getComponent().getClassName());
        assertEquals(UserAgreementActivity.class.getName(), open(R.id.tv_user_agreement).getComponent().getClassName());
    }

    @Test
    public void forgetChecksEmailCountsDownAndAsksForCode() {
        // Started without the link's intent, the screen shows its other title, so the type extra
        // selects between the two titles.
        ForgetActivity other = Robolectric.setupActivity(ForgetActivity.class);
        assertEquals(other.getString(R.string.forget_account), text(other, R.id.tv_name));
        ForgetActivity f = Robolectric.buildActivity(ForgetActivity.class, open(R.id.tv_forget_pwd)).setup().get();
        assertEquals(f.getString(R.string.forget_password), text(f, R.id.tv_name));
        // ll_email is the hint row. It shows while the address is invalid and again during the
        // countdown after a send, and it hides once the countdown ends.
        View hint = f.findViewById(R.id.ll_email), send = f.findViewById(R.id.tv_send_code);
        send.performClick();
        assertEquals("请输入正确邮箱", ShadowToast.getTextOfLatestToast());
        EditText email = f.findViewById(R.id.et_email);
        email.setText("a@b");
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(f.getString(R.string.error_email), text(f, R.id.tv_show_hint));
        email.setText("a@b.cn");
        assertEquals(View.GONE, hint.getVisibility());
        send.performClick();
        // Idling runs the posted send, so the button disables and changes its label. 61 seconds of
        // looper time then let the countdown finish and enable the button again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(send.isEnabled());
        assertEquals(f.getString(R.string.again_send), text(f, R.id.tv_send_code));
        assertEquals(View.VISIBLE, hint.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals(View.GONE, hint.getVisibility());
        // Submitting without a code shows the input-code hint, while a wrong code gives a toast
        // instead.
        f.findViewById(R.id.tv_send_out).performClick();
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(f.getString(R.string.input_code), text(f, R.id.tv_show_hint));
        ((EditText) f.findViewById(R.id.et_email_code)).setText("123");
        f.findViewById(R.id.tv_send_out).performClick();
        assertEquals("Hãy nhập captcha chính xác", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerRefusesInviteCode() {
        // The register screen is built from the link's own intent, so it receives whatever extras
        // the login screen passes.
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, open(R.id.tv_register)).setup().get();
        ((EditText) r.findViewById(R.id.et_code)).setText("123456");
        r.findViewById(R.id.tv_send_out).performClick();
        assertEquals("邀请码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(r.isFinishing());
    }

    @Test
    public void mainTabsSwitchFragmentsAlsoWhenRecreated() {
        // recreate() destroys and rebuilds the activity. The second run checks that the fragments
        // restored by tag are reused and not duplicated.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        mainTabsSwitchFragments(c.get());
        mainTabsSwitchFragments(c.recreate().get());
    }

    private static void mainTabsSwitchFragments(MainActivity m) {
        TabLayout tabs = m.findViewById(R.id.tl_main);
        Class<?>[] kinds = {HomeFragment.class, PublicationFragment.class, MemberFragment.class};
        Fragment[] shown = new Fragment[3];
        // Returning to tab 0 at the end checks that the first HomeFragment instance shows again,
        // not a new one.
        for (int i : new int[]{0, 1, 2, 0}) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment visible = null;
            // Exactly one BasicFragment may be visible after each switch. Fragments of other types
            // are ignored.
            for (Fragment fr : m.getSupportFragmentManager().getFragments()) {
                if (fr instanceof BasicFragment && !fr.isHidden()) {
                    assertNull(visible);
                    visible = fr;
                }
            }
            assertTrue(kinds[i].isInstance(visible));
            if (shown[i] != null) {
                assertSame(shown[i], visible);
            }
            shown[i] = visible;
        }
        // A count of three proves each tab fragment was added once, also after recreation.
        assertEquals(3, m.getSupportFragmentManager().getFragments().stream().filter(BasicFragment.class::isInstance).count());
    }
}
