/*
 * Carries an error type code and an optional message across processes as a Parcelable. The Parcel
 * constructor and writeToParcel use the same field order: type first, then msg.
 */
package jalvavo.com.player.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a track could not be played, sent from the player service to its clients. Type 0 means no
 * type was set.
 */
public class PlayError implements Parcelable {
    /**
     * The three named codes are 1 to 3; the no-argument constructor leaves type at 0.
     */
    public static final int TYPE_PLAY_ERROR = 1;
    public static final int TYPE_FILE_NOT_EXIST = 2;
    public static final int TYPE_NOT_MUSIC_TO_PLAY = 3;

    private int type;
    private String msg;

    public PlayError() {
    }

    public PlayError(int type) {
        this.type = type;
    }

    /**
     * Reads fields in the order writeToParcel wrote them; if either side changed its order alone,
     * the int and the string would be read wrongly.
     */
    protected PlayError(Parcel in) {
        type = in.readInt();
        msg = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(msg);
    }

    /**
     * Parcelable needs this field so Android can rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<PlayError> CREATOR = new Creator<PlayError>() {
        @Override
        public PlayError createFromParcel(Parcel in) {
            return new PlayError(in);
        }

        @Override
        public PlayError[] newArray(int size) {
            return new PlayError[size];
        }
    };
}
