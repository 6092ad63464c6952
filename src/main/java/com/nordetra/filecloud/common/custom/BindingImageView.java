/*
 * Static helpers that set images, colours and a few layout values on views, mostly by building
 * Glide requests that share a default placeholder, a replaceable error image in imgBroken and a
 * 0.1 thumbnail multiplier. Network-aware loaders check NetworkUtils.isMobile first and, on a
 * mobile connection, skip the real path so the error image is shown instead. loadCameraListImage
 * also saves a JPEG copy of each successful load in MKUtils under the given id and shows it as the
 * placeholder on the next call. setLoadImg changes the error image used by later calls that fall
 * back to imgBroken.
 */
package com.nordetra.filecloud.common.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.common.tools.Log;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.tools.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Databinding 属于视图设置相关公共配置
 */
public class BindingImageView {

    private static final String TAG = BindingImageView.class.getSimpleName();
    /**
     * 默认图片
     */
    private static final int imgPlaceholder = R.mipmap.ic_placeholder;

    /**
     * Not final: setLoadImg replaces it, and every loader that falls back to imgBroken reads the
     * new value on its next call.
     */
    private static int imgBroken = R.mipmap.ic_load_error;

    /**
     * 缩略图
     */
    private static final float thumbnail = 0.1f;

    /**
     * 设置加载失败时的图片
     */
    public static void setLoadImg(int loadImg) {
        // Only affects requests built after this call; images already requested keep the drawable
        // they were given.
        imgBroken = loadImg;
    }

    /**
     * 绑定图片
     */
    public static void setImageResource(ImageView imageView, int imgRes) {
        imageView.setImageResource(imgRes);
    }

    /**
     * 绑定图片
     */
    public static void setImageURI(ImageView imageView, Uri imgUri) {
        imageView.setImageURI(imgUri);
    }

    /**
     * 设置bitmap
     */
    public static void setImageBitmap(ImageView imageView, Bitmap bitmap) {
        // A null bitmap leaves the view's current image unchanged.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 设置图片着色
     */
    public static void setImageColor(ImageView imageView, int resId) {
        if (imageView != null) {
            imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), resId));
        }
    }

    /**
     * @param view
     * @param filePath
     */
    public static<T> void loadImageAndVideo(ImageView view, String filePath,DealDataListener listener) {
        if (view != null) {
            // frame() takes a time in microseconds, so 100000L picks the frame at 0.1 s when
            // filePath is a video; plain images load as usual. listener must be non-null, because
            // both callbacks call it.
            Glide.with(view.getContext()).load(filePath).frame(100000L)
                    .centerCrop()
                    .error(imgBroken)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<Drawable>() {
                        // Returning true tells Glide the failure is handled, so the error drawable
                        // is not applied; the view is hidden instead.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            view.setVisibility(View.GONE);
                            listener.dealData(0,view,0);
                            return true;  // 返回true表示已经处理错误
                        }

                        // Returning false lets Glide still place the drawable into the view after
                        // this callback.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            view.setVisibility(View.VISIBLE);
                            listener.dealData(0,view,0);
                            return false; // 返回false表示资源已成功准备
                        }
                    })
                    .into(view);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param view
     * @param cache
     * @param filePath
     */
    public static void loadRoundCornerImage(ImageView view, boolean cache, boolean isLoadMobile, String filePath,
                                            int placeholders, int error, int round) {
        // When isLoadMobile is false and the device is on mobile data, the model becomes null.
        // Glide then fails at once and shows the error image instead of fetching filePath.
        if (view != null) {
            boolean isMobile = NetworkUtils.isMobile(view.getContext());
            // RoundedCorners rejects a radius of 0 or less, so round values of 0 or below become
            // 1. For example, round = 0 gives a 1 px radius.
            Glide.with(view.getContext()).load(isLoadMobile || !isMobile ? filePath : null)
                    .placeholder(placeholders != 0 ? placeholders : R.mipmap.ic_placeholder)
                    .error(error != 0 ? error : imgBroken)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(round > 0 ? round : 1)))
                    .diskCacheStrategy(cache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(view);
        }
    }

    /**
     * @param view
     * @param filePath
     * @param placeholders
     * @param error
     * @param round
     */
    public static void loadCameraListImage(ImageView view, String id, String filePath,
                                           int placeholders, int error, int round) {
        // Results depend on network type and on MKUtils. On mobile data only the error image is
        // shown. Otherwise a cached JPEG stored under id becomes the placeholder while filePath
        // loads, and each successful load replaces that cache entry.
        if (view == null) {
            return;
        }
        try {
            /**
             * 获取设备信息缓存是否存在, 不存在用默认图填充
             */
            if (NetworkUtils.isMobile(view.getContext())) {
                Log.d(TAG, "当前使用移动网络加载图片（默认图）");
                //默认图 去掉占位图
                Glide.with(view.getContext()).load("")
                        .error(error != 0 ? error : imgBroken)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(round > 0 ? round : 1)))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(view);
                return;
            }
            Drawable drawable = null;
            boolean isDrawSuccess = false;
            // Starts true and is set false only in onLoadFailed; onResourceReady writes the cache
            // only while it is still true.
            AtomicBoolean fileExists = new AtomicBoolean(true);
            byte[] decode;
            WeakReference<Bitmap> currentBitmap;
            // The cache is read only for a non-empty id whose stored bytes are non-null and
            // non-empty; otherwise the resource placeholder is used.
            if (!TextUtils.isEmpty(id) && (decode = MKUtils.getInstance().decodeByteArray(id)) != null && decode.length != 0) {
                currentBitmap = new WeakReference<>(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                drawable = new BitmapDrawable(view.getResources(), currentBitmap.get());
                isDrawSuccess = true;
            }
            Log.d(TAG, "drawAble的空值判断" + drawable + "--placeholder" + placeholders);
            Drawable finalDrawable = drawable;
            // Sizes the decoded result to 423 by 290 and decodes it as RGB_565, which uses half
            // the memory per pixel of ARGB_8888.
            Glide.with(view.getContext())
                    // 因为Glide默认的请求选项是请求原始大小的图像，这意味着图像可能会在应用中显示为巨大的或较小的，并且可能会消耗大量的内存
                    // 这段代码中，Glide的默认请求选项被设置为使用RGB_565格式解码图像，而不是默认的ARGB_8888格式，以减小内存占用
                    .setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                    .load(filePath).override(423, 290)//控制缩放
                    .placeholder(isDrawSuccess ? drawable : AppCompatResources.getDrawable(view.getContext(), placeholders != 0 ? placeholders : R.mipmap.ic_placeholder))
                    .error(error == 0 ? AppCompatResources.getDrawable(view.getContext(), imgBroken) : (isDrawSuccess ? drawable : AppCompatResources.getDrawable(view.getContext(), error)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (e != null) {
                                Log.d(TAG, "下载资源失败" + e.getMessage() + "失败的camera图片的deviceId是" + id);
                            }
                            fileExists.set(false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            //下载成功删除缓存，添加新的缓存
                            if (fileExists.get()) {
                                // The old entry is removed only when one was decoded above; encode
                                // then stores the new bytes under the same id.
                                if (finalDrawable != null) {
                                    MKUtils.getInstance().remove(id);
                                }
                                WeakReference<Bitmap> resourceBitmap = new WeakReference<>(((BitmapDrawable) resource).getBitmap());
                                ByteArrayOutputStream os = new ByteArrayOutputStream();
                                //bitmap.compress:可能会报内存溢出,如果图片与长度过大.需要在外部调用 BitmapFactory.Options 建议设置压缩比例
                                resourceBitmap.get().compress(Bitmap.CompressFormat.JPEG, 60, os);
                                byte[] bytes = os.toByteArray();
                                MKUtils.getInstance().encode(id, bytes);
                            }

                            return false;
                        }
                    }).into(view);
        } catch (Exception e) {
            // Any exception thrown while building the request is logged and swallowed, leaving the
            // view as it was.
            LogUtils.d(TAG, "placeholder为空" + placeholders);
        }
    }

    /**
     * 加载图片
     *
     * @param view
     * @param filePath
     */
    public static void loadImageUrl(ImageView view, String filePath) {
        if (view != null) {
            // fitCenter scales the whole image to fit inside the view without cropping.
            RequestOptions options = RequestOptions.fitCenterTransform()
                    .placeholder(imgPlaceholder)
                    .error(imgBroken);

            // thumbnail(0.1f) also loads a copy at 10% of the target size, shown until the full
            // image is ready.
            Glide.with(view.getContext()).load(filePath).thumbnail(thumbnail).apply(options).into(view);
        }
    }

    /**
     * 是否显示分割线根据最后的位置
     */
    public static void showLineByPosition(View view, int position, int size) {
        // Hides the divider only when position equals size exactly; for example, position 4 with
        // size 4 gives GONE and position 3 gives VISIBLE.
        if (position == size) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * icon 图片
     */
    public static void loadIcon(ImageView view, int position) {
        if (view != null) {
            // position indexes ICON_RESOURCE, so it must be 0 to 5; any other value throws
            // ArrayIndexOutOfBoundsException.
            Glide.with(view.getContext()).load(ICON_RESOURCE[position]).into(view);
        }
    }

    private static final int[] ICON_RESOURCE = {R.mipmap.icon_memory, R.mipmap.icon_fight, R.mipmap.icon_emu,
            R.mipmap.icon_laguage, R.mipmap.icon_version, R.mipmap.icon_label};

    /**
     * icon 描述
     */
    public static void setText(TextView view, int position) {
        // position must be a valid index into the descItem string array.
        view.setText(view.getContext().getResources().getStringArray(R.array.descItem)[position]);
    }

    /**
     * 设置颜色
     *
     * @param textView
     * @param position
     */
    public static void setTextColor(TextView textView, int position) {
        if (textView != null) {
            // position indexes APPConstant.JOYFUL_COLORS and must be within its length.
            textView.setTextColor(APPConstant.JOYFUL_COLORS[position]);
        }
    }

    /**
     * 排行榜头像图片
     */
    public static void loadCircleImage(ImageView view, String path) {
        // Crops to a circle; no null check here, so view must be non-null.
        RequestOptions options = RequestOptions.circleCropTransform()
                .error(imgBroken);

        Glide.with(view.getContext()).load(path).thumbnail(thumbnail).apply(options).into(view);
    }

    public static void imageMarginLeft(ImageView view, int leftMargin) {
        try {
            // Works only when the view sits in a ConstraintLayout. Any other parent causes a
            // ClassCastException, which is caught and logged, leaving the margin unchanged.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = leftMargin;
            view.setLayoutParams(layoutParams);
        } catch (Exception exception) {
            Log.d(TAG, "转换错误:" + exception.getMessage());
        }
    }

    /**
     * 我的个人图片
     */
    public static void loadHeadPortrait(ImageView view, String path) {
        // Skips both caches, so a changed portrait at the same path is fetched again on every
        // call.
        RequestOptions options = RequestOptions.circleCropTransform()
                .error(imgBroken).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(view.getContext()).load(path).thumbnail(thumbnail).apply(options).into(view);
    }

    /**
     * @param cardView
     * @param i
     */
    public static void setBackgroundResource(CardView cardView, int i) {
        cardView.setBackgroundResource(i);
    }

    public static void setImagePosition(ImageView imageView, int i) {
        // Only indexes 0, 1 and 2 get rank icons; any other value leaves the current image
        // unchanged.
        if (i == 0) {
            imageView.setImageResource(R.mipmap.icon_rank_one);
        } else if (1 == i) {
            imageView.setImageResource(R.mipmap.icon_rank_two);
        } else if (2 == i) {
            imageView.setImageResource(R.mipmap.icon_rank_three);
        }
    }


}
