/*
 * Glide calls onLoadStarted first, then either onResourceReady or onLoadFailed, and each writes
 * straight into the one ImageView given at construction.
 */
package app.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Puts a loaded bitmap, or the placeholder and error drawables, into an ImageView.
 */
public class SimpleGlideTarget extends SimpleTarget<Bitmap> {
    private ImageView mImageView;

    public SimpleGlideTarget(ImageView view) {
        mImageView = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
        // The animation argument is ignored, so the bitmap appears without a transition.
        mImageView.setImageBitmap(resource);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // A null placeholder clears the view's current image.
        mImageView.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        mImageView.setImageDrawable(errorDrawable);
    }
}
