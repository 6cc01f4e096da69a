package music.commonlibrary.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class AppUtils {

    /**
     * True when the calling process is the one named after the package, not one of its ":x"
     * sub-processes.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the process list can't be read, answers true so main-process setup still runs.
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        // If this pid isn't listed, the answer is also true.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // For package "a.b", process "a.b:remote" gives false.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
