// Stand-in for Fabric's Kit (io.fabric.sdk.android:fabric, not served): one SDK that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
