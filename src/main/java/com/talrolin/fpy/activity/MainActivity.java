/*
 * Hosts the app's five bottom tabs as fragments in one container and switches between them by
 * hiding the current fragment and adding or showing the chosen one, with mIndex tracking the
 * visible one. On create it also refreshes three local caches (screen data, house list, house
 * banners) from the network into greenDAO tables, replacing the stored row each time. Tab changes
 * come from bottom bar clicks, from the intent extras and stored push type read by getPage, from
 * HomeJump events and from Fragment5's callback. All of these funnel into setIndexSelected.
 * EventBus registration in onCreate is paired with unregister in onDestroy, which also stops the
 * back-press timer.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.tab.Fragment1;
import com.talrolin.fpy.activity.tab.Fragment2;
import com.talrolin.fpy.activity.tab.Fragment3;
import com.talrolin.fpy.activity.tab.Fragment4;
import com.talrolin.fpy.activity.tab.Fragment5;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.greendao.LocalHouseBannerDao;
import com.talrolin.fpy.greendao.LocalHouseDao;
import com.talrolin.fpy.greendao.LocalScreenDao;
import com.talrolin.fpy.model.HomeJump;
import com.talrolin.fpy.model.HouseBanner;
import com.talrolin.fpy.model.HouseList;
import com.talrolin.fpy.model.LocalHouse;
import com.talrolin.fpy.model.LocalHouseBanner;
import com.talrolin.fpy.model.LocalScreen;
import com.talrolin.fpy.model.LocationBean;
import com.talrolin.fpy.model.LoginState;
import com.talrolin.fpy.model.RefreshFt;
import com.talrolin.fpy.model.ScreenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.receiver.ReceiverEntity;
import com.talrolin.fpy.utils.AppManager;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.PackageInfoUtil;
import com.talrolin.fpy.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {
    /**
     * Kept as a field, unlike the other fragments, because getPage and onEventJump call
     * setDefaultDisplay on it.
     */
    private Fragment5 fg5;
    /**
     * Parallel to mFragments by index. setIndexSelected uses these tags to find an already-added
     * fragment in the FragmentManager.
     */
    private String[] tags;
    /**
     * Static, so the flag survives across instances of this activity.
     */
    private static Boolean isQuit = false;
    /**
     * Its background thread runs the task that resets isQuit.
     */
    Timer timer = new Timer();
    private LocalHouseDao localHouseDao;
    private LocalScreenDao localScreenDao;
    private LocalHouseBannerDao localHouseBannerDao;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.image_5)
    ImageView image5;
    @BindView(R.id.tv_5)
    TextView tv5;

    /**
     * Index into mFragments of the tab currently shown. It starts at 0, matching fg1, which
     * initView adds first.
     */
    private int mIndex;
    private Fragment[] mFragments;
    private String type;
    /**
     * Passed to Fragment5.newInstance as its initial display value.
     */
    private int defaultDisplay = 2;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both preference reads fall back to empty strings when nothing is stored.
        initUmeng(SpUtils.getString(this, "comId", ""), SpUtils.getString(this, "comKey", ""));
        initWeChat(SpUtils.getString(this, "comId", ""));
        fullScreen(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Must come before initView, because getPage may post a HomeJump that onEventJump here has
        // to receive.
        EventBus.getDefault().register(this);
        // Argument 1 marks the start-up call, which saveLocalData treats differently from the
        // location-change call.
        saveLocalData(1);
        initView();
        Log.i("eeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", OftenUtils.sHA1(getApplicationContext()));
    }

    private void initView() {
        // The network callbacks from saveLocalData use these DAOs. Those callbacks are delivered
        // on the main thread after onCreate returns, so assigning the DAOs here is early enough.
        localScreenDao = MyApplication.getDaoSession().getLocalScreenDao();
        localHouseDao = MyApplication.getDaoSession().getLocalHouseDao();
        localHouseBannerDao = MyApplication.getDaoSession().getLocalHouseBannerDao();
        Fragment1 fg1 = new Fragment1();
        Fragment2 fg2 = new Fragment2();
        Fragment3 fg3 = new Fragment3();
        Fragment4 fg4 = new Fragment4();
        fg5 = Fragment5.newInstance(defaultDisplay);
        // Whatever type Fragment5 reports, the callback switches to tab 1.
        fg5.setCallback(new Fragment5.Callback() {
            @Override
            public void callback(int type) {
                setIndexSelected(1);
            }
        });

        mFragments = new Fragment[]{fg1, fg2, fg3, fg4, fg5};
        tags = new String[]{"fg1", "fg2", "fg3", "fg4", "fg5"};
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Only fg1 is added up front. Every other fragment is added the first time its tab is
        // chosen.
        ft.add(R.id.fragment, fg1, tags[0]).commit();

        // The value from PackageInfoUtil.getMockImei() is stored only when no deviceId exists yet,
        // so later launches keep the saved one.
        if (SpUtils.getString(this, "deviceId", "").isEmpty()) {
            SpUtils.saveString(PackageInfoUtil.getMockImei(), this, "deviceId");
        }
        // mIndex is already 0, so this only sets the bottom bar state and returns before any
        // transaction.
        setIndexSelected(0);
        getPage();
    }

    private void getPage() {
        Bundle extras = getIntent().getExtras();
        // Runs when the intent has extras or a stored push type is pending. Example: no extras and
        // pushType 2 give type 2, so tab 4 opens with child display 1. Extras without a "type" key
        // and pushType 0 give type 0, which changes nothing.
        if (extras != null || SpUtils.getInt(this, "pushType", 0) != 0) {
            int type;
            if (extras != null && extras.containsKey("type")) {
                type = extras.getInt("type");
                // Removing the extra keeps later calls from onResume or push events from acting on
                // it again.
                getIntent().removeExtra("type");
            } else {
                type = SpUtils.getInt(this, "pushType", 0);
            }
            if (type == 1) {
                setIndexSelected(2);
            } else if (type == 2) {
                setIndexSelected(4);
                fg5.setDefaultDisplay(1);
                // onEventJump in this activity receives this event on the spot, repeats
                // setDefaultDisplay(1) and calls setIndexSelected(4). That call returns early
                // because mIndex is already 4.
                EventBus.getDefault().post(new HomeJump(4, 1));
            }
            // Reset whatever the type was, so a stored push type is acted on once.
            SpUtils.saveInt(0, this, "pushType");
        }
    }

    /**
     * super is not called, so no view or fragment state is written to the bundle. After
     * recreation, initView builds every fragment anew.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @OnClick({R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.image_5, R.id.tv_5})
    public void onClick(View view) {
        // Both clicks and other triggers go through setIndexSelected, so the bar state and the
        // shown fragment change together.
        switch (view.getId()) {
            case R.id.rb_1:
                setIndexSelected(0);
                break;
            case R.id.rb_2:
                setIndexSelected(1);
                break;
            case R.id.rb_3:
                // Tab 2 requires the loginState preference. Without it the login screen opens and
                // the bar selection does not change.
                if (SpUtils.getBoolean(this, "loginState", false)) {
                    setIndexSelected(2);
                } else {
                    goToActivity(LoginTransitionActivity.class);
                }
                break;
            case R.id.rb_4:
                setIndexSelected(3);
                break;
            case R.id.image_5:
            // The image and its label form one tab, so both lead to index 4.
            case R.id.tv_5:
                setIndexSelected(4);
                break;
        }
    }

    /**
     * index must be 0 to 4, matching the five entries of mFragments and tags. The bar state is set
     * first, then the fragments are swapped.
     */
    private void setIndexSelected(int index) {
        switch (index) {
            case 0:
                rb1.setSelected(true);
                rb2.setSelected(false);
                rb3.setSelected(false);
                rb4.setSelected(false);
                // image5 is selected only while tab 4 is shown. Leaving that tab reloads the plain
                // drawable with an empty URL, replacing the logo loaded for tab 4.
                if (image5.isSelected()) {
                    GlideUtils.loadImageView(MainActivity.this, "", image5, R.drawable.select_workbench);
                }
                image5.setSelected(false);
                tv5.setSelected(false);
                break;
            case 1:
                rb1.setSelected(false);
                rb2.setSelected(true);
                rb3.setSelected(false);
                rb4.setSelected(false);
                if (image5.isSelected()) {
                    GlideUtils.loadImageView(MainActivity.this, "", image5, R.drawable.select_workbench);
                }
                image5.setSelected(false);
                tv5.setSelected(false);
                break;
            case 2:
                rb1.setSelected(false);
                rb2.setSelected(false);
                rb3.setSelected(true);
                rb4.setSelected(false);
                if (image5.isSelected()) {
                    GlideUtils.loadImageView(MainActivity.this, "", image5, R.drawable.select_workbench);
                }
                image5.setSelected(false);
                tv5.setSelected(false);
                break;
            case 3:
                rb1.setSelected(false);
                rb2.setSelected(false);
                rb3.setSelected(false);
                rb4.setSelected(true);
                if (image5.isSelected()) {
                    GlideUtils.loadImageView(MainActivity.this, "", image5, R.drawable.select_workbench);
                }
                image5.setSelected(false);
                tv5.setSelected(false);
                break;
            case 4:
                rb1.setSelected(false);
                rb2.setSelected(false);
                rb3.setSelected(false);
                rb4.setSelected(false);
                // Passes the app_logo string from preferences together with the default drawable.
                GlideUtils.loadImageView(this, SpUtils.getString(this, "app_logo", ""), image5, R.drawable.select_workbench);
                image5.setSelected(true);
                tv5.setSelected(true);
                break;
        }
        //判断如果点击的是同一条就不切换
        if (mIndex == index) {
            // The bar state set above still applies on this early return, which is what the first
            // call from initView relies on.
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The current fragment is hidden, not removed, so each tab keeps its state while another
        // tab is shown.
        ft.hide(mFragments[mIndex]);

        // Checking the tag as well avoids adding a second copy when the manager already holds a
        // fragment under that tag but this instance is not marked as added.
        if (!mFragments[index].isAdded() && fragmentManager.findFragmentByTag(tags[index]) == null) {
            ft.add(R.id.fragment, mFragments[index], tags[index]).show(mFragments[index]);

        } else {
            ft.show(mFragments[index]);
            if (index == 2) {
                // Only a return to an already-added tab 2 posts RefreshFt(true, true). The first
                // visit posts nothing.
                EventBus.getDefault().post(new RefreshFt(true, true));
            }
        }

        // commit schedules the transaction rather than running it at once. mIndex is updated right
        // away so the next call hides the right fragment.
        ft.commit();

        mIndex = index;
    }

    private void saveScreen() {
        BaseRequest.getInstance(this)
                .getApiServise(Url.CITY_URL)
                .getScreen(BaseRequestEntity.newInstance(this).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<ScreenBean.DataBean>(this) {

                    @Override
                    public void onSuccess(MReponse<ScreenBean.DataBean> screenBean) {
                        // Sets the target class on the response before its data is read.
                        screenBean.setClassOfT(ScreenBean.DataBean.class);
                        // Replaces the cached row: the first existing row is deleted and a new one
                        // with a millisecond id is inserted. The table therefore keeps a single
                        // row as long as it never held more than one.
                        List<LocalScreen> localScreen = localScreenDao.queryBuilder().list();
                        if (localScreen != null && localScreen.size() > 0) {
                            LocalScreen localScreen1 = new LocalScreen();
                            localScreen1.setId(System.currentTimeMillis());
                            localScreen1.setScreen_json(JsonUtils.setJson(screenBean.getData()));
                            localScreenDao.delete(localScreen.get(0));
                            localScreenDao.insert(localScreen1);
                        } else {
                            LocalScreen localScreen1 = new LocalScreen();
                            localScreen1.setId(System.currentTimeMillis());
                            localScreen1.setScreen_json(JsonUtils.setJson(screenBean.getData()));
                            localScreenDao.insert(localScreen1);
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Shows the server message when flagged, otherwise the generic network
                        // error string.
                        if (isShowMsg) {
                            showToast(msg);
                        } else {
                            showToast(getString(R.string.net_error));
                        }
                    }
                });
    }

    private void saveHouse() {
        HashMap<String, String> params = new HashMap<>();
        // orderby "1" is the only parameter sent for the cached house list.
        params.put("orderby", "1");
        BaseRequest.getInstance(this).getApiServise(Url.CITY_URL).getScreenHouse(BaseRequestEntity.newInstance(this).getDatas(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver1<HouseList.DataBeanX>(this) {
            @Override
            public void onSuccess(MReponse<HouseList.DataBeanX> houseList) {
                houseList.setClassOfT(HouseList.DataBeanX.class);
                List<LocalHouse> localHouse = localHouseDao.queryBuilder().list();
                if (localHouse != null && localHouse.size() > 0) {
                    LocalHouse localScreen1 = new LocalHouse();
                    localScreen1.setId(System.currentTimeMillis());
                    localScreen1.setHouse_json(JsonUtils.setJson(houseList.getData()));
                    localHouseDao.delete(localHouse.get(0));
                    localHouseDao.insert(localScreen1);
                } else {
                    LocalHouse localScreen1 = new LocalHouse();
                    localScreen1.setId(System.currentTimeMillis());
                    localScreen1.setHouse_json(JsonUtils.setJson(houseList.getData()));
                    localHouseDao.insert(localScreen1);
                }
            }

            @Override
            public void onCodeError(Boolean isShowMsg, String msg, int code) {
                // Unlike saveScreen, a failure here only hides the loading indicator, passing the
                // message when flagged.
                if (isShowMsg) {
                    hideLoading(msg);
                } else {
                    hideLoading();
                }
            }
        });
    }


    private void saveHouseBanner() {
        BaseRequest.getInstance(this).getApiServise(Url.BANNER_URL).getHouseBanner(BaseRequestEntity.newInstance(this).getDatas(new HashMap<String, String>())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver1<List<HouseBanner.DataBean>>(this) {
            @Override
            public void onSuccess(MReponse<List<HouseBanner.DataBean>> houseBanner) {
                // Round-trips the data through JSON to get a typed list of banner beans for
                // storage.
                List<HouseBanner.DataBean> houseBannerData = JsonUtils.jsonToArrayList(JsonUtils.setJson(houseBanner.getData()), HouseBanner.DataBean.class);
                // The cache is rewritten only for code 200. Any other code leaves the old row in
                // place.
                if (houseBanner.getCode() == 200) {
                    List<LocalHouseBanner> localHouse = localHouseBannerDao.queryBuilder().list();
                    if (localHouse != null && localHouse.size() > 0) {
                        LocalHouseBanner localScreen1 = new LocalHouseBanner();
                        localScreen1.setId(System.currentTimeMillis());
                        localScreen1.setBanner_json(JsonUtils.setJson(houseBannerData));
                        localHouseBannerDao.delete(localHouse.get(0));
                        localHouseBannerDao.insert(localScreen1);
                    } else {
                        LocalHouseBanner localScreen1 = new LocalHouseBanner();
                        localScreen1.setId(System.currentTimeMillis());
                        localScreen1.setBanner_json(JsonUtils.setJson(houseBannerData));
                        localHouseBannerDao.insert(localScreen1);
                    }
                }
            }

            @Override
            public void onCodeError(Boolean isShowMsg, String msg, int code) {
                if (isShowMsg) {
                    hideLoading(msg);
                } else {
                    hideLoading();
                }
            }
        });
    }

    /**
     * i is 1 for the start-up call and 0 for a location change.
     */
    private void saveLocalData(int i) {
        // The three requests run independently, and each writes its own table when its response
        // arrives.
        saveScreen();
        saveHouse();
        saveHouseBanner();
        // Example: at start-up with is_current_login false, saveAgreement runs. With the flag
        // true, or on any location change, the flag is only cleared to false.
        if (SpUtils.getBoolean(this, "is_current_login", false) || i != 1) {
            SpUtils.saveBoolean(false, this, "is_current_login");
        } else {
            MyApplication.getInstance().saveAgreement();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 退出提示语
            // The first back press shows a hint and arms isQuit for 2000 ms. A second press inside
            // that window exits through AppManager and finishes this activity.
            if (!isQuit) {
                isQuit = true;
                Toast.makeText(getBaseContext(), "再按一次退出法拍管家App！", Toast.LENGTH_SHORT).show();
                TimerTask task = new TimerTask() {

                    @Override
                    public void run() {
                        // Runs on the Timer thread, not the main thread.
                        isQuit = false;
                    }
                };
                timer.schedule(task, 2000);
            } else {
                AppManager.getAppManager().AppExit(this);
                finishThis();
            }
        }
        // Returns false for every key, including back.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLevel(LocationBean city) {
        // A location change refreshes all three caches. Passing 0 skips saveAgreement and clears
        // is_current_login.
        saveLocalData(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginState login) {
        // Only a logout acts here. A login event is ignored.
        if (!login.isLogin()) {
            finishOther(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPush(ReceiverEntity receiverEntity) {
        // getPage reads the intent's "type" extra if it is still present, otherwise the stored
        // pushType.
        getPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJump(HomeJump homeJump) {
        if (homeJump != null) {
            // For tab 4 the child display is set before the switch, so Fragment5 already has it
            // when it is shown.
            if (homeJump.getPage() == 4) {
                fg5.setDefaultDisplay(homeJump.getChildPage());
            }
            setIndexSelected(homeJump.getPage());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. The stored pushType and the intent extra "type" are both cleared
        // after use, so each applies once.
        getPage();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. Without it, EventBus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        timer.cancel();
        // A pending reset task is dropped by timer.cancel, which could leave the static flag true
        // for the next instance, so it is cleared here.
        isQuit = false;
    }
}
