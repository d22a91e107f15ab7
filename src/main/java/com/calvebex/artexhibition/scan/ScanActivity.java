package com.calvebex.artexhibition.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.utils.ScanResultUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: decodes a QR code seen by the camera. Started for a result (MainActivity,
 * ExhibitionActivity), it answers with "result_type" 1 and the decoded text in "result_string", or
 * "result_type" 2 when the frame holds no readable code. Started without one, it hands the text to
 * ScanResultUtils itself. Back closes it with no result.
 */
public class ScanActivity extends BaseActivity {

    /**
     * The camera is a device; this is its stand-in: the frame the camera sees. The host (or a test)
     * puts a picture here before the screen opens; each frame is read once.
     */
    public static Bitmap cameraFrame;

    private ImageView mBackIv;
    private TextView mTitleTv;
    private ImageView mPreviewIv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        mBackIv = (ImageView) findViewById(R.id.new_titlebar_back_iv);
        mTitleTv = (TextView) findViewById(R.id.new_titlebar_title_tv);
        mPreviewIv = (ImageView) findViewById(R.id.scan_preview_iv);
        mTitleTv.setText("扫一扫");
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        final Bitmap frame = cameraFrame;
        if (frame == null) {
            // Nothing in front of the camera: the screen keeps waiting.
            return;
        }
        cameraFrame = null;
        mPreviewIv.setImageBitmap(frame);
        mPreviewIv.post(new Runnable() {
            @Override
            public void run() {
                onDecoded(decode(frame));
            }
        });
    }

    /**
     * @param text the decoded text, or null when the frame held no readable code
     */
    private void onDecoded(String text) {
        if (getCallingActivity() != null) {
            Bundle bundle = new Bundle();
            if (text != null) {
                bundle.putInt("result_type", 1);
                bundle.putString("result_string", text);
            } else {
                bundle.putInt("result_type", 2);
            }
            Intent data = new Intent();
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
        } else if (text != null) {
            ScanResultUtils.doScanResult(this, text);
        }
        finish();
    }

    /**
     * Reads a QR code from the picture with zxing.
     */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
