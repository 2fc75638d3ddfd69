/*
 * Hosts five pages in a ViewPager under a row of five tab TextViews and keeps the highlighted tab
 * in step with the visible page. A tab click, a swipe and an EventBus HomeJump each end in
 * setView(index) plus a page change. setView marks one tab selected and bold and clears the other
 * four. The pages are built once in initView, and the business card page's callback is relayed to
 * this fragment's callback field. EventBus registration starts in initView and ends in onDestroy,
 * while view bindings are released in onDestroyView.
 */
package com.talrolin.fpy.activity.tab;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.FragmentAdapter;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.fragments.FragmentBusinessCard;
import com.talrolin.fpy.fragments.FragmentCustomer;
import com.talrolin.fpy.fragments.FragmentDynamic;
import com.talrolin.fpy.fragments.FragmentFile;
import com.talrolin.fpy.fragments.FragmentRadar;
import com.talrolin.fpy.model.HomeJump;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment5 extends BaseFragment {


    @BindView(R.id.tab_radar)
    TextView   tabRadar;
    @BindView(R.id.tab_customer)
    TextView   tabCustomer;
    @BindView(R.id.tab_business_card)
    TextView   tabBusinessCard;
    @BindView(R.id.tab_dynamic)
    TextView   tabDynamic;
    @BindView(R.id.tab_file)
    TextView   tabFile;
    @BindView(R.id.workbench_viewpager)
    ViewPager  workbenchViewpager;


    /**
     * Returned by ButterKnife.bind in initView; onDestroyView unbinds through it, so initView must
     * have run before onDestroyView.
     */
    Unbinder unbinder;


    /**
     * Page index 0 to 4 shown first, read once in initViewPager; for a value outside 0..4 the
     * ViewPager clamps the page but setView highlights no tab.
     */
    private int      defaultDisplay;
    /**
     * Receives indexes relayed from the business card page; may stay null, which the relay checks
     * on each call.
     */
    public  Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes effect only if called before initView, since defaultDisplay is read once there.
     */
    public void setDefaultDisplay(int defaultDisplay) {
        this.defaultDisplay = defaultDisplay;
    }

    /**
     * The arguments Bundle is left empty; defaultDisplay is held only in a field of this instance.
     */
    public static Fragment5 newInstance(int defaultDisplay) {
        Bundle args = new Bundle();
        Fragment5 fragment = new Fragment5();
        fragment.setArguments(args);
        fragment.defaultDisplay = defaultDisplay;
        return fragment;
    }

    /**
     * Listener type shared with the business card page, which reports an int index through it.
     */
    public interface Callback {
        void callback(int index);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment5, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Guarded because initView runs again whenever the view is recreated, while unregistering
        // waits until onDestroy; registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initViewPager();

        return view;
    }

    /**
     * Tab order fixes page order: radar 0, customer 1, business card 2, dynamic 3, file 4,
     * matching the list built in initViewPager.
     */
    @OnClick({R.id.tab_radar, R.id.tab_customer, R.id.tab_business_card, R.id.tab_dynamic, R.id.tab_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_radar:
                // setView runs before the page change, so the tab is highlighted even when the
                // page is already current and onPageSelected does not fire.
                setView(0);
                workbenchViewpager.setCurrentItem(0);
                break;
            case R.id.tab_customer:
                setView(1);
                workbenchViewpager.setCurrentItem(1);
                break;
            case R.id.tab_business_card:
                setView(2);
                workbenchViewpager.setCurrentItem(2);
                break;
            case R.id.tab_dynamic:
                setView(3);
                workbenchViewpager.setCurrentItem(3);
                break;
            case R.id.tab_file:
                setView(4);
                workbenchViewpager.setCurrentItem(4);
                break;
        }
    }

    /**
     * Pages are added in tab order, so a list index equals the tab index used by setView and
     * onViewClicked.
     */
    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentRadar());
        fragmentList.add(new FragmentCustomer());
        FragmentBusinessCard fragmentBusinessCard = new FragmentBusinessCard();
        // Forward the business card page's callback to this fragment's listener
        fragmentBusinessCard.setCallback(new Callback() {
            @Override
            public void callback(int index) {
                // The field is read at call time, so a callback set later through setCallback is
                // still used.
                if (null != Fragment5.this.callback)
                    Fragment5.this.callback.callback(index);
            }
        });
        fragmentList.add(fragmentBusinessCard);
        fragmentList.add(new FragmentDynamic());
        fragmentList.add(new FragmentFile());
        FragmentActivity activity = getActivity();
        // Pages are added through the hosting activity's fragment manager, which needs getActivity
        // to be non-null while initView runs.
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentAdapter adapter = new FragmentAdapter(supportFragmentManager, fragmentList);
        workbenchViewpager.setAdapter(adapter);
        // A limit of 4 with 5 pages keeps every page alive once created, so switching tabs does
        // not rebuild them.
        workbenchViewpager.setOffscreenPageLimit(4);
        // Highlighted here by hand because the page listener is only added below, so this first
        // setCurrentItem reports nothing to it.
        setView(defaultDisplay);
        workbenchViewpager.setCurrentItem(defaultDisplay);
        workbenchViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in step with swipes as well as clicks.
                setView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Index 0..4 selects exactly one tab and clears the rest; any other index leaves all tabs as
     * they were.
     */
    private void setView(int view) {
        switch (view) {
            case 0:
                tabRadar.setSelected(true);
                tabCustomer.setSelected(false);
                tabBusinessCard.setSelected(false);
                tabDynamic.setSelected(false);
                tabFile.setSelected(false);
                setBold(tabRadar, true);
                setBold(tabCustomer, false);
                setBold(tabBusinessCard, false);
                setBold(tabDynamic, false);
                setBold(tabFile, false);
                break;
            case 1:
                tabRadar.setSelected(false);
                tabCustomer.setSelected(true);
                tabBusinessCard.setSelected(false);
                tabDynamic.setSelected(false);
                tabFile.setSelected(false);
                setBold(tabRadar, false);
                setBold(tabCustomer, true);
                setBold(tabBusinessCard, false);
                setBold(tabDynamic, false);
                setBold(tabFile, false);
                break;
            case 2:
                tabRadar.setSelected(false);
                tabCustomer.setSelected(false);
                tabBusinessCard.setSelected(true);
                tabDynamic.setSelected(false);
                tabFile.setSelected(false);
                setBold(tabRadar, false);
                setBold(tabCustomer, false);
                setBold(tabBusinessCard, true);
                setBold(tabDynamic, false);
                setBold(tabFile, false);
                break;
            case 3:
                tabRadar.setSelected(false);
                tabCustomer.setSelected(false);
                tabBusinessCard.setSelected(false);
                tabDynamic.setSelected(true);
                tabFile.setSelected(false);
                setBold(tabRadar, false);
                setBold(tabCustomer, false);
                setBold(tabBusinessCard, false);
                setBold(tabDynamic, true);
                setBold(tabFile, false);
                break;
            case 4:
                tabRadar.setSelected(false);
                tabCustomer.setSelected(false);
                tabBusinessCard.setSelected(false);
                tabDynamic.setSelected(false);
                tabFile.setSelected(true);
                setBold(tabRadar, false);
                setBold(tabCustomer, false);
                setBold(tabBusinessCard, false);
                setBold(tabDynamic, false);
                setBold(tabFile, true);
                break;
        }
    }

    /**
     * Fake bold thickens the glyph stroke in the view's own paint without changing the typeface or
     * text size.
     */
    private void setBold(TextView view, boolean isBold) {
        TextPaint tp = view.getPaint();
        tp.setFakeBoldText(isBold);
    }

    /**
     * Delivered on the main thread, so it may touch views directly. Only page 4 jumps apply here,
     * and getChildPage picks the tab: page 4 with child 3 shows the dynamic tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJump(HomeJump homeJump) {
        // workbenchViewpager is null before initView and again once ButterKnife unbinds it in
        // onDestroyView, while the subscription lasts until onDestroy; the check skips events in
        // those gaps.
        if (homeJump != null && homeJump.getPage() == 4 && workbenchViewpager != null) {
            setView(homeJump.getChildPage());
            workbenchViewpager.setCurrentItem(homeJump.getChildPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
