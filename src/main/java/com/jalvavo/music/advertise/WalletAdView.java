/*
 * Shows one mediated native ad inside a single inflated card with an image, title, description,
 * call-to-action button and ad-choices container. The constructor inflates the card once and
 * caches its child views. setAdUI checks the runtime class of the ad wrapped by an HKNativeAd,
 * fills the shared views, and picks a root view. For the two Google formats the root is a wrapper
 * from AdViewFactory; for the Facebook, HawkNativeAd and DuNativeAd formats it is the card itself,
 * registered for clicks. An image fallback chain runs after the format branch, and the root is
 * attached last, so the view can be refilled.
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
import java.util.Arrays;
import java.util.List;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.utils.CommonLog;

public class WalletAdView extends FrameLayout{
    private static final String TAG = WalletAdView.class.getSimpleName();
    /**
     * Card inflated once and reused by every setAdUI call, either attached directly or handed to
     * AdViewFactory.
     */
    private View mContentView;
    private ImageView mAdImage;
    private Button mButton;
    private TextView mAdTitle;
    private TextView mAdDesc;
    /**
     * Holds the Facebook AdChoicesView; emptied on every setAdUI so choices icons from earlier ads
     * do not pile up.
     */
    private RelativeLayout mAdChooseLayout;

    public WalletAdView(@NonNull Context context) {
        this(context, null);
    }

    public WalletAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Removes any children before inflating; the card is not attached here, so this view stays
     * empty until setAdUI adds a root.
     */
    public WalletAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        removeAllViews();
        findView();
    }

    private void findView(){
        // attachToRoot is false so the card is only built here and can later be added directly or
        // inside a wrapper view.
        mContentView  = LayoutInflater.from(getContext()).inflate(R.layout.ad_wallet_layout, this,false);
        mButton = (Button) mContentView.findViewById(R.id.btn_visit);
        mAdImage = (ImageView) mContentView.findViewById(R.id.ad_iv);
        mAdTitle = (TextView) mContentView.findViewById(R.id.tv_ad_title);
        mAdDesc = (TextView) mContentView.findViewById(R.id.tv_ad_description);
        mAdChooseLayout = (RelativeLayout) mContentView.findViewById(R.id.fb_native_ad_choices_container);
    }

    /**
     * Does nothing when getAd() returns null; otherwise the branch matching the ad's class fills
     * the cached views, then the root view is attached and this view made visible.
     */
    public void setAdUI(HKNativeAd hkNativeAd){
        Object mNativeAd = hkNativeAd.getAd();
        if (mNativeAd == null)
            return;

        // Drops the root attached by a previous call before building the new one.
        removeAllViews();

        // nativeSub is the root attached at the end; the image locals collect candidates for the
        // fallback chain after the branches.
        View nativeSub = null;
        Drawable imgDrawable = null;
        Uri uri = null;
        Uri uri2 = null;


        String baiduIconURL = null;
        String baiduImgURL = null;

        // Only clicks are handled: each click sends the ads_wallet_banner_click analytics event.
        hkNativeAd.setNativeAdListener(new HkNativeAdListener() {
            @Override
            public void onNativeAdLoaded(Object nativeAd) {

            }

            @Override
            public void onNativeAdFailed(int errorCode) {

            }

            @Override
            public void onAdClick() {
                AnaltyticsImpl.sendEvent("ads_wallet_banner_click");
            }
        });

        mAdChooseLayout.removeAllViews();

        if (mNativeAd instanceof NativeAppInstallAd){
            CommonLog.i("VPN-AD", "NativeAppInstallAd广告");
            NativeAppInstallAd nativeAd = (NativeAppInstallAd) mNativeAd;
            if (nativeAd.getIcon() != null){
                Drawable imgIcon = nativeAd.getIcon().getDrawable();
                String imgIcon_url = nativeAd.getIcon().getUri() != null ? nativeAd.getIcon().getUri().getPath() : null;
                Uri imgIcon_uri = nativeAd.getIcon().getUri();
            }

            // With images [a, b], imgDrawable and uri come from a and uri2 from b; with one image
            // uri2 stays null, and with none all three stay null.
            List<NativeAd.Image> images = nativeAd.getImages();
            if (null != images && images.size() >= 1){
                imgDrawable = images.get(0).getDrawable();
                uri = images.get(0).getUri();

                if (images.size() >= 2){
                    uri2 = images.get(1).getUri();
                }
            }

            // AdViewFactory builds the wrapper from the card with type 1; the casts require a
            // NativeAppInstallAdView, and the setters tell the SDK which child views are the
            // button, headline, body and image.
            nativeSub = AdViewFactory.getAdView(hkNativeAd, mContentView, 1);
            ((NativeAppInstallAdView) nativeSub).setCallToActionView(mButton);
            ((NativeAppInstallAdView) nativeSub).setHeadlineView(mAdTitle);
            ((NativeAppInstallAdView) nativeSub).setBodyView(mAdDesc);
            ((NativeAppInstallAdView) nativeSub).setImageView(mAdImage);

            mAdTitle.setText(nativeAd.getHeadline());
            mAdDesc.setText(nativeAd.getBody());
            mButton.setText(nativeAd.getCallToAction());

        }else if (mNativeAd instanceof NativeContentAd){
            CommonLog.i("VPN-AD", "NativeContentAd广告");

            NativeContentAd nativeAd = (NativeContentAd) mNativeAd;

            if (nativeAd.getLogo() != null){
                Drawable imgIcon = nativeAd.getLogo().getDrawable();
                String imgIcon_url = nativeAd.getLogo().getUri() != null ? nativeAd.getLogo().getUri().getPath() : null;
                Uri imgIcon_uri = nativeAd.getLogo().getUri();
            }

            List<NativeAd.Image> images = nativeAd.getImages();
            if (null != images && images.size() >= 1){
                imgDrawable = images.get(0).getDrawable();
                uri = images.get(0).getUri();

                if (images.size() >= 2){
                    uri2 = images.get(1).getUri();
                }
            }

            // Same wiring as the app-install branch, with type 2 and NativeContentAdView.
            nativeSub = AdViewFactory.getAdView(hkNativeAd, mContentView, 2);
            ((NativeContentAdView) nativeSub).setCallToActionView(mButton);
            ((NativeContentAdView) nativeSub).setHeadlineView(mAdTitle);
            ((NativeContentAdView) nativeSub).setBodyView(mAdDesc);
            ((NativeContentAdView) nativeSub).setImageView(mAdImage);

            mAdTitle.setText(nativeAd.getHeadline());
            mAdDesc.setText(nativeAd.getBody());
            mButton.setText(nativeAd.getCallToAction());

        }else if (mNativeAd instanceof com.facebook.ads.NativeAd){
            CommonLog.i("VPN-AD", "facebook NativeAd广告");
            com.facebook.ads.NativeAd nativeAd = (com.facebook.ads.NativeAd) mNativeAd;
            // The card itself is the root; it is detached from any parent first because a View may
            // have only one parent and addView at the end would throw otherwise.
            nativeSub = mContentView;
            if (nativeSub.getParent() != null) {
                ((ViewGroup)nativeSub.getParent()).removeView(nativeSub);
            }

            mAdTitle.setText(nativeAd.getAdHeadline());
            mAdDesc.setText(nativeAd.getAdLinkDescription());
            mButton.setText(nativeAd.getAdCallToAction());

            // Clears registration left from an earlier ad before this card is registered again
            // below.
            nativeAd.unregisterView();

            AdChoicesView adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
            mAdChooseLayout.addView(adChoicesView);

            // Facebook covers render in the MediaView, so it is shown and the plain ImageView
            // hidden.
            MediaView coverImage = (MediaView)nativeSub.findViewById(R.id.ad_iv_facebook);
            coverImage.setVisibility(View.VISIBLE);
            mAdImage.setVisibility(View.GONE);
            //用自己创建的视图容器注册广告视图
            nativeAd.registerViewForInteraction(nativeSub,coverImage,
                    Arrays.asList(new View[]{mButton,coverImage,mAdTitle,mAdDesc}));

        }else if (mNativeAd instanceof HawkNativeAd){
            CommonLog.i("VPN-AD", "HawkNativeAd广告");

            HawkNativeAd nativeAd = (HawkNativeAd) mNativeAd;

            // Same detach as the Facebook branch; here the first ad image is downloaded straight
            // into mAdImage, and the HKNativeAd wrapper, not the inner ad, is unregistered and
            // registered.
            nativeSub = mContentView;
            if (nativeSub.getParent() != null) {
                ((ViewGroup)nativeSub.getParent()).removeView(nativeSub);
            }

            if (nativeAd.getAdImages() != null && nativeAd.getAdImages().size() > 0){
                HawkNativeAd.downloadAndDisplayImage(getContext(), (Image) nativeAd.getAdImages().get(0), mAdImage);
            }

            mAdTitle.setText(nativeAd.getAdTitle());
            mAdDesc.setText(nativeAd.getAdDescription());
            mButton.setText(nativeAd.getAdCallToAction());
            hkNativeAd.unregisterView();

            hkNativeAd.registerViewForInteraction(nativeSub);
        }else if (mNativeAd instanceof DuNativeAd){
            CommonLog.i("VPN-AD", "Baidu广告");

            nativeSub = mContentView;
            if (nativeSub.getParent() != null) {
                ((ViewGroup)nativeSub.getParent()).removeView(nativeSub);
            }

            DuNativeAd nativeAd = (DuNativeAd) mNativeAd;
            baiduIconURL = nativeAd.getIconUrl();
            // This branch sets no drawable or URI, so the fallback chain below reaches the saved
            // image URL.
            baiduImgURL = nativeAd.getImageUrl();

            mAdTitle.setText(nativeAd.getTitle());
            mAdDesc.setText(nativeAd.getShortDesc());
            mButton.setText(nativeAd.getCallToAction());

            // Re-registers the card with the image, title, description and button as the clickable
            // views.
            nativeAd.unregisterView();
            List<View> adList = new ArrayList<>();
            adList.add(mAdImage);
            adList.add(mAdTitle);
            adList.add(mAdDesc);
            adList.add(mButton);
            nativeAd.registerViewForInteraction(nativeSub, adList);
        }

        // Order: ready drawable, first image URI, second image URI, then the DuNativeAd URL, the
        // URIs and URL loaded through Glide. A Google ad whose first image has a URI but no
        // drawable loads that URI. Facebook and HawkNativeAd set none of these, so the chain does
        // nothing for them.
        if (imgDrawable != null){
            mAdImage.setImageDrawable(imgDrawable);
        }else if (uri != null){
            Glide.with(getContext()).load(uri).into(mAdImage);
        }else if (uri2 != null){
            Glide.with(getContext()).load(uri2).into(mAdImage);
        }else if (!TextUtils.isEmpty(baiduImgURL)){
            Glide.with(getContext()).load(baiduImgURL).into(mAdImage);
        }

        // The root fills this view; attaching it and showing this view are the last steps, after
        // all binding is done.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        addView(nativeSub, params);
        setVisibility(View.VISIBLE);
    }
}
