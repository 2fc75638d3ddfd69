/*
 * Shows one of two tabs, a famous-teacher fragment and an encyclopedias fragment, inside one
 * container. initView first recovers any fragments already held by the FragmentManager under their
 * tags, then opens the first tab. Each switch runs one transaction: it hides every fragment that
 * exists, adds or shows the chosen one, sets which tab label is selected, and commits.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.fragments.EncyclopediasFragment;
import com.talrolin.fpy.fragments.FamousTeacherFragment;

public class FpClassroomActivity extends BaseActivity {
    @BindView(R.id.famous_teacher)
    CheckedTextView famousTeacher;
    @BindView(R.id.encyclopedias)
    CheckedTextView encyclopedias;
    @BindView(R.id.fragment)
    FrameLayout fragment;

    private FragmentManager fManager;
    private FamousTeacherFragment fg1;
    private EncyclopediasFragment fg2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fpclassroom);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only these three ids are handled; back closes the screen through finishThis.
     */
    @OnClick({R.id.back, R.id.encyclopedias, R.id.famous_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.famous_teacher:
                switchView(1);
                break;
            case R.id.encyclopedias:
                switchView(2);
                break;
        }
    }

    private void initView() {
        fManager = getSupportFragmentManager();
        // Looking up by tag picks up fragments the framework restored after recreation, so
        // switchView shows them instead of adding a duplicate; the tags must match those used in
        // add.
        fg1 = (FamousTeacherFragment) fManager.findFragmentByTag("FamousTeacherFragment");
        fg2 = (EncyclopediasFragment) fManager.findFragmentByTag("EncyclopediasFragment");
        switchView(1);
    }

    /**
     * Position 1 is the teacher tab and 2 the encyclopedias tab; any other value only hides both
     * and commits, leaving the container blank.
     */
    private void switchView(int position) {
        FragmentTransaction transaction = fManager.beginTransaction();
        // Hiding everything first ensures only one fragment is visible; a fragment created just
        // below is not yet in fg1 or fg2 at this point, so it is not hidden.
        hideAllFragment(transaction);
        switch (position) {
            case 1:
                if (fg1 == null) {
                    fg1 = new FamousTeacherFragment();
                    transaction.add(R.id.fragment, fg1, "FamousTeacherFragment");
                } else {
                    transaction.show(fg1);
                }
                famousTeacher.setSelected(true);
                encyclopedias.setSelected(false);
                break;
            case 2:
                if (fg2 == null) {
                    fg2 = new EncyclopediasFragment();
                    transaction.add(R.id.fragment, fg2, "EncyclopediasFragment");
                } else {
                    transaction.show(fg2);
                }
                famousTeacher.setSelected(false);
                encyclopedias.setSelected(true);
                break;
        }
        // commit schedules the transaction rather than running it at once, so the fragment appears
        // after this method returns.
        transaction.commit();
    }

    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (fg1 != null) {
            fragmentTransaction.hide(fg1);
        }
        if (fg2 != null) {
            fragmentTransaction.hide(fg2);
        }
    }
}
