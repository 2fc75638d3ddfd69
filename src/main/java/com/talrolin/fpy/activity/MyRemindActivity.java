/*
 * Shows reminders under two tabs, house and village, each a fragment in the R.id.fragment
 * container, plus an edit button that toggles edit mode for the visible tab. switchView hides
 * whichever fragments exist and then shows or adds the chosen one. It tags new fragments so
 * findFragmentByTag can recover them when the activity is recreated. Edit state is kept in
 * isEditHouse and isEditVillage here and passed on by posting RemindEdit events on the default
 * EventBus. Switching tabs leaves edit mode by posting an event with both flags false.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.fragments.HouseFragment;
import com.talrolin.fpy.fragments.VillageFragment;
import com.talrolin.fpy.model.RemindEdit;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的提醒
 */
public class MyRemindActivity extends BaseActivity {


    @BindView(R.id.result_fpfy)
    CheckedTextView resultFpfy;
    @BindView(R.id.result_xq)
    CheckedTextView resultXq;
    @BindView(R.id.edit)
    RelativeLayout edit;
    //fragment
    private FragmentManager fManager;
    private HouseFragment fg1;
    private VillageFragment fg2;
    /**
     * Only edit sets these flags true, and only for the tab shown, while either tab switch clears
     * both, so at most one is true at a time.
     */
    private boolean isEditHouse = false;
    private boolean isEditVillage = false;
    /**
     * Set by switchView and read by edit. Any value other than 1 is treated there as the village
     * tab.
     */
    private int type = 1; //1 房屋 2 小区

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_mine_remind);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        fManager = getSupportFragmentManager();
        // Fragments are looked up by tag first, so a recreated activity reuses the restored ones
        // instead of adding duplicates.
        fg1 = (HouseFragment) fManager.findFragmentByTag("HouseFragment");
        fg2 = (VillageFragment) fManager.findFragmentByTag("VillageFragment");
        // Calling switchView(2) and then switchView(1) puts both fragments in the container in two
        // commits. House ends up shown, village hidden and type at 1.
        switchView(2);
        switchView(1);
    }

    @OnClick({R.id.back, R.id.result_fpfy, R.id.result_xq, R.id.edit})
    public void onClick(View v) {
        // One event object serves both tab cases, and its flags are set just before each post.
        RemindEdit remindDelete = new RemindEdit();
        switch (v.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.result_fpfy:
                // Either tab switch clears both edit flags and posts them cleared, so a tab left
                // in edit mode drops out of it.
                switchView(1);
                isEditHouse = false;
                isEditVillage = false;
                remindDelete.setEditHouse(false);
                remindDelete.setEditVillage(false);
                EventBus.getDefault().post(remindDelete);
                break;
            case R.id.result_xq:
                switchView(2);
                isEditHouse = false;
                isEditVillage = false;
                remindDelete.setEditHouse(false);
                remindDelete.setEditVillage(false);
                EventBus.getDefault().post(remindDelete);
                break;
            case R.id.edit:
                edit();
                break;
        }
    }

    private void switchView(int i) {
        // A value other than 1 or 2 still sets type and hides both fragments, leaving neither
        // shown.
        type = i;
        FragmentTransaction transaction = fManager.beginTransaction();
        // Hiding first ensures only the chosen fragment is visible after the commit, whichever tab
        // was shown before.
        hideAllFragment(transaction);
        if (i == 1) {
            if (fg1 == null) {
                fg1 = new HouseFragment();
                transaction.add(R.id.fragment, fg1, "HouseFragment");
            } else {
                transaction.show(fg1);
            }
            resultFpfy.setSelected(true);
            setBold(resultFpfy, true);
            resultXq.setSelected(false);
            setBold(resultXq, false);
        } else if (i == 2) {
            if (fg2 == null) {
                fg2 = new VillageFragment();
                transaction.add(R.id.fragment, fg2, "VillageFragment");
            } else {
                transaction.show(fg2);
            }
            resultFpfy.setSelected(false);
            setBold(resultFpfy, false);
            resultXq.setSelected(true);
            setBold(resultXq, true);
        }
        transaction.commit();
    }

    /**
     * 隐藏全部的fragment
     *
     * @param fragmentTransaction
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (fg1 != null) {
            fragmentTransaction.hide(fg1);
        }
        if (fg2 != null) {
            fragmentTransaction.hide(fg2);
        }
    }

    /**
     * 设置字体
     */
    private void setBold(TextView t, boolean f) {
        TextPaint tp = t.getPaint();
        tp.setFakeBoldText(f);  //true为黑体，false为非黑体
    }

    /**
     * Toggles edit mode for the visible tab only, and the posted event always marks the other tab
     * as not editing. Example: on the village tab with isEditVillage false, the event carries
     * house false and village true, and isEditVillage becomes true.
     */
    private void edit() {
        if (type == 1) {
            RemindEdit remindDelete = new RemindEdit();
            if (isEditHouse) {
                remindDelete.setEditHouse(false);
                remindDelete.setEditVillage(false);
                EventBus.getDefault().post(remindDelete);
                isEditHouse = false;
            } else {
                remindDelete.setEditHouse(true);
                remindDelete.setEditVillage(false);
                EventBus.getDefault().post(remindDelete);
                isEditHouse = true;
            }
        } else {
            if (isEditVillage) {
                RemindEdit remindDelete = new RemindEdit();
                remindDelete.setEditHouse(false);
                remindDelete.setEditVillage(false);
                EventBus.getDefault().post(remindDelete);
                isEditVillage = false;
            } else {
                RemindEdit remindDelete = new RemindEdit();
                remindDelete.setEditHouse(false);
                remindDelete.setEditVillage(true);
                EventBus.getDefault().post(remindDelete);
                isEditVillage = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
