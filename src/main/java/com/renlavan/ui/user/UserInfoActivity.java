/*
 * Edits the user's profile: real name, signature, gender, birthday, region and avatar. onCreate
 * reads the "type" extra, and initViews then either sets up a blank first-time form (type 1) or
 * fills the form from BaseApi.getCurrentUser() through loadUserInfo. Region ids and names live in
 * the static AppGlobals fields, which loadUserInfo seeds, both save actions read, and onResume
 * shows. Avatar images arrive in onActivityResult and are uploaded through FileCacheApi. Saving
 * builds a fresh UserInfo from the form and that shared state and sends it through UserServiceImpl
 * with a result callback.
 */
package com.renlavan.ui.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.UserInfo;
import com.renlavan.buslogic.chat2.FileCacheApi;
import com.renlavan.buslogic.chat2.FileCacheManager;
import com.renlavan.buslogic.user.UserInfoService;
import com.renlavan.buslogic.user.UserServiceImpl;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AlbumOpener;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.BackHelper;
import com.renlavan.buslogic.util.BitmapSaver;
import com.renlavan.buslogic.util.BitmapUtils;
import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.FloatWindowChecker;
import com.renlavan.buslogic.util.ImagePathResolver;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.buslogic.util.PhotoPickPopup;
import com.renlavan.buslogic.util.CircleImageView;
import com.renlavan.buslogic.util.time.DateSelectListener;
import com.renlavan.buslogic.util.time.PickerMode;
import com.renlavan.buslogic.util.time.TimePickerDialog;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.db.RegionDao;

import java.io.File;
import java.util.Date;

/**
 * 个人资料设置页面
 */
public class UserInfoActivity extends BaseTitleActivity implements View.OnClickListener, DateSelectListener {

    /**
     * A new popup is created on each avatar tap; the three photo-source buttons in onClick dismiss
     * it, so they assume that tap came first.
     */
    private PhotoPickPopup imagePickDialog;
    private TimePickerDialog datePicker;
    UserInfoService userUpdater;

    private ImageView backButton;
    private TextView titleView;
    private LinearLayout logoutLayout;

    private LinearLayout addressLayout;
    private LinearLayout birthdayLayout;
    private LinearLayout optionalLayout;
    private LinearLayout saveLayout;
    /**
     * Made unclickable when a save from this button starts, and clickable again if the birthday
     * check rejects that save.
     */
    TextView saveView;
    private TextView birthdayView;
    private TextView areaView;
    private EditText realNameEdit;
    /**
     * Gets a NicknameLengthWatcher only in the edit form; the type 1 form leaves it unwatched.
     */
    EditText oathEdit;
    private CircleImageView avatarImage;
    private RadioGroup genderGroup;
    private RadioButton maleButton;
    private RadioButton femaleButton;
    private SharedPreferences prefs;
    private RegionDao userDb;
    private String imagePath;
    private FileCacheApi userService;
    private UserInfo userInfo;
    private BackHelper backHelper;
    /**
     * Set in onCreate to the newest page; used as the Context for loading dialogs, toasts and the
     * date picker.
     */
    public static UserInfoActivity instance;
    /**
     * Comes from the "type" extra: 1 selects the first-time form, and any other value selects the
     * edit form.
     */
    int type;
    /**
     * Uses the same codes as the sex values read in loadUserInfo, 1 for male and 2 for female; it
     * starts at 1, so a save with no choice sends 1.
     */
    int gender = 1;
    /**
     * Filled from the userInfo preferences just before logoutTask starts.
     */
    String account;
    String password;
    private TextView userNameView;
    private ConfirmDialog exitDialog;
    int defaultAge = 30;
    /**
     * Started on a new thread by the logout row.
     */
    Runnable logoutTask = new UserInfoLoadTask(this);
    /**
     * The avatar path sent with every save: empty in the type 1 form, and set to
     * BaseApi.getDeviceId() in the edit form.
     */
    String headUrl = "";
    Runnable reloadTask = new UserInfoFetchTask(this);

    /**
     * 初始化页面成员
     */
    private void initViews() {

        backButton = (ImageView) this.findViewById(R.id.back);
        titleView = (TextView) this.findViewById(R.id.title);

        saveView = (TextView) this.findViewById(R.id.save);

        birthdayView = (TextView) this.findViewById(R.id.birthday);
        areaView = (TextView) this.findViewById(R.id.area);

        genderGroup = (RadioGroup) this.findViewById(R.id.sex_rg_gender);
        maleButton = (RadioButton) this.findViewById(R.id.male);
        femaleButton = (RadioButton) this.findViewById(R.id.female);
        userNameView = (TextView) this.findViewById(R.id.user_name_edit);

        realNameEdit = (EditText) this.findViewById(R.id.realname_edit);

        oathEdit = (EditText) this.findViewById(R.id.oath_edit);

        avatarImage = (CircleImageView) this.findViewById(R.id.icon_imageview);

        addressLayout = (LinearLayout) this.findViewById(R.id.area_layout);
        birthdayLayout = (LinearLayout) this.findViewById(R.id.birthday_layout);
        optionalLayout = (LinearLayout) this.findViewById(R.id.sex_rl_optional);
        saveLayout = (LinearLayout) this.findViewById(R.id.save_layout);
        logoutLayout = (LinearLayout) this.findViewById(R.id.logout_layout);

        backButton.setVisibility(View.VISIBLE);
        // 返回按钮事件
        backButton.setOnClickListener(this);
        // 保存提交个人资料事件
        saveView.setOnClickListener(this);
        // 选取所在地区事件
        addressLayout.setOnClickListener(this);
        // 选取出生日期事件
        birthdayLayout.setOnClickListener(this);
        // 选取头像相关事件
        avatarImage.setOnClickListener(this);

        // 注销账户事件
        logoutLayout.setOnClickListener(this);

        saveLayout.setOnClickListener(this);

        // The type 1 form shows the optional section, fills the user name from
        // BaseApi.getUserToken(), and puts in the birthday placeholder that save later reads as no
        // birthday.
        if (type == 1) {
            titleView.setText("请完善个人信息");
            optionalLayout.setVisibility(View.VISIBLE);
            userNameView.setText(BaseApi.getUserToken().equals("") ? "" : BaseApi.getUserToken());
            birthdayView.setText("请选择你的生日");
            genderGroup.setOnCheckedChangeListener(new GenderCheckListener(this));
        } else {
            optionalLayout.setVisibility(View.GONE);
            titleView.setText("个人信息");
            saveView.setText("保存");

            // headUrl starts as the same value that loadUserInfo turns into the displayed avatar
            // URL, so save sends it unless it is changed.
            headUrl = BaseApi.getDeviceId();
            loadUserInfo();
        }
    }

    /**
     * Uploads the image file at filePath, and ImageUploadCallback receives the outcome; both
     * callers show the loading dialog first.
     */
    private void uploadAvatar(String filePath) {

        userService.loadFile(filePath, new ImageUploadCallback(this));

    }

    /**
     * Calls equals directly on the name and real-name strings, so BaseApi.getCurrentUser() must
     * return a user whose two strings are non-null.
     */
    private void loadUserInfo() {
        userInfo = BaseApi.getCurrentUser();
        // 显示用户名
        userNameView.setText(userInfo.getUser_name().equals("") ? "" : userInfo.getUser_name());
        // 显示真实姓名
        realNameEdit.setText(userInfo.getReal_name().equals("") ? "" : userInfo.getReal_name());
        // 显示个性签名
        oathEdit.setText(userInfo.getOath());
        // Only sex values 1 and 2 check a button. Here (type 0) the listener is attached after
        // this so the initial check is not reported as a change; type 1 attaches it in initViews.
        if (userInfo.getSex() == 1) {
            maleButton.setChecked(true);
            gender = 1;
        } else if (userInfo.getSex() == 2) {
            femaleButton.setChecked(true);
            gender = 2;
        }
        genderGroup.setOnCheckedChangeListener(new GenderCheckListener(this));

        // A birthday of 0 means unset and shows the same placeholder text that the save handlers
        // map back to 0.
        if (userInfo.getBirthday() == 0) {
            birthdayView.setText("请选择你的生日");
        } else {
            // The birthday is stored in epoch milliseconds and shown as yyyy-MM-dd, the same
            // pattern the save handlers parse.
            birthdayView.setText(DateUtil.format("yyyy-MM-dd", userInfo.getBirthday()));
        }

        oathEdit.addTextChangedListener(new NicknameLengthWatcher(this));

        String url = AppGlobals.toFullImagePath(BaseApi.getDeviceId());
        RenlavanApplication.imageLoader.displayImage(url, avatarImage, RenlavanApplication.displayOptions);

        // The region ids are copied into AppGlobals for onResume and both save handlers, and the
        // names are looked up in RegionDao so onResume can show them.
        AppGlobals.provinceId = userInfo.getProvince_id();
        AppGlobals.cityId = userInfo.getCity_id();
        AppGlobals.areaId = userInfo.getArea_id();

        AppGlobals.provinceName = userDb.getProvinceNameById((int) AppGlobals.provinceId);
        AppGlobals.cityName = userDb.getCityNameById((int) AppGlobals.cityId);
        AppGlobals.areaName = userDb.getAreaNameById((int) AppGlobals.areaId);
    }

    @Override
    public void onDateSelected(Date date) {
        // Only the label changes here; save parses this yyyy-MM-dd text back to milliseconds, so
        // the two patterns must stay the same.
        String dateStr = DateUtil.format("yyyy-MM-dd", date.getTime());
        birthdayView.setText(dateStr);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent skips both cases, so nothing is shown or uploaded.
        if (data != null) {
            switch (requestCode) {
                // Request code 1 expects a Bitmap in the "data" extra. The bitmap is shown,
                // written to a file by BitmapSaver, and that file is uploaded.
                case 1:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Bitmap bp = (android.graphics.Bitmap) bundle.get("data");
                        avatarImage.setImageBitmap(bp);
                        imagePath = BitmapSaver.save(this, bp);
                        LoadingUtil.show(instance);
                        uploadAvatar(imagePath);
                    }
                    break;
                // Request code 2 turns a picked image Uri into a file path, falling back to the
                // external images collection when the Intent carries no Uri.
                case 2:
                    Uri uri;

                    if (data.getData() != null) {
                        // 得到图片的uri
                        uri = data.getData();
                    } else {
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    // 得到图片的绝对路径
                    Cursor cursor = this.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    // When FloatWindowChecker.check passes, the path comes straight from
                    // ImagePathResolver on the Uri; otherwise the DATA column of the cursor's
                    // first row gives it.
                    if (FloatWindowChecker.check(this)) {
                        imagePath = ImagePathResolver.getPath(this, uri);
                    } else {
                        if (cursor.moveToFirst()) {
                            if (Build.VERSION.SDK_INT >= 4.4) {
                                Uri image_path = Uri.fromFile(new File(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))));
                                imagePath = ImagePathResolver.getPath(this, image_path);
                                System.out.println("filePath" + imagePath);
                            } else {
                                imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                                System.out.println("filePath" + imagePath);

                            }
                        }
                        cursor.close();
                    }
                    // Without a path, nothing is shown or uploaded.
                    if (imagePath == null) {
                        break;
                    }
                    // The preview is decoded through BitmapUtils at a 100 by 100 target, while the
                    // upload sends the file at imagePath itself.
                    int screenWidth = 100;
                    int screenHeight = 100;
                    final File file = new File(imagePath);
                    final Bitmap bm = BitmapUtils.decodeScaledFile(file.getPath(), screenWidth, screenHeight);
                    avatarImage.setImageBitmap(bm);
                    LoadingUtil.show(instance);
                    uploadAvatar(imagePath);
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // One handler serves both the page's own views and the buttons of the popup and dialog,
        // which were given this activity as their listener.
        String birthdayStr = "";
        String name = "";
        String oath = "";
        Long birth = 0L;

        switch (v.getId()) {
            case R.id.back:
                // The back arrow asks for confirmation, and the dialog's two buttons come back
                // here as fou and shi.
                exitDialog = new ConfirmDialog(UserInfoActivity.this, UserInfoActivity.this, "提示", "是否退出本次编辑页面");
                exitDialog.show();
                exitDialog.centerAndResize();
                break;
            case R.id.back_button:
                backHelper.goBack();
                finish();
                break;
            case 2131231126:
                backHelper.goBack();
                break;
            // cancel_layout starts the camera and take_layout the album; each also dismisses the
            // photo popup, so both need the popup created by an avatar tap.
            case R.id.cancel_layout:
                AlbumOpener.openCamera(UserInfoActivity.this);
                imagePickDialog.dismiss();
                break;
            case R.id.take_layout:
                AlbumOpener.openAlbum(UserInfoActivity.this);
                imagePickDialog.dismiss();
                break;
            case R.id.misscancel_layout:
                imagePickDialog.dismiss();
                break;
            case R.id.logout_layout:
                // The saved account and password are read before logoutTask starts on its own
                // thread, so the task sees them.
                LoadingUtil.show(this);
                prefs = getSharedPreferences("userInfo", MODE_PRIVATE);
                account = prefs.getString("account", null);
                password = prefs.getString("password", null);
                new Thread(logoutTask).start();
                break;
            // fou and shi only arrive after the back arrow has created exitDialog; shi also
            // finishes the page.
            case R.id.fou:
                exitDialog.dismiss();
                break;
            case R.id.shi:
                exitDialog.dismiss();
                finish();
                break;
            case R.id.icon_imageview:
                imagePickDialog = new PhotoPickPopup(UserInfoActivity.this, 0, this);
                imagePickDialog.show();
                break;
            case R.id.area_layout:
                ActivityNavigator.startActivity(this, AddressInfoActivity.class);
                break;
            case R.id.birthday_layout:
                // In the type 1 form the picker opens on today; in the edit form it opens on the
                // stored birthday, or on today when that is 0.
                Long bir = 0L;
                if (type == 1) {
                    bir = System.currentTimeMillis();
                } else {
                    bir = userInfo.getBirthday() == 0 ? System.currentTimeMillis() : userInfo.getBirthday();
                }

                datePicker = new TimePickerDialog(instance, PickerMode.YEAR_MONTH_DAY);
                datePicker.show(birthdayLayout, Gravity.BOTTOM, 0, 0, new Date(bir));
                datePicker.setOnDateSelectListener(UserInfoActivity.this);
                break;
            // save_layout and the save button run the same checks and build the same UserInfo, but
            // report to different callbacks, RetryLoadCallback and ProfileSaveCallback; only the
            // save button disables itself.
            case R.id.save_layout:

                name = realNameEdit.getText().toString();
                oath = oathEdit.getText().toString();
                birthdayStr = birthdayView.getText().toString();
                // The placeholder text means no birthday and is sent as 0; any other text is
                // parsed as yyyy-MM-dd, so 2000-01-31 becomes that day's milliseconds.
                if (birthdayStr.equals("请选择你的生日"))
                    birth = 0L;
                else {
                    birth = DateUtil.parse("yyyy-MM-dd", birthdayStr);
                }

                // A birthday later than now is rejected before any request, and making saveView
                // clickable undoes the disable done by the save button.
                if (birth > System.currentTimeMillis()) {
                    Toast.makeText(instance, "请重新选择生日", Toast.LENGTH_SHORT).show();
                    saveView.setClickable(true);
                    return;
                }

                userUpdater = UserServiceImpl.getInstance();
                LoadingUtil.show(this);

                // A new UserInfo is filled from the form fields, gender, headUrl and the
                // AppGlobals region ids; any field not set here keeps the value a new UserInfo
                // holds.
                UserInfo userInfo = new UserInfo();
                // The user id is taken from BaseApi.getUserId().
                userInfo.setUser_id(BaseApi.getUserId());
                userInfo.setReal_name(name);
                userInfo.setHead_url(headUrl);
                userInfo.setSex(gender);
                userInfo.setBirthday(birth);
                userInfo.setOath(oath);
                userInfo.setProvince_id(AppGlobals.provinceId);
                userInfo.setCity_id(AppGlobals.cityId);
                userInfo.setArea_id(AppGlobals.areaId);
                System.out.println("--------urlStr-------" + headUrl);
                userUpdater.updateUserInfo(userInfo, new RetryLoadCallback(this));

                break;
            case R.id.save:
                // Blocks repeated taps while this save runs; the birthday check below makes the
                // button clickable again when it rejects the save.
                saveView.setClickable(false);

                name = realNameEdit.getText().toString();
                oath = oathEdit.getText().toString();
                birthdayStr = birthdayView.getText().toString();
                if (birthdayStr.equals("请选择你的生日"))
                    birth = 0L;
                else {
                    birth = DateUtil.parse("yyyy-MM-dd", birthdayStr);
                }

                if (birth > System.currentTimeMillis()) {
                    Toast.makeText(instance, "请重新选择生日", Toast.LENGTH_SHORT).show();
                    saveView.setClickable(true);
                    return;
                }

                userUpdater = UserServiceImpl.getInstance();
                LoadingUtil.show(this);

                UserInfo userInfo1 = new UserInfo();
                userInfo1.setUser_id(BaseApi.getUserId());
                userInfo1.setReal_name(name);
                userInfo1.setHead_url(headUrl);
                userInfo1.setSex(gender);
                userInfo1.setBirthday(birth);
                userInfo1.setOath(oath);
                userInfo1.setProvince_id(AppGlobals.provinceId);
                userInfo1.setCity_id(AppGlobals.cityId);
                userInfo1.setArea_id(AppGlobals.areaId);
                System.out.println("--------urlStr--111-----" + headUrl);
                userUpdater.updateUserInfo(userInfo1, new ProfileSaveCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infomanage);

        // Both services are fetched before initViews, because the edit form's loadUserInfo needs
        // userDb.
        userDb = RegionDao.getInstance(this);
        userService = FileCacheManager.getInstance();

        // The launching Intent must carry extras. getInt returns 0 when "type" is missing, which
        // selects the edit form.
        Bundle extra = getIntent().getExtras();
        type = extra.getInt("type");

        instance = this;

        // 初始化用户表单数据
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //当从 地区控件重新返回到当前界面时 刷新界面显示
        areaView = (TextView) findViewById(R.id.area);

        // The area label needs all three region ids to be nonzero; for example, a province and
        // city with area 0 shows the not-set text.
        if (AppGlobals.provinceId != 0 && AppGlobals.cityId != 0 && AppGlobals.areaId != 0) {
            areaView.setText(AppGlobals.provinceName + " " + AppGlobals.cityName + " " + AppGlobals.areaName);
        } else {
            areaView.setText("未设置");
        }
    }

}
