package music.commonui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes read once at start; views use them for layout arithmetic.
 */
public class DimensionUtils {

    /**
     * Zero until initDimension runs. After that they keep those values unless it is called again.
     */
    public static int WIDTH_PIXELS;
    public static int HEIGHT_PIXELS;
    public static int DENSITY_DPI;
    public static int STATUS_BAR_HEIGHT;

    public static void initDimension(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WIDTH_PIXELS = dm.widthPixels;
        HEIGHT_PIXELS = dm.heightPixels;
        DENSITY_DPI = dm.densityDpi;
        STATUS_BAR_HEIGHT = getStatusBarHeight(context);
    }

    public static int dpToPx(float dp) {
        // Uses the system's density, not a Context's: 10 dp at density 2.75 gives round(27.5) =
        // 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The system's status bar height in pixels, or 0 when the platform doesn't say.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looked up by name in the framework's resources; an id of 0 means no such dimen.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
