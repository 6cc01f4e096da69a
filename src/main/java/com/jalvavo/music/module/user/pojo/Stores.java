package com.jalvavo.music.module.user.pojo;

import java.util.List;

/**
 * Wrapper whose single list field is named Items, matching a capitalized key.
 */
public class Stores
{
    private List<Store> Items;

    public List<Store> getItems()
    {
        return Items;
    }

    public void setItems(List<Store> items)
    {
        Items = items;
    }
}
