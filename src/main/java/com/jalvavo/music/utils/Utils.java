/*
 * Static helpers shared across the app: they parse channel, video and city-phone JSON into model
 * lists, format times, counts and masked contact details, open external store, browser or page
 * intents, and manage screen brightness, fonts, clipboard and media shutdown. Most methods are
 * independent, but several form chains. getTimeStr builds on the day-of-year, short-time and
 * pattern formatters. getWakeUpShowDatas filters friends through needWakeup and
 * differentDaysByMillisecond on a pool thread. The shared main-thread handler runs the delayed
 * work in stopAllMedia and showPointDialog. The JSON parsers return null instead of a partial list
 * when parsing throws.
 */
package com.jalvavo.music.utils;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.DialogActivity;
import com.jalvavo.music.models.beans.CityPhone;
import com.jalvavo.music.models.beans.WakeUpUserInfo;
import com.jalvavo.music.models.beans.WakeUpUserInfoDatas;
import com.jalvavo.music.module.video.VideoPlayController;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.player.MusicPlayerService;
import com.jalvavo.music.viewmodels.wakeup.WakeUpListModel;
import com.jalvavo.music.window.WindowActionController;
import com.google.gson.Gson;

import io.reactivex.annotations.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import music.commonlibrary.cloudDataSource.CloudChannel;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.cloudDataSource.CloudTopic;
import music.commonlibrary.datasource.SearchDataObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.utils.CommonLog;
import music.commonlibrary.utils.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread, whatever
     * thread posts it.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Top-level key of the channel JSON; its object holds the channel array under JSON_ITEM.
     */
    private static final String JSON_CHANNEL = "Channels";
    private static final String JSON_ITEM = "Items";
    private static final String JSON_VIDEO = "Videos";
    /**
     * Despite the name, this is the number of milliseconds in an hour (3,600,000).
     * getCountdownDate uses it as the hour unit.
     */
    private static final long MINUTE = 1000 * 60 * 60;
    /**
     * Despite the name, this is the number of milliseconds in a minute (60,000). getCountdownDate
     * uses it as the minute unit.
     */
    private static final long SECOND = 1000 * 60;
    private static final long MS = 1000;
    private static final String INTERNATION_NUM = "+91";
    /**
     * Pattern.matches needs the whole string to match: an optional +1 or 1, a 10-digit number
     * whose area code and exchange start with 2-9, and an exchange whose last two digits are not
     * 11.
     */
    public static final String REGEX_US_PHONE = "^(\\+?1)?[2-9]\\d{2}[2-9](?!11)\\d{6}$";
    /**
     * Accepts an optional +91, 91 or 0 prefix followed by exactly ten digits starting with 7, 8 or
     * 9; for example "+919876543210" matches.
     */
    public static final String REGEX_IN_PHONE = "^(\\+?91|0)?[789]\\d{9}$";
    /**
     * Needs a word character first, then domain labels of at least two characters each ending in a
     * dot, and a final label of 2 to 14 letters.
     */
    public static final String REGEX_EMAIL = "\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}";

    private static String mFacebookPageId = "308426646353591";
    private static String mFacebookUrl = "https://www.facebook.com/" + mFacebookPageId;
    public static final String gp_url = "https://play.google.com/store/apps/details?id=com.jalvavo.music";


    /**
     * Colours only the first occurrence of tv in text; if tv is absent the text comes back
     * unstyled. An empty tv gives a zero-length span at index 0.
     */
    public static CharSequence MatcherSearchText(int color,String text, String tv){
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int left = text.indexOf(tv);
        if(left!=-1){
            ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
            builder.setSpan(redSpan,left,left+tv.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Sorts in place: ascending keyPosition first, then titles in natural String order when
     * positions tie. A null title throws when a tie is reached.
     */
    public static void searchResultSort(List<SearchDataObtain.SearchResult> searchResults){
        Collections.sort(searchResults,new Comparator<SearchDataObtain.SearchResult>(){

            @Override
            public int compare(SearchDataObtain.SearchResult result1, SearchDataObtain.SearchResult result2) {
                int comCode = result1.keyPosition - result2.keyPosition;
                if(comCode == 0)
                    comCode = result1.title.compareTo(result2.title);
                return comCode;

            }
        });

    }

    /**
     * Prefers home data saved by FileUtil and falls back to the bundled default_data.json asset
     * only when that is empty. Unlike parseChannels, the result is not sorted.
     */
    public static List<CloudChannel> VideoDefaultData(Context context){
        String json ="";
        json = FileUtil.readHomeData(context);
        if(TextUtils.isEmpty(json)) {
            try {
                InputStream is = context.getAssets().open("default_data.json");
                InputStreamReader inputStreamReader = null;
                inputStreamReader = new InputStreamReader(is, "UTF-8");
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line = "";
                StringBuilder stringBuilder = new StringBuilder();
                // readLine drops line breaks, so the lines are joined with nothing between them;
                // this is harmless for JSON structure.
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                reader.close();
                inputStreamReader.close();
                //解析成json格式的字符串
                json = stringBuilder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        List<CloudChannel> channels = null;
        try {
            JSONObject ObjChannels = new JSONObject(json).getJSONObject(JSON_CHANNEL);
            channels = new ArrayList<>();
            JSONArray joChannelsArray = ObjChannels.getJSONArray(JSON_ITEM);
            for(int i=0; i <joChannelsArray.length(); i++) {
                JSONObject obj = joChannelsArray.getJSONObject(i);
                CloudChannel channel = new CloudChannel(obj);
                channels.add(channel);
            }

        } catch (Exception e) {
            e.printStackTrace();
            channels = null;
        }
        return channels;
    }






    /**
     * Reads the bundled city_phone.json array and maps each element to a CityPhone with Gson. If
     * the asset cannot be read, json stays "", so the JSONArray constructor throws and null is
     * returned.
     */
    public static List<CityPhone> CityPhoneDefaultData(Context context){
        String json = "";
        try {
            InputStream is = context.getAssets().open("city_phone.json");
            InputStreamReader inputStreamReader = null;
            inputStreamReader = new InputStreamReader(is, "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line = "";
            StringBuilder stringBuilder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
            inputStreamReader.close();
            //解析成json格式的字符串
            json = stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<CityPhone> cities = null;
        try {
            JSONArray jo = new JSONArray(json);
            cities = new ArrayList<>();
            for(int i=0; i <jo.length(); i++) {
                JSONObject obj = jo.getJSONObject(i);
                CityPhone city = new Gson().fromJson(obj.toString(),CityPhone.class);
                cities.add(city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            cities = null;
        }
        return cities;
    }

    /**
     * Targets the store app through setPackage. If no activity can take the intent, startActivity
     * throws and the same listing URL is opened in a browser instead.
     */
    public static void openGoogleplay(Context context){
        String url = gp_url;
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openBrowser(context,gp_url);
        }
    }
    /**
     * The package lookup works only as an install check; the version code is just logged. When the
     * app package exists, its page URI scheme is returned; NameNotFoundException falls back to the
     * web page URL.
     */
    public static String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            CommonLog.d("getFacebookPageURL",versionCode+"");
            return "fb://page/" + mFacebookPageId;
        } catch (PackageManager.NameNotFoundException e) {
            return mFacebookUrl; //normal web url
        }
    }

    public static void jumpFacebook(Context context){
        openBrowser(context,getFacebookPageURL(context));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the intent. Any failure, such as no
     * matching activity or a bad URI, is printed and swallowed.
     */
    public static void  openBrowser(Context context,final String url){
        try {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 3 when the list mixes online and local songs, 2 when all are online, and 0 when all
     * are local, the list is empty, or it is null.
     */
    public static int getMusicListType(List<DbMusic> datas){
        if(datas == null){
            return 0;
        }else {
            boolean isLocal = false , isOnline = false;
            for(int i = 0 ; i < datas.size();i++){
                if(datas.get(i).isOnline()){
                    isOnline = true;
                }else{
                    isLocal = true;
                }
            }
            if(isOnline && isLocal){
                return 3;
            }else if(isOnline){
                return 2;
            }else if(isLocal){
                return 0;
            }
            return 0;
        }
    }

    /**
     * The single-item form uses the same codes: 2 for an online song, 0 for a local or null one.
     */
    public static int getMusicListType(DbMusic data){
        if(data == null){
            return 0;
        }else {
            if(data.isOnline()){
                return 2;
            }else {
                return 0;
            }
        }
    }

    /**
     * Stretches the view to the full display width and scales its height by inHeight/inWidth. For
     * example, a width of 1080 with 16:9 gives 1080 / 16 * 9 = 607.5, truncated to 607.
     */
    public static void setViewParams(View view , int inWidth ,int inHeight ){
        Display mDisplay;
        WindowManager mWindowManager = (WindowManager) MusicApplication.context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = mWindowManager.getDefaultDisplay();
        int width = mDisplay.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int imageH = (int)((float) width / inWidth * inHeight);
        params.width = width;
        params.height = imageH;
        view.setLayoutParams(params);
    }

    /**
     * The topic list is always read from the second channel. With fewer than two channels, null is
     * returned.
     */
    @Nullable
    public static String getTopicListId(List<CloudChannel> channels,String channelTitle){
        if(channels == null || channels.size() < 2) return null;
        List<CloudTopic> topics = channels.get(1).data;
        // The title must match exactly, and a null channelTitle throws. Only the first element of
        // a matching topic's data is returned, and topics with empty data are skipped.
        for (CloudTopic topic : topics){
            if(channelTitle.equals(topic.title) && topic.data != null && !topic.data.isEmpty()){
                return topic.data.get(0);
            }
        }
        return null;
    }

    public static List<CloudChannel> parseChannels(String response){
        List<CloudChannel> allChannels = null;
        try {
            JSONObject ObjChannels = new JSONObject(response).getJSONObject(JSON_CHANNEL);
            allChannels = new ArrayList<>();
            JSONArray joChannelsArray = ObjChannels.getJSONArray(JSON_ITEM);
            for (int i = 0; i < joChannelsArray.length(); i++) {
                JSONObject obj = joChannelsArray.getJSONObject(i);
                CloudChannel channel = new CloudChannel(obj);
                allChannels.add(channel);
            }
            // Sorts by CloudChannel's own natural ordering. Only JSONException is caught, so other
            // exceptions reach the caller.
            Collections.sort(allChannels);
        } catch (JSONException e) {
            e.printStackTrace();
            allChannels = null;
        }
        return allChannels;
    }
    /**
     * Each element of the Videos array is re-serialised and mapped by one shared Gson instance.
     * Any JSONException discards the whole list and returns null.
     */
    public static List<CloudMedia> parseCloudMedia(String response) {
        List<CloudMedia> baseMusics = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray joChannelsArray = jsonObject.getJSONArray(JSON_VIDEO);
            baseMusics = new ArrayList<>();
            Gson jSbuilder = new Gson();
            for (int i = 0; i < joChannelsArray.length(); i++) {
                JSONObject joMusic = joChannelsArray.getJSONObject(i);
                CloudMedia cloudMusic = jSbuilder.fromJson(joMusic.toString(), CloudMedia.class);
                baseMusics.add(cloudMusic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            baseMusics = null;
        }
        return baseMusics;
    }

    /**
     * Returns 0 when the brightness setting is missing.
     */
    public static int getScreenLight(Context context){
        int value = 0;
        try {
            value = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }
        return value;
    }

    /**
     * Automatic mode is switched to manual first so the written value applies as a fixed level.
     * Writing system settings needs the write-settings permission.
     */
    public static void setScreenLight(Context context,int value){
        if(isAutoScreenMode(context)){
            stopAutoBrightness(context);
        }
        Settings.System.putInt(context.getContentResolver(),Settings.System.SCREEN_BRIGHTNESS, value);
    }

    /**
     * 1 is SCREEN_BRIGHTNESS_MODE_AUTOMATIC. If the read fails, the mode is treated as manual.
     */
    private static boolean isAutoScreenMode(Context context){
        int screenMode = 0;
        try {
            screenMode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception localException) {
        }
        return screenMode == 1;
    }

    private static void stopAutoBrightness(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static Locale getLocale(Context context) {
        Locale current;
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // locale.
        if (Build.VERSION.SDK_INT >= 24) {
            current = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            current = context.getResources().getConfiguration().locale;
        }
        return current;
    }

    /**
     * Defaults to "+1" when there is no telephony service or the city list failed to load.
     * Otherwise it returns the code of the first entry whose ISO code equals the upper-cased SIM
     * country ISO, and stores that ISO in MusicPre as a side effect.
     */
    public static String getPhoneLocaleCode(Context context){
        // The asset is read and parsed again on every call.
        List<CityPhone> phoneList = Utils.CityPhoneDefaultData(context);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = "+1";
        if(telephonyManager == null){
            return countryCode;
        }
        String iso = telephonyManager.getSimCountryIso();
        if( iso != null) {
            iso = iso.toUpperCase();
        }
        if(phoneList == null)
            return countryCode;
        for (CityPhone cityP : phoneList){
            if(cityP.getIso_code().equals(iso)){
                countryCode = cityP.getCurrentCode();
                MusicPre.getIns(context).setCountryCode(cityP.getIso_code());
                break;
            }
        }
        return countryCode;
    }


    /**
     * Input is in milliseconds and the format grows with the length. Take 75,000: it falls in the
     * middle branch, minutes are 75000 % 3600000 / 60000 = 1, giving "01", and seconds are 75000 %
     * 60000 / 1000 = 15, giving "15", so the result is "01:15". Values of an hour or more get an
     * h:mm:ss form.
     */
    public static String getCountdownDate(long time){
        String showtime = "";
        if(time < SECOND){
            // This branch appends the raw seconds without getString, so 5,000 ms gives "00:5".
            showtime = "00:" + (time % SECOND)/MS;
        }else if(time >= SECOND && time < MINUTE){
            showtime = getString((time % MINUTE)/SECOND)+ ":" + getString((time % SECOND)/MS);
        }else{
            showtime = getString(time/MINUTE)+ ":" +getString((time % MINUTE)/SECOND)+ ":" +getString((time % SECOND)/MS);
        }
        return showtime;
    }

    /**
     * Hour of the day, 0-23, in the device's default time zone.
     */
    public static int getCurrentHour(){
        Calendar a = Calendar.getInstance();
        int hour = a.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    /**
     * Pads values 1-9 with a leading zero and returns "00" for zero or negatives; larger values
     * pass through, so 125 stays "125".
     */
    private static String getString(long time){
        String showtime = "";
        if(time > 0){
            if(time < 10)
                showtime = String.format("%s", "0"+time);
            else
                showtime = String.format("%s", ""+time);
        }else{
            return "00";
        }
        return showtime;
    }

    /**
     * Above 1,000,000 the count is shown in millions to one decimal place, so 2,500,000 gives
     * "2.5M". Otherwise it is shown in thousands, so 1,500 gives "1.5K".
     */
    public static String getViewCount(int viewCount){
        if(viewCount > 1000000){
            float num = (float) viewCount/1000000;
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            return df.format(num)+"M";
        }else{
            float num = (float)viewCount/1000;
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            return df.format(num)+"K";
        }
    }

    /**
     * Stops music playback and both window controllers synchronously. After 300 ms on the main
     * handler it stops MusicPlayerService and cancels all of this app's notifications.
     */
    public static void stopAllMedia(final Context context) {
        MusicPlayerController.getInstance(context).stopPlay();
        WindowActionController.getInstance().stopWindowPower();
        WindowActionController.getInstance().stopWindowPlayer();
        VideoPlayController videoPlayerController = WindowActionController.getInstance().getVideoPlayerController();
        if(videoPlayerController != null){
            videoPlayerController.stop();
        }

        Utils.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(MusicApplication.context, MusicPlayerService.class);
                MusicApplication.context.stopService(i);
                NotificationManager manager = (NotificationManager) MusicApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancelAll();
            }
        }, 300);
    }


    /**
     * Walks the view tree recursively, giving every TextView the asset font while keeping its
     * current style, such as bold or italic. Other leaf views are left alone.
     */
    public static void replaceFont(@NonNull View root,
                             String font) {
        if (root == null || TextUtils.isEmpty(font)) {
            return;
        }
        if (root instanceof TextView) {
            Typeface typeface = ((TextView) root).getTypeface();
            int style = Typeface.NORMAL;
            if (typeface != null) {
                style = typeface.getStyle();
            }
            ((TextView)root).setTypeface(createTypeface(root.getContext(), font), style);
        } else if (root instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) root);
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                replaceFont(viewGroup.getChildAt(i), font);
            }
        }
    }

    @SuppressLint("NewApi")
    public static Typeface createTypeface(Context context, String fontAssetName) {
        return Typeface.createFromAsset(context.getAssets(), fontAssetName);
    }

    public static void copyToClip(Context mContext,String mes){
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(mes);
    }

    /**
     * Despite the parameter name, uri is a package name. getPackageGids throws when the package is
     * not installed, which turns the result false; an empty name is always false.
     */
    public static boolean isAppInstalled(String uri, Context context) {
        boolean ret;
        if (TextUtils.isEmpty(uri)) {
            ret = false;
        } else {
            ret = true;
        }
        try {
            context.getPackageManager().getPackageGids(uri);
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }
    /**
     * Pattern.matches compiles the regex on each call and requires a full-string match. A null
     * argument throws.
     */
    public static boolean isEmail(String email){
        return Pattern.matches(REGEX_EMAIL, email);
    }

    public static boolean isUsPhone(String phone){
        return Pattern.matches(REGEX_US_PHONE,phone);
    }
    public static boolean isInPhone(String phone){
        return Pattern.matches(REGEX_IN_PHONE,phone);
    }

    public static boolean isPhone(Context context,String phone){
        return true;
    }

    /**
     * Strings of 7 or more characters keep the first three and last four characters with "***"
     * between them, so "5551234567" becomes "555***4567". Shorter strings come back unchanged.
     */
    public static String getChangePhone(String phone){
        if(phone.length()>=7){
            String tempPhone = "";
            tempPhone +=phone.substring(0,3);
            tempPhone+="***";
            tempPhone += phone.substring(phone.length()-4);
            phone = tempPhone;
        }
        return phone;
    }

    public static String getChangeEmail(String email){
        int index = email.indexOf("@");
        if(index!=-1&&index>=2){
            String lastStr = email.substring(index-2);
            return email.substring(0,2)+"***"+lastStr;
        }
        return email;
    }

    /**
     * After a one-second delay on the main thread, it opens DialogActivity with the check-in point
     * text from LoginUtils and the daily check-in title.
     */
    public static void showPointDialog(final Context mContext,final int point){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogActivity.startDialogActivity(mContext,""+ LoginUtils.getCheckSuccessPoint(mContext,point),R.string.Daily_check_in);
            }
        },1000);
    }


    /**
     * On OutOfMemoryError it retries once with inSampleSize 2, which halves width and height. It
     * returns null if that retry also fails.
     */
    public static Bitmap createBitmap(Context context, int resource){
        Bitmap mBitmap =null;
        try {
            mBitmap = BitmapFactory
                    .decodeResource(context.getResources(), resource);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            try {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inSampleSize = 2;
                mBitmap = BitmapFactory.decodeResource(context.getResources(),resource, opt);
            }catch (Throwable e2){}
        }
        return mBitmap;
    }

    public static int dp2px(Context context, int size) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        int temp = (int)((size * density) + 0.5f);
        return temp;
    }


    //判断时间1是不是比时间2大（按time_format_2的精度比较）
    public static boolean isDateOneBigger(long dates1,long dates2)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(GlobleKt.getString(R.string.time_format_2));

        Date dt1 = new Date(dates1);
        Date dt2 = new Date(dates2);
        // Formatting then parsing truncates each instant to the pattern's precision. If a parse
        // fails, the dates keep whatever was last assigned, so a failure on the second parse
        // compares a truncated dt1 with an untruncated dt2.
        try
        {
            dt1 = sdf.parse(sdf.format(dt1));
            dt2 = sdf.parse(sdf.format(dt2));
        }catch (ParseException e){
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime())
        {
            return true;
        }
        return false;
    }

    /**
     * Despite the parameter name, the input is in milliseconds. Locale.ENGLISH keeps month and day
     * names in English whatever the device language.
     */
    public static String timeLongToDataStr(long timeSecend, String formatPattern){
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        Date dt1 = new Date(timeSecend);
        return sdf.format(dt1);
    }

    /**
     * Compares only day-of-year numbers in the default calendar and ignores the year. The result
     * is positive when time2 falls on a later day of the same year.
     */
    public static int getDayOfYearDifference(long time1,long time2){
        Date date1 = new Date(time1);
        Date date2 = new Date(time2);
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTime(date1);
        int day1 = aCalendar.get(Calendar.DAY_OF_YEAR);
        aCalendar.setTime(date2);
        int day2 = aCalendar.get(Calendar.DAY_OF_YEAR);
        return day2 - day1;
    }

    public static int differentDaysByMillisecond(long time1 , long time2)
    {
        // Counts whole 86,400,000 ms periods, truncated toward zero, rather than calendar
        // midnights. For example, a 47-hour gap gives 1.
        int days = (int) (( time1 - time2 ) / (1000 * 3600 * 24));
        return days;
    }


    public static String getTimeShort(long timeSecend){
        SimpleDateFormat sdf = new SimpleDateFormat(GlobleKt.getString(R.string.time_format_3));
        sdf.setTimeZone(TimeZone.getDefault());
        Date dt = new Date(timeSecend);
        return sdf.format(dt);
    }


    /**
     * timeSecend is in seconds and is multiplied by 1000, while currTimeStamp is already in
     * milliseconds. A day difference of 0 gives "today" plus the short time, 1 gives "yesterday"
     * plus the short time, and anything else gives the full time_format_1 date.
     */
    public static String getTimeStr(Context context,long timeSecend, long currTimeStamp){
        String timeStr = "";
        long twoDay = getDayOfYearDifference(timeSecend * 1000,currTimeStamp);
        if(twoDay == 0) {
            timeStr = context.getString(R.string.today) + "  " +getTimeShort(timeSecend*1000);
        }else if(twoDay == 1){
            timeStr = context.getString(R.string.yesterday) + "  " + getTimeShort(timeSecend*1000);
        }else {
            timeStr = timeLongToDataStr(timeSecend*1000,context.getString(R.string.time_format_1));
        }
        return timeStr;
    }


    /**
     * Runs on an AsyncTask pool thread, so gotWakeUpUserInfos is called off the main thread, with
     * an empty list when there are no friends. A friend is kept if it is due for a wake-up or has
     * finished 0-2 tasks.
     */
    public static void getWakeUpShowDatas(final WakeUpUserInfoDatas wakeUpUserInfoDatas, final WakeUpListModel wakeUpListModel){
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<WakeUpUserInfo> wakeDatas = new ArrayList<>();
                ArrayList<WakeUpUserInfo> datas = wakeUpUserInfoDatas.getFriends();
                long severTime = wakeUpUserInfoDatas.UtcTimeSec;
                if(datas != null){
                    for(int i = 0 ; i < datas.size() ; i++){
                        WakeUpUserInfo info = datas.get(i);
                        //满足自动设置的时间
                        if(Utils.needWakeup(info,severTime,wakeUpUserInfoDatas.IntervalDays)){
                            info.LastReportActive *= 1000;
                            wakeDatas.add(info);
                        }else if(info.TaskFinishCounts >=0 && info.TaskFinishCounts <= 2){
                            info.LastReportActive *= 1000;
                            wakeDatas.add(info);
                        }
                    }
                }
                wakeUpListModel.gotWakeUpUserInfos(wakeDatas);
            }
        });
    }

    /**
     * Both times are in seconds and are converted to milliseconds. For example, a server time 3
     * days and 5 hours after the last report gives 3, which is due when IntervalDays is 3 or less.
     */
    public static boolean needWakeup(WakeUpUserInfo info,long severTime,int IntervalDays){
        int days = differentDaysByMillisecond(severTime * 1000, info.LastReportActive * 1000);
        return days >= IntervalDays;
    }

}
