package com.brivitra.patientengagement.homepage.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.homepage.HomePageLayout;

/**
 * The view used to display the header background image, color gradient, and the
 * curved lower-right corner of the homepage header.
 */
public class HeaderBackgroundView extends View implements View.OnTouchListener {

    public RectF clipRect;
    public int brandColor;
    public int[] gradientColors;
    public Paint paint;
    public RectF imageRect;
    public Rect sourceRect;
    public Path clipPath;
    public Bitmap backgroundBitmap;
    public String selectedBackgroundName = null;
    public int selectedBackgroundIndex = 0;

    // Names of the header background images.
    public String[] backgroundNames = {"Abstract Floral", "Appalachian Exploration", "Arctic Beauty", "Beach Days", "Beirut Skyline",
            "Boston Skyline", "Bubble Up", "Canyon Mood", "Celebration", "Chalk Stars", "Chicago Skyline",
            "Conventional Contours", "Cosmos", "Cozy Neighborhood", "Dallas Skyline", "Desert Vista", "Detroit Skyline",
            "Dimensional Decor", "Enchanted Forest", "Everglades Hang Out", "Farmscape", "Flower Field",
            "Fruit Explosion", "Fun Forest", "Geo Flower Power", "Gradient Black", "Gradient White", "Handdrawn Floral",
            "Happy Hearts", "Helsinki Skyline", "Houston Skyline", "Just Dots", "Los Angeles Skyline",
            "Madison Skyline", "Medical Pattern", "Minneapolis Skyline", "Modern Blocks", "My Community",
            "New Orleans Skyline", "New York City Skyline", "Pediatric Planets", "Philadelphia Skyline",
            "Playful Palms", "Rockies", "Saint Louis Skyline", "San Francisco Skyline", "Seattle Skyline",
            "Serenity Lake", "Staccato Scores", "Starburst", "Sunflowers", "Thick Zig Zag", "Triangles",
            "Under The Sea", "Upward Paths", "Valley Shores", "Washington DC Skyline", "Watercolor Paper"};


    public HeaderBackgroundView(Context context) {
        super(context);
        initialize();
    }

    public HeaderBackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public HeaderBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Called by every constructor. The brand header image loads asynchronously. Until it arrives,
     * or if loading fails, only the brand color fills the clipped shape.
     */
    public final void initialize() {
        SessionManager.get().getContext().getOrganization().getBrandHeader(getContext(), new ImageLoadListener() {
            @Override
            public void onImageLoaded(@NonNull BitmapDrawable image, @Nullable ImageSource source) {
                setBackgroundBitmap(HeaderBackgroundView.this, image.getBitmap());
                invalidate();
            }
            @Override
            public void onImageLoadFailed(@NonNull ImageSource source) {
            }
        });

        // Needs a session context with an organization and theme already available.
        brandColor = SessionManager.get().getContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR);
        clipRect = new RectF();
        imageRect = new RectF();
        sourceRect = new Rect();
        clipPath = new Path();
        // Makes the view its own touch listener so that touches stop here.
        setOnTouchListener(this);

        // Calculate the gradient parameters.
        gradientColors = new int[] { brandColor, Color.argb(0, Color.red(brandColor), Color.green(brandColor), Color.blue(brandColor)) };
        // Create the base paint to draw the gradient.
        paint = new Paint();
        paint.setDither(true);
    }

    public static void setBackgroundBitmap(HeaderBackgroundView view, Bitmap bitmap) {
        view.backgroundBitmap = bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Default onDraw
        super.onDraw(canvas);

        // Setup clip rect. This is the bounding box for the clip path. Two of the points are set
        // from left to right and from top to bottom. This lets us create an oval that we can crop
        // with a rectangle to remove the top half. Left and right (width) are spread over a larger
        // area than the top and bottom (height). This is so the oval doesn't look so circular and
        // so the corner isn't too sharp at the bottom-right of the view.
        float width = HomePageLayout.getHeaderBackgroundOverflowWidth(getContext());
        // The oval reaches above the view by half the header height and sideways by the overflow
        // width. Only its lower edge falls inside the view. For example, with a 400 px view and
        // 100 px overflow, the oval spans -100 to 500.
        float height = HomePageLayout.getHeaderHeight(getContext()) / 2;
        clipRect.left = -1 * width;
        clipRect.top = -1 * height;
        clipRect.right = getWidth() + width;
        clipRect.bottom = getHeight();

        // The path is reused on every draw. Without the reset, ovals would pile up in the path.
        clipPath.reset();
        clipPath.addOval(clipRect, Path.Direction.CW);
        clipPath.close();

        // Now actually do the clipping. Everything drawn after this command will be clipped.
        canvas.clipPath(clipPath);

        // The brand color is drawn first, so it shows while the image is missing.
        canvas.drawColor(brandColor);

        if (backgroundBitmap != null) {
            // Calculate our rect, with the view's width and the header's height.
            imageRect.set(0, 0, getWidth(), HomePageLayout.getHeaderHeight(getContext()));
            // Calculate the aspect ratios of the image and the rect.
            float imageAspectRatio = (float) backgroundBitmap.getWidth() / (float) backgroundBitmap.getHeight();
            float rectAspectRatio = imageRect.width() / imageRect.height();
            // The image is cropped to cover the rect and anchored at the bottom. For example, a
            // 1000x500 image (2.0) in a 1000x250 rect (4.0) gives heightToDraw = 500 * 0.5 = 250,
            // so rows 250–500 are drawn.
            if (rectAspectRatio > imageAspectRatio) {
                // The width of the rect is relatively larger than the image, so let's grab the
                // entire width of the image, and zoom in while anchoring the bottom of the screen.
                sourceRect.left = 0;
                sourceRect.right = backgroundBitmap.getWidth();
                int heightToDraw = (int)(backgroundBitmap.getHeight() * (imageAspectRatio / rectAspectRatio));
                sourceRect.top = backgroundBitmap.getHeight() - heightToDraw;
                sourceRect.bottom = backgroundBitmap.getHeight();
            } else {
                // The height of the rect is relatively larger than the image. Calculate the
                // pixels we'll need.
                int subWidth = (int)(backgroundBitmap.getWidth() * (rectAspectRatio / imageAspectRatio));
                // Take half of the difference between the source image width and the pixels we will
                // need.
                int horizontalCrop = (backgroundBitmap.getWidth() - subWidth) / 2;
                sourceRect.left = horizontalCrop;
                sourceRect.right = backgroundBitmap.getWidth() - horizontalCrop;
                sourceRect.top = 0;
                sourceRect.bottom = backgroundBitmap.getHeight();
            }
            canvas.drawBitmap(backgroundBitmap, sourceRect, imageRect, null);

            // The shader is rebuilt on each draw because it depends on the current view height.
            // The top is fully brand-colored and the image shows more toward the bottom.
            Shader shader = new LinearGradient(0, 0, 0, getHeight(), gradientColors, new float[]{ 0, 1 }, Shader.TileMode.CLAMP);
            paint.setShader(shader);

            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // This function makes this View consume touch events, even though the view isn't an
        // interactible View, such as a Button or an EditText.
        return true;
    }

}
