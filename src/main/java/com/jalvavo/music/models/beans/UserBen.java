/*
 * Stores the user profile as an ObjectBox entity whose fields mirror the properties listed in
 * UserBen_; UserBenCursor reads them through the getters when it writes a row. update merges a
 * fresher profile into an existing object field by field while keeping its id, OpenId, BindFB,
 * BindGP and LastUpdateTime. The id is assignable, so the object's own id value travels into each
 * put, and the id the store returns is written back through setId.
 */
package com.jalvavo.music.models.beans;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class UserBen {
    /**
     * assignable = true lets the app set the id itself; UserBenCursor.put passes getId() to the
     * store and then stores the returned id with setId, so an object with id 0 receives the id the
     * store assigns.
     */
    @Id(assignable = true)
    private long id;
    private String OpenId;
    private String Code;
    private String PkgName;
    private String InstallCode;
    private String AvatarUrl;
    private String Country;
    private String Age;
    /**
     * CheckInContinuous, Points and AccumulativePoints are written as int properties, and
     * CheckInState is written as 1 or 0.
     */
    private int CheckInContinuous;
    private boolean CheckInState;
    private String Profession;
    /**
     * Indexed so that queries on HiId can find rows without scanning every user.
     */
    @Index
    private String HiId;
    private String Sex;
    private String Phone;
    private int Points;
    /**
     * Points and AccumulativePoints are set independently; nothing in this class links the two.
     */
    private int AccumulativePoints;


    private String NickName;
    private String Email;
    private String Token;
    private String BindPhone;
    private String BindEmail;
    private String BindFB;
    private String BindGP;
    /**
     * The three long fields are written together with the int fields in one batch in
     * UserBenCursor.put.
     */
    private long LastReportActive;
    private long LastUpdateTime;
    private long CreateTime;

    /**
     * Leaves every field at its default: null strings, zero numbers, false and id 0.
     */
    public UserBen() {
    }

    /**
     * Parameters follow the order of the UserBen_ property list, from ordinal 0 (id) to 25
     * (CreateTime), and each one is assigned straight to its field.
     */
    public UserBen(long id, String openId, String code, String pkgName, String installCode, String avatarUrl, String country, String age, int checkInContinuous, boolean checkInState, String profession, String hiId, String sex, String phone, int points, int accumulativePoints, String nickName, String email, String token, String bindPhone, String bindEmail, String bindFB, String bindGP, long lastReportActive, long lastUpdateTime, long createTime) {
        this.id = id;
        this.OpenId = openId;
        this.Code = code;
        this.PkgName = pkgName;
        this.InstallCode = installCode;
        this.AvatarUrl = avatarUrl;
        this.Country = country;
        this.Age = age;
        this.CheckInContinuous = checkInContinuous;
        this.CheckInState = checkInState;
        this.Profession = profession;
        this.HiId = hiId;
        this.Sex = sex;
        this.Phone = phone;
        this.Points = points;
        this.AccumulativePoints = accumulativePoints;
        this.NickName = nickName;
        this.Email = email;
        this.Token = token;
        this.BindPhone = bindPhone;
        this.BindEmail = bindEmail;
        this.BindFB = bindFB;
        this.BindGP = bindGP;
        this.LastReportActive = lastReportActive;
        this.LastUpdateTime = lastUpdateTime;
        this.CreateTime = createTime;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    /**
     * Returns the same value as getCheckInState; UserBenCursor.put reads this accessor when it
     * writes the row.
     */
    public boolean isCheckInState() {
        return CheckInState;
    }

    public String getBindFB() {
        return BindFB;
    }

    public void setBindFB(String bindFB) {
        BindFB = bindFB;
    }

    public String getBindGP() {
        return BindGP;
    }

    public void setBindGP(String bindGP) {
        BindGP = bindGP;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getPkgName() {
        return PkgName;
    }

    public void setPkgName(String pkgName) {
        PkgName = pkgName;
    }

    public String getInstallCode() {
        return InstallCode;
    }

    public void setInstallCode(String installCode) {
        InstallCode = installCode;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public int getCheckInContinuous() {
        return CheckInContinuous;
    }

    public void setCheckInContinuous(int checkInContinuous) {
        CheckInContinuous = checkInContinuous;
    }

    public String getProfession() {
        return Profession;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public String getHiId() {
        return HiId;
    }

    public void setHiId(String hiId) {
        HiId = hiId;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getPoints() {
        return Points;
    }
    /**
     * Returns the points as text, so 120 gives "120".
     */
    public String getStrPoints() {
        return String.valueOf(Points);
    }

    public void setPoints(int points) {
        Points = points;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public boolean getCheckInState() {
        return CheckInState;
    }

    public void setCheckInState(boolean checkInState) {
        CheckInState = checkInState;
    }

    public String getBindPhone() {
        return BindPhone;
    }

    public void setBindPhone(String bindPhone) {
        BindPhone = bindPhone;
    }

    public String getBindEmail() {
        return BindEmail;
    }

    public void setBindEmail(String bindEmail) {
        BindEmail = bindEmail;
    }

    public long getLastUpdateTime() {
        return LastUpdateTime;
    }

    /**
     * LastUpdateTime changes only through this setter or the full constructor, because update does
     * not copy it.
     */
    public void setLastUpdateTime(long lastUpdateTime) {
        this.LastUpdateTime = lastUpdateTime;
    }

    public int getAccumulativePoints() {
        return AccumulativePoints;
    }

    public void setAccumulativePoints(int accumulativePoints) {
        AccumulativePoints = accumulativePoints;
    }

    public long getLastReportActive() {
        return LastReportActive;
    }

    public void setLastReportActive(long lastReportActive) {
        this.LastReportActive = lastReportActive;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long createTime) {
        this.CreateTime = createTime;
    }

    /**
     * Copies a newer profile over this one, and a null user changes nothing. id, OpenId, BindFB,
     * BindGP and LastUpdateTime are not copied, so the object keeps its row identity and those
     * values.
     */
    public void update(UserBen user){
        if(user != null){
            Code = user.getCode();
            PkgName = user.getPkgName();
            InstallCode = user.getInstallCode();
            AvatarUrl = user.getAvatarUrl();
            Country = user.getCountry();
            Age = user.getAge();
            CheckInContinuous = user.getCheckInContinuous();
            CheckInState = user.getCheckInState();
            Profession = user.getProfession();
            HiId = user.getHiId();
            Sex = user.getSex();
            Phone = user.getPhone();
            Points = user.getPoints();
            AccumulativePoints = user.getAccumulativePoints();
            NickName = user.getNickName();
            Email = user.getEmail();
            BindPhone = user.getBindPhone();
            BindEmail = user.getBindEmail();
            CreateTime = user.getCreateTime();
            LastReportActive = user.getLastReportActive();
            // The token is replaced only when UserManager.isEmpty does not flag the incoming
            // token; otherwise the current token stays in place.
            if(!UserManager.isEmpty(user.getToken()))
                Token = user.getToken();
        }
    }
}
