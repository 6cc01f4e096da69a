package com.jalvavo.music.models.beans;

import java.util.ArrayList;

/**
 * A page of points history.
 */
public class PointHisList extends ArrayList<UserPointsHistoryBean> {
}
