/*
 * Base for database records: an int id, equality by id plus exact class, a toString built by
 * reflection, and Parcelable support that writes only the id. Subclasses extend the parcel format
 * by writing their own fields after calling super.writeToParcel, and read them back after
 * super(in).
 */
package music.commonlibrary.datasource.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;

public class DbBaseBean implements Parcelable{
    public final int id;

    protected DbBaseBean(int id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        // Equal beans share id and class, so this sum always agrees with equals.
        return id + getClass().hashCode();
    }

    @Override
    public boolean equals(Object anObject) {
        // Requires the exact same class, not a subclass, so a DbAlbum and a DbArtist with the same
        // id are unequal.
        if (anObject.getClass().equals(getClass())) {
            return id == ((DbBaseBean) anObject).id;
        }
        return false;
    }

    @Override
    public String toString() {
        String ret = getClass().getSimpleName() + ":";
        // getFields returns public fields only, including inherited ones such as id, so private
        // state such as music lists is not printed.
        for (Field f : getClass().getFields()) {
            ret += f.getName();
            try {
                ret += " " + f.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                ret += " *Unexpected*";
            }
            ret += "; ";
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Always the first value in the parcel; subclass constructors rely on this by reading it
        // through super(in) before their own fields.
        dest.writeInt(this.id);
    }

    protected DbBaseBean(Parcel in) {
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<DbBaseBean> CREATOR = new Parcelable.Creator<DbBaseBean>() {
        @Override
        public DbBaseBean createFromParcel(Parcel source) {
            return new DbBaseBean(source);
        }

        @Override
        public DbBaseBean[] newArray(int size) {
            return new DbBaseBean[size];
        }
    };
}
