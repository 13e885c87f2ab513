/*
 * Scans QR codes from the camera preview. The camera is opened in onResume and released in onPause
 * or onDestroy. The preview starts only when both the camera and the surface exist, so it is
 * started by whichever of onResume and surfaceCreated comes second. Every frame is decoded until
 * one holds a code. The found flag then stops further decoding while onScan either asks the
 * presenter for the park or returns the text to the caller. A failed park lookup clears the flag,
 * so scanning resumes.
 */
package com.demo.kuting.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.demo.kuting.R;
import com.demo.kuting.activity.ParkInfoActivity;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.QRParkBean;
import com.demo.kuting.mvppresenter.parkinfo.ParkInfoPresenter;
import com.demo.kuting.mvpview.parkinfo.IParkInfoView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * QR scanner. Each camera preview frame is decoded until a code is found. Started with the
 * boolean extra "main" (home screen), the code is looked up as a park and ParkInfoActivity is
 * opened with it; otherwise the text goes back to the caller as result 1000 with extra "qr".
 */
public class CaptureActivity extends BaseToolBarActivity
        implements SurfaceHolder.Callback, Camera.PreviewCallback, IParkInfoView {

    private Camera mCamera;
    private Camera.Size mPreviewSize;
    private SurfaceHolder mHolder;
    /**
     * This is set and cleared by the surface callbacks. onResume reads it to know whether the
     * surface is already there.
     */
    private boolean hasSurface;
    // Set once a code is found, so later frames are skipped while it is handled.
    private boolean found;
    private QRCodeReader mReader = new QRCodeReader();
    /**
     * The presenter reports back through getParkInfoSuccess and getParkInfoFailed.
     */
    private ParkInfoPresenter mPresenter = new ParkInfoPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = (SurfaceView) findViewById(R.id.capture_preview);
        mHolder = preview.getHolder();
        mHolder.addCallback(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened again on every resume, because onPause releases it.
        mCamera = Camera.open();
        // The preview size is read once per open; onPreviewFrame uses it as the frame's width and
        // height.
        mPreviewSize = mCamera.getParameters().getPreviewSize();
        // The rotation applies only to what is shown; the frames passed to onPreviewFrame keep the
        // camera's own orientation.
        mCamera.setDisplayOrientation(90);
        mCamera.setPreviewCallback(this);
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause(), so no frame callback arrives on a camera
        // that is being given up.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is removed first, so no frame is delivered between stopping the preview
            // and releasing the camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Nulling the field makes the second call, from onDestroy after onPause, do nothing.
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        // The surface may come after onResume; in that case this is where the preview starts.
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not touched here; onPause releases it.
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames keep arriving after a hit, and this check skips them until getParkInfoFailed
        // clears the flag.
        if (found) {
            return;
        }
        // NV21: the first width*height bytes are the luminance plane.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data,
                mPreviewSize.width, mPreviewSize.height, 0, 0,
                mPreviewSize.width, mPreviewSize.height, false);
        Result result;
        try {
            result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No readable code in this frame.
            return;
        } finally {
            // The reader is reset after every attempt, whether the decode succeeded or not, so
            // each frame starts fresh.
            mReader.reset();
        }
        // The flag is set before onScan, so a frame arriving during the lookup is ignored.
        found = true;
        onScan(result.getText());
    }

    private void onScan(String text) {
        // With the "main" extra the scanner looks up the park itself and stays open until the
        // reply arrives; without it, it returns the text at once.
        if (getIntent().getBooleanExtra("main", false)) {
            showProgressDialog();
            mPresenter.getParkInfo(Constant.mCurrentUser.getUid(), text);
        } else {
            Intent data = new Intent();
            data.putExtra("qr", text);
            setResult(1000, data);
            finish();
        }
    }

    @Override
    public void getParkInfoSuccess(QRParkBean qRParkBean) {
        closeProgressDialog();
        Intent i = new Intent(this, ParkInfoActivity.class);
        i.putExtra("data", qRParkBean);
        // The scanner finishes after opening the park screen, so back does not return to it.
        startActivity(i);
        finish();
    }

    @Override
    public void getParkInfoFailed(String error) {
        closeProgressDialog();
        // Scanning goes on with the next frame.
        found = false;
    }
}
