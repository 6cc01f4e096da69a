/*
 * Parcelable description of one notification, holding its id, small icon resource, ticker, title
 * and content, with setters that return this for chaining. MusicNotificationManager writes it into
 * a Bundle and NotificationService reads it back, so writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package music.commonlibrary.notification;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 具体封装的一个实体类
 */
public class NotificationEntry implements Parcelable {

    // 通知提示id
    private int notificationId = -1;
    // 资源文件Id, 表示小图标
    private int smallIcon = -1;
    // 通知抬头文字
    private CharSequence ticker = "";
    // 通知标题文字
    private CharSequence title = "";
    // 通知内容
    private CharSequence content = "";

    public NotificationEntry() {
    }

    /**
     * Null texts become empty strings here, while the setters store null unchanged.
     */
    public NotificationEntry(int notifyId, int smallIcon, int largeIcon, CharSequence ticker, CharSequence title, CharSequence content) {
        this.notificationId = notifyId;
        this.smallIcon = smallIcon;
        this.ticker = ticker == null ? "" : ticker;
        this.title = title == null ? "" : title;
        this.content = content == null ? "" : content;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public NotificationEntry setNotificationId(int notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public NotificationEntry setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public CharSequence getTicker() {
        return ticker;
    }

    public NotificationEntry setTicker(CharSequence ticker) {
        this.ticker = ticker;
        return this;
    }

    public CharSequence getTitle() {
        return title;
    }

    public NotificationEntry setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public CharSequence getContent() {
        return content;
    }

    public NotificationEntry setContent(CharSequence content) {
        this.content = content;
        return this;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is id, icon, then ticker, title and content; TextUtils.writeToParcel keeps the
        // styling spans of a CharSequence, which a plain string write would lose.
        out.writeInt(notificationId);

        out.writeInt(smallIcon);

        TextUtils.writeToParcel(ticker, out, flags);
        TextUtils.writeToParcel(title, out, flags);
        TextUtils.writeToParcel(content, out, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; changing one side alone
     * would misread every field after the change.
     */
    protected NotificationEntry(Parcel in) {
        notificationId = in.readInt();
        smallIcon = in.readInt();
        ticker = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        content = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Required by the Parcelable contract; Bundle.getParcelable uses it to rebuild entries on the
     * service side.
     */
    public static final Creator<NotificationEntry> CREATOR = new Creator<NotificationEntry>() {
        @Override
        public NotificationEntry createFromParcel(Parcel in) {
            return new NotificationEntry(in);
        }

        @Override
        public NotificationEntry[] newArray(int size) {
            return new NotificationEntry[size];
        }
    };

}
