/*
 * Abstract base for rows of the user-screen list. Each row carries a Type value, which the adapter
 * uses as its view type, and an id string used for lookup and removal. Subclasses fill their own
 * binding in onModelBinding and handle clicks in onViewClick.
 */
package com.jalvavo.music.module.user.item;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.IntDef;
import android.view.View;

import com.jalvavo.music.viewmodels.base.ViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseUserItemModel extends ViewModel {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.TOP, Type.BANNER, Type.TASK})
    public @interface Type {
        int TOP = 1;
        int BANNER = 2;
        int TASK = 3;
    }

    public int ITEM_TYPE;
    /**
     * Rows that never assign an id keep this shared default, so id-based removal cannot tell such
     * rows apart.
     */
    public String _ITEM_ID = "-1000";

    private BaseUserItemModel(Context context) {
        super(context);
    }

    public BaseUserItemModel(Context context, @Type int TYPE) {
        super(context);
        this.ITEM_TYPE = TYPE;
    }

    public abstract <T extends ViewDataBinding> void onModelBinding(T itemBinding);

    public abstract void onViewClick(View view);

    /**
     * The class argument only fixes T at the call site; the binding comes back unchanged.
     */
    public <T extends ViewDataBinding> T castBinding(Class<T> binding, T itemBinding) {
        return itemBinding;
    }
}
