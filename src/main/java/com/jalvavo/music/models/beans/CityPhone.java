/*
 * Describes one row of a country dial-code list: a numeric code, an English country name and an
 * ISO code. getCurrentCityName and getCurrentCode format these for display, and getType tells
 * header rows from entries.
 */
package com.jalvavo.music.models.beans;

public class CityPhone {

    private String code;

    /**
     * 国家英文名
     */
    private String country_en;

    /**
     * 国家 iso code
     */
    private String iso_code;

    public CityPhone(String code, String country_en, String iso_code) {
        this.code = code;
        this.country_en = country_en;
        this.iso_code = iso_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry_en() {
        return country_en;
    }

    public void setCountry_en(String country_en) {
        this.country_en = country_en;
    }

    public String getIso_code() {
        return iso_code;
    }

    public void setIso_code(String iso_code) {
        this.iso_code = iso_code;
    }

    //getCurrentCityName() 功能是国家全名
    public String getCurrentCityName() {
        return country_en;
    }

    //getCurrentCode() 功能是国家号码
    public String getCurrentCode() {
        return "+"+code;
    }

    public static final int TITLE_TYPE = 0;
    public static final int CONTENT_TYPE = 1;

    /**
     * A code equal to the string -1 marks a header row (TITLE_TYPE, 0), and any other code marks
     * an entry (CONTENT_TYPE, 1). code must be non-null, because equals is called on it.
     */
    public int getType() {
        if(code.equals("-1"))
            return TITLE_TYPE;
        return CONTENT_TYPE;
    }
}
