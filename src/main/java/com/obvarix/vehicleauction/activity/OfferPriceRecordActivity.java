/*
 * Lists the bid records for one auction item, identified by the pamId extra that start passes in.
 * The list refreshes on pull and loads pages of 50 rows. requestOfferPriceRecords is the single
 * entry point for the initial load, pull-to-refresh and load-more. Its success callback routes to
 * refreshData for a fresh first page or to appendData for a following page. Both paths end in
 * updateLoadMoreState, which advances pageNum to the next page to fetch or marks the list
 * exhausted, so the request and the callbacks share pageNum.
 */
package com.obvarix.vehicleauction.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.PriceRecord;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.utils.net.PageData;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityOfferPriceRecordBinding;
import unnamed.PriceRecordAdapter;
import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class OfferPriceRecordActivity extends BaseActivity<ActivityOfferPriceRecordBinding> {
    /**
     * One-based index of the next page to request; it is reset to 1 before any request that is not
     * a load-more.
     */
    public int pageNum = 1;
    public int pageSize = 50;
    public String pamId;
    /**
     * Time in milliseconds of the initial load, which pull-to-refresh shows again in the header.
     */
    public long lastRefreshTime;
    public PriceRecordAdapter adapter;

    public static void start(Context context, String pamId) {
        Intent intent = new Intent(context, OfferPriceRecordActivity.class);
        intent.putExtra("pamId", pamId);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        binding.ivBack.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestOfferPriceRecords(false, false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestOfferPriceRecords(false, true);
            }
        });
    }

    @Override
    public void onInitData() {
        pamId = getIntent().getStringExtra("pamId");
        setupRecycler();
        requestOfferPriceRecords(true, false);
    }

    private void setupRecycler() {
        binding.refreshLayout.setEnableRefresh(true);
        // Load-more stays off until a response shows that there are more rows than the pages
        // fetched so far hold.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new PriceRecordAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * isRefresh is true only for the initial load from onInitData and decides whether the header
     * gets a new timestamp. isLoadMore keeps pageNum as the previous response advanced it instead
     * of resetting it to 1.
     */
    public final void requestOfferPriceRecords(boolean isRefresh, boolean isLoadMore) {
        if (!isLoadMore) {
            pageNum = 1;
        }
        HttpManager.getInstance().doGetOfferPriceRecord(pamId, pageNum, pageSize, new OnHttpListener<PageData<List<PriceRecord>>>() {
            @Override
            public void onSuccess(PageData<List<PriceRecord>> data) {
                // Returns early when binding is null, so the views are not touched.
                if (binding == null) {
                    return;
                }
                if (isLoadMore) {
                    appendData(data);
                } else {
                    refreshData(data, isRefresh);
                }
            }

            @Override
            public void onError(int code, String msg) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public ActivityOfferPriceRecordBinding createViewBinding() {
        return ActivityOfferPriceRecordBinding.inflate(getLayoutInflater());
    }

    /**
     * Example with total 120: after page 1, 50 < 120, so pageNum becomes 2. After page 2, 100 <
     * 120, so it becomes 3. After page 3, 150 is not below 120, and the footer switches to no more
     * data.
     */
    public final void updateLoadMoreState(int total) {
        if (pageSize * pageNum < total) {
            pageNum++;
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public final void appendData(PageData<List<PriceRecord>> data) {
        int currentCount = adapter.getData().size();
        adapter.getData().addAll(data.rows);
        adapter.notifyItemRangeInserted(currentCount, data.rows.size());
        updateLoadMoreState(data.total);
    }

    public final void refreshData(PageData<List<PriceRecord>> data, boolean isRefresh) {
        updateRefreshHeader(isRefresh);
        binding.refreshLayout.finishRefresh();
        List<PriceRecord> recordList = new ArrayList<>();
        // A null or empty first page shows the empty state view. Passing a total of 0 then stops
        // further loading, since 50 is not below 0.
        if (data.rows == null || data.rows.isEmpty()) {
            binding.stateView.show();
            updateLoadMoreState(0);
        } else {
            binding.stateView.hide();
            recordList.addAll(data.rows);
            updateLoadMoreState(data.total);
        }
        adapter.setList(recordList);
    }

    /**
     * Only the initial load stamps a new time; pull-to-refresh shows that same time again. The
     * time format is set on every call.
     */
    public final void updateRefreshHeader(boolean isRefresh) {
        ClassicsHeader header = (ClassicsHeader) binding.refreshLayout.getRefreshHeader();
        if (header != null) {
            if (isRefresh) {
                lastRefreshTime = System.currentTimeMillis();
                header.setLastUpdateTime(new Date(lastRefreshTime));
            } else {
                header.setLastUpdateTime(new Date(lastRefreshTime));
            }
            header.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        }
    }

    @Override
    public void onWidgetClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public View getRootViewForInsets() {
        return binding.getRoot();
    }
}
