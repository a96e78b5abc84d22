/*
 * Shows a paged, pull-to-refresh list of auction sessions under an auto-looping image banner, and
 * opens a detail screen when a session is tapped. initView builds the banner and the list, then
 * loads the banners (cache first, then server) and the first page. Every later reload goes through
 * loadAuctionSessions, which sends a response either to refreshPageData, which replaces the list,
 * or to appendPageData, which adds to it. Both share pageIndex, which updatePagingState advances
 * only after a page arrives and the total says more remain. Pull-down, retry, the auction-end
 * callback and some EventBus messages all restart from page one.
 */
package com.obvarix.vehicleauction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obvarix.vehicleauction.activity.BundleAuctionActivity;
import com.obvarix.vehicleauction.activity.MainActivity;
import com.obvarix.vehicleauction.activity.SingleAuctionActivity;
import com.obvarix.vehicleauction.entity.AuctionSession;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.utils.net.PageData;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AuctionSessionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.FragmentAuctionBinding;
import unnamed.ImageLoader;
import unnamed.SpaceItemDecoration;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import unnamed.BaseBindingFragment;
import unnamed.EventMessage;

public class AuctionFragment extends BaseBindingFragment<FragmentAuctionBinding> {
    /**
     * Page size sent with every request, and used with pageIndex to decide whether more pages
     * exist.
     */
    public static final int pageSize = 20;
    
    public AuctionSessionAdapter adapter;
    
    /**
     * Time of the last refresh made with isRefresh true; refreshes with isRefresh false show this
     * stored time in the header again instead of the current time.
     */
    public long lastRefreshTime;
    
    /**
     * Page number the next request asks for; it is reset to 1 for any request that is not
     * load-more, and is increased only by updatePagingState after a successful page.
     */
    public int pageIndex = 1;
    
    public AuctionFragment() {
        super();
    }
    
    private final void initList() {
        binding.refreshLayout.setEnableRefresh(true);
        // Load more stays off until updatePagingState sees that a further page exists.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        adapter = new AuctionSessionAdapter();
        binding.recyclerView.setAdapter(adapter);
        // placeholder items shown while the first page is loading
        List<AuctionSession> placeholders = new ArrayList<>();
        // Three loading-flagged sessions fill the list until the first response arrives;
        // refreshPageData replaces them all at once, so they never mix with real rows.
        for (int i = 0; i < 3; i++) {
            AuctionSession session = new AuctionSession();
            session.setLoading(true);
            placeholders.add(session);
        }
        adapter.replaceData(placeholders);
    }
    
    private final void updatePagingState(int total) {
        // Example with pageSize 20 and total 45: page 1 gives 20 < 45, so pageIndex becomes 2;
        // page 2 gives 40 < 45, so it becomes 3; page 3 gives 60, which is not below 45, so load
        // more ends. A failed load leaves pageIndex unchanged, so the same page is asked for
        // again.
        if (pageIndex * pageSize < total) {
            pageIndex = pageIndex + 1;
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
    
    private final void notifyHostActivity() {
        // Only a MainActivity host is told; any other host is skipped.
        if (getHostActivity() instanceof MainActivity) {
            ((MainActivity) getHostActivity()).onAuctionRefresh();
        }
    }
    
    public static AuctionFragment newInstance() {
        AuctionFragment fragment = new AuctionFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
    
    private final void appendPageData(PageData<List<AuctionSession>> data) {
        // New rows go after the ones already shown, and paging then advances from the server
        // total.
        adapter.addData(data.rows);
        updatePagingState(data.total);
    }
    
    private final void refreshPageData(PageData<List<AuctionSession>> data, boolean isRefresh) {
        updateRefreshHeaderTime(isRefresh);
        binding.refreshLayout.finishRefresh();
        List<AuctionSession> list = new ArrayList<>();
        List<AuctionSession> rows = data.rows;
        // Null or empty rows show the empty layout and pass a total of 0, which always ends load
        // more, because pageIndex * 20 is at least 20 and never below 0.
        if (rows != null && !rows.isEmpty()) {
            binding.emptyLayout.hide();
            list.addAll(data.rows);
            updatePagingState(data.total);
        } else {
            binding.emptyLayout.show();
            updatePagingState(0);
        }
        // Replacing the data removes the placeholders and any pages shown before.
        adapter.replaceData(list);
    }
    
    private final void updateRefreshHeaderTime(boolean isRefresh) {
        // The cast expects the layout's header to be a ClassicsHeader; a null header skips the
        // time update.
        ClassicsHeader refreshHeader = (ClassicsHeader) binding.refreshLayout.getRefreshHeader();
        if (refreshHeader != null) {
            // Only isRefresh true stamps the current time; otherwise the stored time is shown
            // again, which is 0 if no such refresh has happened yet.
            if (isRefresh) {
                lastRefreshTime = System.currentTimeMillis();
                refreshHeader.setLastUpdateTime(new Date(lastRefreshTime));
            } else {
                refreshHeader.setLastUpdateTime(new Date(lastRefreshTime));
            }
            // The pattern shows month-day and hour:minute after a fixed prefix, formatted with the
            // Chinese locale.
            refreshHeader.setTimeFormat(new SimpleDateFormat("\u66f4\u65b0\u4e8e MM-dd HH:mm", Locale.CHINA));
        }
    }
    
    public final void loadAuctionSessions(boolean isRefresh, boolean isLoadMore) {
        // isRefresh only affects the header time; isLoadMore chooses between appending the next
        // page and restarting at page 1.
        if (!isLoadMore) {
            pageIndex = 1;
        }
        HttpManager.getInstance().doGetAuctionSession(pageIndex, pageSize, new OnHttpListener<PageData<List<AuctionSession>>>() {
            @Override
            public void onSuccess(PageData<List<AuctionSession>> data) {
                // the view may already be destroyed when the response arrives
                if (binding == null) {
                    return;
                }
                // A success hides the error state that onError shows.
                binding.stateLayout.hide();
                if (isLoadMore) {
                    appendPageData(data);
                } else {
                    refreshPageData(data, isRefresh);
                }
            }
            
            @Override
            public void onError(int code, String message) {
                if (binding == null) {
                    return;
                }
                // Both finish calls run because the failed request may have come from either
                // gesture.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                binding.stateLayout.show();
            }
        });
    }
    
    @Override
    public FragmentAuctionBinding inflateBinding(@NonNull
    LayoutInflater inflater, @Nullable
    ViewGroup container) {
        // The passed inflater and container are not used; the binding is inflated from the
        // fragment's own inflater, without a parent.
        return FragmentAuctionBinding.inflate(getLayoutInflater());
    }
    
    public final void initBanner() {
        // The adapter starts with an empty list that loadBanners fills, and each image is loaded
        // with corners rounded by 10dp converted to pixels.
        binding.banner.addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(getHostActivity()))
                .setAdapter(new BannerImageAdapter<String>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                ImageLoader.loadRounded(holder.imageView.getContext(), url, SizeUtils.dp2px(10.0F), 0, holder.imageView);
            }
        }).isAutoLoop(true).setLoopTime(4000L).setPageTransformer(new ScaleInTransformer());
    }
    
    public final void onPullDownRefresh(RefreshLayout refreshLayout) {
        // Pull-down restarts at page 1 without stamping a new header time, then tells a
        // MainActivity host.
        loadAuctionSessions(false, false);
        notifyHostActivity();
    }
    
    public final void onPullUpLoadMore(RefreshLayout refreshLayout) {
        // Asks for the pageIndex left by the last call to updatePagingState.
        loadAuctionSessions(false, true);
    }
    
    public final void onItemClick(BaseQuickAdapter<?, ?> listAdapter, View view, int position) {
        AuctionSession session = adapter.getData().get(position);
        // A pamWey of 2 opens the bundle auction screen, and any other value opens the single
        // auction screen; both are keyed by the session's pam id.
        if (session.getPamWey() == 2) {
            BundleAuctionActivity.start(getHostActivity(), session.getPamId());
        } else {
            SingleAuctionActivity.start(getHostActivity(), session.getPamId());
        }
    }
    
    /**
     * Wired to the error view's retry: reloads page 1 with a new header time, reloads the banners
     * and tells the host.
     */
    public final void reloadAll() {
        loadAuctionSessions(true, false);
        loadBanners();
        notifyHostActivity();
    }
    
    public final void reloadAuctions() {
        // Reloads page 1 without touching the banners, the header time or the host; it is wired to
        // the adapter's auction-end callback.
        loadAuctionSessions(false, false);
    }
    
    public final void loadBanners() {
        // show the cached banners first, then replace them with the server's list
        List<String> cachedBanners = GsonUtils.fromJson(SPUtils.getInstance().getString("bannerData"),
                new TypeToken<List<String>>() {}.getType());
        // A missing or empty cache leaves the banner unchanged until the server answers.
        if (cachedBanners != null && !cachedBanners.isEmpty()) {
            binding.banner.setDatas(cachedBanners);
        }
        HttpManager.getInstance().doGetBannerList(new OnHttpListener<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                // Only a non-null list overwrites the cache; an error leaves the cached banners on
                // screen.
                if (list != null) {
                    SPUtils.getInstance().put("bannerData", GsonUtils.toJson(list));
                }
                // The view may be gone by the time the response arrives.
                if (binding != null) {
                    binding.banner.setDatas(list);
                }
            }
            
            @Override
            public void onError(int code, String message) {
            }
        });
    }
    
    @Override
    public void initListeners() {
        // These lambdas use adapter, so initList must have run before them.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onPullDownRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onPullUpLoadMore(refreshLayout));
        adapter.setOnItemClickListener((listAdapter, view, position) -> onItemClick(listAdapter, view, position));
        binding.stateLayout.setOnAgainLoadClickListener(() -> reloadAll());
        adapter.setOnAuctionEndListener(() -> reloadAuctions());
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Event types 6, 1 and 2 reload page 1; any other type is ignored.
        if (event.getType() == 6 || event.getType() == 1 || event.getType() == 2) {
            loadAuctionSessions(false, false);
        }
    }
    
    @Override
    public void initView() {
        // initBanner and initList come first because the loads below use the banner adapter and
        // the list adapter that they create.
        initBanner();
        initList();
        loadBanners();
        loadAuctionSessions(true, false);
    }
    
    @Override
    public boolean registerEventBus() {
        return true;
    }
    
    @Override
    public void onVisible() {
    }
    
    @Override
    public void onInvisible() {
    }
}
