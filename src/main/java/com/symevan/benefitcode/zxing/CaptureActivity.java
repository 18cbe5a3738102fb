/*
 * Ties the camera to onResume and onPause, and the preview to the surface: the preview starts once
 * the camera is open and the surface exists, from onResume or surfaceCreated, whichever comes
 * second. Each frame goes through decode with one shared reader. The first text found ends the
 * activity, and the done flag turns frames already queued into no-ops.
 */
package com.symevan.benefitcode.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.symevan.benefit.R;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Scan screen. Shows the camera preview and decodes each preview frame (NV21, whose first
 * width*height bytes are the luminance) until a barcode is found, then returns its text as the
 * extra "result" with RESULT_OK. Back or cancel returns RESULT_CANCELED. Callers:
 * presenter/TerminalPresenter.startCaptureActivity (terminal number fields, request codes 1130 and
 * 1131).
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    private SurfaceView preview_view;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed, so onResume knows whether to start
     * the preview itself or wait for the callback.
     */
    private boolean hasSurface;
    private boolean done;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        preview_view = (SurfaceView) findViewById(R.id.preview_view);
        findViewById(R.id.capture_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // Terminal labels carry the number as a 1D code or a QR code.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting the reader to these five formats keeps it from trying the others on every
        // frame; TRY_HARDER spends more time per frame for better reads.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.DATA_MATRIX));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
        preview_view.getHolder().addCallback(this);
        if (hasSurface) {
            startPreview(preview_view.getHolder());
        }
    }

    @Override
    protected void onPause() {
        if (!hasSurface) {
            preview_view.getHolder().removeCallback(this);
        }
        // The camera is released before super.onPause, so other apps can open it while this screen
        // is hidden.
        closeCamera();
        super.onPause();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() gives null when there is no back-facing camera and throws when the
            // camera is busy or refused; either way the screen closes with a toast and
            // RESULT_CANCELED.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, R.string.capture_no_camera, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Rotates only the shown preview by 90 degrees for portrait; the frames handed to
        // onPreviewFrame are not rotated.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopPreview and release, so no frame reaches
            // onPreviewFrame for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Decodes one frame; a frame without a readable code is dropped and the next one is tried.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (done || data == null || cam == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        // A 640x480 preview needs at least 307200 bytes, the luminance plane that decode reads;
        // shorter buffers are skipped.
        if (size == null || data.length < size.width * size.height) {
            return;
        }
        String text = decode(data, size.width, size.height);
        if (text != null) {
            // Set before finish, so frames already queued before the activity closes return at
            // once.
            done = true;
            Intent intent = new Intent();
            intent.putExtra("result", text);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private String decode(byte[] data, int width, int height) {
        // The crop covers the whole frame (offset 0,0, full width and height), and the image is
        // not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Clears the reader's state after every attempt, found or not, so the next frame
            // starts fresh.
            reader.reset();
        }
    }
}
