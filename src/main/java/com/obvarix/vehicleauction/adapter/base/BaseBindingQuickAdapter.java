package com.obvarix.vehicleauction.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import unnamed.LayoutBinding;
import unnamed.QuickAdapter;

/**
 * Adapter whose view holders keep the LayoutBinding made by createBinding, so subclasses bind rows
 * through typed views.
 */
public abstract class BaseBindingQuickAdapter extends QuickAdapter {

    public static class BaseBindingHolder extends BaseViewHolder {

        public final LayoutBinding binding;

        public static View asView(View view) {
            return view;
        }

        // Wraps a plain view as its own binding.
        public BaseBindingHolder(View view) {
            this(() -> asView(view));
        }

        public BaseBindingHolder(@NonNull LayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutBinding getBinding() {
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


    public abstract LayoutBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup parent);

    @Override
    public BaseBindingHolder createHolder(ViewGroup parent, int viewType) {
        // createBinding runs once per new holder, inflating with the parent's context.
        LayoutBinding binding = createBinding(LayoutInflater.from(parent.getContext()), parent);
        return new BaseBindingHolder(binding);
    }

}
