/*
 * Glide helpers for showing images. showPicWithUrl loads a picture with a fallback resource, and
 * blurBgPic loads one through a private blur transformation. The transformation identifies itself
 * by a fixed ID, so Glide's caches treat every instance as the same transform and reuse blurred
 * results.
 */
package com.solvero.luoyang.live.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class TCUtils {

    /**
     * Loads the picture, with the default image for an empty address or a failed load.
     */
    public static void showPicWithUrl(Context context, ImageView view, String url, int defaultResId) {
        // The literal text "null" is treated like an empty address, so no request is made for it.
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            view.setImageResource(defaultResId);
        } else {
            // The placeholder shows while loading and the error image after a failed load; both
            // use the same default.
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(defaultResId).error(defaultResId)).into(view);
        }
    }

    /**
     * 模糊背景: the picture, or the default image when there is none, blurred.
     */
    public static void blurBgPic(Context context, ImageView view, String url, int defaultResId) {
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation());
        // Without an address the default resource itself is blurred rather than shown plain.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(defaultResId).apply(options).into(view);
        } else {
            Glide.with(context).load(url).apply(options.error(defaultResId)).into(view);
        }
    }

    /**
     * Blurs by scaling down to a tenth and back up with filtering.
     */
    private static class BlurTransformation extends BitmapTransformation {

        private static final String ID = "TCUtils.BlurTransformation";

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Example: a 400 by 300 target shrinks to 40 by 30 and is scaled back up, which loses
            // detail. Math.max keeps each side at least 1 pixel when a side is under 10, since a
            // zero size would fail.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, outWidth / 10), Math.max(1, outHeight / 10), true);
            return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Writes the same bytes for every instance, matching equals and hashCode, so
            // disk-cached blurred images are shared across requests.
            messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }
}
