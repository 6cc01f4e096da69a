/*
 * Derives a global debug flag from whether the installed app is marked debuggable. DEBUG stays
 * false until initDebugInfo runs, so it should be called early, for example at application start.
 */
package music.commonlibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class BuildUtils {
    public static boolean DEBUG = false;
    /**
     * 判断是否是测试模式
     */
    public static boolean initDebugInfo(Context context){
        DEBUG = isApkInDebug(context);
        return DEBUG;
    }

    private static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // FLAG_DEBUGGABLE reflects the manifest's debuggable setting, which debug builds
            // normally turn on.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
