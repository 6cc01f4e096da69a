/*
 * Device facts looked up once and then cached in nullable private fields, where null means not yet
 * computed. These include emulator detection, a device id, and the SIM country code. The cache
 * lives only for the process.
 */
package com.jalvavo.music.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

object DeviceUtils {
    /**
     * isEmulatorDevice and isEmulator both read and write this one field. Whichever stores a value
     * first decides what every later call of either method returns.
     */
    private var isEmulator : Boolean? = null
    private var deviceID : String?= null
    private var simCountryIso : String?=null

    /**
     * @return true means is emulator.
     */
    fun isEmulatorDevice():Boolean{
        if (isEmulator != null){
            return isEmulator as Boolean
        }
        var value = try {
            val clz = Build::class.java
            // Reads a static Build field by reflection. Any exception, such as the field not being
            // present, yields false, and that false is cached.
            val field = clz.getField("IS_EMULATOR")
            field.isAccessible = true
            field.getBoolean(clz)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // ignore.
            false
        }
        isEmulator = value
        return value
    }

    /**
     * @return  if is simulator.
     */
    fun isEmulator() : Boolean{
        if (isEmulator != null){
            return isEmulator as Boolean
        }
        var value = when {
            // This call caches its own result before the heuristics below run. The final value
            // then overwrites it.
            isEmulatorDevice() -> true
            Build.FINGERPRINT.startsWith("generic") -> true
            Build.FINGERPRINT.startsWith("unknown") -> true
            Build.MODEL.contains("google_sdk") -> true
            Build.MODEL.contains("Emulator") -> true
            Build.MODEL.contains("Android SDK built for x86") -> true
            Build.MANUFACTURER.contains("Genymotion") -> true
            Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") -> true
            Build.PRODUCT == "google_sdk" ||  Build.PRODUCT=="sdk"-> true
            else -> false
        }
        isEmulator = value
        return isEmulator as Boolean
    }

    /**
     * get a device id
     * @param ctx is needed.
     */
    fun getMarniDeviceId(ctx: Context):String{
        if (deviceID != null){
            return deviceID as String
        }else{
            deviceID = Settings.Secure.getString(ctx.getContentResolver(),
                    Settings.Secure.ANDROID_ID)
            // Falls back to Installation.id(ctx) when ANDROID_ID is null or empty. Whichever id
            // results is then kept for the rest of the process.
            if(TextUtils.isEmpty(deviceID)){
                deviceID = Installation.id(ctx)
            }
            return deviceID as String
        }
    }


    fun getSimCountryIso(ctx : Context) : String{
        if (simCountryIso != null){
            return simCountryIso as String
        }else{
            val manager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // In the null branch nothing is cached, so a later call queries the system service
            // again. Otherwise the manager's country code is stored and returned.
            return when(manager){
                null ->(simCountryIso ?: "")
                else -> {
                    simCountryIso = manager.simCountryIso
                    (simCountryIso as String)
                }
            }
        }
    }
}
