/*
 * Builds a vertical layout with a tab row of fixed height, a one-pixel divider and a container
 * that takes the remaining height. setDropDownMenu then adds the tabs and stacks the content, a
 * mask and the popup panels inside that container. currentTabPosition is the only state:
 * switchMenu, hideCurrent and closeMenu read and change it, and it drives the selected tab, the
 * visible panel and the mask together. setDropDownMenu must run before any tab is tapped, because
 * the mask and the panel holder are only created there.
 */
package com.talrolin.fpy.view.dropDownView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.utils.Utils;

import java.util.List;

/**
 * 客户列表的下拉菜单：上面一排标签，下面是内容。点标签在内容上方展开对应的面板（半透明遮罩盖住内容），
 * 再点同一标签或点遮罩收起。监听收到 (标签下标, true) 展开、(标签下标, false) 点标签收起、(-1, false) closeMenu 收起。
 */
public class DropDownMenu extends LinearLayout {
    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * 展开的标签下标，-1 表示收起
     */
    private int currentTabPosition = -1;
    private OnDefaultMenuSelectListener listener;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(getResources().getColor(R.color.white));
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 44)));
        View line = new View(context);
        line.setBackgroundColor(getResources().getColor(R.color.line));
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        // Zero height with weight 1 lets the container fill whatever height the tab row and the
        // divider leave.
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * tabTexts 与 popupViews 按下标一一对应
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Each tab takes an equal share of the row width through weight 1. Its index is copied
        // into position because the changing loop variable cannot be captured by the listener.
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setTextColor(getResources().getColorStateList(R.color.list_text_select));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Children are added in drawing order: content at the bottom, the mask over it, the panels
        // on top. An open panel therefore sits over the dimmed content, and taps on the uncovered
        // part of the mask close the menu.
        containerView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        maskView.setBackgroundColor(getResources().getColor(R.color.tk_color));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        // Panels start hidden and keep their list order, so child n of popupMenuViews belongs to
        // tab n.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int position) {
        // Tapping the open tab closes it and reports (position, false), e.g. with tab 1 open,
        // tapping tab 1 leaves the state at -1.
        if (currentTabPosition == position) {
            hideCurrent();
            if (listener != null) listener.onSelectDefaultMenu(position, false);
            return;
        }
        // When another tab was open, it is hidden first without a callback, so the listener only
        // sees (new position, true).
        if (currentTabPosition != -1) {
            hideCurrent();
        }
        currentTabPosition = position;
        tabMenuView.getChildAt(position).setSelected(true);
        popupMenuViews.getChildAt(position).setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        if (listener != null) listener.onSelectDefaultMenu(position, true);
    }

    private void hideCurrent() {
        // This is only called while a tab is open, since it uses currentTabPosition as a child
        // index and that index is -1 otherwise.
        tabMenuView.getChildAt(currentTabPosition).setSelected(false);
        popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
    }

    /**
     * 改展开中的标签的文字
     */
    public void setTabText(String text) {
        // Nothing changes while no tab is open. The cast holds because setDropDownMenu adds only
        // TextViews to the tab row.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        // With nothing open, closing does nothing and sends no callback.
        if (currentTabPosition != -1) {
            hideCurrent();
            if (listener != null) listener.onSelectDefaultMenu(-1, false);
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    public void addMenuSelectListener(OnDefaultMenuSelectListener listener) {
        this.listener = listener;
    }

    public interface OnDefaultMenuSelectListener {
        void onSelectDefaultMenu(int tabPosition, boolean state);
    }
}
