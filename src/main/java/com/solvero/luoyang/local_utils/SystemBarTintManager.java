/*
 * Holds a Glide transformation that draws images with rounded corners.
 */
package com.solvero.luoyang.local_utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class SystemBarTintManager {

    /**
     * Glide圆角: draws the image with rounded corners of the given radius in px.
     */
    public static class GlideRoundedCornersTransform extends BitmapTransformation {

        /**
         * The corner type only enters the cache key and equality; drawing always rounds all four
         * corners.
         */
        public enum CornerType {
            ALL
        }

        private final float mRadius;
        private final CornerType mCornerType;

        public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
            this.mRadius = radius;
            this.mCornerType = cornerType;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the source's size, not outWidth and outHeight, and uses ARGB_8888
            // so the corners can be transparent.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The source becomes a shader, so the rounded rectangle is filled with the image
            // itself.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), mRadius, mRadius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Radius and type are in the key, so a 10 px and a 20 px version of one image are
            // cached separately.
            messageDigest.update(("GlideRoundedCornersTransform" + mRadius + mCornerType).getBytes(Charset.forName("UTF-8")));
        }

        /**
         * Equality and hashCode follow the same fields as the disk key, so Glide's memory cache
         * tells these transforms apart consistently.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof GlideRoundedCornersTransform
                    && ((GlideRoundedCornersTransform) o).mRadius == mRadius
                    && ((GlideRoundedCornersTransform) o).mCornerType == mCornerType;
        }

        @Override
        public int hashCode() {
            return ("GlideRoundedCornersTransform" + mRadius + mCornerType).hashCode();
        }
    }
}
