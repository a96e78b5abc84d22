/*
 * Shows the orders returned by doGetMyOrder as a paged list with pull-to-refresh and load-more.
 * initViews builds the list and requests page 1. After that, the refresh and load-more gestures
 * call loadOrders, whose callback either appends a page or replaces the whole list. pageNum is
 * shared state: it is reset to 1 before a refresh and advanced by updatePageInfo only after a page
 * arrives, so it names the next page to fetch.
 */
package com.obvarix.vehicleauction.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.Order;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.utils.net.PageData;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityOrderBinding;
import unnamed.OrderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.SpaceItemDecoration;

public class OrderActivity extends BaseActivity<ActivityOrderBinding> {
    public OrderAdapter adapter;
    /**
     * Page to request next; it starts at 1 and moves forward only in updatePageInfo.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Milliseconds shown by the refresh header. It is set only on the initial load, so later
     * pull-to-refreshes keep showing that first time.
     */
    public long lastRefreshTime;

    private void setupRecycler() {
        binding.refreshLayout.setEnableRefresh(true);
        // Load-more starts off and is switched on by updatePageInfo once the total shows rows
        // beyond those loaded, so an empty or single-page list never offers it.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        // The adapter is created here and onInitData registers a listener on it, so this must run
        // before onInitData.
        adapter = new OrderAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public ActivityOrderBinding createViewBinding() {
        return ActivityOrderBinding.inflate(getLayoutInflater());
    }

    /**
     * fresh marks the initial load, which stamps a new time on the refresh header. loadMore picks
     * between appending the current page and restarting from page 1 to replace the list. On error
     * both the refresh and load-more animations are ended, since the caller may be either gesture.
     */
    public final void loadOrders(final boolean fresh, final boolean loadMore) {
        if (!loadMore) {
            pageNum = 1;
        }
        HttpManager.getInstance().doGetMyOrder(pageNum, pageSize, new OnHttpListener<PageData<List<Order>>>() {
            @Override
            public void onSuccess(PageData<List<Order>> result) {
                handleData(result);
            }

            public void handleData(PageData<List<Order>> result) {
                if (loadMore) {
                    appendRows(result);
                } else {
                    refreshRows(result, fresh);
                }
            }

            @Override
            public void onError(int faultCode, String faultMsg) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    // Moves to the next page while rows remain, otherwise marks the list as fully loaded.
    public final void updatePageInfo(int total) {
        // With pageSize 10 and total 25, page 1 gives 10 < 25, so pageNum becomes 2. Page 2 gives
        // 20 < 25, so it becomes 3. Page 3 gives 30, which is not below 25, so the footer reports
        // no more data.
        if (pageSize * pageNum < total) {
            pageNum++;
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public final void appendRows(PageData<List<Order>> result) {
        // New rows go after the current last item, so the old size is the insert position and only
        // that range is redrawn.
        int positionStart = adapter.getData().size();
        adapter.getData().addAll(result.rows);
        adapter.notifyItemRangeInserted(positionStart, result.rows.size());
        binding.refreshLayout.finishLoadMore();
        // Paging is updated after the rows are added, so pageNum moves on only when a page has
        // actually arrived.
        updatePageInfo(result.total);
    }

    public final void refreshRows(PageData<List<Order>> result, boolean fresh) {
        updateRefreshHeader(fresh);
        binding.refreshLayout.finishRefresh();
        // A new list is always built, so setList receives an empty list rather than null when the
        // response has no rows.
        List rows = new ArrayList<>();
        if (result.rows != null && !result.rows.isEmpty()) {
            rows.addAll(result.rows);
            updatePageInfo(result.total);
        } else {
            // A total of 0 makes the check in updatePageInfo fail at once, so an empty response
            // marks load-more as finished.
            updatePageInfo(0);
        }
        adapter.setList(rows);
    }

    /**
     * The initial load records the current time, and every later call reuses the stored time.
     * Nothing happens when the layout has no refresh header.
     */
    public final void updateRefreshHeader(boolean fresh) {
        ClassicsHeader mClassicsHeader = (ClassicsHeader) binding.refreshLayout.getRefreshHeader();
        if (mClassicsHeader != null) {
            if (fresh) {
                lastRefreshTime = System.currentTimeMillis();
                mClassicsHeader.setLastUpdateTime(new Date(lastRefreshTime));
            } else {
                mClassicsHeader.setLastUpdateTime(new Date(lastRefreshTime));
            }
            mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        }
    }

    @Override
    public void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public View getRootViewForInsets() {
        return binding.titleBar;
    }

    @Override
    public void onInitData() {
        binding.ivBack.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrders(false, false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadOrders(false, true);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter item, View view, int position) {
            }
        });
    }

    @Override
    public void initViews() {
        setupRecycler();
        loadOrders(true, false);
    }
}
