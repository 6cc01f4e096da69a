/*
 * Wraps one list of store items behind a plain getter and setter, with no copying or null
 * handling.
 */
package com.jalvavo.music.module.user.pojo;

import com.jalvavo.music.module.user.pojo.store.StoreItemBean.ItemsBean;

import java.util.List;

public class Stores
{
    private List<ItemsBean> Items;

    public List<ItemsBean> getItems()
    {
        return Items;
    }

    public void setItems(List<ItemsBean> items)
    {
        Items = items;
    }
}
