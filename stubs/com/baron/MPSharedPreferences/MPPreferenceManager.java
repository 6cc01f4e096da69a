// Stand-in for com.baron.MPSharedPreferences (multi-process preferences): hands out the process's own SharedPreferences files.
package com.baron.MPSharedPreferences;

import android.content.Context;

public class MPPreferenceManager {

    private static Context sContext;

    /**
     * The authority names the provider the real library shares files through; here every process
     * reads the files directly.
     */
    public static void init(Context context, String authority) {
        sContext = context.getApplicationContext();
    }

    public static MPSharedPreferences getSharedPreferences(String name, int mode) {
        return new MPSharedPreferences(sContext.getSharedPreferences(name, mode));
    }
}
