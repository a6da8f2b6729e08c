/*
 * Collects a company's verification details and three document photos, then posts them to a
 * server. The name, email, address and telephone are read from shared preferences on every resume,
 * after being edited in separate activities opened from this screen. The area and region number
 * come from the class-level DataSelect, set by the city dialog. Each photo arrives from the camera
 * or the gallery through an action sheet whose tag names the slot; onActivityResult decodes it,
 * shows it and stores it as a Base64 JPEG. Submit checks every field in order, shows the loading
 * dialog, posts the form, and finishes the screen once the server confirms success.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.adapter.DialogSelectAdapter;
import com.evvenor.ddzq.bean.DataSelect;
import com.evvenor.ddzq.utils.Base64Utils;
import com.evvenor.ddzq.utils.CustomDialog;
import com.evvenor.ddzq.utils.LogManager;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.evvenor.ddzq.view.ActionSheet;
import com.evvenor.ddzq.view.Progressbar_Dialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for all ten views and as the ActionSheet listener that receives the
 * chosen photo source.
 */
public class ApproveUserActivity extends Activity implements View.OnClickListener, ActionSheet.ActionSheetListener {

    /**
     * Passed as the request tag to VolleyRequest.RequestPost.
     */
    private static String TAG = "Rain,AddressActivity";

    private ImageView mBack;
    private TextView mSubmit;
    private TextView mUserName;
    private TextView mEmail;
    private TextView mArea;
    private TextView mAddress;
    private TextView mTelephone;
    private ImageView mID_img;
    private ImageView mBusiness_img;
    private ImageView mFramework_img;

    /**
     * Shown when a submit starts, and hidden in onMyError or in getJsonData once the Result field
     * has been read.
     */
    private Dialog longDialog;//加载条

    /**
     * The camera codes (9 to 11) and gallery codes (17 to 19) are all distinct, so
     * onActivityResult can tell from the request code alone both which slot a picture belongs to
     * and how it was obtained.
     */
    private static final int CAMERA_ID = 9;// 通过Camera动作
    private static final int CAMERA_BUSINESS = 10;// 通过Camera动作
    private static final int CAMERA_FRAMEWORK = 11;// 通过Camera动作
    private static final int PHOTOS_ID = 17;// 通过相册选取
    private static final int PHOTOS_BUSINESS = 18;// 通过相册选取
    private static final int PHOTOS_FRAMEWORK = 19;// 通过相册选取

    /**
     * The camera writes into this directory, and onActivityResult rebuilds the same file names
     * inside it to decode the captured picture.
     */
    private static String photoPath = "/sdcard/DDZQ/";
    /**
     * Replaced by each getPictureToCamera call before it is handed to the camera as the output
     * location.
     */
    private static Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));

    private String m_str_Name;
    /**
     * Base64 of m_str_Name's bytes in the platform default charset, set in initData. This encoded
     * form, not the raw name, is what isAllNo checks and what the request sends.
     */
    private String base64_name;
    private String m_str_Email;
    private String m_str_Area;
    private String m_str_Address;
    private String base64_address;
    private String m_str_Telephone;
    /**
     * Each of the three image fields holds a Base64 JPEG. They stay null until a picture decodes,
     * and isAllNo requires all three.
     */
    private String mID_img_data = null;
    private String mBusiness_img_data = null;
    private String mFramework_img_data = null;

    /**
     * Order matters: getCityView maps a list position to both the shown text and the stored region
     * number, so this list and its if chain must stay aligned.
     */
    private List<String> mList_citys = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_user);
        MyActivityManager.getInstance().addActivity(this);
        // The views must be found before initListener attaches click handlers to them, and the
        // city list is filled before any dialog can read it.
        initView();
        addCityList();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a value saved by one of the sub-activities started from onClick
        // is shown when the user returns here.
        initData();//直接为各个输入框赋值
    }

    private void addCityList() {
        mList_citys.add("北京");
        mList_citys.add("天津");
        mList_citys.add("石家庄");
        mList_citys.add("保定");
        mList_citys.add("三河市");
        mList_citys.add("德州");
    }

    private void initView() {
        longDialog = Progressbar_Dialog.createLoadingDialog(this);
        mBack = (ImageView) findViewById(R.id.approve_user_back);
        mSubmit = (TextView) findViewById(R.id.approve_user_submit);
        mUserName = (TextView) findViewById(R.id.approve_user_username);
        mEmail = (TextView) findViewById(R.id.approve_user_email);
        mArea = (TextView) findViewById(R.id.approve_user_area);
        mAddress = (TextView) findViewById(R.id.approve_user_address);
        mTelephone = (TextView) findViewById(R.id.approve_user_telephone);
        mID_img = (ImageView) findViewById(R.id.approve_user_id_img);
        mBusiness_img = (ImageView) findViewById(R.id.approve_user_business_img);
        mFramework_img = (ImageView) findViewById(R.id.approve_user_famework_img);
    }

    private void initData() {
        // Taken from DataSelect rather than preferences, so it reflects the last pick made in the
        // city dialog.
        m_str_Area = DataSelect.getArea();
        m_str_Name = getData("approve_user_name");
        m_str_Email = getData("approve_user_email");
        m_str_Address = getData("approve_user_address");
        m_str_Telephone= getData("approve_user_telephone");
        // A field is shown only when non-blank. The name and address are also encoded here,
        // because submission uses only the Base64 forms.
        if (!OtherUtils.isBlank(m_str_Name)) {
            mUserName.setText(m_str_Name);
            base64_name = Base64Utils.encode(m_str_Name.getBytes());
        }
        if (!OtherUtils.isBlank(m_str_Email)) {
            mEmail.setText(m_str_Email);
        }
        if (!OtherUtils.isBlank(m_str_Area)) {
            mArea.setText(m_str_Area);
        }
        if (!OtherUtils.isBlank(m_str_Address)) {
            mAddress.setText(m_str_Address);
            base64_address = Base64Utils.encode(m_str_Address.getBytes());
        }
        if (!OtherUtils.isBlank(m_str_Telephone)) {
            mTelephone.setText(m_str_Telephone);
        }
    }

    /**
     * Reads a string from shared preferences under the given key, using this activity as the
     * context.
     */
    private String getData(String key) {
        return PreferencesUtils.getSharePreStr(this, key);
    }

    private void initListener() {
        mBack.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mUserName.setOnClickListener(this);
        mEmail.setOnClickListener(this);
        mArea.setOnClickListener(this);
        mAddress.setOnClickListener(this);
        mTelephone.setOnClickListener(this);
        mID_img.setOnClickListener(this);
        mBusiness_img.setOnClickListener(this);
        mFramework_img.setOnClickListener(this);
    }

    /**
     * Checks eight values in a fixed order and toasts only the first one missing, returning true
     * only when all are present. The area check reads DataSelect directly, not m_str_Area.
     */
    private boolean isAllNo() {
        if (OtherUtils.isBlank(base64_name)) {
            ToastUtils.wantToast(this, "请输入企业名称", "3");
            return false;
        } else if (OtherUtils.isBlank(m_str_Email)) {
            ToastUtils.wantToast(this, "请输入企业邮箱", "3");
            return false;
        } else if (OtherUtils.isBlank(DataSelect.getArea())) {
            ToastUtils.wantToast(this, "请选择企业所在地", "3");
            return false;
        } else if (OtherUtils.isBlank(base64_address)) {
            ToastUtils.wantToast(this, "请输入企业详细地址", "3");
            return false;
        } else if (OtherUtils.isBlank(m_str_Telephone)) {
            ToastUtils.wantToast(this, "请输入企业座机", "3");
            return false;
        } else if (OtherUtils.isBlank(mID_img_data)) {
            ToastUtils.wantToast(this, "请上传法人代表证件照", "3");
            return false;
        } else if (OtherUtils.isBlank(mBusiness_img_data)) {
            ToastUtils.wantToast(this, "请上传工商营业执照", "3");
            return false;
        } else if (OtherUtils.isBlank(mFramework_img_data)) {
            ToastUtils.wantToast(this, "请上传组织机构代码证", "3");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // One Intent is created per click, and only the branches that open a sub-activity use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.approve_user_back:
                this.finish();
                break;
            case R.id.approve_user_submit:
                // The loading dialog is shown before the asynchronous post, which returns at once;
                // the callbacks hide it later.
                if (isAllNo()) {
                    longDialog.show();
                    wangToSubmit();
                    Log.e("rain", "上传成功");
                }
                break;
            case R.id.approve_user_username://公司名称
                intent.setClass(this, ApproveUserCompanyNameActivity.class);
                startActivity(intent);
                break;
            case R.id.approve_user_email://公司邮箱
                intent.setClass(this, ApproveUserCompanyEmailActivity.class);
                startActivity(intent);
                break;
            case R.id.approve_user_area://公司所在地
                getCityView();
                break;
            case R.id.approve_user_address://公司详细地址
                intent.setClass(this, ApproveUserCompanyAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.approve_user_telephone://公司座机
                intent.setClass(this, ApproveUserCompanyTelephoneActivity.class);
                startActivity(intent);
                break;
            case R.id.approve_user_id_img://身份证
                setTheme(R.style.ActionSheetStyleiOS7);
                // The string passed in becomes the sheet's tag. It comes back as who in
                // onOtherButtonClick and selects the slot that gets the picture.
                showActionSheet("ID");
                break;
            case R.id.approve_user_business_img://营业执照
                setTheme(R.style.ActionSheetStyleiOS7);
                showActionSheet("Business");
                break;
            case R.id.approve_user_famework_img://组织机构代码证
                setTheme(R.style.ActionSheetStyleiOS7);
                showActionSheet("Framework");
                break;
        }
    }

    /**
     * Builds the form. UserType is fixed to Company and IsAuth to "2". The name and address go as
     * Base64 and the images as Base64 JPEG. RegionID is the number DataSelect stored when a city
     * was chosen.
     */
    private void wangToSubmit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserID", PreferencesUtils.getSharePreStr(this, "user_id"));
        map.put("UserType", "Company");
        map.put("UserName", base64_name);
        map.put("Email", m_str_Email);
        map.put("RegionID", DataSelect.getNum());
        map.put("Address", base64_address);
        map.put("Telephone", m_str_Telephone);
        map.put("IdCardData", mID_img_data);
        map.put("IsAuth", String.valueOf(2));
        map.put("LicenseData", mBusiness_img_data);
        map.put("OrganizationCodeData", mFramework_img_data);
        VolleyRequest.RequestPost(this, "https://api.service.example/api/UserDetail/UpdateDetail", TAG, map, new VolleyInterface(this,
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                // The raw response is first run through OtherUtils.deCode, and only a non-null
                // result is parsed.
                String data = OtherUtils.deCode(result);
                if (data != null)
                    getJsonData(data);

            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Rain", "Error:" + error);
                // Uses hide rather than dismiss, so the same dialog instance can be shown again on
                // the next submit.
                longDialog.hide();
            }
        });
    }

    /**
     * A Result of "MSG000" counts as success. Any other code is handed to ToastUtils.Request, and
     * a body that is not JSON only prints a stack trace.
     */
    protected void getJsonData(String resultData) {
        try {
            JSONObject jsonObject = new JSONObject(resultData);
            String Result = jsonObject.getString("Result");
            longDialog.hide();
            if (TextUtils.equals(Result, "MSG000")) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setImageview("1");
                builder.setMessage("数据已提交，请耐心等待");
                builder.setTitle("温馨提示");
                builder.setPositiveButton("我知道了", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Closing the confirmation also finishes this screen, returning to the
                        // previous one.
                        ApproveUserActivity.this.finish();
                    }
                });
                builder.create().show();
            } else {
                ToastUtils.Request(this, Result);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * The sheet has two extra buttons: index 0 is the camera and index 1 is the gallery. An
     * outside tap cancels it, which reaches the empty onDismiss.
     */
    private void showActionSheet(String who) {
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册里选")
                .setTag(who)
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel, String who) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index, String who) {
        // An index or who value not listed here does nothing, and no request is started.
        switch (index) {
            case 0:
                switch (who) {
                    case "ID":
                        // Each photo name becomes a file that onActivityResult reads back, for
                        // example "ID_CARD" becomes /sdcard/DDZQ/ID_CARD.jpg. These names must
                        // match the paths built there.
                        getPictureToCamera("ID_CARD", CAMERA_ID);
                        break;
                    case "Business":
                        getPictureToCamera("BUSINESS", CAMERA_BUSINESS);
                        break;
                    case "Framework":
                        getPictureToCamera("FRAMEWORK", CAMERA_FRAMEWORK);
                        break;
                }
                break;
            case 1:
                // A single pick intent, filtered to JPEG media in external images, serves all
                // three slots; only the request code differs.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");

                switch (who) {
                    case "ID":
                        startActivityForResult(intent, PHOTOS_ID);
                        break;
                    case "Business":
                        startActivityForResult(intent, PHOTOS_BUSINESS);
                        break;
                    case "Framework":
                        startActivityForResult(intent, PHOTOS_FRAMEWORK);
                        break;
                }
                break;
        }
    }

    /**
     * The camera writes the full image to the EXTRA_OUTPUT file, so decoding later reads that file
     * rather than the result Intent. mkdir creates only the last directory level.
     */
    private void getPictureToCamera(String photoName, int which) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File mt = new File(photoPath);
        if (!mt.exists())
            mt.mkdir();
        File photoFile = new File(photoPath + photoName + ".jpg");
        imageUri = Uri.fromFile(photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, which);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch assigns the helper's return value back to its field, because Java passes the
        // String reference by value and the helper cannot update the field itself.
        super.onActivityResult(requestCode, resultCode, data);
        String sdStatus = Environment.getExternalStorageState();
        String path = null;

        // These paths must use the same names that getPictureToCamera passed for each slot.
        String img_ID_path = photoPath + "ID_CARD.jpg";
        String img_Business_path = photoPath + "BUSINESS.jpg";
        String img_Framework_path = photoPath + "FRAMEWORK.jpg";

        switch (requestCode) {
            case CAMERA_ID://身份证
                path = img_ID_path;
                mID_img_data = putCameraPicture(data, resultCode, sdStatus, path, mID_img, mID_img_data, R.mipmap.approve_user_idcard_click);
                break;
            case CAMERA_BUSINESS://营业执照
                path = img_Business_path;
                mBusiness_img_data = putCameraPicture(data, resultCode, sdStatus, path, mBusiness_img, mBusiness_img_data, R.mipmap.approve_user_business_click);
                break;
            case CAMERA_FRAMEWORK://组织机构代码证
                path = img_Framework_path;
                mFramework_img_data = putCameraPicture(data, resultCode, sdStatus, path, mFramework_img, mFramework_img_data, R.mipmap.appriove_user_famework_click);
                break;
            case PHOTOS_ID://身份证
                mID_img_data = getPictureToPhotoes(data, resultCode, mID_img, mID_img_data, R.mipmap.approve_user_idcard_click);
                break;
            case PHOTOS_BUSINESS://营业执照
                mBusiness_img_data = getPictureToPhotoes(data, resultCode, mBusiness_img, mBusiness_img_data, R.mipmap.approve_user_business_click);
                break;
            case PHOTOS_FRAMEWORK://组织机构证
                mFramework_img_data = getPictureToPhotoes(data, resultCode, mFramework_img, mFramework_img_data, R.mipmap.appriove_user_famework_click);
                break;
        }
    }

    /**
     * Returns the new Base64 string, or image_data unchanged when the capture was cancelled. A
     * cancel with no earlier image shows the placeholder resource.
     */
    private String putCameraPicture(Intent data, int resultCode, String sdStatus, String path, ImageView image, String image_data, int img_sour) {
        // When external storage is not mounted, only a toast is shown; the view is left alone and
        // image_data comes back unchanged.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.wantToast(this, "内存卡读取失败，请检查内存卡", "3");
        } else {
            if (resultCode == RESULT_OK) {
                BitmapFactory.Options op = new BitmapFactory.Options();
                // BitmapFactory rounds inSampleSize down to a power of two, so 6 acts as 4. A
                // 3000x4000 capture decodes at about 750x1000.
                op.inSampleSize = 6;
                Bitmap bitmap = BitmapFactory.decodeFile(path, op);
                LogManager.e("bitmap:" + bitmap);
                // A file that is missing or cannot be decoded keeps the earlier picture and data.
                if (bitmap != null) {
                    image.setImageBitmap(bitmap);
                    // The decoded, subsampled bitmap is re-encoded as JPEG at quality 80 before
                    // Base64.
                    byte[] Buffer = Bitmap2Bytes(bitmap);
                    image_data = Base64Utils.encode(Buffer);
                }
            } else {
                if (image_data == null) {
                    image.setImageResource(img_sour);
                }
            }
        }
        return image_data;
    }

    /**
     * Encodes the bitmap as JPEG at quality 80 into memory and returns the bytes; no file is
     * written.
     */
    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        return baos.toByteArray();
    }

    public String getPictureToPhotoes(Intent data, int resultCode, ImageView image, String image_data, int img_sour) {
        // On KitKat and later, the picked Uri is read as a stream through the ContentResolver.
        // Earlier versions resolve it to a file path through the _data column and decode it with
        // downscaling in getBitmap.
        boolean mIsKitKat = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT);
        if (mIsKitKat) {
            ContentResolver cr = this.getContentResolver();
            if (resultCode == RESULT_OK && data != null) {
                try {
                    InputStream in = cr.openInputStream(data.getData());
                    // Decodes at full size with no sampling, unlike the older-version branch that
                    // goes through getBitmap.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // A file that cannot be decoded keeps the earlier picture and data.
                    if (bitmap != null) {
                        image.setImageBitmap(bitmap);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Gallery pictures are compressed at quality 10, well below the 80 that
                        // Bitmap2Bytes uses for camera pictures.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                        byte[] photoBuffer = baos.toByteArray();
                        image_data = Base64Utils.encode(photoBuffer);
                    }
                } catch (IOException e) {
                    // After a read failure the previous picture and image_data are kept, because
                    // the return below still hands back the incoming value.
                    Log.e("遇到了异常,已抛出Exception", e.getMessage(), e);
                }
            } else {
                if (image_data == null) {
                    image.setImageResource(img_sour);
                }
            }
        } else {
            if (resultCode == RESULT_OK && data != null) {
                // Turns the content Uri into a file path by reading the provider's _data column.
                String mFileName = getDataColumn(getApplicationContext(), data.getData(), null, null);
                Bitmap photo = getBitmap(mFileName);
                if (photo != null) {
                    image.setImageBitmap(photo);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                    byte[] photoBuffer = baos.toByteArray();
                    image_data = Base64Utils.encode(photoBuffer);
                }
            } else {
                // A cancel keeps any earlier picture and shows the placeholder only while the slot
                // is still empty, the same as in the other branch.
                if (image_data == null) {
                    image.setImageResource(img_sour);
                }
            }
        }

        return image_data;

    }

    /**
     * 按边长不超过约1024像素缩小解码图片
     */
    public static final Bitmap getBitmap(String filename) {
        // Null is returned when decoding fails or runs out of memory.
        Bitmap bmp = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight, without allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filename, opts);
            // Example: 3000x2000 gives ceil(max(2.93, 1.95)) = 3, which the decoder rounds down to
            // 2, decoding at 1500x1000. Images within 1024 keep 1, and unreadable bounds (outWidth
            // -1) also fall back to 1 through the max.
            opts.inSampleSize = Math.max(1, (int) Math.ceil(Math.max((double) opts.outWidth / 1024f,
                    (double) opts.outHeight / 1024f)));
            opts.inJustDecodeBounds = false;
            bmp = BitmapFactory.decodeFile(filename, opts);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Reads the _data column of the first matching row. It returns null for a null cursor or an
     * empty result and closes the cursor in every case.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException when the provider does not expose a _data
                // column.
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Builds a new dialog on each tap, and the item listener sets both the area text and
     * DataSelect.
     */
    public void getCityView() {
        LinearLayout viewlayout = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.dialog_select_area, null);
        TextView dialog_header = (TextView) viewlayout
                .findViewById(R.id.dialog_select_area_header);
        ListView mListView_citys = (ListView) viewlayout
                .findViewById(R.id.dialog_select_area_listview);
        DialogSelectAdapter mAdapter = new DialogSelectAdapter(this, mList_citys);
        mListView_citys.setAdapter(mAdapter);
        dialog_header.setText("请选企业所在城市");
        final Dialog dialog_creditor = new AlertDialog.Builder(this).create();
        dialog_creditor.setCancelable(false);
        dialog_creditor.show();
        // The content view is set on the window after show(), once the AlertDialog has built its
        // own layout, so the custom layout replaces it.
        dialog_creditor.getWindow().setContentView(viewlayout);
        dialog_creditor.setCanceledOnTouchOutside(true);

        mListView_citys.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int chose, long id) {
                // The shown text comes from mList_citys, while the stored area is a repeated
                // literal. For example, position 2 shows 石家庄 and stores "138", which wangToSubmit
                // sends as RegionID.
                mArea.setText(mList_citys.get(chose));
                if (chose == 0) {
                    DataSelect.setArea("北京");
                    DataSelect.setNum("52");
                } else if (chose == 1) {
                    DataSelect.setArea("天津");
                    DataSelect.setNum("343");
                } else if (chose == 2) {
                    DataSelect.setArea("石家庄");
                    DataSelect.setNum("138");
                } else if (chose == 3) {
                    DataSelect.setArea("保定");
                    DataSelect.setNum("139");
                } else if (chose == 4) {
                    DataSelect.setArea("三河市");
                    DataSelect.setNum("1187");
                } else if (chose == 5) {
                    DataSelect.setArea("德州");
                    DataSelect.setNum("286");
                }
                dialog_creditor.dismiss();
            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getResources().getConfiguration().orientation 获取设置的配置信息
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
