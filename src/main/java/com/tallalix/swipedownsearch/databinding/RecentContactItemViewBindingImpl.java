/*
 * Binds the recent contact item layout: the static table gives five view ids slots 1 to 5,
 * mapBindings fills a six-slot array, and the constructor passes the contact image, its card, the
 * default head image, name and phone image to the parent and keeps the ConstraintLayout root from
 * slot 0. Without variables or observed fields, mDirtyFlags only records a pending rebind, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;

/**
 * 搜索联系人布局的id对应类
 */
public class RecentContactItemViewBindingImpl extends RecentContactItemViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // 相当于注解，为控件绑定R文件中的id
        viewsWithIds.put(R.id.contact_image_card, 1);
        viewsWithIds.put(R.id.default_head_image, 2);
        viewsWithIds.put(R.id.contact_image, 3);
        viewsWithIds.put(R.id.phone_image, 4);
        viewsWithIds.put(R.id.name, 5);
    }

    /**
     * Instantiates a new Recent contact item view binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public RecentContactItemViewBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public RecentContactItemViewBindingImpl(androidx.databinding.DataBindingComponent
                                                     bindingComponent,
                                             View root,
                                             Object[] bindings) {
        // Parent order is contact image, card, default head, name, phone, so slots are read 3, 1,
        // 2, 5, 4.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
        );
        // rootLayout is declared below but, being a final field, must be assigned here in the
        // constructor.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Field initializers run before the constructor body, so this all-ones start is replaced by
     * 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // 数据变化，更新画面
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
