/*
 * Static helpers that load an image from a URL, Uri or drawable resource into an ImageView through
 * Glide, picking placeholder or transform options by mode. The placeholder options are created by
 * initOptions on first use and then shared through static fields by all callers, so the context
 * passed first supplies their drawables. loadImageUri replaces defaultOptions with an error-only
 * option, which later default-mode loads then use.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.android.droi.searchbox.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderHelper {
    /**
     * Each field stays null until initOptions, or loadImageUri for defaultOptions, assigns it.
     */
    public static RequestOptions defaultOptions, lightOptions, cornerOptions, nightOptions, ratioOptions;

    /**
     * Night mode applies the cornerOptions placeholder; otherwise defaultOptions is used.
     */
    public static void loadImageByMode(boolean night, Context context, String domainUrl, ImageView imageView) {
        initOptions(context);
        if (night) {
            Glide.with(context).load(domainUrl).apply(cornerOptions).into(imageView);
        } else {
            Glide.with(context).load(domainUrl).apply(defaultOptions).into(imageView);
        }
    }

    /**
     * Each option is built only while its field is null, so later calls keep the first drawables.
     * context.getDrawable needs API 21 or later.
     */
    public static void initOptions(Context context) {
        if (defaultOptions == null) {
            defaultOptions = new RequestOptions().placeholder(context.getDrawable(2131624048));
        }
        if (lightOptions == null) {
            lightOptions = new RequestOptions().placeholder(context.getDrawable(2131624050));
        }
        if (cornerOptions == null) {
            cornerOptions = new RequestOptions().placeholder(context.getDrawable(2131623968));
        }
        if (nightOptions == null) {
            nightOptions = new RequestOptions().placeholder(context.getDrawable(2131623970));
        }
        if (ratioOptions == null) {
            ratioOptions = new RequestOptions().placeholder(context.getDrawable(2131623976));
        }
    }

    /**
     * Same flow as loadImageByMode, but with the nightOptions or lightOptions placeholder.
     */
    public static void loadImageByTheme(boolean night, Context context, String domainUrl, ImageView imageView){
        initOptions(context);
        if (night) {
            Glide.with(context).load(domainUrl).apply(nightOptions).into(imageView);
        }else {
            Glide.with(context).load(domainUrl).apply(lightOptions).into(imageView);
        }
    }

    public static void loadImageWithCorner(Context context, String domainUrl, ImageView imageView) {
        initOptions(context);
        Glide.with(context).load(domainUrl).apply(cornerOptions).into(imageView);
    }

    public static void loadCircleImage(Context context, String domainUrl, ImageView imageView) {
        initOptions(context);
        // Uses the cornerOptions placeholder, then a BorderRoundTransformation built from 1, a
        // color resource and the dp_5 pixel size.
        Glide.with(context).load(domainUrl).apply(cornerOptions).transform(
        new BorderRoundTransformation(context,
                1,
                context.getResources().getColor(R.color.literal_431908),
                context.getResources().getDimensionPixelSize(R.dimen.dp_5))).into(imageView);
    }

    public static void loadRoundedImage(Context context, String domainUrl, ImageView imageView) {
        initOptions(context);
        // Built on each call from the dp_5 dimension, so the corner radius is in pixels for the
        // current density.
        final RequestOptions roundedCornersOptions = RequestOptions.bitmapTransform(new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.dp_5)));
        Glide.with(context).load(domainUrl).apply(cornerOptions).apply(roundedCornersOptions).into(imageView);
    }

    public static void loadImageWithTransform(Context context, String domainUrl, ImageView imageView) {
        initOptions(context);
        // The placeholder here is a fixed resource rather than a shared option, and the cross-fade
        // runs when the image arrives.
        final RequestOptions photo = new RequestOptions()
        .placeholder(R.drawable.download_base_message_clear);

        Glide.with(context).load(domainUrl).apply(photo).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadImageResource(Context context, int drawable, ImageView imageView) {
        initOptions(context);
        // Loads the resource without any of the shared options.
        Glide.with(context).load(drawable).into(imageView);
    }

    public static void loadImage(Context context, String domainUrl, ImageView imageView) {
        // Day-mode load that uses the default placeholder.
        loadImageByMode(false, context, domainUrl, imageView);
    }

    public static void loadImageUri(Context context, Uri image, ImageView imageView) {
        // Overwrites the shared defaultOptions, so later loadImage and loadImageRes calls get this
        // error drawable and no placeholder.
        defaultOptions = new RequestOptions().error(R.drawable.weather_default_logo);
        Glide.with(context).load(image).apply(defaultOptions).into(imageView);
    }

    public static void loadImageRes(Context context, int drawableId, ImageView imageView) {
        initOptions(context);
        Glide.with(context).load(drawableId).apply(defaultOptions).into(imageView);
    }
}
