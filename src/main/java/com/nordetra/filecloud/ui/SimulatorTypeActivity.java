/*
 * Shows the simulators fetched through the shared view model, sorted by translated name, and opens
 * a query screen for the entry the user taps. initViewAndData asks the view model for all
 * simulators and installs the adapter. Results arrive later through the observer set in
 * liveDataObserve, which copies the list into mList, sorts it and pushes it into the adapter, or
 * shows the accompanying message when the list is null.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.SimulatorsBean;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.base.CommonAdapter;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.databinding.ActivitySimulatorBinding;
import com.nordetra.filecloud.vm.HomeVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SimulatorTypeActivity extends CommonActivity<ActivitySimulatorBinding, HomeVM> {

    private static final String TAG = "SimulatorTypeActivity";

    /**
     * Observable holder for the list adapter; it stays empty until initViewAndData sets it, and
     * the observer dereferences it through requireNonNull.
     */
    public ObservableField<CommonAdapter<SimulatorsBean>> adapter = new ObservableField<>();
    /**
     * Backing list reused across deliveries: it is cleared and refilled on every non-null result,
     * so the adapter only ever sees the latest set in sorted order.
     */
    private final List<SimulatorsBean> mList = new ArrayList<>();

    public static void openActivity(Activity context) {
        context.startActivity(new Intent(context, SimulatorTypeActivity.class));
    }

    @Override
    protected Class<HomeVM> getViewModelClass() {
        return HomeVM.class;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);

        viewModel.getAllSimulators();

        adapter.set(new CommonAdapter<>(R.layout.item_simulator_type, this::itemClick));
    }

    /**
     * 事件
     *
     * @param view     view
     * @param bean     bean
     * @param position position
     */
    private void itemClick(View view, SimulatorsBean bean, int position) {
        // The tapped bean is passed on as is, and the third argument is always 0 whatever the
        // position.
        TypeQueryActivity.openActivity(SimulatorTypeActivity.this, bean, 0);
    }

    @Override
    public boolean isNeedDeepModel() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void liveDataObserve() {
        super.liveDataObserve();
        viewModel.getSimListData().observe(this, map -> {
            // Each map entry pairs a possibly null list with a message; with several entries they
            // are handled in iteration order, so the last non-null list is the one left shown.
            for (Map.Entry<List<SimulatorsBean>, String> entry : map.entrySet()) {
                List<SimulatorsBean> simulators = entry.getKey();
                String msg = entry.getValue();
                if (simulators != null) {
                    mList.clear();
                    for (int i = 0; i < simulators.size(); i++) {
                        SimulatorsBean simulator = simulators.get(i);
                        mList.add(simulator);
                    }
                    //安名称排序
                    Collections.sort(mList, Comparator.comparing(SimulatorsBean::getTranslateName));
                    // Throws NullPointerException if a result arrives before initViewAndData has
                    // set the adapter.
                    Objects.requireNonNull(adapter.get()).refresh(mList);
                } else {
                    ToastUtils.showObject(this, msg);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simulator;
    }


}
