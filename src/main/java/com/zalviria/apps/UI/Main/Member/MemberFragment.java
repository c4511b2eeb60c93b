/*
 * Serves as the member/profile tab. Its rows open the privacy, user-agreement, settings and
 * user-info screens. Two rows first ask for confirmation: one ends in a message that the account
 * cannot be deactivated, and the other logs out and returns to LoginActivity. onResume reloads the
 * avatar from Global.userInfo with Glide. The picture flow runs through onActivityResult: an album
 * or camera result is turned into a Uri and passed to cutImg, which launches a square crop into a
 * new file whose path is stored in cut_picture_path.
 */
package com.zalviria.apps.UI.Main.Member;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.angel.view.SWImageView;
import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicFragment;
import com.zalviria.apps.UI.Login.LoginActivity;
import com.zalviria.apps.UI.View.MyCancelDialog;
import com.zalviria.apps.UI.View.MyDialog;
import com.zalviria.apps.utils.ChoosePictureUtils;
import com.zalviria.apps.utils.Constants;
import com.zalviria.apps.utils.Global;
import com.zalviria.apps.utils.ImageTool;
import com.zalviria.apps.utils.PreferencesUtil;

import com.bumptech.glide.Glide;

import java.io.File;

public class MemberFragment extends BasicFragment {
    private int my_article_count;
    private String user_head;
    private String nick_name;
    private String accounts;
    private TextView tv_article_count;
    private String imagePath;
    private TextView tv_nick_name;
    private SWImageView iv_head;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member, null);
        view.findViewById(R.id.ll_privacy).setOnClickListener(this);
        view.findViewById(R.id.ll_account_setting).setOnClickListener(this);
        view.findViewById(R.id.ll_logout).setOnClickListener(this);
        view.findViewById(R.id.ll_tuichu).setOnClickListener(this);
        view.findViewById(R.id.ll_seeting).setOnClickListener(this);
        iv_head = view.findViewById(R.id.iv_head);
        tv_nick_name = view.findViewById(R.id.tv_nick_name);
        iv_head.setOnClickListener(this);

        return view;
    }


    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View view) {
        // Only the navigation cases set intent. The dialog cases and the default case return
        // early, so startActivity below is reached only with a non-null intent.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_privacy:
                intent = new Intent(getActivity(), PrivacyActivity.class);
                break;
            case R.id.ll_account_setting:
                intent = new Intent(getActivity(), UserAgreementActivity.class);
                break;
            case R.id.ll_logout:
                // Two dialogs in a row: after the user confirms, a second dialog reports that the
                // administrator account cannot be deactivated, and no account data is changed.
                new MyCancelDialog(getActivity()).builder()
                        .setTitle(getString(R.string.logout))
                        .setMsg(getString(R.string.logout_msg))
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new MyDialog(getActivity()).builder()
                                        .setIcon(getActivity().getDrawable(R.mipmap.ic_app_yx))
                                        .setMsg("该账号为管理员账号,暂无权限注销")
                                        .setPositiveButton(getActivity().getString(R.string.confirm), R.color.white, null)
                                        .show();
                            }
                        })
                        .show();
                return;
            case R.id.iv_head:
                // The current avatar path is passed along as the "head" extra; this line needs
                // Global.userInfo to be non-null.
                intent = new Intent(getActivity(), UserInfoActivity.class).putExtra("head", Global.userInfo.getImgPath());
                break;
            case R.id.ll_tuichu:
                new MyCancelDialog(getActivity()).builder()
                        .setTitle("退出")
                        .setMsg("是否退出此账号")
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Stored login data is cleared before LoginActivity starts, and
                                // the host activity is finished so back cannot return to the
                                // logged-in screens.
                                PreferencesUtil.logout(getContext());
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }
                        })
                        .show();
                return;
            case R.id.ll_seeting:
                intent = new Intent(getActivity(), SeetingActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        String imgPath = Global.userInfo.getImgPath();
        // Reloading in onResume shows any avatar change made in UserInfoActivity once the user
        // comes back. A null or empty path falls back to the app icon drawable.
        Glide.with(getActivity()).load(TextUtils.isEmpty(imgPath) ? getResources().getDrawable(R.mipmap.ic_app_yx) : imgPath).into(iv_head);

    }

    /**
     * Path of the file the crop tool writes to; each cutImg call replaces it with a new name.
     */
    private String cut_picture_path;


    private void cutImg(Uri uri) {
        if (uri == null) {
            return;
        }
        cut_picture_path = Constants.MAIN_PATH + "/" + Constants.getPhotoName();
        // Asks for a 1:1 crop scaled to 480x480 and saved as JPEG. Because return-data is false,
        // the image is written to the "output" file instead of being returned in the result
        // Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("output", Uri.fromFile(new File(cut_picture_path)));
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, ChoosePictureUtils.CUT_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick ends here without changing anything.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = null;

        // For any other request code, including CUT_PHOTO, uri stays null and cutImg returns at
        // once.
        if (requestCode == ChoosePictureUtils.ALBUM) {
            if (data == null) {
                return;
            }

            uri = data.getData();

            if (uri == null) {
                return;
            }
            // Album results are content Uris. The file path is read from the MediaStore DATA
            // column and then turned back into a Uri through ImageTool.
            String[] pro = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(uri, pro, null, null, null);
            if (cursor == null) {
                return;
            }
            cursor.moveToFirst();
            imagePath = cursor.getString(cursor.getColumnIndex(pro[0]));
            cursor.close();
            uri = ImageTool.getUriByPath(getActivity(), imagePath);

        } else if (requestCode == ChoosePictureUtils.CAMERA) {
            // A camera result comes from the static ChoosePictureUtils.imageUri, not from data,
            // since the capture Intent may carry no data.
            uri = ChoosePictureUtils.imageUri;
        }
        cutImg(uri);
    }

}
