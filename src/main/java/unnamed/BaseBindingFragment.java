/*
 * Base fragment that builds its view from a ViewBinding supplied by the subclass and runs setup
 * hooks in a fixed order. onCreateView stores the binding. onViewCreated registers on the default
 * EventBus when asked, then calls initView, initListeners and initData. onResume runs a one-time
 * lazy hook, then onResumeRefresh and onVisible; onPause calls onInvisible. onDestroyView
 * unregisters and clears binding, so binding is null outside the view's lifetime.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment whose view is a ViewBinding made by inflateBinding. It runs initView, initListeners and
 * initData once the view exists, registers on the EventBus when registerEventBus() is true, and
 * follows visibility through resume and pause, which the host caps with setMaxLifecycle.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment
        implements View.OnClickListener {
    public VB binding;
    /**
     * Kept on the fragment rather than the view, so onLazyInit runs once per fragment instance
     * even when the view is recreated.
     */
    private boolean lazyInitDone;

    public abstract VB inflateBinding(LayoutInflater inflater, ViewGroup container);

    public void initView() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    /**
     * Read at both register and unregister time, so it must return the same value for the whole
     * view lifetime.
     */
    public boolean registerEventBus() {
        return false;
    }

    public boolean isLazyLoad() {
        return false;
    }

    public void onLazyInit() {
    }

    public void onResumeRefresh() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public void onViewClick(View v) {
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public Activity getHostActivity() {
        return requireActivity();
    }

    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    public void goTo(Class<?> targetClass) {
        startActivity(new Intent(getHostActivity(), targetClass));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListeners();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lazy init runs before onResumeRefresh and onVisible, so on the first resume both can
        // rely on what onLazyInit set up.
        if (isLazyLoad() && !lazyInitDone) {
            lazyInitDone = true;
            onLazyInit();
        }
        onResumeRefresh();
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    @Override
    public void onDestroyView() {
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Cleared so the fragment stops referencing the destroyed view tree. Any hook that touches
        // binding after this point gets null.
        binding = null;
        super.onDestroyView();
    }
}
