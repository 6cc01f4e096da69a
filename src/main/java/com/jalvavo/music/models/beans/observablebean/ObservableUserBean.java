/*
 * Wraps a UserBen so Android data binding can observe it. A null user is never stored: a
 * placeholder whose id is -1000 is used instead, and that id is what isLogin tests. Each bindable
 * setter writes through to the wrapped bean and then fires the BR id of that one property.
 * Replacing the whole bean fires a change for every property.
 */
package com.jalvavo.music.models.beans.observablebean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.jalvavo.music.BR;
import com.jalvavo.music.models.beans.UserBen;

public class ObservableUserBean extends BaseObservable {

    /**
     * Never null once the constructor or setUserBean has run, since both substitute the
     * placeholder, so the getters and setters dereference it without checking. The bean is kept by
     * reference, so the setters below also change the object the caller passed in.
     */
    private UserBen mUserBean;

    /**
     * The id -1000 marks the placeholder user. Constructing with null gives id -1000, so this
     * returns false; any other id, including 0, counts as logged in.
     */
    @Bindable
    public boolean isLogin() {
        return (mUserBean != null  && mUserBean.getId() != -1000 );
    }

    /**
     * Only the id is set to the -1000 marker; every other field keeps whatever UserBen starts
     * with.
     */
    private UserBen generateEmptyUser() {
        UserBen userBen=new UserBen();
        userBen.setId(-1000);
        return userBen;
    }

    public ObservableUserBean(UserBen user) {
        this.mUserBean = user == null ?  generateEmptyUser() : user;
    }

    @Bindable
    public UserBen getUserBean() {
        return mUserBean;
    }

    /**
     * notifyChange rather than notifyPropertyChanged, because a new bean changes every getter at
     * once, isLogin included. Passing null logs the user out by installing a new placeholder.
     */
    public void setUserBean(UserBen userBean) {
        this.mUserBean = userBean == null ? generateEmptyUser() : userBean;
        notifyChange();
    }

    @Bindable
    public long getId() {
        return mUserBean.getId();
    }

    /**
     * Only BR.id is fired here.
     */
    public void setId(long id) {
        this.mUserBean.setId(id);
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public String getCode() {
        return mUserBean.getCode();
    }

    public void setCode(String code) {
        this.mUserBean.setCode(code);
        notifyPropertyChanged(BR.code);
    }

    public String getInstallCode() {
        return mUserBean.getInstallCode();
    }

    public void setInstallCode(String installCode) {
        this.mUserBean.setInstallCode(installCode);
    }

    @Bindable
    public String getAvatarUrl() {
        return mUserBean.getAvatarUrl();
    }

    public void setAvatarUrl(String avatarUrl) {
        this.mUserBean.setAvatarUrl(avatarUrl);
        notifyPropertyChanged(BR.avatarUrl);
    }

    @Bindable
    public String getCountry() {
        return mUserBean.getCountry();
    }

    public void setCountry(String country) {
        this.mUserBean.setCountry(country);
        notifyPropertyChanged(BR.country);
    }

    @Bindable
    public String getAge() {
        return mUserBean.getAge();
    }

    public void setAge(String age) {
        this.mUserBean.setAge(age);
        notifyPropertyChanged(BR.age);
    }

    @Bindable
    public String getProfession() {
        return mUserBean.getProfession();
    }

    public void setProfession(String profession) {
        this.mUserBean.setProfession(profession);
        notifyPropertyChanged(BR.profession);
    }

    @Bindable
    public String getHiID() {
        return mUserBean.getHiId();
    }

    public void setHiID(String hiID) {
        this.mUserBean.setHiId(hiID);
        notifyPropertyChanged(BR.hiID);
    }

    @Bindable
    public String getSex() {
        return mUserBean.getSex();
    }

    public void setSex(String sex) {
        this.mUserBean.setSex(sex);
        notifyPropertyChanged(BR.sex);
    }

    @Bindable
    public String getPhone() {
        return mUserBean.getPhone();
    }

    public void setPhone(String phone) {
        this.mUserBean.setPhone(phone);
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public int getPoints() {
        return mUserBean.getPoints();
    }

    public void setPoints(int points) {
        this.mUserBean.setPoints(points);
        notifyPropertyChanged(BR.points);
    }

    @Bindable
    public String getNickName() {
        return mUserBean.getNickName();
    }

    public void setNickName(String nickName) {
        this.mUserBean.setNickName(nickName);
        notifyPropertyChanged(BR.nickName);
    }

    @Bindable
    public String getEmail() {
        return mUserBean.getEmail();
    }

    public void setEmail(String email) {
        this.mUserBean.setEmail(email);
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public String getToken() {
        return mUserBean.getToken();
    }

    public void setToken(String token) {
        this.mUserBean.setToken(token);
        notifyPropertyChanged(BR.token);
    }

    /**
     * Boxed Boolean, so a null held by the bean passes straight through to the binding.
     */
    @Bindable
    public Boolean getCheckInState() {
        return mUserBean.getCheckInState();
    }

    public void setCheckInState(Boolean checkInState) {
        this.mUserBean.setCheckInState(checkInState);
        notifyPropertyChanged(BR.checkInState);
    }

    @Bindable
    public String getBindPhone() {
        return mUserBean.getBindPhone();
    }

    public void setBindPhone(String bindPhone) {
        this.mUserBean.setBindPhone(bindPhone);
        notifyPropertyChanged(BR.bindPhone);
    }

    @Bindable
    public String getBindEmail() {
        return mUserBean.getBindEmail();
    }

    public void setBindEmail(String bindEmail) {
        this.mUserBean.setBindEmail(bindEmail);
        notifyPropertyChanged(BR.bindEmail);
    }

    @Bindable
    public long getLastUpdateTime() {
        return mUserBean.getLastUpdateTime();
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.mUserBean.setLastUpdateTime(lastUpdateTime);
        notifyPropertyChanged(BR.lastUpdateTime);
    }

    @Bindable
    public int getAccumulativePoints() {
        return mUserBean.getAccumulativePoints();
    }

    public void setAccumulativePoints(int accumulativePoints) {
        this.mUserBean.setAccumulativePoints(accumulativePoints);
        notifyPropertyChanged(BR.accumulativePoints);
    }

    @Bindable
    public long getLastReportActive() {
        return mUserBean.getLastReportActive();
    }

    public void setLastReportActive(long lastReportActive) {
        this.mUserBean.setLastReportActive(lastReportActive);
        notifyPropertyChanged(BR.lastReportActive);
    }
}
