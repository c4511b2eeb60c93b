/*
 * Robolectric tests for the member tab and its screens. They cover the head image and links, the
 * deregister and logout dialogs, and picture results that lead to a crop intent. They also cover
 * cache handling on the settings screen and the plain text screens. member() opens MainActivity
 * and selects tab 2, then idles the looper so the fragment's views are attached before lookup.
 */
package com.zalviria.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalviria.apps.UI.Login.LoginActivity;
import com.zalviria.apps.UI.Main.MainActivity;
import com.zalviria.apps.UI.Main.Member.*;
import com.zalviria.apps.utils.ChoosePictureUtils;
import com.zalviria.apps.utils.Constants;
import com.zalviria.apps.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    private static MainActivity member() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        ((TabLayout) a.findViewById(R.id.tl_main)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent, so each call must follow exactly one click that starts
     * something.
     */
    private static String opened(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void memberShowsHeadAndOpensItsScreens() throws Exception {
        MainActivity a = member();
        ImageView head = a.findViewById(R.id.iv_head);
        // Glide's default head, fitted to the view (the layout's own src is a shape)
        Ui.waitUntil(() -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == head.getWidth());
        // ll_account_setting opens the user agreement screen rather than a separate settings
        // screen.
        assertEquals(PrivacyActivity.class.getName(), opened(a, R.id.ll_privacy));
        assertEquals(UserAgreementActivity.class.getName(), opened(a, R.id.ll_account_setting));
        assertEquals(SeetingActivity.class.getName(), opened(a, R.id.ll_seeting));
        a.findViewById(R.id.iv_head).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("head"));
    }

    @Test
    public void deregisterIsRefusedAndExitClearsToken() {
        MainActivity a = member();
        a.findViewById(R.id.ll_logout).performClick();
        // Confirming the deregister dialog leads to a second message saying the account has no
        // permission to deregister.
        Ui.clickDialog(R.id.tv_positive);
        assertTrue(Ui.dialogText(R.id.tv_msg).contains("暂无权限注销"));
        // A token is saved first, so the logout check proves it was cleared and not simply
        // missing.
        PreferencesUtil.saveUserToken(a, "t");
        a.findViewById(R.id.ll_tuichu).performClick();
        Ui.clickDialog(R.id.tv_negative);
        assertFalse(a.isFinishing());
        a.findViewById(R.id.ll_tuichu).performClick();
        Ui.clickDialog(R.id.tv_positive);
        assertNull(a.getSharedPreferences("user", 0).getString("token", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void albumAndCameraResultsStartCrop() {
        MainActivity a = member();
        // Finds the member fragment among the fragments the manager holds, because the test calls
        // its onActivityResult directly.
        Fragment f = null;
        for (Fragment g : a.getSupportFragmentManager().getFragments()) {
            if (g instanceof MemberFragment) f = g;
        }
        Uri album = Uri.parse("content://album/7");
        // The fake cursor answers the album Uri with one DATA column. The fragment turns that into
        // a file path for the crop intent.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{"/sdcard/DCIM/a.jpg"}});
        shadowOf(a.getContentResolver()).setCursor(album, cursor);
        f.onActivityResult(ChoosePictureUtils.ALBUM, Activity.RESULT_OK, new Intent().setData(album));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(new File("/sdcard/DCIM/a.jpg")), crop.getData());
        // The crop output must go into a file under the app's main path.
        assertTrue(((Uri) crop.getParcelableExtra("output")).getPath().startsWith(Constants.MAIN_PATH + "/"));
        // The camera result carries no data, so the fragment reads the shared static imageUri set
        // just before the call.
        ChoosePictureUtils.imageUri = Uri.parse("file:///sdcard/cam.jpg");
        f.onActivityResult(ChoosePictureUtils.CAMERA, Activity.RESULT_OK, null);
        assertEquals(ChoosePictureUtils.imageUri, shadowOf(a).getNextStartedActivity().getData());
        // A cancelled result and an album Uri with no registered cursor must both start nothing.
        f.onActivityResult(ChoosePictureUtils.ALBUM, Activity.RESULT_CANCELED, new Intent().setData(album));
        f.onActivityResult(ChoosePictureUtils.ALBUM, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://none/1")));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void settingsShowAndClearCacheAndToast() throws Exception {
        // Built without setup so the cache directories can be filled before onCreate reads their
        // size.
        SeetingActivity a = Robolectric.buildActivity(SeetingActivity.class).get();
        File[] dirs = {a.getCacheDir(), a.getExternalCacheDir()};
        for (File dir : dirs) {
            // One 1024-byte file in each of the internal and external cache directories gives 2048
            // bytes, shown as 2.00KB.
            Files.write(new File(dir, "c").toPath(), new byte[1024]);
        }
        a = Robolectric.setupActivity(SeetingActivity.class);
        assertEquals(a.getString(R.string.about_us), text(a, R.id.tv_title));
        assertEquals("2.00KB", text(a, R.id.tv_cache_size));
        a.findViewById(R.id.ll_cache_size).performClick();
        Ui.clickDialog(R.id.tv_positive);
        assertEquals("0B", text(a, R.id.tv_cache_size));
        // Clearing must empty both directories, not only reset the label.
        assertEquals(0, dirs[0].list().length + dirs[1].list().length);
        a.findViewById(R.id.ll_update).performClick();
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ll_guanyu).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.app_name)));
    }

    /**
     * Each screen receives the head extra, must show the given title and must finish on back. The
     * finished activity is returned so its other views can still be checked.
     */
    private static Activity screen(Class<? extends Activity> c, int title) {
        Activity a = Robolectric.buildActivity(c, new Intent().putExtra("head", "")).setup().get();
        assertEquals(a.getString(title), text(a, R.id.tv_title));
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
        return a;
    }

    @Test
    public void memberScreensShowTitlesAndContent() {
        Activity a = screen(PrivacyActivity.class, R.string.privacy);
        assertEquals(a.getString(R.string.privacy_content), text(a, R.id.tv_content));
        a = screen(UserAgreementActivity.class, R.string.user_agreement);
        assertEquals(a.getString(R.string.user_agreement_content), text(a, R.id.tv_content));
        a = screen(UserInfoActivity.class, R.string.user_info);
        assertNotNull(((ImageView) a.findViewById(R.id.iv_head)).getDrawable());
    }
}
