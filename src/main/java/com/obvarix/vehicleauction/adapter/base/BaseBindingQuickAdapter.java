package com.obvarix.vehicleauction.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.viewbinding.ViewBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;


/**
 * Adapter whose view holders keep the ViewBinding made by createBinding, so subclasses bind rows
 * through typed views.
 */
public abstract class BaseBindingQuickAdapter<T, VB extends ViewBinding> extends BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder<VB>> {

    public static class BaseBindingHolder<VB extends ViewBinding> extends BaseViewHolder {

        public final VB binding;

        // Wraps a plain view as its own binding.
        public BaseBindingHolder(View view) {
            this((VB) (ViewBinding) () -> view);
        }

        public BaseBindingHolder(@NonNull VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Not getBinding: BaseViewHolder.getBinding() is the data-binding getter.
        public VB getViewBinding() {
            return binding;
        }
    }


    public BaseBindingQuickAdapter() {
        this(-1);
    }

    public BaseBindingQuickAdapter(int layoutResId) {
        // The layout id is passed negated; the no-arg constructor gives -1, so super receives 1.
        super(-layoutResId);
    }


    public abstract VB createBinding(@NonNull LayoutInflater inflater, ViewGroup parent);

    @Override
    public BaseBindingHolder<VB> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // createBinding runs once per new holder, inflating with the parent's context.
        VB binding = createBinding(LayoutInflater.from(parent.getContext()), parent);
        return new BaseBindingHolder<>(binding);
    }

}
