/*
 * Shows one native ad from any of several SDKs inside a single inflated card layout, which stays
 * detached until an ad arrives. setAdUI unwraps the object held by an HKNativeAd, fills the title,
 * description and button text, and binds click handling the way each SDK needs. Google ads go
 * through a NativeAdView wrapper from AdViewFactory; the others bind to the card itself. Icon and
 * image sources gathered along the way are applied afterwards, preferring a drawable over a Uri
 * over a URL string. Each call clears what the previous call added, so one instance can be reused
 * for a new ad.
 */
package com.jalvavo.music.advertise;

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
import com.zalvilor.android.adsdk.ads.nativ.HawkNativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import music.commonlibrary.utils.CommonLog;

public class CategoryItemAdView extends FrameLayout{

    private static final String TAG = CategoryItemAdView.class.getSimpleName();
    private Button mButton;
    private ImageView mAdImage;
    private TextView mAdTitle;
    private TextView mAdDesc;
    private ImageView mAdIcon;
    /**
     * Holds the AdChoicesView added for Facebook ads; emptied at the start of every setAdUI call.
     */
    private RelativeLayout mAdChooseLayout;
    /**
     * The inflated card; the widget fields above point into it, and setAdUI adds it to this view
     * either directly or inside a Google ad wrapper.
     */
    private View mContentView;

    public CategoryItemAdView(@NonNull Context context) {
        this(context,null);
    }

    public CategoryItemAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public CategoryItemAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears any children before building; the card is not attached here, so the view stays
        // empty until setAdUI runs.
        removeAllViews();
        findView();
    }

    private void findView() {
        // Inflated against this view for its layout params but with attachToRoot false, so it is
        // not yet a child and can later be placed inside a NativeAdView wrapper instead.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.ad_category_item, this, false);
        mButton = (Button) mContentView.findViewById(R.id.btn_visit);
        mAdImage = (ImageView) mContentView.findViewById(R.id.ad_iv);
        mAdIcon = (ImageView) mContentView.findViewById(R.id.iv_icon);
        mAdTitle = (TextView) mContentView.findViewById(R.id.tv_ad_title);
        mAdDesc = (TextView) mContentView.findViewById(R.id.tv_ad_description);
        mAdChooseLayout = (RelativeLayout) mContentView.findViewById(R.id.fb_native_ad_choices_container);
    }

    /**
     * Relies on the constructor having built the card; an ad whose getAd() is null returns at once
     * and leaves the previous ad and the visibility untouched.
     */
    public void setAdUI(HKNativeAd hkNativeAd){
        Object nativeAd = hkNativeAd.getAd();
        // Image sources collected by the branches below and consumed by the fallback chain at the
        // end; branches that draw their own images leave them null.
        Drawable mImageIcon = null;
        Drawable mImageContent = null;
        String mIconUrl = null;
        String mImageUrl = null;
        Uri mIconUri = null;
        Uri mImageUri1 = null;
        Uri mImageUri2 = null;
        if (nativeAd == null) {
            return;
        }
        View layoutView = null;
        //google业务
        removeAllViews();
        // removeAllViews dropped the previous layout, card or wrapper, from this view; the
        // AdChoices container is also emptied so Facebook renders do not pile up one AdChoicesView
        // per call.
        mAdChooseLayout.removeAllViews();
        // Reset to the non-Facebook state: a previous Facebook render hid the plain image views
        // and showed the MediaView and AdIconView, which only the Facebook branch turns back on.
        mAdImage.setVisibility(View.VISIBLE);
        mAdIcon.setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.ad_iv_facebook).setVisibility(View.INVISIBLE);
        mContentView.findViewById(R.id.iv_icon_facebook).setVisibility(View.INVISIBLE);
        if (nativeAd instanceof NativeAppInstallAd) {
            CommonLog.i("VPN-AD", "NativeAppInstallAd广告");
            NativeAppInstallAd mInstallAd = (NativeAppInstallAd) nativeAd;
            if(mInstallAd.getIcon()!=null){
                mImageIcon = mInstallAd.getIcon().getDrawable();
                mIconUrl = mInstallAd.getIcon().getUri() != null ? mInstallAd.getIcon().getUri().getPath() : null;
                mIconUri = mInstallAd.getIcon().getUri();
            }
            List<NativeAd.Image> install_Images = mInstallAd.getImages();
            // Only the first image's drawable is kept; the second image contributes just its Uri,
            // used when the first has neither drawable nor Uri.
            if(install_Images!=null&&install_Images.size()>=1){
                mImageContent = install_Images.get(0).getDrawable();
                mImageUri1 = install_Images.get(0).getUri();
                if(install_Images.size()>=2){
                    mImageUri2 = install_Images.get(1).getUri();
                }
            }
            // AD_INSTALL makes the factory return a NativeAppInstallAdView, which the casts below
            // rely on; the factory also detaches the card from any earlier wrapper and registers
            // the ad on the new one.
            layoutView = AdViewFactory.getAdView(hkNativeAd, mContentView, AdViewFactory.AD_INSTALL);
            ((NativeAppInstallAdView)layoutView).setCallToActionView(mButton);
            ((NativeAppInstallAdView)layoutView).setHeadlineView(mAdTitle);
            ((NativeAppInstallAdView)layoutView).setBodyView(mAdDesc);
            ((NativeAppInstallAdView)layoutView).setIconView(mAdIcon);
            ((NativeAppInstallAdView)layoutView).setImageView(mAdImage);

            mAdTitle.setText(mInstallAd.getHeadline());
            mAdDesc.setText(mInstallAd.getBody());
            mButton.setText(mInstallAd.getCallToAction());
        } else if (nativeAd instanceof NativeContentAd) {
            CommonLog.i("VPN-AD", "NativeContentAd广告");
            NativeContentAd mContentAd = (NativeContentAd) nativeAd;
            if(mContentAd.getLogo()!=null){
                mImageIcon = mContentAd.getLogo().getDrawable();
                mIconUrl = mContentAd.getLogo().getUri() != null ? mContentAd.getLogo().getUri().getPath() : null;
                mIconUri = mContentAd.getLogo().getUri();
            }
            List<NativeAd.Image> content_Images = mContentAd.getImages();
            if(content_Images!=null&&content_Images.size()>=1){
                mImageContent = content_Images.get(0).getDrawable();
                mImageUri1 = content_Images.get(0).getUri();
                if(content_Images.size()>=2){
                    mImageUri2 = content_Images.get(1).getUri();
                }
            }
            // AD_CONTENT yields a NativeContentAdView; content ads carry a logo rather than an
            // icon, so mAdIcon becomes the logo view.
            layoutView = AdViewFactory.getAdView(hkNativeAd, mContentView, AdViewFactory.AD_CONTENT);
            ((NativeContentAdView)layoutView).setCallToActionView(mButton);
            ((NativeContentAdView)layoutView).setHeadlineView(mAdTitle);
            ((NativeContentAdView)layoutView).setBodyView(mAdDesc);
            ((NativeContentAdView)layoutView).setLogoView(mAdIcon);
            ((NativeContentAdView)layoutView).setImageView(mAdImage);

            mAdTitle.setText(mContentAd.getHeadline());
            mAdDesc.setText(mContentAd.getBody());
            mButton.setText(mContentAd.getCallToAction());
        }
        //facebook业务
        else if (nativeAd instanceof com.facebook.ads.NativeAd) {
            CommonLog.i("VPN-AD", "facebook NativeAd广告");
            com.facebook.ads.NativeAd mFBNativeAd = (com.facebook.ads.NativeAd) nativeAd;
            // Facebook ads use the card directly, with no wrapper; it is detached because after a
            // Google render it still sits inside the old NativeAdView, which removeAllViews only
            // removed from this view.
            layoutView = mContentView;
            if(layoutView.getParent()!=null){
                ((ViewGroup) layoutView.getParent()).removeView(layoutView);
            }
            mAdTitle.setText(mFBNativeAd.getAdHeadline());
            mAdDesc.setText(mFBNativeAd.getAdLinkDescription());
            mButton.setText(mFBNativeAd.getAdCallToAction());
            mFBNativeAd.unregisterView();
            AdChoicesView mAdChoicesView = new AdChoicesView(getContext(), mFBNativeAd, true);
            mAdChooseLayout.addView(mAdChoicesView);

            // Facebook draws into its own MediaView and AdIconView, so these replace the plain
            // image views, which are hidden; the drawable and Uri locals stay null, so the
            // fallback chain at the end changes nothing here.
            MediaView nativeAdMedia = (MediaView) layoutView.findViewById(R.id.ad_iv_facebook);
            AdIconView nativAdIconView = (AdIconView) layoutView.findViewById(R.id.iv_icon_facebook);
            nativeAdMedia.setVisibility(View.VISIBLE);
            nativAdIconView.setVisibility(View.VISIBLE);
            mAdImage.setVisibility(View.INVISIBLE);
            mAdIcon.setVisibility(View.INVISIBLE);

            mFBNativeAd.registerViewForInteraction(layoutView, nativeAdMedia,
                    nativAdIconView, Arrays.asList(mButton,nativeAdMedia,mAdTitle,mAdDesc,nativAdIconView));

        }
        else if (nativeAd instanceof HawkNativeAd) {
            CommonLog.i("VPN-AD", "HawkNativeAd广告");
            HawkNativeAd mHawkNativeAd = (HawkNativeAd) nativeAd;
            layoutView = mContentView;
            if(layoutView.getParent()!=null){
                ((ViewGroup) layoutView.getParent()).removeView(layoutView);
            }
            // Only the first icon and first image are shown, each downloaded by HawkNativeAd
            // itself; the locals stay null so the fallback chain skips these views.
            if(mHawkNativeAd.getAdIcons() !=null&& mHawkNativeAd.getAdIcons().size()>0){
                HawkNativeAd.downloadAndDisplayImage(getContext(), (Image) mHawkNativeAd.getAdIcons().get(0), mAdIcon);
            }
            if(mHawkNativeAd.getAdImages()!=null&& mHawkNativeAd.getAdImages().size()>0){
                HawkNativeAd.downloadAndDisplayImage(getContext(), (Image) mHawkNativeAd.getAdImages().get(0), mAdImage);
            }
            mAdTitle.setText(mHawkNativeAd.getAdTitle());
            mAdDesc.setText(mHawkNativeAd.getAdDescription());
            mButton.setText(mHawkNativeAd.getAdCallToAction());
            // Registration goes through the HKNativeAd wrapper rather than the unwrapped
            // HawkNativeAd.
            hkNativeAd.unregisterView();
            hkNativeAd.registerViewForInteraction(layoutView);
        } else if(nativeAd instanceof DuNativeAd){
            CommonLog.i("VPN-AD", "Baidu广告");
            layoutView = mContentView;
            if(layoutView.getParent()!=null){
                ((ViewGroup) layoutView.getParent()).removeView(layoutView);
            }
            DuNativeAd mDuNativeAd = (DuNativeAd) nativeAd;
            // This SDK gives only URL strings, so Glide loads the icon and image in the URL
            // branches of the fallback chain below.
            mIconUrl = mDuNativeAd.getIconUrl();
            mImageUrl = mDuNativeAd.getImageUrl();
            mAdTitle.setText(mDuNativeAd.getTitle());
            mAdDesc.setText(mDuNativeAd.getShortDesc());
            mButton.setText(mDuNativeAd.getCallToAction());
            mDuNativeAd.unregisterView();
            List<View> clickViews = new ArrayList<>();
            clickViews.add(mAdImage);
            clickViews.add(mAdTitle);
            clickViews.add(mAdDesc);
            clickViews.add(mButton);
            clickViews.add(mAdIcon);
            mDuNativeAd.registerViewForInteraction(layoutView,clickViews);

        }

        // Prefer a ready drawable, then fall back to loading by Uri or URL
        if(mImageIcon!=null){
            mAdIcon.setImageDrawable(mImageIcon);
        }else if(mIconUri!=null){
            Glide.with(getContext()).load(mIconUri).into(mAdIcon);
        }else if(!TextUtils.isEmpty(mIconUrl)){
            Glide.with(getContext()).load(mIconUrl).into(mAdIcon);
        }

        // Example: an install ad with two images, where the first has no drawable and no Uri,
        // falls through to the second image's Uri; with no images at all, only a URL string is
        // left to try.
        if(mImageContent!=null){
            mAdImage.setImageDrawable(mImageContent);
        }else if(mImageUri1!=null){
            Glide.with(getContext()).load(mImageUri1).into(mAdImage);
        }else if(mImageUri2!=null){
            Glide.with(getContext()).load(mImageUri2).into(mAdImage);
        }else if(!TextUtils.isEmpty(mImageUrl)){
            Glide.with(getContext()).load(mImageUrl).into(mAdImage);
        }
        // Both dimensions are MATCH_PARENT, so the card or wrapper fills this view.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        addView(layoutView, layoutParams);
        // Shown only once a layout is attached; the null-ad early return never reaches this.
        setVisibility(View.VISIBLE);
    }
}
