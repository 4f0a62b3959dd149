/*
 * Runs a camera QR and barcode scanner screen that hands the decoded text back to the activity
 * that started it. Codes arrive either from the live ScanView through onScanSuccess or from a
 * picked image decoded by readCodeFromPath, and both paths end in finishWithResult, which closes
 * the screen only when the code is non-null. Within this class the flashlight state in
 * flashlightOn is changed by turnOnFlashlight and turnOffFlashlight, which keep the button
 * background and the camera light in step. The camera follows the lifecycle: it is opened and
 * scanning in onResume, stopped and closed in onPause, and released with the sound pool in
 * onDestroy.
 */
package com.dravivia.scancode.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elranix.lib_base.pictureselector.PictureHelper;
import com.dravivia.scancode.R;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.compat.ActivityCompat;
import me.devilsen.czxing.compat.ContextCompat;
import me.devilsen.czxing.util.BarCodeUtil;
import me.devilsen.czxing.util.BitmapUtil;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

public class QrActivity extends AppCompatActivity implements ScanListener, ScanListener.AnalysisBrightnessListener {

    /**
     * Request code that onActivityResult matches to recognise a returned image pick.
     */
    private final int REQUEST_IMAGE = 100;
    /**
     * Gates onKeyDown; when false, every key, the volume keys included, goes to the default
     * handling.
     */
    public Boolean volumeKeyFlashEnabled = true;
    public ScanView scanView;
    public View lightView;
    /**
     * Last flashlight state this screen asked for; onLightBtn reads it to decide which way to
     * toggle.
     */
    public Boolean flashlightOn = false;

    public SoundPool soundPool;
    /**
     * Stays 0 until onCreate stores the handle from SoundPool.load; onScanSuccess replays that
     * handle on each scan.
     */
    public int soundId = 0;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, such as a cancelled pick, are ignored and the scanner stays open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {
            String code = readCodeFromImage(data);
            finishWithResult(code);
        }
    }

    /**
     * Returns the decoded code text of the picked image, not its path. It returns null when the
     * intent has no URI, the query returns no cursor, or no code is found in the image.
     */
    public final String readCodeFromImage(Intent data){
        Uri uri = data.getData();
        if (uri == null) return null;
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        if (cursor == null) return null;
        cursor.moveToFirst();
        // The path comes from the DATA column of the first row, and the cursor is closed before
        // the slower image decode starts.
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String imagePath = cursor.getString(columnIndex);
        cursor.close();

        return readCodeFromPath(imagePath);
    }

    public final String readCodeFromPath(String imagePath){
        Bitmap bitmap = BitmapUtil.getDecodeAbleBitmap(imagePath);
        // An unreadable path gives null just as a missing code does, so callers treat both cases
        // the same way.
        if (bitmap == null) return null;
        CodeResult result = BarcodeReader.getInstance().read(bitmap);
        if (result == null){
            Log.e("Scan >>> ", "no code");
            return null;
        }
        Log.e("Scan >>> ", result.getText());
        return result.getText();
    }

    public final void finishWithResult(String code){
        // A null code leaves the activity open, so a failed image decode drops the user back into
        // live scanning instead of closing.
        if(code != null) {
            // The launching intent is reused as the result, so any extras the caller put in come
            // back alongside SCAN_RESULT.
            Intent intent = getIntent();
            intent.putExtra("SCAN_RESULT", code);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public final void requestCameraPermission() {
        // Asks only when CAMERA is not yet granted, using request code 1.
        boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    public final void openImagePicker() {
        PictureHelper.INSTANCE.selectMediaForActivity(this, SelectMimeType.ofImage(), 1, null, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first picked item is decoded.
                String path = result.get(0).getRealPath();
                String code = readCodeFromPath(path);
                if (code != null) {
                    finishWithResult(code);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateLightButton(boolean lightOn) {
        // Skips the background change when lightView was not found in the layout.
        if (lightView != null) {
            lightView.setBackground(this.getDrawable(lightOn ? R.drawable.sc_btn_bg_selected: R.drawable.sc_btn_bg_normal));
        }
    }

    public final void turnOffFlashlight() {
        // The flag and button are updated before the camera call, so they stay in agreement even
        // when scanView is null.
        flashlightOn = false;
        updateLightButton(flashlightOn);
        if (scanView != null) scanView.closeFlashlight();
    }

    public final void turnOnFlashlight() {
        flashlightOn = true;
        updateLightButton(flashlightOn);
        if (scanView != null) scanView.openFlashlight();
    }

    @Override
    public void onAnalysisBrightness(boolean isDarkEnv) {
        // Only logs the brightness; the flashlight is never switched automatically here.
        if (isDarkEnv) {
            Log.d("analysisBrightness", "您处于黑暗的环境，建议打开手电筒");
        } else {
            Log.d("analysisBrightness", "正常环境，如果您打开了手电筒，可以关闭");
        }
    }

    @Override
    public void onOpenCameraError() {
        Log.e("onOpenCameraError", "onOpenCameraError");

    }

    @Override
    public void onScanSuccess(String result, BarcodeFormat format) {
        // Plays at full left and right volume, priority 1, with loop 0 (no repeat) and normal rate
        // 1, before the screen closes.
        soundPool.play(soundId, 1, 1, 1, 0, 1);

        finishWithResult(result);
    }


    public void onBack(View view) {
        finish();
    }

    public void onImgBtn(View view) {
        openImagePicker();
    }

    public void onLightBtn(View view) {
        // Toggles from the stored flag rather than from the camera, so the two can only differ if
        // scanView was null.
        if (!flashlightOn) {
            turnOnFlashlight();
        } else {
            turnOffFlashlight();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_acrivity_qr2);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("扫一扫");

        scanView = findViewById(R.id.surface_customize_view_scan);
        lightView = findViewById(R.id.iv_light);

        ImmersionBar.setStatusBarView(this, findViewById(R.id.status_bar_view));
        ImmersionBar.with(this).navigationBarColor(com.elranix.lib_base.R.color.white).statusBarColor(com.elranix.lib_base.R.color.white).init();



        ScanBoxView mScanBoxView = scanView.getScanBox();
        // The negative offset moves the box up by 100 dp; dp2px turns each dp size into pixels for
        // this screen's density, giving a 240 by 240 dp square.
        mScanBoxView.setBoxTopOffset(-BarCodeUtil.dp2px(this, 100));
        mScanBoxView.setBorderSize(BarCodeUtil.dp2px(this, 240), BarCodeUtil.dp2px(this, 240));
        // Translucent black mask around the box; the scan line gets three colours, with the same
        // value at both ends.
        mScanBoxView.setMaskColor(Color.parseColor("#B3000000"));
        mScanBoxView.setCornerColor(Color.parseColor("#FF01906C"));
        mScanBoxView.setBorderColor(Color.parseColor("#FFFFFFFF"));
        mScanBoxView.setScanLineColor(Arrays.asList(Color.parseColor("#1A009670"), Color.parseColor("#00FFBE"), Color.parseColor("#1A009670")));
        // Hides the scan box's own flashlight icon; here the light is toggled by onLightBtn and
        // the volume keys.
        mScanBoxView.invisibleFlashLightIcon();

        // Listeners are set here, before onResume starts scanning, so the first result already
        // reaches this activity.
        scanView.setScanListener(this);
        scanView.setAnalysisBrightnessListener(this);

        // The sound is loaded once per activity and released in onDestroy.
        soundPool = new SoundPool.Builder().build();
        soundId = soundPool.load(this, R.raw.voice_correct, 1);
        requestCameraPermission();
    }


    /**
     * 音量加键打开手电筒，音量减键关闭手电筒
     *
     * @param keyCode  keyCode
     * @param keyEvent keyEvent
     * @return 是否已处理该按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Other keys, or any key while this is off, fall through to the default handling.
        if (volumeKeyFlashEnabled) {
            if (keyCode == 24) {
                turnOnFlashlight();
                return true;
            } else if (keyCode == 25) {
                turnOffFlashlight();
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is reopened on every resume because onPause closes it.
        scanView.openCamera();
        scanView.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scanning stops before the camera closes, reversing the order used in onResume.
        scanView.stopScan();
        scanView.closeCamera();
    }

    @Override
    public void onDestroy() {
        // The scanner and sound pool are released before super.onDestroy.
        scanView.onDestroy();
        soundPool.release();
        super.onDestroy();
    }
}
