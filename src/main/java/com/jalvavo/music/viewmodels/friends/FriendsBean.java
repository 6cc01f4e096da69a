/*
 * Gson model for a friends-list response: it holds the top-level total, count and token, plus a
 * list of ItemsBean rows. Each field is filled from the JSON key in its @SerializedName, not from
 * the field name. FriendsFragmentModel reads getItemsCount to choose between the invite view and
 * the list view, and iterates getItems to build rows.
 */
package com.jalvavo.music.viewmodels.friends;

import com.jalvavo.music.module.user.pojo.store.Bean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendsBean extends Bean {

    @SerializedName("Total")
    private int Total;
    @SerializedName("Counts")
    private int ItemsCount;
    @SerializedName("Token")
    private String Token;
    @SerializedName("Friends")
    private List<ItemsBean> Items;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public int getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(int ItemsCount) {
        this.ItemsCount = ItemsCount;
    }

    public String getToken() {
        return Token;
    }

    /**
     * Despite its spelling, this setter writes the Token field that getToken returns.
     */
    public void setTokey(String Tokey) {
        this.Token = Tokey;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One friend entry. Its fields come in two parallel sets of id, nickname, avatar URL and
     * income, one set under "Sub" keys and the other under "SSub" keys.
     */
    public static class ItemsBean {

        @SerializedName("SSubId")
        private String SSubId;
        @SerializedName("SubNickName")
        private String SubNickName;
        @SerializedName("SubInCome")
        private int SubInCome;
        @SerializedName("SSubIncome")
        private int SSubIncome;
        @SerializedName("UpdateTime")
        private long UpdateTime;
        @SerializedName("SubId")
        private String SubId;
        @SerializedName("SSubNickName")
        private String SSubNickName;
        @SerializedName("SubNickAvatarUrl")
        private String SubNickAvatarUrl;
        @SerializedName("SSubNickAvatarUrl")
        private String SSubNickAvatarUrl;

        public String getSSubId() {
            return SSubId;
        }

        public void setSSubId(String SSubId) {
            this.SSubId = SSubId;
        }

        public String getSubNickName() {
            return SubNickName;
        }

        public void setSubNickName(String SubNickName) {
            this.SubNickName = SubNickName;
        }

        public int getSubInCome() {
            return SubInCome;
        }

        /**
         * Writes SubInCome, so it pairs with getSubInCome even though the setter name differs.
         */
        public void setInCome(int InCome) {
            this.SubInCome = InCome;
        }

        public int getSSubIncome() {
            return SSubIncome;
        }

        /**
         * Note the key case: this field reads "SSubIncome" while the other reads "SubInCome". Each
         * must match the server's key exactly or Gson leaves the value at 0.
         */
        public void setSSubIncome(int InCome) {
            this.SSubIncome = InCome;
        }

        public long getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(long UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getSubId() {
            return SubId;
        }

        public void setSubId(String SubId) {
            this.SubId = SubId;
        }

        public String getSSubNickAvatarUrl() {
            return SSubNickAvatarUrl;
        }

        public void setSSubNickAvatarUrl(String SSubNickAvatarUrl) {
            this.SSubNickAvatarUrl = SSubNickAvatarUrl;
        }

        public String getSSubNickName() {
            return SSubNickName;
        }

        public void setSSubNickName(String SSubNickName) {
            this.SSubNickName = SSubNickName;
        }

        public String getSubNickAvatarUrl() {
            return SubNickAvatarUrl;
        }

        public void setSubNickAvatarUrl(String SubNickAvatarUrl) {
            this.SubNickAvatarUrl = SubNickAvatarUrl;
        }
    }
}
