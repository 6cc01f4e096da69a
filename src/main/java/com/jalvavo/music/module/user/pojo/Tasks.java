/*
 * Groups one Task object per task kind under fixed fields, each reached by a plain getter and
 * setter with no defaults, so any field can be null. The nested Id class holds string constants
 * that name task kinds. The two do not line up one to one: Id has constants such as
 * InvitationFather and ExcitingVideo with no field here, and the InvitationOwnerParent field has
 * no constant.
 */
package com.jalvavo.music.module.user.pojo;

public class Tasks
{

    /**
     * Each field holds whatever Task was set or deserialized into it. Nothing here checks that a
     * field's Task has a matching Type value.
     */
    private Task Awaken;
    private Task BeAwakened;
    private Task BindEmail;
    private Task BindMobile;
    private Task CheckIn;
    private Task CheckIn7Days;
    private Task Countdown;
    private Task InvitationOwnerParent;
    private Task ListenMusicVideo;
    private Task NewbieGuide;
    private Task NotificationRead;
    private Task ShareApp;
    private Task ShareContent;
    private Task ShareIncome;
    private Task ShareInvitation;
    private Task UseInvitation;

    /**
     * Getters return the stored reference itself, so changes made to the returned Task show up in
     * this object.
     */
    public Task getCheckIn()
    {
        return CheckIn;
    }

    /**
     * Setters store the reference as given, including null, without copying it.
     */
    public void setCheckIn(Task checkIn)
    {
        CheckIn = checkIn;
    }

    public Task getShareApp()
    {
        return ShareApp;
    }

    public void setShareApp(Task shareApp)
    {
        ShareApp = shareApp;
    }

    public Task getShareInvitation()
    {
        return ShareInvitation;
    }

    public void setShareInvitation(Task shareInvitation)
    {
        ShareInvitation = shareInvitation;
    }

    public Task getUseInvitation()
    {
        return UseInvitation;
    }

    public void setUseInvitation(Task useInvitation)
    {
        UseInvitation = useInvitation;
    }

    public Task getCheckIn7Days()
    {
        return CheckIn7Days;
    }

    public void setCheckIn7Days(Task checkIn7Days)
    {
        CheckIn7Days = checkIn7Days;
    }

    public Task getListenMusicVideo()
    {
        return ListenMusicVideo;
    }

    public void setListenMusicVideo(Task listenMusicVideo)
    {
        ListenMusicVideo = listenMusicVideo;
    }

    public Task getShareContent()
    {
        return ShareContent;
    }

    public void setShareContent(Task shareContent)
    {
        ShareContent = shareContent;
    }

    public Task getCountdown()
    {
        return Countdown;
    }

    public void setCountdown(Task countdown)
    {
        Countdown = countdown;
    }

    public Task getNewbieGuide()
    {
        return NewbieGuide;
    }

    public void setNewbieGuide(Task newbieGuide)
    {
        NewbieGuide = newbieGuide;
    }

    public Task getNotificationRead()
    {
        return NotificationRead;
    }

    public void setNotificationRead(Task notificationRead)
    {
        NotificationRead = notificationRead;
    }

    public Task getInvitationOwnerParent()
    {
        return InvitationOwnerParent;
    }

    public void setInvitationOwnerParent(Task invitationOwnerParent)
    {
        InvitationOwnerParent = invitationOwnerParent;
    }

    public Task getBindMobile()
    {
        return BindMobile;
    }

    public void setBindMobile(Task bindMobile)
    {
        BindMobile = bindMobile;
    }

    public Task getBindEmail()
    {
        return BindEmail;
    }

    public void setBindEmail(Task bindEmail)
    {
        BindEmail = bindEmail;
    }

    public Task getShareIncome()
    {
        return ShareIncome;
    }

    public void setShareIncome(Task shareIncome)
    {
        ShareIncome = shareIncome;
    }

    public Task getAwaken()
    {
        return Awaken;
    }

    public void setAwaken(Task awaken)
    {
        Awaken = awaken;
    }

    public Task getBeAwakened()
    {
        return BeAwakened;
    }

    public void setBeAwakened(Task beAwakened)
    {
        BeAwakened = beAwakened;
    }

    /**
     * When matching, use the string values, not the constant names, because several values differ
     * from their names, as the constants below show.
     */
    public static final class Id
    {

        public static final String CheckIn             = "CheckIn";
        public static final String ShareIncome         = "ShareIncome";
        /**
         * AwakeFriends holds "Awaken", which is the same text as the Awaken field's name in Tasks.
         */
        public static final String AwakeFriends        = "Awaken";
        public static final String BeAwakened          = "BeAwakened";//被唤醒
        public static final String ListenMusicVideo    = "ListenMusicVideo";
        public static final String InvitationFather    = "InvitationFather";
        public static final String InvitationGrandFather    = "InvitationGrandFather";
        /**
         * This value contains a space, unlike every other constant here.
         */
        public static final String ExchangeProduct = "Exchange Product";
        public static final String ShareApp            = "ShareApp";
        public static final String ShareContent        = "ShareContent";
        /**
         * Countdown holds "GoldTimer", while the matching field in Tasks is named Countdown.
         */
        public static final String Countdown           = "GoldTimer";
        public static final String NotificationRead    = "NotificationRead";
        public static final String NewbieGuide         = "NewbieGuide";
        public static final String ExcitingVideo       = "ExcitingVideo";
        /**
         * UseInvitation holds "InvitationInput", not the text of its own name.
         */
        public static final String UseInvitation       = "InvitationInput";
        /**
         * This is a separate constant from CheckIn, so matching by prefix would catch both.
         */
        public static final String CheckIn7Days        = "CheckIn7Days";
        public static final String BindMobile          = "BindMobile";
        public static final String BindEmail           = "BindEmail";


    }
}
