/*
 * Callback interface whose single method receives an ArrayList of WakeUpUserInfo entries.
 */
package com.jalvavo.music.utils;

import com.jalvavo.music.models.beans.WakeUpUserInfo;

import java.util.ArrayList;

public interface GetWakeUpUserInfosImp {

    void gotWakeUpUserInfos(ArrayList<WakeUpUserInfo> userInfos);
}
