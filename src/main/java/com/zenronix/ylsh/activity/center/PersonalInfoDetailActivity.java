/*
 * Shows the signed-in customer's profile, lets the user change each field, and keeps the screen
 * and the server in step. onCreate inflates the layout, then runs findViews, initData and
 * bindListeners in that order, because the listeners attach to views and to the sex list that the
 * first two steps create. initData also queues a profile request. Text fields are edited in
 * PersonInfoEditActivity and come back through onActivityResult under request codes 1 to 4, while
 * birthday and sex are picked on this screen and sent at once through submitUserInfo. A new avatar
 * goes from the camera or gallery into the system crop action, which writes a 500×500 JPEG to
 * photoUri; uploadImage then encodes that file and queues it for upload.
 */
package com.zenronix.ylsh.activity.center;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.api.UserImageRequest;
import com.zenronix.ylsh.api.UserProfileRequest;
import com.zenronix.ylsh.api.UserProfileUpdate;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.util.ImageEncoder;
import com.zenronix.ylsh.util.PicCacheManager;
import com.zenronix.ylsh.widget.MyProgressDialog;
import com.zenronix.ylsh.widget.MySelectPicView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalInfoDetailActivity extends BaseActivity implements
	DatePickerDialog.OnDateSetListener, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * These four codes tag PersonInfoEditActivity launches, so onActivityResult knows which
     * TextView gets the returned "str" extra. They are case labels in the same switch as
     * CAMERA_EDIT, PHOTO_REQUEST_GALLERY and PHOTO_REQUEST_CUT, so all seven values must differ.
     */
    private final int REQUEST_REAL_NAME = 1;
    private final int REQUEST_EMAIL = 2;
    private final int REQUEST_MOBILE = 3;
    private final int REQUEST_NICKNAME = 4;

    private TextView backButton;
    private TextView titleText;
    private TextView rightText;

    private RelativeLayout realNameRow;
    private RelativeLayout emailRow;
    private RelativeLayout birthdayRow;
    private RelativeLayout mobileRow;
    private RelativeLayout sexRow;
    private Button changePwdButton;

    private LinearLayout nicknameRow;
    
    private TextView nicknameValue;
    private TextView usernameValue;
    private TextView realNameValue;
    private TextView emailValue;
    private TextView mobileValue;
    private TextView birthdayValue;
    private TextView sexValue;

    private ImageView avatarImage;
    private ImageView nicknameArrow;

    private DatePickerDialog birthdayPicker;

    private PopupWindow sexPopup;
    private ListView sexList;
    private List<Map<String, Object>> sexOptions;

    /**
     * Kept as a field so that onPause can dismiss whichever picker onClick showed last.
     */
    MySelectPicView avatarPicker;
    /**
     * Passed to every MySelectPicView that onClick creates, and built with a reference to this
     * activity.
     */
    private View.OnClickListener photoClickListener = new PersonalInfoPhotoClickListener(this);
    
    protected PicCacheManager helper;

    /**
     * Opens LoginActivity for a result and also passes the request code in the "fromValue" extra.
     * onClick uses code 1 when no customer is signed in.
     */
    private void gotoLogin(int requestCode) {
	Intent intent = new Intent(this, LoginActivity.class);
	intent.putExtra("fromValue", requestCode);
	startActivityForResult(intent, requestCode);
    }

    /**
     * Set by takePhoto. It can be null again by the time the camera returns, which
     * onActivityResult handles.
     */
    private File photoFile;
    private final int CAMERA_EDIT = 9;
    private final int PHOTO_REQUEST_GALLERY = 10;
    private final int PHOTO_REQUEST_CUT = 11;

    /**
     * Sends the image at uri to the crop action with a 1:1 aspect and a 500×500 JPEG output. With
     * "return-data" false, the result is written to photoUri and is not carried in the intent. The
     * reply arrives as PHOTO_REQUEST_CUT. createPhotoDirs runs first so that the output folder
     * exists.
     */
    private void cropImage(Uri uri) {
        createPhotoDirs();
    	Intent intent = new Intent("com.android.camera.action.CROP");
    	intent.setDataAndType(uri, "image/*");
    	intent.putExtra("crop", "true");
    	intent.putExtra("aspectX", 1); // 宽高的比例
    	intent.putExtra("aspectY", 1);
    	intent.putExtra("outputX", 500); // 输出图片的宽度
    	intent.putExtra("outputY", 500);
    	intent.putExtra("scale", true);
    	intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    	intent.putExtra("output", photoUri);
    	intent.putExtra("noFaceDetection", true);
    	intent.putExtra("return-data", false);
    	startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * Gravity.CENTER makes the x and y values offsets from the centred position, so the anchor's
     * screen coordinates shift the popup from the middle of the window.
     */
    private void showSexPopup(View anchor) {
	int[] location = new int[2];
	anchor.getLocationOnScreen(location);
	sexPopup.showAtLocation(anchor, Gravity.CENTER, location[0],
	    location[1] - sexPopup.getHeight());
    }

    /**
     * Puts the signed-in username into the caller's map and queues a UserProfileUpdate at the
     * front of the CommandService queue; PersonalInfoDetailLoadCallback receives the reply. It
     * assumes MainApplication.currentCustomer is set, because it calls getUserName on it.
     */
    private void submitUserInfo(Map<String, String> map) {
	map.put("username", MainApplication.currentCustomer.getUserName());
        UserProfileUpdate command = new UserProfileUpdate(map);
        command.addEntry("", new PersonalInfoDetailLoadCallback(this));
        CommandService.enqueueFirst(command);
    }

    /**
     * Queues a profile request with no parameters ahead of other commands;
     * PersonalInfoDetailCustomerCallback receives the reply.
     */
    final void loadUserInfo() {
	UserProfileRequest request = new UserProfileRequest(null);
	request.addEntry("", new PersonalInfoDetailCustomerCallback(this));
	CommandService.enqueueFirst(request);
    }
    
    /**
     * Builds a new dialog on each call, preset to today's date rather than the stored birthday.
     * The chosen date comes back through onDateSet because this activity is the dialog's listener.
     */
    private void showBirthdayPicker() {
	Calendar calendar = Calendar.getInstance();
	birthdayPicker = new DatePickerDialog(this, this, calendar
		.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
		.get(Calendar.DAY_OF_MONTH));
	birthdayPicker.show();
    }
    
    /**
     * Crop output target. uploadImage reads icon.jpg under the PHOTO folder through
     * getExternalStorageDirectory, so these two paths must be kept in step.
     */
    Uri photoUri = Uri.parse("file:///sdcard/TUNIONPAY/PHOTO/icon.jpg");
    
    /**
     * Creates the parent folder and then its PHOTO subfolder when they are missing. The results of
     * mkdirs are ignored and exceptions are only printed, so callers carry on whether or not the
     * folders exist.
     */
    final void createPhotoDirs() {
        try {
        	File tunionPayDir = new File(
        		Environment.getExternalStorageDirectory() + "/TUNIONPAY");
        	if (!tunionPayDir.exists()) {
        	    tunionPayDir.mkdirs();
        	}

        	File newDir = new File(
        		Environment.getExternalStorageDirectory() + "/TUNIONPAY/PHOTO");
        	if (!newDir.exists()) {
        	    newDir.mkdirs();
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    /**
     * Does nothing when the crop output file is absent. Otherwise it shows a progress dialog,
     * encodes the file with ImageEncoder, and queues a UserImageRequest with the result under
     * "userImg"; PersonalInfoDetailResultCallback receives the reply. The dialog is not dismissed
     * in this class.
     */
    private void uploadImage() {
        String cropPath = Environment.getExternalStorageDirectory() + "/TUNIONPAY/PHOTO/icon.jpg";
    	if(new File(cropPath).exists()) {
    	    MyProgressDialog.show(this, "图片上传中...");
    		String imageData = ImageEncoder.encode(cropPath);
    		Map<String,String> map = new HashMap<String, String>();
    		map.put("userImg", imageData);
    		UserImageRequest request = new UserImageRequest(map);
    		request.addEntry("",new PersonalInfoDetailResultCallback(this));
    		CommandService.enqueueFirst(request);
    	}
    }
    
    @Override
    public void findViews() {
	super.findViews();
	backButton = (TextView) findViewById(R.id.title_left);
	titleText = (TextView) findViewById(R.id.title_text);
	rightText = (TextView) findViewById(R.id.title_right);
	titleText.setText("我的信息");
	// INVISIBLE rather than GONE keeps the right slot's space in the title bar.
	rightText.setVisibility(View.INVISIBLE);
	realNameRow = (RelativeLayout) findViewById(R.id.row_real_name);
	emailRow = (RelativeLayout) findViewById(R.id.row_email);
	birthdayRow = (RelativeLayout) findViewById(R.id.row_birthday);
	mobileRow = (RelativeLayout) findViewById(R.id.row_mobile);
	sexRow = (RelativeLayout) findViewById(R.id.row_sex);
	changePwdButton = (Button) findViewById(R.id.bt_change_pwd);
	// The nickname widgets use the username ids (row_username, value_username), while the login
	// name is shown in usernameValue through value_loginname.
	nicknameRow = (LinearLayout) findViewById(R.id.row_username);
	avatarImage = (ImageView) findViewById(R.id.user_avatar);
	birthdayValue = (TextView) findViewById(R.id.value_birthday);
	sexValue = (TextView) findViewById(R.id.value_sex);
	nicknameValue = (TextView) findViewById(R.id.value_username);
	usernameValue = (TextView) findViewById(R.id.value_loginname);
	realNameValue = (TextView) findViewById(R.id.value_real_name);
	emailValue = (TextView) findViewById(R.id.value_email);
	mobileValue = (TextView) findViewById(R.id.value_mobile);
	nicknameArrow = (ImageView) findViewById(R.id.row_nickname_arrow);
	// The email row is hidden, but it still gets a click listener in bindListeners.
	emailRow.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
	super.initData();
	helper = PicCacheManager.getInstance();
	loadUserInfo();
	// The list order male, female, secret is the order onItemClick relies on.
	sexOptions = new ArrayList<Map<String, Object>>();
	Map<String, Object> sexMale = new HashMap<String, Object>();
	Map<String, Object> sexFemale = new HashMap<String, Object>();
	Map<String, Object> sexSecret = new HashMap<String, Object>();
	sexMale.put("name", "男");
	sexFemale.put("name", "女");
	sexSecret.put("name", "保密");
	sexOptions.add(sexMale);
	sexOptions.add(sexFemale);
	sexOptions.add(sexSecret);
	sexList = new ListView(getBaseContext());
	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
		ViewGroup.LayoutParams.WRAP_CONTENT,
		ViewGroup.LayoutParams.WRAP_CONTENT);
	sexList.setLayoutParams(layoutParams);
	SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), sexOptions,
		R.layout.view_list_item, new String[] { "name" },
		new int[] { R.id.list_item });
	sexList.setAdapter(adapter);
	// The popup is 200dp wide. It is focusable, so it takes input while it is shown, and with a
	// background set and outside touches enabled, a tap outside it can close it.
	sexPopup = new PopupWindow(sexList, DensityUtil.dpToPx(
		appContext, 200.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
	sexPopup.setBackgroundDrawable(getResources().getDrawable(
		R.drawable.popbox_selectbg));
	sexPopup.setOutsideTouchable(true);
    }
    
    @Override
    public void bindListeners() {
	// Every view here routes its taps to onClick, which tells them apart by id. sexList exists
	// only after initData.
	super.bindListeners();
	nicknameValue.setOnClickListener(this);
	backButton.setOnClickListener(this);
	realNameRow.setOnClickListener(this);
	emailRow.setOnClickListener(this);
	birthdayRow.setOnClickListener(this);
	mobileRow.setOnClickListener(this);
	sexRow.setOnClickListener(this);
	sexList.setOnItemClickListener(this);
	nicknameArrow.setOnClickListener(this);
	avatarImage.setOnClickListener(this);
	nicknameRow.setOnClickListener(this);
	changePwdButton.setOnClickListener(this);
    }

    protected void refreshUserInfoViews() {
	// Finds avatarImage again, then loads the stored image path appended to a server prefix, with
	// the same drawable as placeholder and error image. Null text fields are shown as empty
	// strings.
	avatarImage = (ImageView) findViewById(R.id.user_avatar);
	com.squareup.picasso.Picasso.with(this).load("http://203.0.113.10/upl/uploads" + MainApplication.currentCustomer.getUserImgpath())
			.placeholder(R.drawable.mi_photo_001_fwq).error(R.drawable.mi_photo_001_fwq).into(avatarImage);
	usernameValue.setText(MainApplication.currentCustomer.getUserName() != null ? MainApplication.currentCustomer.getUserName() : "");
	emailValue.setText(MainApplication.currentCustomer.getUserEmail() != null ? MainApplication.currentCustomer.getUserEmail() : "");
	nicknameValue.setText(MainApplication.currentCustomer.getAnothername() != null ? MainApplication.currentCustomer.getAnothername() : "");
	realNameValue.setText(MainApplication.currentCustomer.getRealName()  != null ? MainApplication.currentCustomer.getRealName() : "");
	mobileValue.setText(MainApplication.currentCustomer.getUserMobile()  != null ? MainApplication.currentCustomer.getUserMobile() : "");
	birthdayValue.setText(MainApplication.currentCustomer.getBirthday() != null ? MainApplication.currentCustomer.getBirthday() : "");
	// Sex codes: 0 is shown as secret, 1 as male, and any other value as female. These match the
	// codes onItemClick sends.
	if ((MainApplication.currentCustomer.getSex()) == 0) {
	    sexValue.setText("保密");
	} else if ((MainApplication.currentCustomer.getSex()) == 1) {
	    sexValue.setText("男");
	} else {
	    sexValue.setText("女");
	}
    }
    
    public void takePhoto() {
    	// When external storage is not mounted, the method returns without any message.
    	boolean sdCardExist = Environment.getExternalStorageState().equals(
    		android.os.Environment.MEDIA_MOUNTED);
    	if (sdCardExist) {
    	    try {
        		createPhotoDirs();
           		Intent intent = new Intent(
           				MediaStore.ACTION_IMAGE_CAPTURE);
            	File photoDir = new File(Environment.getExternalStorageDirectory()
           		+ "/TUNIONPAY/PHOTO");
            	photoFile = new File(photoDir, "YLSH_photo.jpg");
            	Uri uri = Uri.fromFile(photoFile);
            	intent.putExtra("orientation", 0);	
            	// EXTRA_OUTPUT makes the camera write the full image to YLSH_photo.jpg, so the
            	// result intent carries no image and onActivityResult reads the file instead.
            	intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            	startActivityForResult(intent, CAMERA_EDIT);
    	    } catch (Exception e) {
    	    	e.printStackTrace();
    	    }
    	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Any result other than RESULT_OK is ignored, so cancelled edits, crops and logins leave the
	// views unchanged.
	if (resultCode == RESULT_OK) {
	    
	    switch (requestCode) {
	    
	    case PHOTO_REQUEST_CUT:
	    	if(photoUri != null) {
	    		uploadImage();
	    	}
	    	break;
	    
	    case PHOTO_REQUEST_GALLERY:
	    	if (data != null) {
	    		cropImage(data.getData());
	    	}
	    	break;
	    	
	    // A screen recreated while the camera ran has lost photoFile; the camera wrote to the same
	    // fixed path that takePhoto gives.
	    case CAMERA_EDIT:
	    	if (photoFile == null) {
	    		photoFile = new File(Environment.getExternalStorageDirectory() + "/TUNIONPAY/PHOTO", "YLSH_photo.jpg");
	    	}
	    	if(photoFile.exists()) {
	    		cropImage(Uri.fromFile(photoFile));
	    	}
	    	break;
	    	
	    case REQUEST_REAL_NAME:
		// Only the TextView is updated here. Sending the value to the server, if it happens, is
		// outside this method.
		realNameValue.setText(data.getStringExtra("str"));
		break;
	    case REQUEST_EMAIL:
		emailValue.setText(data.getStringExtra("str"));
		break;
	    case REQUEST_MOBILE:
		mobileValue.setText(data.getStringExtra("str"));
		break;
	    case REQUEST_NICKNAME:
		nicknameValue.setText(data.getStringExtra("str"));
		break;
	    default:
		break;
	    }
	}
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.title_left:
	    finish();
	    break;
	case R.id.row_real_name:
	    Intent intent = new Intent(this, PersonInfoEditActivity.class);
	    intent.putExtra("keyFlag", "真实姓名");
	    // Only the real-name editor gets the current value in "name"; the email, mobile and
	    // nickname launches pass just "keyFlag".
	    intent.putExtra("name", realNameValue.getText().toString());
	    startActivityForResult(intent, REQUEST_REAL_NAME);
	    // 获取数据
	    break;
	case R.id.row_email:
	    Intent intent1 = new Intent(this, PersonInfoEditActivity.class);
	    intent1.putExtra("keyFlag", "邮箱地址");
	    startActivityForResult(intent1, REQUEST_EMAIL);
	    break;
	case R.id.row_mobile:
	    Intent intent2 = new Intent(this, PersonInfoEditActivity.class);
	    intent2.putExtra("keyFlag", "手机号");
	    startActivityForResult(intent2, REQUEST_MOBILE);
	    break;
	case R.id.row_birthday:
	    showBirthdayPicker();
	    break;
	case R.id.bt_change_pwd:
	    startActivity(new Intent(this, ChangePwdActivity.class));
	    break;
	case R.id.row_sex:
	    showSexPopup(v);
	    break;
	case R.id.user_avatar:
	    // Changing the avatar needs a signed-in customer. The picker is shown at the bottom of
	    // scrollView1, and without a customer the login screen opens with code 1.
	    if (MainApplication.currentCustomer != null) {
		avatarPicker = new MySelectPicView(this, photoClickListener, "");
		avatarPicker.showAtLocation((View) findViewById(R.id.scrollView1),
			Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	    } else {
		gotoLogin(1);
	    }
	    break;
	// The arrow, the value text and the whole row all open the same nickname editor under
	// REQUEST_NICKNAME.
	case R.id.row_nickname_arrow:
	    Intent intent4 = new Intent(this, PersonInfoEditActivity.class);
	    intent4.putExtra("keyFlag", "昵称");
	    startActivityForResult(intent4, REQUEST_NICKNAME);
	    break;
	case R.id.value_username:
	    Intent intent6 = new Intent(this, PersonInfoEditActivity.class);
	    intent6.putExtra("keyFlag", "昵称");
	    startActivityForResult(intent6, REQUEST_NICKNAME);
	    break;
	case R.id.row_username:
	    Intent intent5 = new Intent(this, PersonInfoEditActivity.class);
	    intent5.putExtra("keyFlag", "昵称");
	    startActivityForResult(intent5, REQUEST_NICKNAME);
	    break;
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.view_activity_personal_info_detail);
	findViews();
	initData();
	bindListeners();
	// The views are filled only when a customer is already set; otherwise they keep their layout
	// defaults here.
	if (MainApplication.currentCustomer != null) {
	    refreshUserInfoViews();
	}
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
	    int dayOfMonth) {
	// monthOfYear is zero-based, hence the +1, and the parts are not zero-padded: 5 March 1990
	// becomes "1990-3-5". The view changes before the server replies, and its text is what gets
	// sent.
	birthdayValue.setText(
			year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	Map<String, String> map = new HashMap<String, String>();
	map.put("birthday", birthdayValue.getText().toString().trim());
	submitUserInfo(map);
	
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	// Closes the popup so its window is not left attached to a destroyed activity.
	if (sexPopup.isShowing()) {
	    sexPopup.dismiss();
	}
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
	    long id) {
	// position indexes sexOptions in the order male, female, secret, as built in initData.
	sexValue.setText(sexOptions.get(position).get("name")
		.toString());
	Map<String, String> map = new HashMap<String, String>();
	// Maps the chosen label back to the server code: 男 → "1", 女 → "2", anything else → "0". For
	// example, tapping the third row, 保密, sends "0".
	if(sexValue.getText().toString().trim().equals("男")){
	    map.put("sex", "1");
	} else if(sexValue.getText().toString().trim().equals("女")) {
	    map.put("sex", "2");
	} else {
	    map.put("sex", "0");
	}
	submitUserInfo(map);
	// 提交数据
	if (sexPopup.isShowing()) {
	    sexPopup.dismiss();
	}
    }

    @Override
    protected void onPause() {
	super.onPause();
	// Dismisses the avatar picker whenever the activity leaves the foreground, for example when
	// the camera or gallery opens.
	if (avatarPicker != null) {
	    if (avatarPicker.isShowing()) {
		avatarPicker.dismiss();
	    }
	}
    }

    @Override
    protected void onResume() {
	super.onResume();
    }

   
}
