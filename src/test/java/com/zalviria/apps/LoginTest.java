package com.zalviria.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalviria.apps.UI.Login.ForgetActivity;
import com.zalviria.apps.UI.Login.LoginActivity;
import com.zalviria.apps.UI.Login.RegisterActivity;
import com.zalviria.apps.UI.Main.MainActivity;
import com.zalviria.apps.UI.Main.Member.PrivacyActivity;
import com.zalviria.apps.UI.Main.Member.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

    private void login(String account, String pwd, boolean agreed) {
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
        ((CheckBox) activity.findViewById(R.id.cb_box)).setChecked(agreed);
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void rightAccountWithAgreementSavesTokenAndOpensMain() {
        login("13000000000", "PASSWORD_PLACEHOLDER", true);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("token", activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null));
    }
}
