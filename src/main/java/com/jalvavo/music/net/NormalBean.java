/*
 * Mutable holder for points-related values (point strings and totals, a continuous count, check-in
 * and reason text, a detail array and an id), with a getter and setter for each and a toString
 * that prints only some of them.
 */
package com.jalvavo.music.net;

import java.util.Arrays;

public class NormalBean {

    /**
     * Points is a String while AllPoints and GetPoint are ints, so any numeric use of Points needs
     * parsing by the caller.
     */
    private String Points;
    private int Continuous;
    private int AllPoints;
    private int GetPoint;
    private String FirstCheckIn;
    private String Reason;

    /**
     * The getter and setter pass the same array reference, so callers can change the bean's
     * contents through it.
     */
    private String[] Detail;

    private String HiId;

    public String[] getDetail() {
        return Detail;
    }

    public void setDetail(String[] Detail) {
        this.Detail = Detail;
    }

    public int getAllPoints() {
        return AllPoints;
    }

    public void setAllPoints(int allPoints) {
        AllPoints = allPoints;
    }

    public int getGetPoint() {
        return GetPoint;
    }

    public void setGetPoint(int getPoint) {
        GetPoint = getPoint;
    }

    public int getContinuous() {
        return Continuous;
    }

    public void setContinuous(int Continuous) {
        this.Continuous = Continuous;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String points) {
        this.Points = points;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        this.Reason = reason;
    }

    public String getHiId() {
        return HiId;
    }

    public void setHiId(String hiId) {
        this.HiId = hiId;
    }

    public String getFirstCheckIn() {
        return FirstCheckIn;
    }

    public void setFirstCheckIn(String firstCheckIn) {
        this.FirstCheckIn = firstCheckIn;
    }

    @Override
    public String toString() {
        // Reason, FirstCheckIn and HiId are not included in this string.
        return "NormalBean{" +
                "Points='" + Points + '\'' +
                ", Continuous=" + Continuous +
                ", AllPoints=" + AllPoints +
                ", GetPoint=" + GetPoint +
                ", Detail=" + Arrays.toString(Detail) +
                '}';
    }
}
