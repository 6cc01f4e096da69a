/*
 * Writes UserBen objects into an ObjectBox store. put reads each field through the entity's
 * getters and passes the values to the native cursor in five batches, the first flagged
 * PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, then writes the id the store returns back into
 * the entity. Property ids come from UserBen_ and are cached in static fields. The nested Factory
 * lets UserBen_ create a cursor for a transaction.
 */
package com.jalvavo.music.models.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UserBenCursor extends Cursor<UserBen> {

    /**
     * Reads ids through UserBen_'s getter, which calls UserBen.getId.
     */
    private final static UserBen_.UserBenIdGetter ID_GETTER = UserBen_.__ID_GETTER;

    /**
     * Each constant is the property id from UserBen_, for example __ID_OpenId is 2 and
     * __ID_CreateTime is 26; put passes these ids to tell the store which property each value
     * fills.
     */
    private final static int __ID_OpenId = UserBen_.OpenId.id;
    private final static int __ID_Code = UserBen_.Code.id;
    private final static int __ID_PkgName = UserBen_.PkgName.id;
    private final static int __ID_InstallCode = UserBen_.InstallCode.id;
    private final static int __ID_AvatarUrl = UserBen_.AvatarUrl.id;
    private final static int __ID_Country = UserBen_.Country.id;
    private final static int __ID_Age = UserBen_.Age.id;
    private final static int __ID_CheckInContinuous = UserBen_.CheckInContinuous.id;
    private final static int __ID_CheckInState = UserBen_.CheckInState.id;
    private final static int __ID_Profession = UserBen_.Profession.id;
    private final static int __ID_HiId = UserBen_.HiId.id;
    private final static int __ID_Sex = UserBen_.Sex.id;
    private final static int __ID_Phone = UserBen_.Phone.id;
    private final static int __ID_Points = UserBen_.Points.id;
    private final static int __ID_AccumulativePoints = UserBen_.AccumulativePoints.id;
    private final static int __ID_NickName = UserBen_.NickName.id;
    private final static int __ID_Email = UserBen_.Email.id;
    private final static int __ID_Token = UserBen_.Token.id;
    private final static int __ID_BindPhone = UserBen_.BindPhone.id;
    private final static int __ID_BindEmail = UserBen_.BindEmail.id;
    private final static int __ID_BindFB = UserBen_.BindFB.id;
    private final static int __ID_BindGP = UserBen_.BindGP.id;
    private final static int __ID_LastReportActive = UserBen_.LastReportActive.id;
    private final static int __ID_LastUpdateTime = UserBen_.LastUpdateTime.id;
    private final static int __ID_CreateTime = UserBen_.CreateTime.id;

    /**
     * Passes UserBen_.__INSTANCE so the base cursor has this entity's metadata.
     */
    public UserBenCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserBen_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserBen entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * A string slot gets its property id only when the value is non-null, and a null value is sent
     * with id 0, which marks the slot unused so nothing is stored for that property. Each local
     * suffix matches the property ordinal, so __id1 is OpenId and __id21 is BindFB.
     */
    @Override
    public final long put(UserBen entity) {
        String OpenId = entity.getOpenId();
        int __id1 = OpenId != null ? __ID_OpenId : 0;
        String Code = entity.getCode();
        int __id2 = Code != null ? __ID_Code : 0;
        String PkgName = entity.getPkgName();
        int __id3 = PkgName != null ? __ID_PkgName : 0;
        String InstallCode = entity.getInstallCode();
        int __id4 = InstallCode != null ? __ID_InstallCode : 0;
        // The first batch of four strings is flagged PUT_FLAG_FIRST and passes 0 as the id,
        // because only the closing call carries the entity id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, OpenId, __id2, Code, __id3, PkgName, __id4, InstallCode);
        String AvatarUrl = entity.getAvatarUrl();
        int __id5 = AvatarUrl != null ? __ID_AvatarUrl : 0;
        String Country = entity.getCountry();
        int __id6 = Country != null ? __ID_Country : 0;
        String Age = entity.getAge();
        int __id7 = Age != null ? __ID_Age : 0;
        String Profession = entity.getProfession();
        int __id10 = Profession != null ? __ID_Profession : 0;
        collect400000(cursor, 0, 0, __id5, AvatarUrl, __id6, Country, __id7, Age, __id10, Profession);
        String HiId = entity.getHiId();
        int __id11 = HiId != null ? __ID_HiId : 0;
        String Sex = entity.getSex();
        int __id12 = Sex != null ? __ID_Sex : 0;
        String Phone = entity.getPhone();
        int __id13 = Phone != null ? __ID_Phone : 0;
        String NickName = entity.getNickName();
        int __id16 = NickName != null ? __ID_NickName : 0;
        collect400000(cursor, 0, 0, __id11, HiId, __id12, Sex, __id13, Phone, __id16, NickName);
        String Email = entity.getEmail();
        int __id17 = Email != null ? __ID_Email : 0;
        String Token = entity.getToken();
        int __id18 = Token != null ? __ID_Token : 0;
        String BindPhone = entity.getBindPhone();
        int __id19 = BindPhone != null ? __ID_BindPhone : 0;
        String BindEmail = entity.getBindEmail();
        int __id20 = BindEmail != null ? __ID_BindEmail : 0;
        collect400000(cursor, 0, 0, __id17, Email, __id18, Token, __id19, BindPhone, __id20, BindEmail);
        String BindFB = entity.getBindFB();
        int __id21 = BindFB != null ? __ID_BindFB : 0;
        String BindGP = entity.getBindGP();
        int __id22 = BindGP != null ? __ID_BindGP : 0;
        // Sends the last two strings and leaves the third string slot and the byte-array slot
        // empty with id 0 and null. It then sends the three long fields and the three int fields,
        // and leaves the trailing float and double slots unused.
        collect313311(cursor, 0, 0,
                __id21, BindFB, __id22, BindGP, 0, null, 0, null,
                __ID_LastReportActive, entity.getLastReportActive(), __ID_LastUpdateTime, entity.getLastUpdateTime(),
                __ID_CreateTime, entity.getCreateTime(), __ID_CheckInContinuous, entity.getCheckInContinuous(),
                __ID_Points, entity.getPoints(), __ID_AccumulativePoints, entity.getAccumulativePoints(),
                0, 0, 0, 0);
        // The closing call passes PUT_FLAG_COMPLETE and the entity's current id, and stores the
        // boolean as 1 or 0 in a numeric slot. The store returns the row id, which is written back
        // so that a later put of the same object targets that row.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_CheckInState, entity.isCheckInState() ? 1 : 0,
                0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Lets UserBen_.__CURSOR_FACTORY build a UserBenCursor for a given transaction and native
     * cursor handle.
     */
    @Internal
    static final class Factory implements CursorFactory<UserBen> {
        public Cursor<UserBen> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserBenCursor(tx, cursor, boxStore);
        }
    }
}
