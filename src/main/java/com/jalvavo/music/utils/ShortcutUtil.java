/*
 * Creates, removes and detects home-screen shortcuts through the launcher install and uninstall
 * broadcasts and the launcher's own favorites provider. Detection finds the default home app,
 * collects that app's provider authorities ending in ".settings" that are guarded by settings read
 * or write permissions, and queries each one's favorites table by title or icon resource.
 * createShortcut skips creation when a match exists, asks the launcher to drop a same-named
 * shortcut, then broadcasts an install request. For the app-name shortcut it also stores the name
 * in MusicPre, so a shortcut made under an earlier name still counts as existing.
 */
package com.jalvavo.music.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.jalvavo.music.R;

import java.util.ArrayList;

public class ShortcutUtil {

    /**
     * 获取用户当前默认launcher
     *
     * @return 用户当前默认的launcher的包名 ，如果没有或者未设置，那么是空字符
     */
    public static String getCurLauncher(Context aContext) {
        String vRet = "";
        if (aContext != null) {
            Intent vIntent = new Intent(Intent.ACTION_MAIN);
            vIntent.addCategory(Intent.CATEGORY_HOME);
            PackageManager vMgr = aContext.getPackageManager();
            if (vMgr != null) {
                ResolveInfo vResInfo = vMgr.resolveActivity(vIntent, 0);
                // A resolved package of "android" is the system chooser shown when no default home
                // app is set, so it is treated as no launcher.
                if (vResInfo != null && vResInfo.activityInfo != null && vResInfo.activityInfo.packageName != null &&
                        !vResInfo.activityInfo.packageName.equals("android")) {
                    vRet = vResInfo.activityInfo.packageName;
                }
            }
        }

        return vRet;
    }

    /**
     * Matches by title only and returns true at the first authority whose favorites table has a
     * row with exactly that title; a null context, empty name, missing launcher or failure of
     * every query gives false.
     */
    public static boolean isShortcutExt(Context aContext, String aShortcutName) {
        boolean vRet = false;

        if (aContext != null && !TextUtils.isEmpty(aShortcutName)) {
            Cursor vCursor = null;

            ContentResolver vCtResolver = aContext.getContentResolver();
             String vLauncherName = getCurLauncher(aContext);
            if (!TextUtils.isEmpty(vLauncherName) && vCtResolver != null) {
                ArrayList<String> vAuthortys = getAuthorFromLauncherByPer(aContext, vLauncherName);
                if (vAuthortys != null && vAuthortys.size() > 0) {
                    StringBuilder vUriStr = new StringBuilder();
                    for (String vTmp : vAuthortys) {
                        // content://com.android.launcher3.settings/favorites?notify=true
                        vUriStr.delete(0, vUriStr.length());
                        vUriStr.append("content://");
                        vUriStr.append(vTmp);
                        vUriStr.append("/favorites?notify=true");
                        Uri vUri = Uri.parse(vUriStr.toString());
                        try {
                            vCursor = vCtResolver.query(vUri, new String[] { "title" }, "title=? ", new String[] { aShortcutName }, null);
                            if (vCursor != null) {
                                if (vCursor.getCount() > 0) {
                                    vRet = true;
                                    break;
                                } else if (!vCursor.isClosed()) {
                                    vCursor.close();
                                    vCursor = null;
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (vCursor != null && !vCursor.isClosed()) {
                                vCursor.close();
                                vCursor = null;
                            }
                        }
                    }
                }
            }
        }

        return vRet;
    }

    /**
     * Keeps each authority once, and only those ending in ".settings" whose read permission ends
     * in READ_SETTINGS or whose write permission ends in WRITE_SETTINGS. Any failure, including an
     * unknown package, yields an empty list rather than null.
     */
    private static ArrayList<String> getAuthorFromLauncherByPer(Context aContext, String aLauncherPkgName) {
        ArrayList<String> vRet = new ArrayList<String>();
        if (aContext != null && !TextUtils.isEmpty(aLauncherPkgName)) {
            PackageManager vMgr = aContext.getPackageManager();
            if (vMgr != null) {
                try {
                    PackageInfo vPkgInfo = vMgr.getPackageInfo(aLauncherPkgName, PackageManager.GET_PROVIDERS);
                    if (vPkgInfo != null && vPkgInfo.providers != null && vPkgInfo.providers.length > 0) {
                        for (ProviderInfo vInfo : vPkgInfo.providers) {
                            if (!TextUtils.isEmpty(vInfo.authority) && !vRet.contains(vInfo.authority)) {
                                if ((vInfo.readPermission != null && vInfo.readPermission.endsWith("READ_SETTINGS")) && vInfo.authority.endsWith(".settings")) {
                                    vRet.add(vInfo.authority);
                                }

                                // The contains check stops an authority that carries both
                                // permissions from being added twice.
                                if ((vInfo.writePermission != null && vInfo.writePermission.endsWith("WRITE_SETTINGS")) && !vRet.contains(vInfo.authority) && vInfo.authority.endsWith(".settings")) {
                                    vRet.add(vInfo.authority);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return vRet;
    }

    /**
     * 创建快捷方式
     *
     * @param aNameId 名称id
     * @param aIconId 图标id
     */
    public static boolean createShortcut(Context context, int aNameId, int aIconId, Class<?> cls) {
        // Returns true only when the install broadcast was sent.
        boolean vRet = false;

        String lastShortCutName = null;
        // Only the app-name shortcut consults the stored name; other ids pass null, which the
        // three-argument isShortcutExt treats as no match.
        if (aNameId == R.string.app_name) {
            lastShortCutName = MusicPre.getIns(context).getShortcutName();
        }

        // Both checks must find nothing; each also matches by icon, so an existing shortcut with
        // the same icon under any title blocks creation.
        if (!isShortcutExt(context, context.getString(aNameId), aIconId) && !isShortcutExt(context, lastShortCutName, aIconId)) {
            deleteShortCut(context, cls, aNameId);
            // 开始添加快捷方式
            Intent intent = new Intent();
            intent.setPackage(context.getPackageName());
            intent.setClass(context, cls);
            if (aNameId == R.string.app_name) {
                // The launcher category and the stored name apply only to the app-name shortcut;
                // the stored name is what the next call reads as lastShortCutName.
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                MusicPre.getIns(context).setShortcutName(context.getString(aNameId));
            }
            intent.setAction(Intent.ACTION_MAIN);
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcut.putExtra("duplicate", false);//不允许重复创建
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(aNameId));
            // The icon is passed as a resource reference, whose full resource name is the same
            // value the icon query compares with the iconResource column.
            Intent.ShortcutIconResource ico = Intent.ShortcutIconResource.fromContext(context, aIconId);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, ico);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            context.sendBroadcast(shortcut);
            vRet = true;
        }

        return vRet;
    }

    /**
     * Always builds the target with the launcher category, which matches the intent createShortcut
     * builds for the app-name shortcut; for other ids createShortcut adds no category, so the two
     * target intents differ.
     */
    public static void deleteShortCut(Context context, Class<?> cls, int aNameId) {
        // 清除以前的快捷方式
        Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(aNameId));

        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setClass(context, cls);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        context.sendBroadcast(shortcut);
    }

    /**
     * Per authority, checks the icon resource first and then the title, returning true on the
     * first hit; a null or empty name returns false without checking the icon.
     */
    public static boolean isShortcutExt(Context aContext, String aShortcutName, int iconId) {
        boolean vRet = false;

        if (aContext != null && !TextUtils.isEmpty(aShortcutName)) {
            Cursor vCursor = null;
            Cursor tCursor = null;

            ContentResolver vCtResolver = aContext.getContentResolver();
             String vLauncherName = getCurLauncher(aContext);
            if (!TextUtils.isEmpty(vLauncherName) && vCtResolver != null) {
                ArrayList<String> vAuthortys = getAuthorFromLauncherByPer(aContext, vLauncherName);
                if (vAuthortys != null && vAuthortys.size() > 0) {
                    StringBuilder vUriStr = new StringBuilder();
                    for (String vTmp : vAuthortys) {
                        // content://com.android.launcher3.settings/favorites?notify=true
                        vUriStr.delete(0, vUriStr.length());
                        vUriStr.append("content://");
                        vUriStr.append(vTmp);
                        vUriStr.append("/favorites?notify=true");
                        Uri vUri = Uri.parse(vUriStr.toString());
                        try {
                            // Compares against the full resource name that fromContext gives for
                            // iconId.
                            vCursor = vCtResolver.query(vUri, new String[] { "iconResource" }, "iconResource=? ", new String[] { Intent.ShortcutIconResource.fromContext(aContext,iconId).resourceName }, null);
                            if (vCursor != null) {
                                if (vCursor.getCount() > 0) {
                                    vRet = true;
                                    return vRet;
                                } else if (!vCursor.isClosed()) {
                                    vCursor.close();
                                    vCursor = null;
                                }
                            }
                            tCursor = vCtResolver.query(vUri, new String[] { "title" }, "title=? ", new String[] { aShortcutName }, null);
                            if (tCursor != null) {
                                if (tCursor.getCount() > 0) {
                                    vRet = true;
                                    return vRet;
                                } else if (!tCursor.isClosed()) {
                                    tCursor.close();
                                    tCursor = null;
                                }
                            }
                        } catch (Exception e) {
                            // An exception in either query closes whichever cursor is open and
                            // moves on to the next authority.
                            e.printStackTrace();
                            if (vCursor != null && !vCursor.isClosed()) {
                                vCursor.close();
                                vCursor = null;
                            }
                            if (tCursor != null && !tCursor.isClosed()) {
                                tCursor.close();
                                tCursor = null;
                            }
                        }
                    }
                }
            }
        }
        return vRet;
    }

}
