/*
 * Replacement for TakePhoto 4.x's TakePhotoImpl: only the members this app calls.
 * Picking is handed to the platform (ACTION_IMAGE_CAPTURE, ACTION_PICK or ACTION_GET_CONTENT);
 * the result is cropped here to a centre square of outputX x outputY, written as JPEG to the
 * output Uri's file, then compressed to at most maxSize bytes by lowering the JPEG quality.
 * Cropping and compressing run on a worker thread; the listener is called on the main thread.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import androidx.exifinterface.media.ExifInterface;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands the pick to the platform camera or gallery. A worker thread then cuts the centre square of
 * the image, scales it to outputX by outputY, and writes it as JPEG. If the file is over maxSize,
 * it re-encodes at lower quality, and halves the size when needed, until it fits. The result is
 * reported on the main thread. No crop screen is ever shown, so the user cannot choose the area,
 * unlike TakePhoto, whose crop step lets the user move and resize the crop frame.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 0x3A01;
    private static final int REQUEST_PICK = 0x3A02;
    private static final String KEY_OUTPUT = "takephoto.output";
    private static final String KEY_CROP = "takephoto.crop";
    private static final String KEY_COMPRESS = "takephoto.compress";
    private static final String KEY_CAPTURE = "takephoto.capture";

    private final Activity activity;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private File captureFile;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable(KEY_OUTPUT);
        cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP);
        CompressConfig savedCompress = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS);
        if (savedCompress != null) {
            compressConfig = savedCompress;
        }
        String capturePath = savedInstanceState.getString(KEY_CAPTURE);
        captureFile = capturePath != null ? new File(capturePath) : null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT, outPutUri);
        outState.putSerializable(KEY_CROP, cropOptions);
        outState.putSerializable(KEY_COMPRESS, compressConfig);
        if (captureFile != null) {
            outState.putString(KEY_CAPTURE, captureFile.getPath());
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        captureFile = new File(folder(activity), "capture_" + System.currentTimeMillis() + ".jpg");
        // The camera app gets a content:// Uri (file:// Uris may not leave the app from Android 7 on).
        Uri captureUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".takephoto.capture", captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.setClipData(ClipData.newRawUri("output", captureUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            fail("没有可用的相机");
        }
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(pick, REQUEST_PICK);
            return;
        } catch (ActivityNotFoundException ignored) {
            // fall back to the document picker below
        }
        Intent get = new Intent(Intent.ACTION_GET_CONTENT);
        get.setType("image/*");
        get.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(get, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            fail("没有可用的相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAPTURE && captureFile != null) {
                captureFile.delete();
            }
            listener.takeCancel();
            return;
        }
        Uri source = null;
        if (requestCode == REQUEST_CAPTURE) {
            if (captureFile != null && captureFile.length() > 0) {
                source = Uri.fromFile(captureFile);
            }
        } else if (data != null) {
            source = data.getData();
        }
        if (source == null) {
            fail("没有获取到图片");
            return;
        }
        process(source, requestCode == REQUEST_CAPTURE ? captureFile : null);
    }

    private void process(final Uri source, final File tempFile) {
        ProgressDialog shown = null;
        if (showCompressDialog) {
            try {
                shown = ProgressDialog.show(activity, null, "正在处理图片...", true, false);
            } catch (RuntimeException ignored) {
                // the activity is going away; work on without the dialog
            }
        }
        final ProgressDialog dialog = shown;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                String error = null;
                try {
                    path = cropAndCompress(source);
                } catch (Exception e) {
                    error = "图片处理失败：" + e.getMessage();
                } catch (OutOfMemoryError e) {
                    error = "图片太大，处理失败";
                }
                if (tempFile != null) {
                    tempFile.delete();
                }
                final String result = path;
                final String message = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            try {
                                dialog.dismiss();
                            } catch (RuntimeException ignored) {
                                // window already gone
                            }
                        }
                        if (result != null) {
                            listener.takeSuccess(TResult.of(new TImage(result)));
                        } else {
                            fail(message);
                        }
                    }
                });
            }
        }, "takephoto-crop").start();
    }

    /** Crops, writes the output file, compresses; returns the path of the final file. */
    private String cropAndCompress(Uri source) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = open(resolver, source);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("无法读取图片");
        }
        int outX = cropOptions != null ? cropOptions.getOutputX() : 0;
        int outY = cropOptions != null ? cropOptions.getOutputY() : 0;
        int target = Math.max(outX, outY);
        if (target <= 0) {
            target = 1024;
        }
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        while (shortSide / (sample * 2) >= target) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = open(resolver, source);
        Bitmap decoded;
        try {
            decoded = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (decoded == null) {
            throw new IOException("无法读取图片");
        }

        // Centre square, turned upright, scaled to outputX x outputY.
        int side = Math.min(decoded.getWidth(), decoded.getHeight());
        int x = (decoded.getWidth() - side) / 2;
        int y = (decoded.getHeight() - side) / 2;
        Matrix matrix = new Matrix();
        matrix.setRotate(readRotation(resolver, source));
        matrix.postScale((outX > 0 ? outX : side) / (float) side, (outY > 0 ? outY : side) / (float) side);
        Bitmap cropped = Bitmap.createBitmap(decoded, x, y, side, side, matrix, true);
        if (cropped != decoded) {
            decoded.recycle();
        }

        File folder = folder(activity);
        File cropFile = outPutUri != null && "file".equals(outPutUri.getScheme()) && outPutUri.getPath() != null
                ? new File(outPutUri.getPath())
                : new File(folder, "crop_" + System.currentTimeMillis() + ".jpg");
        File parent = cropFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        cropped.compress(Bitmap.CompressFormat.JPEG, 95, bytes);
        write(bytes, cropFile);

        int maxSize = compressConfig != null ? compressConfig.getMaxSize() : 0;
        if (maxSize <= 0 || cropFile.length() <= maxSize) {
            return cropFile.getPath();
        }
        Bitmap bitmap = cropped;
        int quality = 90;
        while (true) {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (bytes.size() <= maxSize) {
                break;
            }
            if (quality > 10) {
                quality -= 10;
            } else if (bitmap.getWidth() > 64 && bitmap.getHeight() > 64) {
                // Still too big at the lowest quality: halve the size and start again.
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                quality = 90;
            } else {
                break;
            }
        }
        // Earlier compressed copies are no longer needed.
        File[] old = folder.listFiles();
        if (old != null) {
            for (File f : old) {
                if (f.getName().startsWith("compress_")) {
                    f.delete();
                }
            }
        }
        File compressed = new File(folder, "compress_" + System.currentTimeMillis() + ".jpg");
        write(bytes, compressed);
        return compressed.getPath();
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("无法读取图片");
        }
        return in;
    }

    private static void write(ByteArrayOutputStream bytes, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
    }

    private static int readRotation(ContentResolver resolver, Uri uri) {
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return 0;
            }
            try {
                int orientation = new ExifInterface(in).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } finally {
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private void fail(String msg) {
        listener.takeFail(TResult.of(null), msg);
    }

    /** The cache folder "takephoto" (served to the camera by the manifest's FileProvider): capture and compressed files. */
    private static File folder(Context context) {
        File dir = new File(context.getCacheDir(), "takephoto");
        dir.mkdirs();
        return dir;
    }
}
