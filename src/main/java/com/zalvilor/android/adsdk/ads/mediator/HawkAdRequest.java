package com.zalvilor.android.adsdk.ads.mediator;

import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Targeting and options handed to the networks with each request. The default asks for image
 * URLs rather than loaded images and names no test devices.
 */
public class HawkAdRequest {

    public enum Gender {
        UNKNOWN, MALE, FEMALE
    }

    private Location location;
    private String requestAgent;
    private Date birthday;
    /**
     * Null when unset, which is not the same as UNKNOWN.
     */
    private Gender gender;
    private boolean designedForFamilies;
    private String contentUrl;
    private boolean testing;
    /**
     * Starts empty and is never reassigned, so it is never null and callers may iterate without a
     * check.
     */
    private List<String> testDevices = new ArrayList<>();
    /**
     * An Integer, so null means no age given, as distinct from 0.
     */
    private Integer ageInYears;
    private boolean imgUrlMode = true;
    /**
     * Typed Object, so callers cast it; a binder of the wrong type fails only at that cast.
     */
    private Object moPubViewBinder;

    public Location getLocation() {
        return location;
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    public Date getBirthday() {
        return birthday;
    }

    public Gender getGender() {
        return gender;
    }

    public boolean isDesignedForFamilies() {
        return designedForFamilies;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public boolean isTesting() {
        return testing;
    }

    public List<String> getTestDevices() {
        return testDevices;
    }

    public Integer getAgeInYears() {
        return ageInYears;
    }

    public boolean isImgUrlMode() {
        return imgUrlMode;
    }

    /**
     * The MoPub ViewBinder for MoPub native ads, null when none is set.
     */
    public Object getMoPubViewBinder() {
        return moPubViewBinder;
    }
}
