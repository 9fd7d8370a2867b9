/*
 * Shows the user's profile and lets the user replace the avatar, either by picking a gallery image
 * that is then cropped or by taking a camera photo once permissions are granted. Both paths end in
 * onActivityResult. There the new bitmap is written to iconPath by saveIconToFile, and then that
 * same file is uploaded through uploadHeadImage, so the save must come first. The picker dialog,
 * the temporary camera path and the icon path are instance state shared across these callbacks.
 * Returning from the nickname screen also passes through onActivityResult, which calls
 * loadUserInfo to redraw the name and avatar.
 */
package com.torterex.enterprise.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.utils.DialogUtil;
import com.torterex.enterprise.utils.FileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell the camera, gallery, crop and nickname
     * results apart; they must stay distinct from each other.
     */
    private final int cameraRequestCode = 3;    //启动拍照的requestCode
    private final int pickRequestCode = 20;
    private final int cropRequestCode = 21;
    private final int nicknameRequestCode = 22;
    /**
     * Target file for the camera capture, assigned just before the camera is launched and read
     * back when its result arrives; it stays null if no capture was started.
     */
    private String photoPath;
    /**
     * Built on the first avatar tap and reused on later taps.
     */
    private Dialog dialog;

    @BindView(R.id.app_title_name)
    TextView appTitleName;
    @BindView(R.id.pen_iv_headImage)
    CircleImageView penIvHeadImage;
    @BindView(R.id.tv_name)
    TextView tvName;

    Handler handler = new PersonalHandler(this);

    @Override
    public void onPermissionGranted(int requestCode) {
        // Code 2 is the one requestStoragePermissions sends for storage plus camera, so this
        // branch runs only after the camera option was chosen and the grant came back.
        super.onPermissionGranted(requestCode);
        switch (requestCode) {
            case 2:
                String state = Environment.getExternalStorageState();
                // A millisecond timestamp gives each capture its own file name.
                photoPath = Environment.getExternalStorageDirectory() + "/Fanyigou/download/"+ System.currentTimeMillis()+".png";
                if(state.equals(Environment.MEDIA_MOUNTED)){
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File out= new File(photoPath);
                    // The camera writes into this folder, so it must exist before the intent is
                    // sent.
                    out.getParentFile().mkdirs();
                    String authority = getPackageName() + ".fileProvider";
                    // The authority must match a FileProvider declared for this package, or
                    // getUriForFile throws; the content Uri lets the camera app write the file
                    // without being handed a raw path.
                    Uri uri = FileProvider.getUriForFile(this, authority, out);
                    openCameraIntent.putExtra("orientation", 0);
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
                    // These grants let the camera app write to and read from the content Uri.
                    openCameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(openCameraIntent, cameraRequestCode);
                }else {
                    Toast.makeText(this, "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initData() {
        appTitleName.setText("个人信息");

        // 加载用户数据
        loadUserInfo();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera photos are decoded at a reduced size instead of being cropped, and the full-size
        // capture is deleted once the icon has been saved and uploaded.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = decodeSampledBitmap(photoPath);
            // No capture was written, or the screen was recreated and lost its path.
            if (bitmap == null) {
                return;
            }

            //将图片保存到本地
            saveIconToFile(bitmap);
            penIvHeadImage.setImageBitmap(bitmap);
            // uploadHeadImage reads the file at iconPath, so it only finds one because
            // saveIconToFile wrote it just above.
            uploadHeadImage(bitmap, iconPath);
            // Only the temporary capture is removed; the saved icon at iconPath stays in place for
            // the upload.
            FileUtils.deleteFile(new File(photoPath));
        } else if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            // A gallery pick is not used directly; the chosen image is sent through the crop
            // screen first.
            Uri uri = data.getData();
            cropImage(uri);
        } else if (requestCode == cropRequestCode) {
            // Unlike the other branches this one ignores resultCode and relies on these null
            // checks: with no intent or no "data" bitmap, the avatar stays as it was.
            if (data == null) {
                return;
            }
            // Because cropImage sets return-data, the cropped image comes back inline in the
            // "data" extra rather than as a file.
            Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
            if (bitmap != null) {
                penIvHeadImage.setImageBitmap(bitmap);
                //将图片保存到本地
                saveIconToFile(bitmap);
                uploadHeadImage(bitmap, iconPath);
            }
        } else if (requestCode == nicknameRequestCode) {
            // Reloads for any result code, so the name is redrawn even when the nickname screen
            // was cancelled.
            loadUserInfo();
        }
    }

    /**
     * Asks a crop activity for a square 250 by 250 PNG (aspect 1:1) returned inside the result
     * intent, which onActivityResult handles under cropRequestCode.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "PNG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, cropRequestCode);
    }


    /**
     * Decodes the image at roughly 100 by 100 pixels to save memory. A bounds-only pass reads the
     * size, and inSampleSize becomes the smaller of the two rounded side ratios, so neither side
     * is cut far below 100. For a photo 3000 wide and 4000 high the ratios are 30 and 40, giving
     * 30. For 120 wide and 150 high they are 1 and 2 (1.5 rounds up), giving 1. Returns null when
     * the file cannot be decoded.
     */
    private Bitmap decodeSampledBitmap(String filePath) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        int height = options.outHeight;
        int width = options.outWidth;
        int reqWidth = 100;
        int reqHeight = 100;
        // A value of 1 keeps full size for images already within 100 pixels on both sides.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Posts the file at path as a multipart image together with the user id and ticket, and
     * PersonalCallback receives the response. The bitmap argument is not read. If the file is
     * missing, for example because saveIconToFile could not write it, only a toast is shown and
     * nothing is sent.
     */
    private void uploadHeadImage(Bitmap bitmap, String path) {
        final File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
        } else {
            // The loading dialog is shown before the request goes out.
            DialogUtil.showLoadingDialog(this);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userid", user.getId());
            params.put("ticket", user.getTicket());
            HttpHelper.postWithImage(params, file, new PersonalCallback(this), ApiUrls.uploadHeadImgUrl, this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_pen_by_album:
                //从相册中找
                pickFromAlbum();
                dialog.dismiss();
                break;
            case R.id.upload_pen_by_camera:
                //直接拍照
                dialog.dismiss();
                // The camera is not opened here: storage and camera permissions are requested
                // first, and onPermissionGranted with code 2 launches the capture.
                requestStoragePermissions();
                break;
            case R.id.upload_pen_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Shows a bottom sheet with camera, album and cancel choices, all routed to onClick. The
     * Dialog is built once from the first inflated layout and then reused. Each call stretches its
     * window to the full display width and pins it to the bottom edge.
     */
    private void showImagePickerDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.add_image_picker_item, null);
        TextView openCamera = (TextView) view.findViewById(R.id.upload_pen_by_camera);
        TextView openAlbum = (TextView) view.findViewById(R.id.upload_pen_by_album);
        TextView cancel = (TextView) view.findViewById(R.id.upload_pen_cancel);
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            dialog.setContentView(view);
        }
        dialog.show();

        // 获取Dialog的window属性
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        layoutParams.gravity = Gravity.BOTTOM;

        //将属性设置给window
        dialog.getWindow().setAttributes(layoutParams);
        openCamera.setOnClickListener(this);
        openAlbum.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    /**
     * Reads the inherited user object and shows the nickname when it is non-empty, falling back to
     * the username. The head image URL is loaded through Glide, with the default avatar shown as a
     * placeholder meanwhile.
     */
    private void loadUserInfo() {
        String userName = user.getUsername();
        String nickName = user.getNickname();

        // 显示头像
        com.bumptech.glide.Glide.with(context)
                .load(user.getHead_img())
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.default_avatar)
                .into(penIvHeadImage);
        if (!TextUtils.isEmpty(nickName)) {
            tvName.setText(nickName);
        } else {
            tvName.setText(userName);
        }
    }

    /**
     * Request code 2 ties the grant to the camera branch in onPermissionGranted.
     */
    private void requestStoragePermissions() {
        requestAppPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        }, 2);
    }

    /**
     * 将存储下来的bitmap转化为图片文件
     * @param bitmap 要保存到本地的bitmap
     */
    public void saveIconToFile(Bitmap bitmap){
        // Writes the bitmap as PNG to iconPath, replacing any earlier icon, after creating the
        // parent folder. A failed createNewFile is only logged because opening the stream creates
        // the file anyway. Only a stream that cannot be opened stops the save.
        FileOutputStream outputStream = null;
        File file = new File(iconPath);
        file.getParentFile().mkdirs();
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The folder cannot be written, so nothing is saved.
            return;
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        try {
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.layout_pen_head, R.id.nickname, R.id.password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nickname:
                // Started for a result so onActivityResult reloads the profile when the nickname
                // screen returns; the password screen below triggers no refresh.
                startActivityForResult(new Intent(this, NicknameActivity.class), nicknameRequestCode);
                break;
            case R.id.password:
                startActivity(new Intent(context, PasswordActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.layout_pen_head:
                //启动对话框选择相册或者拍照来更改头像
                showImagePickerDialog();
                break;
            default:
                break;
        }
    }

    /**
     * One fixed file shared by saveIconToFile and uploadHeadImage; each new avatar overwrites it.
     */
    String iconPath = AppConstants.downloadDir + "Icon.png";


    /**
     * Opens the system image picker; the chosen Uri returns under pickRequestCode and then goes to
     * cropImage.
     */
    protected void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, pickRequestCode);
    }
}
