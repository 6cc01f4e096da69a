/*
 * Shows an app-update prompt with confirm and cancel buttons. The caller supplies whether the
 * update is forced, a version number used only in analytics, a link, and optionally the summary
 * text. Back press and outside taps are blocked, so a button is the only way to close it. A forced
 * update ends the app process from either button. An optional one closes on cancel, and on confirm
 * opens the store app or a browser depending on the link.
 */
package com.jalvavo.music.dialog.task;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.dialog.DialogNormalTaskModel;

import java.util.HashMap;
import java.util.Map;

import music.android.utils.Utils;
import music.commonlibrary.analytics.AnaltyticsImpl;

/**
 *
 * 版本更新的弹窗
 */

public class UpdateVersionDialog extends Dialog implements View.OnClickListener {
    /**
     * Context passed in by the caller; it is used to start the store or browser screen from the
     * confirm button.
     */
    protected Context mContext;
    private int width;
    private TextView createView,cancelView,contentView;
    private boolean isForce;//强制升级
    //统计使用
    private int version;//版本号
    private String url;
    private String content;

    /**
     * Leaves content null, so the summary keeps the text from the layout.
     */
    public UpdateVersionDialog(Context context, boolean isForce,int version,String url) {
        super(context);
        mContext = context;
        this.isForce = isForce;
        this.version = version;
        this.url = url;
    }

    public UpdateVersionDialog(Context context, int themeResId,boolean isForce,int version,String url,String content) {
        super(context, themeResId);
        mContext = context;
        this.isForce = isForce;
        this.version=version;
        this.url=url;
        this.content=content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    public DialogNormalTaskModel getModel(){
        return null;
    }

    private int getLayoutId(){
        return R.layout.dialog_update;
    }

    public void initView(){
        createView= (TextView) findViewById(R.id.dialog_create);
        cancelView= (TextView) findViewById(R.id.dialog_cancel);
        contentView= (TextView) findViewById(R.id.dialog_summary);
        createView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // Summary text is replaced only when content is non-empty; null or an empty string keeps
        // the layout default.
        if (!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
        // Both calls are needed: the first blocks outside taps and the second blocks the back key.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                //统计报告
                Map<String,String> map0 = new HashMap<>();
                // Cancel is reported as type 0 whether or not the update is forced; the version
                // goes as its decimal string, e.g. 42 becomes "42".
                map0.put("type","0");
                map0.put("version",version+"");
                AnaltyticsImpl.sendEvent("dialog_enforce_update",map0);

                dismiss();
                // Declining a forced update quits the app through Utils.quitApp and then kills the
                // current process, so nothing of the app keeps running.
                if (isForce){
                    Utils.quitApp();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                break;
            case R.id.dialog_create:
                // Only a forced confirm is reported, as type 1; an optional confirm sends no
                // event.
                if (isForce) {
                    //统计报告
                    Map<String,String> map1 = new HashMap<>();
                    map1.put("type","1");
                    map1.put("version",version+"");
                    AnaltyticsImpl.sendEvent("dialog_enforce_update",map1);

                    // The store is opened before the process is killed, because nothing can be
                    // started once the process has ended.
                    com.jalvavo.music.utils.Utils.openGoogleplay(mContext);
                    Utils.quitApp();
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    // A link exactly equal to the app's own store page goes to the store helper;
                    // any other link opens in a browser. The dialog stays open after an optional
                    // confirm.
                    if (url.equals("https://play.google.com/store/apps/details?id=com.jalvavo.music"))
                        com.jalvavo.music.utils.Utils.openGoogleplay(mContext);
                    else
                        com.jalvavo.music.utils.Utils.openBrowser(mContext,url);
                }
                break;
            default:
                break;
        }
    }
}
