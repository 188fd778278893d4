/*
 * Draws a bitmap onto a same-sized ARGB_8888 bitmap from Glide's pool in two passes. The first
 * pass fills a rounded rectangle, inset by margin on every side, with the border colour. The
 * second draws the photo through a shader into a rounded rectangle inset a further borderWidth.
 * The four settings form one string that serves as both the disk cache key and the hash, and
 * equals compares the same four values, so Glide treats transformations with equal settings as the
 * same.
 */
package com.seldenor.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation of the success-story promo photos: the picture inset by margin, its corners
 * rounded by radius, inside a border of the given colour ("#rrggbb") and width.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private final int radius, margin, borderWidth;
    private final String borderColor;

    public RoundedCornersTransformation(Context context, int radius, int margin, String borderColor, int borderWidth) {
        this.radius = radius;
        this.margin = margin;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth(), height = toTransform.getHeight();
        // The result keeps the source's size, not outWidth by outHeight; Glide's pool.get, unlike
        // getDirty, hands back cleared pixels, so everything outside the outer rectangle stays
        // transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        RectF outer = new RectF(margin, margin, width - margin, height - margin);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        border.setColor(Color.parseColor(borderColor));
        canvas.drawRoundRect(outer, radius, radius, border);
        Paint picture = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With no shader matrix, photo pixel (x, y) lands at canvas pixel (x, y): the photo is not
        // scaled, the inner rectangle shows the part beneath it, and margin plus border cover its
        // edges.
        picture.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For a 200×100 bitmap with margin 8, borderWidth 4 and radius 20, outer is (8, 8, 192,
        // 92) and inner is (12, 12, 188, 88), leaving a 4-pixel ring of border colour.
        RectF inner = new RectF(outer.left + borderWidth, outer.top + borderWidth, outer.right - borderWidth, outer.bottom - borderWidth);
        // The inner corner radius is clamped at 0, so a border wider than radius gives square
        // inner corners; in the example above it is 20 - 4 = 16.
        canvas.drawRoundRect(inner, Math.max(0, radius - borderWidth), Math.max(0, radius - borderWidth), picture);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("RoundedCornersTransformation" + radius + "/" + margin + "/" + borderColor + "/" + borderWidth).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin && ((RoundedCornersTransformation) o).borderWidth == borderWidth
                && ((RoundedCornersTransformation) o).borderColor.equals(borderColor);
    }

    @Override
    public int hashCode() {
        return ("RoundedCornersTransformation" + radius + "/" + margin + "/" + borderColor + "/" + borderWidth).hashCode();
    }
}
