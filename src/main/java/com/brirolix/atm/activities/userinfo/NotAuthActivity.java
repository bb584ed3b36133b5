/*
 * Collects four owner-verification photos in a grid and enables submit once every slot has an
 * image path. The arrays titles, imagePaths, bitmaps, FILE_NAMES and uploaded run in parallel,
 * indexed by the slot number in currentIndex. onActivityResult takes a camera or gallery result,
 * may recompress it under the slot's file name, then stores the bitmap and path and refreshes the
 * adapter. uploadImages runs the upload on a new thread, and onDestroy recycles the bitmaps.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.utils.common.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class NotAuthActivity extends BaseActivity
{
    static int REQUEST_UPLOAD = 10001;
    /**
     * Request codes checked in onActivityResult: REQUEST_CAMERA for a camera photo,
     * REQUEST_GALLERY for a gallery pick.
     */
    public static int REQUEST_CAMERA = 1;
    public static int REQUEST_GALLERY = 2;

    /**
     * File names for recompressed images, one per slot, in the same order as titles.
     */
    private static String[] FILE_NAMES = new String[]{"jiashizheng.jpg", "xingshizheng.jpg", "shouchixingshizheng.jpg", "cheliang.jpg"};
    /**
     * Local file path per slot, null until an image is chosen; a non-null entry is what marks the
     * slot as filled.
     */
    String[] imagePaths;

    ArrayList<String> titles;
    Bitmap[] bitmaps;
    private File photoDir;
    private GridView photoGrid;
    private NotAuthAdapter photoAdapter;
    Button submitButton;
    /**
     * The slot that the next onActivityResult writes to; it starts at 0.
     */
    int currentIndex = 0;
    /**
     * Per-slot flag showing that an image path is set. All four must be true before submit is
     * enabled; setting a flag sends nothing.
     */
    private boolean[] uploaded = new boolean[]{false, false, false, false};
    ProgressDialog progressDialog;

    /**
     * 初始化数据
     */
    private void initData()
    {
        titles = new ArrayList<>();
        titles.add("驾驶证正面照");
        titles.add("行驶证正面照");
        titles.add("本人持行驶证照片");
        titles.add("车辆实拍照片");

        imagePaths = new String[4];

        // A single placeholder bitmap object is shared by all four slots until each slot is
        // replaced.
        Bitmap placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.others_not_auth_placeholder);
        bitmaps = new Bitmap[]{placeholder, placeholder, placeholder, placeholder};
    }

    /**
     * 获取用户界面控件
     */
    private void initViews()
    {
        TextView titleText = (TextView) findViewById(R.id.tv_header_title);
        titleText.setText("车主认证");

        ImageView closeImage = (ImageView) findViewById(R.id.iv_header_close);
        closeImage.setImageResource(R.drawable.close_normal);
        closeImage.setOnClickListener(new NotAuthCloseListener(this));

        TextView noticeText = (TextView) findViewById(R.id.tv_not_passed_reason);
        // ScrollingMovementMethod lets the long notice scroll inside its TextView.
        noticeText.setMovementMethod(ScrollingMovementMethod.getInstance());

        noticeText
            .setText(
                Html.fromHtml("<html>\n" +
                                  "            <body>\n" +
                                  "                <font color=\"#ff8903\" size=\"30\" text-align=\"center\">注意事项</font><br/><br/>\n" +
                                  "                <font color=\"#757575\" size=\"24\">\n" +
                                  "                    一、因拍摄原因导致看不清关键信息的图片不能通过审核，包括:<br/>\n" +
                                  "                        1.拍摄模糊反光，遮挡关键信息（驾驶证上的证号，姓名，领证日期，驾驶人照片；行驶证上的车牌，所有人，发动机号，车辆识别代号，注册日期，领证日期；车辆照片上车牌号，品牌标志）<br/>\n"
                                  +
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

        submitButton = (Button) findViewById(R.id.bt_not_auth_submit);
        // Stays disabled until onActivityResult finds all four slots filled.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new NotAuthSubmitListener(this));
    }

    /**
     * 获取相册控件并将控件adapter填充
     */
    private void initGrid()
    {
        photoGrid = (GridView) findViewById(R.id.gv_picture);
        photoAdapter = new NotAuthAdapter(this);

        photoGrid.setAdapter(photoAdapter);
        // Called after setAdapter, because adjustGridHeight reads the adapter back from the grid.
        adjustGridHeight();
    }

    /**
     * 上传图片
     */
    final void uploadImages()
    {
        // NotAuthUploadTask runs on a new thread, off the UI thread.
        new Thread(new NotAuthUploadTask(this)).start();
    }

    /**
     * 调整gridView 的高度
     */
    private void adjustGridHeight()
    {
        ListAdapter adapter = photoGrid.getAdapter();

        // The items at positions 0 and 2 are measured and their heights summed; for example, 300
        // px + 300 px gives a 600 px grid.
        View item1 = adapter.getView(0, null, photoGrid);
        // measure(0, 0) passes an UNSPECIFIED MeasureSpec, so each item reports its natural
        // height.
        item1.measure(0, 0);

        View item2 = adapter.getView(2, null, photoGrid);
        item2.measure(0, 0);

        ViewGroup.LayoutParams gridLayoutParams = photoGrid.getLayoutParams();
        gridLayoutParams.height = item1.getMeasuredHeight() + item2.getMeasuredHeight();

        // Setting the layout params again makes the new height take effect.
        photoGrid.setLayoutParams(gridLayoutParams);
    }

    /**
     * 界面创建
     *
     * @param savedInstanceState
     *         保存数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_authenticate);

        // photoDir must be set before a camera result arrives, because that branch reads image.jpg
        // from it.
        photoDir = AppUtils.getSdCardDir(this);

        initData();
        initViews();
        initGrid();
    }

    @Override
    protected void setupView()
    {
        // The callback is a NotAuthHandler bound to this activity.
        handler = new Handler(new NotAuthHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK)
        {
            String photoPath = photoDir + "/image.jpg";
            Bitmap originBitmap = BitmapFactory.decodeFile(photoPath);
            // 更新图片
            bitmaps[currentIndex] = originBitmap;

            // The quality level is the decoded bitmap size in whole MiB. A 4000×3000 ARGB_8888
            // image is 48,000,000 bytes, and 48,000,000 / 1024 / 1024 gives level 45. The saved
            // copy's path is stored, while the slot keeps showing the original bitmap.
            imagePaths[currentIndex] = AppUtils.saveBitmap(getApplicationContext(), originBitmap, FILE_NAMES[currentIndex],
                                                           AppUtils.getQualityForLevel(originBitmap.getByteCount() / 1024 / 1024));

            // 通知变更
            photoAdapter.notifyDataSetChanged();
        }
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null)
        {
            Uri uri = data.getData();
            String[] projection = {MediaStore.Images.Media.DATA};
            // The gallery Uri is turned into a file path through the MediaStore DATA column.
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

            if (cursor == null) return;

            int column = cursor.getColumnIndex(projection[0]);
            // A missing column (index -1) or an empty cursor gives null instead of throwing.
            String photoPath = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null;

            // The cursor is closed before the early return that follows.
            cursor.close();

            // A pick with no row or no file path leaves the slot as it was, like a missing cursor.
            if (photoPath == null) return;

            File file = new File(photoPath);
            // Files of 1 MiB (1,048,576 bytes) or more are recompressed; smaller ones are used
            // where they are.
            if (file.length() >= 1024 * 1024)
            {
                // The level is the file size in whole MiB; for example, 3,500,000 bytes gives 3.
                int level = Long.valueOf(file.length() / 1024 / 1024).intValue();
                Bitmap originBitmap = BitmapFactory.decodeFile(photoPath);

                imagePaths[currentIndex] = AppUtils.saveBitmap(getApplicationContext(), originBitmap, FILE_NAMES[currentIndex], AppUtils.getQualityForLevel(level));

                // The grid shows the recompressed file read back from its saved path, not the
                // original.
                bitmaps[currentIndex] = BitmapFactory.decodeFile(imagePaths[currentIndex]);
            } else
            {
                bitmaps[currentIndex] = BitmapFactory.decodeFile(photoPath);
                // A small file keeps its original path, so nothing is copied.
                imagePaths[currentIndex] = photoPath;
            }

            // 通知变更
            photoAdapter.notifyDataSetChanged();
        }
        // 设置图片上传状态
        uploaded[currentIndex] = imagePaths[currentIndex] != null;
        //如果全部上传完毕
        //改变提交按钮状态
        for (boolean yesorno : uploaded)
        {
            // If any slot is still false, the method returns before enabling submit; nothing here
            // disables the button again.
            if (!yesorno)
            {
                return;
            }
        }
        submitButton.setEnabled(true);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // All four slots may hold the same placeholder, so the isRecycled check skips a bitmap
        // already recycled through an earlier slot. Such a slot keeps its reference.
        int count = bitmaps.length;
        for (int i = 0; i < count; i++)
        {
            if (bitmaps[i] != null && !bitmaps[i].isRecycled())
            {
                bitmaps[i].recycle();
                bitmaps[i] = null;
            }
        }

        // This only asks the runtime to collect garbage; the collection may happen later or not at
        // all.
        System.gc();
    }
}
