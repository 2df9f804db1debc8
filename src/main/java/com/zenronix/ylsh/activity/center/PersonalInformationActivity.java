/*
 * Shows the signed-in customer's profile centre and routes taps to account screens, login, logout
 * and an avatar change. onCreate runs findViews, initData and bindListeners in that order, and the
 * views are filled from the shared MainApplication.currentCustomer. A null customer means logged
 * out: navigation then goes to login instead, and the login button's label doubles as the state
 * the click handler reads. The avatar change chains activity results: the camera (9) or a gallery
 * pick (10) leads to a crop (20), whose output file is encoded and uploaded.
 */
package com.zenronix.ylsh.activity.center;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.activity.menu.myBill.MyBillActivity;
import com.zenronix.ylsh.api.LogoutRequest;
import com.zenronix.ylsh.api.UserImageRequest;
import com.zenronix.ylsh.api.UserProfileRequest;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.util.ImageEncoder;
import com.zenronix.ylsh.util.PicCacheManager;
import com.zenronix.ylsh.util.PreferenceHelper;
import com.zenronix.ylsh.widget.MyProgressDialog;
import com.zenronix.ylsh.widget.MySelectPicView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalInformationActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView backButton;
    private TextView titleText;
    private TextView messageButton;
    private ImageView avatarImage;
    private RelativeLayout winningLayout;
    private RelativeLayout cardLayout;
    private RelativeLayout collectionLayout;
    private RelativeLayout billLayout;
    private LinearLayout nicknameLayout;
    private RelativeLayout addressLayout;
    private TextView nicknameText;
    private TextView userNameText;
    private ImageView avatarArrow;
    private Button loginButton;
    private TextView orderCountText;
    private LinearLayout personalInfoLayout;
    private RelativeLayout aboutLayout;
    private TextView paycertCountText;
    protected PicCacheManager appManager;
    private boolean nicknameFlagFromEdit = false;
    /**
     * Bottom popup for choosing a new avatar; a new one is created on each avatar tap and
     * dismissed in onPause.
     */
    MySelectPicView picSelectView;
    /**
     * Click handler given to each avatar popup; it is built with this activity as its owner.
     */
    private View.OnClickListener itemsOnClick = new PersonalInformationPhotoClickListener(
            PersonalInformationActivity.this);
    /**
     * Crop output target; uploadImage later reads icon.jpg from the PHOTO folder under external
     * storage.
     */
    Uri photoUri = Uri.parse("file:///sdcard/TUNIONPAY/PHOTO/icon.jpg");
    /**
     * Camera output file, set by takePhoto and read back when the camera result (request 9)
     * arrives.
     */
    private File photoFile;
    /**
     * 返回本界面时是否需要刷新用户数据的标识
     */
    private boolean isUser = false;
    private boolean flag_b = false;
    private boolean flag_c = false;
    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
        findViews();
        initData();
        bindListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored entirely, so none of the request codes below act without
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //个人资料编辑界面返回
                case 1:
                    // Request 1 is the code this screen uses for the nickname editor and the login
                    // helper; on return the header is rebuilt from currentCustomer.
                    refreshUserInfo();
                    break;
                // Request 20 is the crop result; the cropped image was written to photoUri's file
                // rather than returned in the intent.
                case 20:
                    if (photoUri != null) {
                        uploadImage();
                    }
                    break;
                case 12:
                    // Request 12 carries an edited nickname in the extra str, which is shown
                    // directly without reloading the profile.
                    nicknameFlagFromEdit = true;
                    nicknameText.setText(intent.getStringExtra("str"));
                    break;
                //拍照或打开相册
                case 9:
                    // photoFile is null if the activity was recreated while the camera ran, so the
                    // same path takePhoto used is rebuilt here.
                    if (photoFile == null) {
                        photoFile = new File(Environment.getExternalStorageDirectory() + "/TUNIONPAY/PHOTO", "YLSH_photo.jpg");
                    }
                    // If the camera saved no file, the flow ends here silently.
                    if (photoFile.exists()) {
                        cropImage(Uri.fromFile(photoFile));
                    }
                    break;
                case 10:
                    // A gallery result's data URI is cropped directly; a null intent is skipped.
                    if (intent != null) {
                        Uri uri = intent.getData();
                        cropImage(uri);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Launches an activity for the camera crop action on the given image. It asks for a square,
     * 500x500 px JPEG written to photoUri, with return-data off so the image comes back as a file,
     * not an intent extra. The result arrives under request 20.
     */
    private void cropImage(Uri uri) {
        // The PHOTO folder must exist before the crop activity writes photoUri's file into it.
        ensurePhotoDirs();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        // Without an activity for the crop action this throws; the error is only logged and no
        // upload follows.
        try {
            startActivityForResult(intent, 20);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        aboutLayout = (RelativeLayout) findViewById(R.id.about);
        backButton = (TextView) findViewById(R.id.title_back);
        titleText = (TextView) findViewById(R.id.title_text);
        messageButton = (TextView) findViewById(R.id.personmessge);

        titleText.setText("个人中心");
        // The refresh icon is sized to a 28 dp square converted to pixels, because
        // setCompoundDrawables draws with the drawable's own bounds.
        Drawable drawable = getResources().getDrawable(R.drawable.dz_ic_sx);
        int height = DensityUtil.dip2px(this, Integer.parseInt("28"));
        drawable.setBounds(0, 0, height, height);
        messageButton.setCompoundDrawables(drawable, null, null, null);

        winningLayout = (RelativeLayout) findViewById(R.id.mywinninglayout);
        cardLayout = (RelativeLayout) findViewById(R.id.mycardlayout);
        collectionLayout = (RelativeLayout) findViewById(R.id.mycollectionlayout);
        billLayout = (RelativeLayout) findViewById(R.id.mybilllayout);
        nicknameLayout = (LinearLayout) findViewById(R.id.nicknamelayout);
        addressLayout = (RelativeLayout) findViewById(R.id.addresslayout);
        avatarImage = (ImageView) findViewById(R.id.avatarImage);
        nicknameText = (TextView) findViewById(R.id.nicknameText);
        userNameText = (TextView) findViewById(R.id.username);
        avatarArrow = (ImageView) findViewById(R.id.avatararrow);
        loginButton = (Button) findViewById(R.id.logoutButton);
        orderCountText = (TextView) findViewById(R.id.personOrderCount);
        personalInfoLayout = (LinearLayout) findViewById(R.id.personalinformationlayout);
        paycertCountText = (TextView) findViewById(R.id.person_paycertcont);
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {
        super.initData();
        appManager = PicCacheManager.getInstance();
        // Logged-in path: the order and paycert counts, avatar, user name and nickname come
        // straight from the cached customer; null names show as empty text.
        if (MainApplication.currentCustomer != null) {
            orderCountText.setText(MainApplication.currentCustomer
                    .getOrderCount() + "");
            paycertCountText.setText(MainApplication.currentCustomer
                    .getPaycertCount() + "");

            avatarImage = (ImageView) findViewById(R.id.avatarImage);
            // The avatar URL is the fixed upload prefix plus the customer's image path; Picasso
            // shows the default picture while loading and on error.
            String imgpath = "http://203.0.113.10/upl/uploads" + MainApplication.currentCustomer.getUserImgpath();
            com.squareup.picasso.Picasso.with(this).load(imgpath).placeholder(R.drawable.bj_moren).error(R.drawable.bj_moren).into(avatarImage);
            userNameText.setText(MainApplication.currentCustomer.getUserName() != null ? MainApplication.currentCustomer.getUserName() : "");
            nicknameText.setText(MainApplication.currentCustomer.getAnothername() != null ? MainApplication.currentCustomer.getAnothername() : "");
            loginButton.setText("退出登录");
        } else {
            // Logged out: the button offers login and a profile request is queued, whose callback
            // receives this activity.
            loginButton.setText("立即登录");
            requestUserInfo();
        }
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        backButton.setOnClickListener(this);
        winningLayout.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
        avatarArrow.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        billLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        personalInfoLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Most entries go through navigate, which falls back to login when nobody is signed in;
        // the avatar and login button do their own checks.
        switch (view.getId()) {
            case R.id.title_back:
                // showDealPage comes from the base class; if it throws for any reason, the screen
                // is simply closed.
                try {
                    showDealPage();
                } catch (Exception e) {
                    finish();
                }
                break;
            case R.id.mywinninglayout: //中奖卷
                navigate(null, MyWinningRecordActivity.class, -1, MyWinningRecordActivity.class.getName());
                break;
            case R.id.mycardlayout:
                navigate(null, MyCardActivity.class, -1, MyCardActivity.class.getName());
                break;
            case R.id.mycollectionlayout:
                navigate(null, MyCollectionActivity.class, -1, MyCollectionActivity.class.getName());
                break;
            case R.id.mybilllayout:
                navigate(null, MyBillActivity.class, -1, MyBillActivity.class.getName());
                break;
            case R.id.nicknamelayout:
                // The nickname editor is started for result 1 with keyFlag naming the field, so
                // onActivityResult refreshes the header on return.
                navigate("昵称", PersonInfoEditActivity.class, 1, "RESULT_OK_KEY");
                break;
            case R.id.addresslayout:
                navigate(null, MyAddressListActivity.class, -1, MyAddressListActivity.class.getName());
                break;
            case R.id.avatarImage:
                if (MainApplication.currentCustomer != null) {
                    // The popup is anchored to the bottom centre of the root layout.
                    picSelectView = new MySelectPicView(this, itemsOnClick, "");
                    picSelectView.showAtLocation((View) findViewById(R.id.personalcenterlayout),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    DensityUtil.toLogin(selfActivity, 1, "RESULT_OK_KEY");
                }
                break;
            case R.id.personmessge:
                //消息
                navigate(null, MyMessageActivity.class, -1, MyMessageActivity.class.getName());
                break;
            case R.id.about:
                startActivity(new Intent(this, AboutYLSHActivity.class));
                break;
            case R.id.logoutButton:
                // The label is the login state here: the logged-out label leads to login, and any
                // other label logs out.
                if ("立即登录".equals(loginButton.getText())) {
                    DensityUtil.toLogin(selfActivity, 1, "RESULT_OK_KEY");
                } else {
                    logout();
                }
                break;
            case R.id.avatararrow:
                // The flag makes onResume reload the header on return from the detail page; the
                // information layout below opens the same page without setting it.
                isUser = true;
                navigate(null, PersonalInfoDetailActivity.class, -1, PersonalInfoDetailActivity.class.getName());
                break;
            case R.id.personalinformationlayout:
                navigate(null, PersonalInfoDetailActivity.class, -1, PersonalInfoDetailActivity.class.getName());
                break;
            // A raw view id, handled like the avatar arrow.
            case 2131099818:
                isUser = true;
                navigate(null, PersonalInfoDetailActivity.class, -1, PersonalInfoDetailActivity.class.getName());
                break;
            default:
                break;
        }
    }

    /**
     * Starts the camera to write a full picture to PHOTO/YLSH_photo.jpg, returning under request
     * 9. It does nothing unless external storage is mounted, and any failure to launch is only
     * logged.
     */
    public void takePhoto() {
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            // 获取文件
            try {
                ensurePhotoDirs();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File fold = new File(Environment.getExternalStorageDirectory() + "/TUNIONPAY/PHOTO");
                photoFile = new File(fold, "YLSH_photo.jpg");
                Uri uri = Uri.fromFile(photoFile);
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, 9);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 重新登录后刷新界面
     */
    protected void refreshUserInfo() {
        // The button reads logged in only when an account name is stored and a customer object
        // exists; if either is missing it shows the login label and a placeholder nickname.
        if (!PreferenceHelper.getInstance(appContext)
                .getString(MainApplication.accountKey).equals("")
                && MainApplication.currentCustomer != null) {
            loginButton.setVisibility(View.VISIBLE);
            loginButton.setText("退出登录");
        } else {
            loginButton.setVisibility(View.VISIBLE);
            loginButton.setText("立即登录");
            userNameText.setText("");
            nicknameText.setText("未登录");
        }
        // Profile fields are refilled only when a customer exists, so after logout the earlier
        // counts and avatar stay on screen.
        if (MainApplication.currentCustomer != null) {
            orderCountText.setText(MainApplication.currentCustomer
                    .getOrderCount() + "");
            paycertCountText.setText(MainApplication.currentCustomer
                    .getPaycertCount() + "");

            avatarImage = (ImageView) findViewById(R.id.avatarImage);
            String imgpath = "http://203.0.113.10/upl/uploads" + MainApplication.currentCustomer.getUserImgpath();
            com.squareup.picasso.Picasso.with(this).load(imgpath).placeholder(R.drawable.bj_moren).error(R.drawable.bj_moren).into(avatarImage);
            userNameText.setText(MainApplication.currentCustomer.getUserName() != null ? MainApplication.currentCustomer.getUserName() : "");
            nicknameText.setText(MainApplication.currentCustomer.getAnothername() != null ? MainApplication.currentCustomer.getAnothername() : "");
        }
    }

    /**
     * 更新个人资料
     */
    final void requestUserInfo() {
        // Profile request with no parameters; the reply goes to the customer callback, which holds
        // this activity.
        UserProfileRequest customerPage = new UserProfileRequest(null);
        customerPage.addEntry("", new PersonalInformationCustomerCallback(
                this));
        CommandService.enqueueFirst(customerPage);
    }

    /**
     * 注销登录
     */
    private void logout() {
        // The stored session id, account and password are blanked and the customer is dropped
        // before refreshUserInfo, so it renders the logged-out state.
        PreferenceHelper.getInstance(appContext)
                .putString("JSESSIONID_KEY", "");
        PreferenceHelper.getInstance(appContext).putString(
                MainApplication.accountKey, "");
        PreferenceHelper.getInstance(appContext).putString(
                MainApplication.passwordKey, "");
        MainApplication.currentCustomer = null;
        refreshUserInfo();
        // The server logout is queued without waiting for its reply, and the login screen opens at
        // once with fromValue 19.
        LogoutRequest logout = new LogoutRequest();
        logout.addEntry("", new PersonalInformationResultCallback(this));
        CommandService.enqueueFirst(logout);
        loginButton.setText("立即登录");
        Intent startIntent = new Intent(this, LoginActivity.class);
        startIntent.putExtra("fromValue", 19);
        startActivity(startIntent);
    }

    /*
     * 主目录存在性的判断
     */
    final void ensurePhotoDirs() {
        try {
            // 若主目录不存在，那么创建该文件夹
            File file = new File(Environment.getExternalStorageDirectory() + "/TUNIONPAY");
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(Environment.getExternalStorageDirectory() + "/TUNIONPAY/PHOTO");
            if (!file.exists()) {
                file.mkdirs();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 上传头像图片
     */
    private void uploadImage() {

        // Reads the file the crop wrote through photoUri; if it is absent, nothing is sent and no
        // progress dialog appears.
        String _path = Environment.getExternalStorageDirectory() + "/TUNIONPAY/PHOTO/icon.jpg";
        File file = new File(_path);
        if (file.exists()) {
            MyProgressDialog.show(this, "图片上传中...");
            // The image is encoded to a string and sent under userImg; the save callback receives
            // the reply.
            String image = ImageEncoder.encode(_path);
            Map<String, String> userInfoMap = new HashMap<String, String>();
            userInfoMap.put("userImg", image);
            UserImageRequest userImage = new UserImageRequest(userInfoMap);
            userImage.addEntry("", new PersonalInformationSaveCallback(this));
            CommandService.enqueueFirst(userImage);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The edit flag resets whenever the screen is left, and an open avatar popup is dismissed
        // so it is not left showing.
        nicknameFlagFromEdit = false;
        if (picSelectView != null && picSelectView.isShowing()) {
            picSelectView.dismiss();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUser) {
            // The flag is cleared before initData runs, so each set of it causes exactly one
            // reload.
            isUser = false;
            initData();
        }
    }

    /**
     * Opens cls when a customer is signed in, adding keyFlag when given; requestCode -1 means a
     * plain start, and any other value starts for a result. When signed out, it passes requestCode
     * and desc to the login helper instead; the bill entry, for example, passes -1 and the bill
     * class name.
     */
    private void navigate(String keyFlag, Class<?> cls, int requestCode, String desc) {
        if (MainApplication.currentCustomer != null) {
            Intent startIntent = new Intent(this, cls);
            if (keyFlag != null) {
                startIntent.putExtra("keyFlag", keyFlag);
            }
            if (requestCode != -1)
                startActivityForResult(startIntent, requestCode);
            else
                startActivity(startIntent);
        } else {
            DensityUtil.toLogin(selfActivity, requestCode, desc);
        }
    }
}
