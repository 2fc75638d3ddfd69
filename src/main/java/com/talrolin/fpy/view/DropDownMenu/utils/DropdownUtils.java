/*
 * Tracks the one open DropdownColumnView in a static field. show closes any other open column,
 * then reveals the column and its mask and marks its button selected; hide reverses this for the
 * current column. The three init methods wire the mask so that a tap closes the open column and
 * sends ScreenState(0, 1) to the screen's owner. Because current is static, it is shared by every
 * screen.
 */
package com.talrolin.fpy.view.DropDownMenu.utils;

import android.app.Activity;
import android.view.View;

import com.talrolin.fpy.base.BaseScreenActivity;
import com.talrolin.fpy.base.BaseScreenFragment;
import com.talrolin.fpy.base.BaseScreenUtil;
import com.talrolin.fpy.model.ScreenState;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownColumnView;

/**
 * 下拉筛选：同一时间只展开一列。展开时显示该列的遮罩，它的按钮处于 selected；点遮罩收起，
 * 并让筛选的持有者放弃未确认的选择（ScreenState 0）。
 */
public class DropdownUtils {
    /**
     * The open column, or null; it is static, so there is one per process rather than one per
     * screen.
     */
    private static DropdownColumnView current;

    public static void initUtil(Activity activity, final BaseScreenUtil screenUtil, View mask) {
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                screenUtil.onScreenState(new ScreenState(0, 1));
            }
        });
    }

    public static void initActivity(final BaseScreenActivity activity, View mask) {
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                activity.onScreenState(new ScreenState(0, 1));
            }
        });
    }

    public static void initFragment(Activity activity, final BaseScreenFragment fragment, View view, View mask) {
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                fragment.onScreenState(new ScreenState(0, 1));
            }
        });
    }

    public static void show(DropdownColumnView column) {
        // Showing the column that is already open only re-applies its visible state and does not
        // close it.
        if (current != null && current != column) {
            close(current);
        }
        current = column;
        column.setVisibility(View.VISIBLE);
        if (column.mask != null) {
            column.mask.setVisibility(View.VISIBLE);
        }
        if (column.button != null) {
            column.button.setSelected(true);
        }
    }

    public static void hide() {
        if (current != null) {
            close(current);
            // Clearing current after closing means a second hide, or a later show of another
            // column, leaves the old column alone.
            current = null;
        }
    }

    private static void close(DropdownColumnView column) {
        column.setVisibility(View.GONE);
        if (column.mask != null) {
            column.mask.setVisibility(View.GONE);
        }
        if (column.button != null) {
            column.button.setSelected(false);
        }
    }
}
