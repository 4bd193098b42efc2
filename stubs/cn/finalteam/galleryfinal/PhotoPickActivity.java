/*
 * Part of the replacement for GalleryFinal 1.4.x: the picker screen GalleryFinal.openGalleryMuti
 * starts. It shows the platform's ACTION_GET_CONTENT picker (several images allowed), copies up
 * to the configured number of picked images into the app's cache folder "galleryfinal", reports
 * them to the callback on the main thread and finishes. Manifest entry (a translucent theme keeps
 * it invisible):
 * <activity android:name="cn.finalteam.galleryfinal.PhotoPickActivity"
 *     android:theme="@android:style/Theme.Translucent.NoTitleBar" />
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which picks from its own image grid and reports the gallery files' own
 * paths, this screen relies on the system picker and hands back copies made in the cache folder.
 * The copying runs on a background thread, and the result is delivered and the activity finished
 * on the main thread.
 */
public class PhotoPickActivity extends Activity {

    private static final int REQUEST_PICK = 0x6A01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (GalleryFinal.pending == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            // Recreated while the picker is open: its result comes to this instance.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, GalleryFinal.pending.maxSize > 1);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            deliver(null, "没有可用的相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            deliver(null, "已取消选择");
            return;
        }
        int maxSize = GalleryFinal.pending != null ? GalleryFinal.pending.maxSize : 1;
        final List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The system picker does not enforce the limit, so picks beyond maxSize are dropped
            // silently here instead of being refused while the user chooses.
            for (int i = 0; i < clip.getItemCount() && uris.size() < maxSize; i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            deliver(null, "没有选择图片");
            return;
        }
        final ContentResolver resolver = getContentResolver();
        final File folder = new File(getCacheDir(), "galleryfinal");
        folder.mkdirs();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PhotoInfo> photos = new ArrayList<>();
                long stamp = System.currentTimeMillis();
                for (int i = 0; i < uris.size(); i++) {
                    Uri uri = uris.get(i);
                    String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
                    File file = new File(folder, "pick_" + stamp + "_" + i + "." + (ext != null ? ext : "jpg"));
                    if (copy(resolver, uri, file)) {
                        photos.add(new PhotoInfo(file.getAbsolutePath()));
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (photos.isEmpty()) {
                            deliver(null, "图片读取失败");
                        } else {
                            deliver(photos, null);
                        }
                    }
                });
            }
        }, "galleryfinal-copy").start();
    }

    private static boolean copy(ContentResolver resolver, Uri uri, File file) {
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return false;
            }
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return file.length() > 0;
        } catch (IOException | RuntimeException e) {
            file.delete();
            return false;
        }
    }

    /** Reports to the waiting callback (success when photos is not null) and finishes. */
    private void deliver(List<PhotoInfo> photos, String error) {
        GalleryFinal.Request request = GalleryFinal.pending;
        GalleryFinal.pending = null;
        if (request != null && request.callback != null) {
            if (photos != null) {
                request.callback.onHanlderSuccess(request.requestCode, photos);
            } else {
                request.callback.onHanlderFailure(request.requestCode, error);
            }
        }
        finish();
    }
}
