/*
 * Renders one native ad, taken from an HKNativeAd wrapper, into an inflated layout and adds it as
 * this frame's only child. setAdUI branches on the concrete ad object's type. AdMob install and
 * content ads are bound through a view returned by AdViewFactory. Facebook, Hawk and DuNativeAd
 * ads reuse the inflated layout directly and register it for clicks through their own SDK. Icon
 * and cover sources gathered in the branches are then resolved in one shared pass that uses Glide
 * for URIs and URL strings, and findView must have run first because every branch writes into the
 * views it looks up.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.duapps.ad.DuNativeAd;
import com.jalvavo.music.R;
import com.jalvavo.music.advertise.AdViewFactory;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.zalvilor.android.adsdk.ads.HKNativeAd;
import com.zalvilor.android.adsdk.ads.entity.Image;
import com.zalvilor.android.adsdk.ads.mediator.HkNativeAdListener;
import com.zalvilor.android.adsdk.ads.nativ.HawkNativeAd;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.analytics.AnaltyticsImpl;

public class AddPointAdView extends FrameLayout {

    /* 内容 */
    private TextView mAdTitle;
    private TextView mAdDesc;
    private Button mButton;
    /* 广告图标与封面图片 */
    private RoundImageView mAdIcon;
    private ImageView mAdImage;
    /**
     * Holds the Facebook AdChoices view; setAdUI empties it on each call so repeated Facebook ads
     * do not stack choice icons.
     */
    private RelativeLayout mAdChoiseLayout;
    /**
     * Inflated without attaching to this frame; the Facebook, Hawk and DuNativeAd branches detach
     * it from any earlier parent before it is added again, because a view can have only one
     * parent.
     */
    private View mContentView;

    public AddPointAdView(@NonNull Context context) {
        this(context, null);
        findView();
    }

    public AddPointAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
        findView();
    }

    public AddPointAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        findView();
    }

    private void findView() {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.addpoint_ad_layout, this, false);
        mAdIcon = (RoundImageView) mContentView.findViewById(R.id.server_nca_ad_icon);
        mAdImage = (ImageView) mContentView.findViewById(R.id.server_nca_ad_image);
        mAdTitle = (TextView) mContentView.findViewById(R.id.server_nca_ad_title);
        mAdDesc = (TextView) mContentView.findViewById(R.id.server_nca_ad_text_description);
        mButton = (Button) mContentView.findViewById(R.id.server_nca_ad_install_btn);
        mAdChoiseLayout = (RelativeLayout) mContentView.findViewById(R.id.fb_native_ad_choices_container);
    }

    /**
     * Replaces the shown ad and makes this view VISIBLE at the end; when the wrapper holds no ad
     * object it returns before touching anything, so the earlier ad stays on screen.
     */
    public void setAdUI(HKNativeAd mNativeAd) {

        Object object = mNativeAd.getAd();
        if (object == null) {
            return;
        }

        // Clears earlier content so the view added at the end of this call is the only child.
        removeAllViews();
        // Image sources filled in by the branches; the resolution pass after the branches takes
        // the first usable one in priority order, and any left null are skipped.
        View adContentView = null;
        Drawable ico = null;
        String icoUrl = null;
        Uri icoUri = null;
        Drawable cover = null;
        String coverUrl = null;
        Uri cover1Url = null;
        Uri cover2Url = null;

        // Only clicks are tracked here, as an analytics event; the load and failure callbacks do
        // nothing.
        mNativeAd.setNativeAdListener(new HkNativeAdListener() {
            @Override
            public void onNativeAdLoaded(Object o) {

            }

            @Override
            public void onNativeAdFailed(int i) {

            }

            @Override
            public void onAdClick() {
                AnaltyticsImpl.sendEvent("ads_points_dialog_click");
            }
        });

        mAdChoiseLayout.removeAllViews();

        if (object instanceof NativeAppInstallAd) {
            //admob广告
            NativeAppInstallAd admobOb = (NativeAppInstallAd) object;
            if (admobOb.getIcon() != null){
                ico = admobOb.getIcon().getDrawable();
                // icoUrl is non-null only when icoUri is too, so the later URL-string fallback
                // never applies to AdMob icons; it serves the DuNativeAd branch, which sets icoUrl
                // directly.
                icoUrl = admobOb.getIcon().getUri() != null ? admobOb.getIcon().getUri().getPath() : null;
                icoUri = admobOb.getIcon().getUri();
            }
            List<NativeAd.Image> imageList = admobOb.getImages();
            // Only the first two images are used: the first gives a drawable and the primary URI,
            // and the second gives a backup URI tried when the first has neither.
            if (imageList !=null && imageList.size() >= 1) {
                cover = imageList.get(0).getDrawable();
                cover1Url = imageList.get(0).getUri();

                if (imageList.size() >= 2)
                    cover2Url = imageList.get(1).getUri();
            }

            // The result is cast to NativeAppInstallAdView, so type 1 must produce that class or
            // the cast throws ClassCastException; the asset views are then handed to it so the
            // AdMob SDK can track them.
            adContentView = AdViewFactory.getAdView(mNativeAd, mContentView, 1);
            ((NativeAppInstallAdView)adContentView).setCallToActionView(mButton);
            ((NativeAppInstallAdView)adContentView).setHeadlineView(mAdTitle);
            ((NativeAppInstallAdView)adContentView).setBodyView(mAdDesc);
            ((NativeAppInstallAdView)adContentView).setIconView(mAdIcon);
            ((NativeAppInstallAdView)adContentView).setImageView(mAdImage);

            mAdTitle.setText(admobOb.getHeadline());
            mAdDesc.setText(admobOb.getBody());
            mButton.setText(admobOb.getCallToAction());
        }else if (object instanceof NativeContentAd) {
            //admob广告
            NativeContentAd admobOb = (NativeContentAd) object;
            if (admobOb.getLogo() != null){
                ico = admobOb.getLogo().getDrawable();
                icoUrl = admobOb.getLogo().getUri() != null ? admobOb.getLogo().getUri().getPath() : null;
                icoUri = admobOb.getLogo().getUri();
            }
            List<NativeAd.Image> imageList = admobOb.getImages();
            if (imageList !=null && imageList.size() >= 1) {
                cover = imageList.get(0).getDrawable();
                cover1Url = imageList.get(0).getUri();
                if (imageList.size() >= 2)
                    cover2Url = imageList.get(1).getUri();
            }

            // Type 2 must yield a NativeContentAdView; the content ad's logo is bound into the
            // icon slot.
            adContentView = AdViewFactory.getAdView(mNativeAd, mContentView, 2);
            ((NativeContentAdView)adContentView).setCallToActionView(mButton);
            ((NativeContentAdView)adContentView).setHeadlineView(mAdTitle);
            ((NativeContentAdView)adContentView).setBodyView(mAdDesc);
            ((NativeContentAdView)adContentView).setLogoView(mAdIcon);
            ((NativeContentAdView)adContentView).setImageView(mAdImage);

            mAdTitle.setText(admobOb.getHeadline());
            mAdDesc.setText(admobOb.getBody());
            mButton.setText(admobOb.getCallToAction());
        }else if (object instanceof com.facebook.ads.NativeAd) {
            //facebook广告
            com.facebook.ads.NativeAd facebookOb = (com.facebook.ads.NativeAd) object;
            adContentView = mContentView;
            if (adContentView.getParent() != null) {
                //移除原有父节点
                ((ViewGroup)adContentView.getParent()).removeView(adContentView);
            }

            mAdTitle.setText(facebookOb.getAdHeadline());
            mAdDesc.setText(facebookOb.getAdLinkDescription());
            mButton.setText(facebookOb.getAdCallToAction());
            // Drops any earlier registration before the view is registered again below.
            facebookOb.unregisterView();

            AdChoicesView adChoicesView = new AdChoicesView(getContext(), facebookOb, true);

            mAdChoiseLayout.addView(adChoicesView);

            MediaView medialView = (MediaView) adContentView.findViewById(R.id.ad_iv_facebook);
            AdIconView nativAdIconView = (AdIconView) adContentView.findViewById(R.id.iv_icon_facebook);
            // The SDK's MediaView and AdIconView show the Facebook images, so the plain image
            // views are hidden; INVISIBLE keeps their layout space.
            medialView.setVisibility(View.VISIBLE);
            nativAdIconView.setVisibility(View.VISIBLE);
            mAdImage.setVisibility(View.INVISIBLE);
            mAdIcon.setVisibility(View.INVISIBLE);

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(mButton);
            clickableViews.add(mAdTitle);
            clickableViews.add(medialView);
            clickableViews.add(mAdDesc);
            clickableViews.add(nativAdIconView);
            // Registering these five views makes a tap on any of them open the ad.
            facebookOb.registerViewForInteraction(adContentView, medialView, nativAdIconView, clickableViews);
        } else if (object instanceof HawkNativeAd) {
            HawkNativeAd hawkNativeAd = (HawkNativeAd) object;
            adContentView = mContentView;
            if (adContentView.getParent() != null) {
                //移除原有父节点
                ((ViewGroup)adContentView.getParent()).removeView(adContentView);
            }

            // Hawk images are downloaded straight into the views, so the shared Glide pass below
            // finds no sources for this branch.
            if (hawkNativeAd.getAdIcons() != null) {
                if(hawkNativeAd.getAdIcons().size() > 0) {
                    HawkNativeAd.downloadAndDisplayImage(getContext(), (Image) hawkNativeAd.getAdIcons().get(0), mAdIcon);
                }
            }
            if(hawkNativeAd.getAdImages() != null) {
                if(hawkNativeAd.getAdImages().size() > 0){
                    HawkNativeAd.downloadAndDisplayImage(getContext(), (Image) hawkNativeAd.getAdImages().get(0), mAdImage);
                }
            }
            mAdTitle.setText(hawkNativeAd.getAdTitle());
            mAdDesc.setText(hawkNativeAd.getAdDescription());
            mButton.setText(hawkNativeAd.getAdCallToAction());

            // Unregister and register go through the wrapper rather than the Hawk object.
            mNativeAd.unregisterView();

            mNativeAd.registerViewForInteraction(adContentView);
        } else if (object instanceof DuNativeAd) {
            //duads广告
            adContentView = mContentView;
            if (adContentView.getParent() != null) {
                //移除原有父节点
                ((ViewGroup)adContentView.getParent()).removeView(adContentView);
            }
            DuNativeAd duAdOb= (DuNativeAd) object;
            // Du ads supply only URL strings, which reach Glide through the last fallback of each
            // resolution chain.
            icoUrl = duAdOb.getIconUrl();
            coverUrl = duAdOb.getImageUrl();
            mAdTitle.setText(duAdOb.getTitle());
            mAdDesc.setText(duAdOb.getShortDesc());
            mButton.setText(duAdOb.getCallToAction());

            duAdOb.unregisterView();

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(mAdImage);
            clickableViews.add(mAdTitle);
            clickableViews.add(mAdDesc);
            clickableViews.add(mButton);
            clickableViews.add(mAdIcon);
            duAdOb.registerViewForInteraction(adContentView, clickableViews);
        }

        // Icon priority is ready drawable, then URI, then URL string; an AdMob icon with no
        // drawable but a URI is loaded from the URI.
        if (ico != null){
            mAdIcon.setImageDrawable(ico);
        }else if (icoUri != null){
            Glide.with(getContext()).load(icoUri).into(mAdIcon);
        }else if (!TextUtils.isEmpty(icoUrl)){
            Glide.with(getContext()).load(icoUrl).into(mAdIcon);
        }

        // Cover follows the same order, trying the second AdMob image URI before the Du URL
        // string.
        if (cover != null){
            mAdImage.setImageDrawable(cover);
        }else if (cover1Url != null){
            Glide.with(getContext()).load(cover1Url).into(mAdImage);
        }else if (cover2Url != null){
            Glide.with(getContext()).load(cover2Url).into(mAdImage);
        }else if (!TextUtils.isEmpty(coverUrl)){
            Glide.with(getContext()).load(coverUrl).into(mAdImage);
        }

        LayoutParams layoutPramas = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int dpi = getResources().getDisplayMetrics().densityDpi;
        // Margins scale with density at 11 px per 480 dpi using integer division: 480 dpi gives 11
        // px, and 320 dpi gives 3520 / 480 = 7 px; the bottom margin is 0.
        int leftright = dpi*11/480;
        int topbottom = dpi*11/480;
        layoutPramas.setMargins(leftright, topbottom, leftright, 0);
        addView(adContentView, layoutPramas);
        setVisibility(View.VISIBLE);
    }
}
