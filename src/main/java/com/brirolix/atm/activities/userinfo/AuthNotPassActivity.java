/*
 * Screen for resubmitting owner verification photos in four grid slots: driving licence, vehicle
 * licence, the owner holding the licence, and the car. Each slot starts with the default image.
 * After a slot is chosen (selectedIndex), a camera or gallery result decodes the photo, re-encodes
 * large ones to a file, and records whether the slot now has a file. submit then sends every
 * marked slot as a multipart post tagged 10002, while loadData fetches existing data on a
 * background thread. bitmaps, filePaths, uploaded and imageFileNames are parallel four-entry
 * arrays indexed by slot.
 */
package com.brirolix.atm.activities.userinfo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.activities.main.MainActivity;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.objects.messages.AuthInfoMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.ui.Toaster;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;

public class AuthNotPassActivity extends BaseActivity {


    @ViewInject(R.id.gridview)
    private GridView gridView;
    Button submitButton;
    TextView hintText;
    AuthNotPassAdapter gridAdapter;
    AuthInfoMessage authInfo;
    ArrayList<String> titles;
    private File photoDir;
    /**
     * Request codes matched in onActivityResult: 1 for the camera and 2 for the gallery.
     */
    private static int cameraRequestCode = 1;
    private static int galleryRequestCode = 2;
    Bitmap[] bitmaps;
    private String[] filePaths;
    ProgressDialog progressDialog;
    /**
     * Set once a slot has a file path; submit sends only the slots marked true.
     */
    boolean[] uploaded = {false, false, false, false};
    boolean loading = true;
    /**
     * -1 means no slot has been chosen yet. onActivityResult indexes the arrays with this value,
     * so it must be set before a picker is opened.
     */
    int selectedIndex = -1;
    /**
     * Each slot saves its re-encoded copy under its own file name.
     */
    private static final String[] imageFileNames = {"jiashizheng.jpg", "xingshizheng.jpg", "shouchixingshizheng.jpg", "cheliang.jpg"};

    private void initData() {
        titles = new ArrayList<>();
        titles.add("驾驶证正面照");
        titles.add("行驶证正面照");
        titles.add("本人持行驶证照片");
        titles.add("车辆实拍照片");
        filePaths = new String[4];
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.defaultphoto);
        // One shared default Bitmap fills all four slots until a photo replaces it.
        bitmaps = new Bitmap[]{bitmap, bitmap, bitmap, bitmap};
    }

    private void initViews() {
        ((TextView) findViewById(R.id.pagetitle)).setText("车主认证");
        ImageView back = (ImageView) findViewById(R.id.pageback);
        back.setImageResource(R.drawable.icon_back);
        back.setOnClickListener(new AuthNotPassClickListener(this));
        TextView noteText = (TextView) findViewById(R.id.note);
        // Lets the long notice scroll inside its TextView.
        noteText.setMovementMethod(ScrollingMovementMethod.getInstance());
        noteText.setText(Html.fromHtml("<html>\n" +
                "            <body>\n" +
                "                <font color=\"#ff8903\" size=\"30\" text-align=\"center\">注意事项</font><br/><br/>\n" +
                "                <font color=\"#757575\" size=\"24\">\n" +
                "                    一、因拍摄原因导致看不清关键信息的图片不能通过审核，包括:<br/>\n" +
                "                        1.拍摄模糊反光，遮挡关键信息（驾驶证上的证号，姓名，领证日期，驾驶人照片；行驶证上的车牌，所有人，发动机号，车辆识别代号，注册日期，领证日期；车辆照片上车牌号，品牌标志）<br/>\n" +
                "                        2.证件原件信息缺失，磨损等造成上传图片不能清晰识别证件信息（不能缺失的信息同上）<br/>\n" +
                "                        3.上传的证件照片不完整（驾驶证，行驶证照片上传后图片不完整，车辆照片车身不完整）<br/>\n" +
                "                    二、上传图片非本人证件时不能通过审核，包括：<br/>\n" +
                "                        1.行驶证所有人是汽车租赁公司<br/>\n" +
                "                        2.驾驶证非本人所有<br/>\n" +
                "                    三、上传图片非证件原件，非实体车辆时不能通过审核，包括：<br/>\n" +
                "                        1.驾驶证，行驶证非原件拍照上传时（如上传图片为证件的复印件，扫描件，手机截图等）<br/>\n" +
                "                        2.车辆照片非实体车辆照片（如使用行驶证上的车辆照片翻拍后上传，车辆照片时手机截图等）<br/>\n" +
                "                    四、车主信息和证件信息不符时不能通过审核，包括：<br/>\n" +
                "                        1、驾驶证所有人与行驶证所有人不一致<br/>\n" +
                "                        2、驾驶证照片与本人照片不符的<br/>\n" +
                "                        3、行驶证车牌号与车辆实拍照片车牌号二者不一致的<br/>\n" +
                "                </font>\n" +
                "            </body>\n" +
                "        </html>"));
        hintText = (TextView) findViewById(R.id.hint);
        submitButton = (Button) findViewById(R.id.commit);
        submitButton.setOnClickListener(new AuthNotPassSubmitListener(this));
    }

    /**
     * Builds parallel name and file lists in slot order, adding a pair only for slots marked in
     * uploaded. With slots 0 and 3 marked, the names are JiaShiZhengZhaoPian and CheLiangZhaoPian,
     * each paired with its slot's file.
     */
    final void submit() {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<File> files = new ArrayList<>();
        if (uploaded[0]) {
            names.add("JiaShiZhengZhaoPian");
            files.add(new File(filePaths[0]));
        }
        if (uploaded[1]) {
            names.add("XingShiZhengZhaoPian");
            files.add(new File(filePaths[1]));
        }
        if (uploaded[2]) {
            names.add("ShouChiXingShiZhengZhaoPian");
            files.add(new File(filePaths[2]));
        }
        if (uploaded[3]) {
            names.add("CheLiangZhaoPian");
            files.add(new File(filePaths[3]));
        }
        HttpHelper.postMultipart("https://api.service.example/App/M_CheZhu/SetRenZheng", names, files, this, 10002);
    }

    private void initGrid() {
        authInfo = new AuthInfoMessage();
        // The grid needs its adapter before adjustGridHeight reads it back.
        gridView = (GridView) findViewById(R.id.gridview);
        gridAdapter = new AuthNotPassAdapter(this);
        gridView.setAdapter(gridAdapter);
        //根据列表项的个数手动设置GridView的高度以显示所有的项
        adjustGridHeight();
    }

    /**
     * Sums the measured heights of the items at positions 0 and 2, taking each as one row's
     * height, so the grid is sized for exactly two rows. measure(0, 0) passes UNSPECIFIED for both
     * dimensions, so each item reports its natural size.
     */
    private void adjustGridHeight() {
        ListAdapter adapter = gridView.getAdapter();

        View firstRowView = adapter.getView(0, null, gridView);
        firstRowView.measure(0, 0);
        int firstRowHeight = firstRowView.getMeasuredHeight();

        View secondRowView = adapter.getView(2, null, gridView);
        secondRowView.measure(0, 0);
        int secondRowHeight = secondRowView.getMeasuredHeight();

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = firstRowHeight + secondRowHeight;
        gridView.setLayoutParams(params);
    }

    private void loadData() {
        Toaster.showToast(getApplicationContext(), "资料加载中，请稍后……");
        // The toast shows at once, and the load runs on a new thread so the UI thread is not held.
        new Thread(new AuthNotPassLoadTask(this)).start();
    }

    @Override
    protected void setupView() {
        // Backs this screen's handler with AuthNotPassHandler.
        handler = new Handler(new AuthNotPassHandler(this));
    }


    // 处理拍照或从相册选择后返回的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            // Reads the full-size photo the camera was expected to write to image.jpg under
            // photoDir.
            String imgPath = photoDir + "/image.jpg";
            Bitmap photo = BitmapFactory.decodeFile(imgPath);
            bitmaps[selectedIndex] = photo;
            // Quality level from the decoded pixel size in whole megabytes, not the file size. For
            // example, a 4000x3000 photo at 4 bytes per pixel is 48,000,000 bytes, and
            // 48,000,000/1024/1024 gives 45 by integer division.
            int quality = AppUtils.getQualityForLevel(photo.getByteCount() / 1024 / 1024);
            // The re-encoded copy's path, not the camera file, becomes the slot's upload file.
            filePaths[selectedIndex] = AppUtils.saveBitmap(getApplicationContext(), photo, imageFileNames[selectedIndex], quality);
            gridAdapter.notifyDataSetChanged();
        }
        if (requestCode == galleryRequestCode && resultCode == RESULT_OK && data != null) {
            // Get the Image from data
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // A null or empty cursor leaves the slot's image and path as they were.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Get the column index of the Data for the selected image
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // Get the column data which is the image path and name

                final String imagePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
                cursor.close();
                if (imagePath == null) return;
                File sourceFile = new File(imagePath);
                final long length = sourceFile.length();
                //对于大图片选择的综合处理
                if (length >= 1024 * 1024) {
                    bitmaps[selectedIndex] = BitmapFactory.decodeFile(imagePath);
                    //文件大小以字节为单位,将字节数转为兆
                    final Long multiple = length / 1024 / 1024;
                    //设置选中项对应的图片和文件路径
                    filePaths[selectedIndex] = AppUtils.saveBitmap(getApplicationContext(), bitmaps[selectedIndex], imageFileNames[selectedIndex], AppUtils.getQualityForLevel(multiple.intValue()));
                    // Reloads from the saved copy so the grid previews exactly what will be
                    // uploaded.
                    bitmaps[selectedIndex] = BitmapFactory.decodeFile(filePaths[selectedIndex]);
                } else {
                    //小于1兆的图片
                    bitmaps[selectedIndex] = BitmapFactory.decodeFile(imagePath);
                    // Files under 1 MB are uploaded from their original location, with no copy
                    // made.
                    filePaths[selectedIndex] = imagePath;
                }
                gridAdapter.notifyDataSetChanged();
            } else if (cursor != null) {
                cursor.close();
            }
        }
        // Runs after every result, cancelled ones included, so a slot that already had a path
        // stays marked.
        uploaded[selectedIndex] = filePaths[selectedIndex] != null;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.module_auth_notpass_layout);
        // Must be set before any camera result arrives, since onActivityResult builds the photo
        // path from it. initGrid must follow setContentView because it measures item views
        // immediately.
        photoDir = AppUtils.getSdCardDir(AuthNotPassActivity.this);
        initData();
        initViews();
        initGrid();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same default Bitmap can sit in several slots. After the first recycle, the
        // isRecycled check skips the other slots, which keep their reference.
        for (int i = 0, n = bitmaps.length; i < n; i++) {
            if (bitmaps[i] != null && !bitmaps[i].isRecycled()) {
                bitmaps[i].recycle();
                bitmaps[i] = null;
            }
        }
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back returns to MainActivity (clearing the activities above it) only when a
            // non-empty "leibie" extra was passed. In every case the event still goes on to
            // super.onKeyDown.
            if (getIntent().getStringExtra("leibie") != null && !getIntent().getStringExtra("leibie").isEmpty()) {
                Intent intent = new Intent(AuthNotPassActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
