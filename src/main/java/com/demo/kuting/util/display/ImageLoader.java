/*
 * Loads images into ImageViews through Glide, switching to GIF handling when the path ends in
 * ".gif" in any letter case. Overloads take a Context, Activity or Fragment and pass it to
 * Glide.with; the Context form also serves the image picker through displayImage. GIFs load as
 * animations with source disk caching and a cross-fade, while other images load either directly or
 * with a 10% thumbnail first. Head images fall back to a fixed drawable when the path is empty.
 */
package com.demo.kuting.util.display;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.demo.kuting.R;
import com.demo.kuting.util.AbStrUtil;

/**
 * 基于Glide的图片加载工具
 */
public class ImageLoader implements imageselector.ImageLoader {

    // the image picker draws its thumbnails through this
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // Goes through the Context overload, so picker thumbnails get the empty check and
        // CENTER_CROP.
        displayNormalImage(context, path, imageView);
    }

    public static void displayNormalImage(Context context, String url, ImageView imageView, int loadingResId, boolean centerCrop) {
        // An empty url loads nothing and leaves the view showing whatever it had; non-GIF images
        // are always set to CENTER_CROP here.
        if (!AbStrUtil.isEmpty(url)) {
            if (isGif(url)) {
                displayGif(context, url, imageView);
            }else{
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).load(url).into(imageView);

            }
        }
    }

    public static void displayNormalImage(Context context, String path, ImageView imageView) {
        displayNormalImage(context, path, imageView, 0, true);
    }

    /**
     * Unlike the Context form there is no empty check here; isGif reports an empty path as not a
     * GIF, so it goes to the thumbnail branch.
     */
    public static void displayNormalImage(Activity context, String path, ImageView imageView) {
        if (isGif(path)){
            displayGif(context, path, imageView);
        } else {
            // thumbnail(0.1f) first shows a copy at 10% of the full size, which the full image
            // then replaces.
            Glide.with(context).load(path).thumbnail(0.1f).into(imageView);
        }
    }

    public static void displayNormalImage(Activity context, String path, ImageView imageView, int loadingResId) {
        if (isGif(path)){
            displayGif(context, path, imageView);
            // For a GIF the loading drawable becomes the background so it sits behind the animated
            // frames; for other images it is set as the content until Glide replaces it.
            imageView.setBackgroundResource(loadingResId);
        } else {
            imageView.setImageResource(loadingResId);

            Glide.with(context).load(path).thumbnail(0.1f).into(imageView);
        }
    }

    public static void displayNormalImage(Fragment context, String path, ImageView imageView) {
        if (isGif(path)){
            displayGif(context, path, imageView);
        } else {
            Glide.with(context).load(path).thumbnail(0.1f).into(imageView);
        }
    }

    public static void displayNormalImage(Context context, String path, ImageView imageView, boolean centerCrop) {
        displayNormalImage(context, path, imageView, 0, centerCrop);
    }

    /**
     * 展示头像，地址为空时显示默认头像
     */
    public static void displayHeadImage(Context context, String path, ImageView imageView) {
        if (AbStrUtil.isEmpty(path)) {
            imageView.setImageResource(R.drawable.oval_2);
        } else {
            Glide.with(context).load(path).crossFade().into(imageView);
        }


    }

    public static void displayGif(Context context, String url, ImageView imageView){
        // DiskCacheStrategy.SOURCE caches the original downloaded data, which the GIF decoder
        // needs to replay every frame.
        Glide.with(context).load(url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(imageView);
    }

    public static void displayGif(Activity context, String url, ImageView imageView){
        Glide.with(context).load(url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(imageView);
    }

    public static void displayGif(Fragment context, String url, ImageView imageView){
        Glide.with(context).load(url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(imageView);
    }

    public static boolean isGif(String url){
        // "A.GIF" counts as a GIF, but "a.gif?x=1" does not because only the string's end is
        // tested.
        return AbStrUtil.isEmpty(url) ? false : url.toLowerCase().endsWith(".gif");
    }
}
