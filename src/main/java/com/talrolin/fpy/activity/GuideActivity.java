/*
 * Runs the first-launch guide and the agreement and permission steps. initView stores a device id
 * if none exists and records agreement through the application. If the "isFirst" flag is already
 * set, it forwards to SplashActivity. Otherwise it builds a four-page pager with dot indicators
 * and shows the agreement dialog when "isAgree" is unset. It requests runtime permissions only
 * once agreement is stored. Tapping start on the last page sets "isFirst" and relaunches this
 * activity, which then takes the splash route. sure(), called back from the dialogs, initialises
 * the application and retries the permission request.
 */
package com.talrolin.fpy.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.FragmentAdapter;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.fragments.GuideFourFragment;
import com.talrolin.fpy.fragments.GuideOneFragment;
import com.talrolin.fpy.fragments.GuideThreeFragment;
import com.talrolin.fpy.fragments.GuideTwoFragment;
import com.talrolin.fpy.utils.PackageInfoUtil;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.utils.SystemUtil;
import com.talrolin.fpy.view.AgreeDialog;
import com.talrolin.fpy.view.DisagreeDialog;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GuideActivity extends BaseActivity implements AgreeDialog.AgreeClick {
    @BindView(R.id.guide_viwepager)
    ViewPager guideViwepager;
    @BindView(R.id.liner_point)
    LinearLayout linerPoint;
    private FragmentAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.point1)
    TextView point1;
    @BindView(R.id.point2)
    TextView point2;
    @BindView(R.id.point3)
    TextView point3;
    @BindView(R.id.point4)
    TextView point4;
    @BindView(R.id.start)
    TextView start;
    private AgreeDialog agreeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.start)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.start) {
            // The flag must be saved before relaunching: the new GuideActivity reads it in
            // initView and forwards straight to SplashActivity, so the guide pages appear only
            // until start is tapped.
            SpUtils.saveBoolean(true, this, "isFirst");
            goToActivity(GuideActivity.class);
            finishThis();
        }
    }

    private void initView() {
        // With "" as the default, a missing key and a stored empty string both count as absent;
        // once a mock IMEI is stored, later launches keep it.
        if (SpUtils.getString(this, "deviceId", "").isEmpty()) {
            SpUtils.saveString(PackageInfoUtil.getMockImei(), this, "deviceId");
        }
        // This runs on every launch, before the isFirst check, so it also runs on the path that
        // goes straight to the splash screen.
        MyApplication.getInstance().saveAgreement();
        boolean isFirst = SpUtils.getBoolean(this, "isFirst", false);
        if (isFirst) {
            goToActivity(SplashActivity.class);
            finishThis();
        } else {
            GuideOneFragment f1 = new GuideOneFragment();
            GuideTwoFragment f2 = new GuideTwoFragment();
            GuideThreeFragment f3 = new GuideThreeFragment();
            GuideFourFragment f4 = new GuideFourFragment();
            fragments.clear();
            fragments.add(f1);
            fragments.add(f2);
            fragments.add(f3);
            fragments.add(f4);
            adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            guideViwepager.setAdapter(adapter);
            // Keeps up to two pages on each side of the current one alive, so with four pages few
            // swipes rebuild a fragment.
            guideViwepager.setOffscreenPageLimit(2);
            // The indicator is set for page 0 here because onPageSelected does not fire for the
            // page shown at first.
            setView(0);
            guideViwepager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setView(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The activity is registered as the click target on both dialogs, so agreeing from
            // either one reaches sure().
            boolean isAgree = SpUtils.getBoolean(this, "isAgree", false);
            if (isAgree == false) {
                DisagreeDialog disagreeDialog = new DisagreeDialog();
                disagreeDialog.setAgreeClick(this);
                agreeDialog = new AgreeDialog(this, disagreeDialog);
                agreeDialog.show();
                agreeDialog.setAgreeClick(this);
            }
            // Called right after the dialog opens; setPermission re-reads "isAgree", so on a first
            // run with no agreement it does nothing, and the request happens later from sure().
            setPermission();
        }
    }

    private void setPermission() {
        boolean isAgree = SpUtils.getBoolean(this, "isAgree", false);
        if (isAgree) {
            // contains is a substring test, so a version such as "6.0.1" also matches; on a match
            // READ_PHONE_NUMBERS is left out of the request, and on any other version string it is
            // included.
            if (SystemUtil.getSystemVersion().contains("6.0")) {
                requestPer(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE);
            } else {
                requestPer(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_PHONE_NUMBERS,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE);
            }
        }
    }

    /**
     * Positions 0 to 2 select the matching dot and keep start hidden. Position 3 hides the whole
     * dot row and shows start instead, so the dots are not updated there; any other position
     * changes nothing.
     */
    private void setView(int position) {
        switch (position) {
            case 0:
                point1.setSelected(true);
                point2.setSelected(false);
                point3.setSelected(false);
                point4.setSelected(false);
                linerPoint.setVisibility(View.VISIBLE);
                start.setVisibility(View.GONE);
                break;
            case 1:
                point1.setSelected(false);
                point2.setSelected(true);
                point3.setSelected(false);
                point4.setSelected(false);
                linerPoint.setVisibility(View.VISIBLE);
                start.setVisibility(View.GONE);
                break;
            case 2:
                point1.setSelected(false);
                point2.setSelected(false);
                point3.setSelected(true);
                point4.setSelected(false);
                linerPoint.setVisibility(View.VISIBLE);
                start.setVisibility(View.GONE);
                break;
            case 3:
                linerPoint.setVisibility(View.GONE);
                start.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * requestEach emits one Permission per requested name, but the subscriber ignores every
     * result, so a denial does not change what the guide does next.
     */
    private void requestPer(String... permissions) {
        RxPermissions.getInstance(this)
                .requestEach(permissions)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {

                    }
                });
    }

    /**
     * Runs the application's init before setPermission, so both happen only after the user agrees
     * in a dialog.
     */
    @Override
    public void sure() {
        MyApplication.getInstance().init();
        setPermission();
    }
}
