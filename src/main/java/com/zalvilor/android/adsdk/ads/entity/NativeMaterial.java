/*
 * Carries the displayable content of one server native ad (title, description, call to action,
 * icon and image lists), its click target and three lists of report URLs. Each setter stores the
 * reference it is given and each getter returns that same reference, so a list a caller changes
 * afterwards changes here too; fields never set read as null.
 */
package com.zalvilor.android.adsdk.ads.entity;

import java.util.List;

/**
 * The content of one server native ad and the URLs that are hit when it loads, shows and is
 * clicked.
 */
public class NativeMaterial {
    private String clickTarget;
    /**
     * The click, load and expose lists match the three moments at which report URLs are hit: when
     * the ad is clicked, when it loads and when it shows.
     */
    private List<String> clickReportUrls;
    private List<String> loadReportUrls;
    private List<String> exposeReportUrls;
    private String title;
    private String description;
    /**
     * Icons and screenshots are both Image lists, each entry with its own width, height and URL.
     */
    private List<Image> icons;
    private List<Image> images;
    private String callToAction;

    public String getClickTarget() {
        return clickTarget;
    }

    public void setClickTarget(String clickTarget) {
        this.clickTarget = clickTarget;
    }

    public List<String> getClickReportUrls() {
        return clickReportUrls;
    }

    public void setClickReportUrls(List<String> clickReportUrls) {
        this.clickReportUrls = clickReportUrls;
    }

    public List<String> getLoadReportUrls() {
        return loadReportUrls;
    }

    public void setLoadReportUrls(List<String> loadReportUrls) {
        this.loadReportUrls = loadReportUrls;
    }

    public List<String> getExposeReportUrls() {
        return exposeReportUrls;
    }

    public void setExposeReportUrls(List<String> exposeReportUrls) {
        this.exposeReportUrls = exposeReportUrls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Image> getIcons() {
        return icons;
    }

    public void setIcons(List<Image> icons) {
        this.icons = icons;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }
}
