// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, not served): a crash-reporting kit with no service to report to.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
