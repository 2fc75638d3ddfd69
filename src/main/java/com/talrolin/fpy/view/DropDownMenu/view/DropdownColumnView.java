/*
 * A LinearLayout that inflates dropdown_column_view and, in show(), fills its inner RelativeLayout
 * with one of seven caller-supplied content layouts chosen by the columnType XML attribute, then
 * passes that layout to the matching callback so it can be filled in. Callers configure it by
 * chaining: setRandomViewN inflates a layout resource, setRandomN registers a callback, and a
 * setButton overload wires a DropdownButton whose click toggles the column through DropdownUtils
 * and reports it through EventBus or BaseScreenUtil. columnType is assigned only in the
 * constructor, so each instance uses a single view/callback pair, and both halves of that pair
 * must be set before show() runs.
 */
package com.talrolin.fpy.view.DropDownMenu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseScreenUtil;
import com.talrolin.fpy.model.DropDownState;
import com.talrolin.fpy.model.ScreenState;
import com.talrolin.fpy.view.DropDownMenu.concat.DropdownI;
import com.talrolin.fpy.view.DropDownMenu.utils.DropdownUtils;

import org.greenrobot.eventbus.EventBus;

public class DropdownColumnView extends LinearLayout {
    /**
     * Inner container from the inflated layout; after show() it holds just the selected content
     * view.
     */
    private RelativeLayout mRelativeLayout;
    private Context context;
    /**
     * Read from the columnType attribute, 1 by default; values 1 to 7 pick a view/callback pair in
     * show(), any other value makes show() do nothing.
     */
    private int columnType;
    /**
     * Last button passed to a setButton overload.
     */
    public DropdownButton button;
    private View randomView;
    /**
     * Callbacks pair with views by suffix: columnType 1 uses random and randomView, and columnType
     * n from 2 to 7 uses the suffix n-1, so 3 uses random2 and randomView2.
     */
    private DropdownI.RandomView random;
    private DropdownI.RandomView1 random1;
    private DropdownI.RandomView2 random2;
    private DropdownI.RandomView3 random3;
    private DropdownI.RandomView4 random4;
    private DropdownI.RandomView5 random5;
    private DropdownI.RandomView6 random6;
    private View randomView1;
    private View randomView2;
    private View randomView3;
    private View randomView4;
    private View randomView5;
    private View randomView6;
    public View mask;

    /**
     * Each setter replaces any callback set before in its slot and returns this so calls can be
     * chained.
     */
    public DropdownColumnView setRandom(DropdownI.RandomView random) {
        this.random = random;

        return this;
    }

    public DropdownColumnView setRandom1(DropdownI.RandomView1 random) {
        this.random1 = random;

        return this;
    }

    public DropdownColumnView setRandom2(DropdownI.RandomView2 random) {
        this.random2 = random;

        return this;
    }

    public DropdownColumnView setRandom3(DropdownI.RandomView3 random) {
        this.random3 = random;

        return this;
    }

    public DropdownColumnView setRandom4(DropdownI.RandomView4 random) {
        this.random4 = random;

        return this;
    }

    public DropdownColumnView setRandom5(DropdownI.RandomView5 random) {
        this.random5 = random;

        return this;
    }

    public DropdownColumnView setRandom6(DropdownI.RandomView6 random) {
        this.random6 = random;

        return this;
    }

    public DropdownColumnView(Context context) {
        this(context, null);
        this.context = context;
    }

    public DropdownColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * The one- and two-argument constructors funnel here with null attrs and defStyleAttr 0; when
     * no columnType value is found the read below falls back to 1.
     */
    public DropdownColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With attachToRoot true the layout's children join this view and inflate returns this, so
        // the lookup searches inside this column.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_column_view, this, true);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.mRelativeLayout);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropdownColumnView);
        // attribute index 1 selects which random view this column shows
        columnType = typedArray.getInt(1, 1);
        typedArray.recycle();
    }

    /**
     * Every click toggles the column and collapses the app bar; only the hiding branch posts a
     * DropDownState carrying the caller's state value.
     */
    public DropdownColumnView setButton(final DropdownButton button, final AppBarLayout appBarLayout, final int state) {
        this.button = button;
        // setOnClickListener replaces the listener from any earlier setButton call, so only the
        // last overload used takes effect.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The column's own visibility serves as the open/closed flag: VISIBLE leads to
                // DropdownUtils.hide(), INVISIBLE or GONE to DropdownUtils.show with this column.
                if (getVisibility() == View.VISIBLE) {

                    DropdownUtils.hide();
                    EventBus.getDefault().post(new DropDownState(state));
                } else {
                    DropdownUtils.show(DropdownColumnView.this);

                }
                appBarLayout.setExpanded(false);
            }
        });

        return this;
    }

    /**
     * Like the first overload, but posts ScreenState(0, 1) on every click, after collapsing the
     * app bar, whether the column opened or closed.
     */
    public DropdownColumnView setButton(final DropdownButton button, final AppBarLayout appBarLayout) {
        this.button = button;
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVisibility() == View.VISIBLE) {
                    DropdownUtils.hide();
                } else {
                    DropdownUtils.show(DropdownColumnView.this);
                }
                appBarLayout.setExpanded(false);
                EventBus.getDefault().post(new ScreenState(0, 1));
            }
        });

        return this;
    }

    /**
     * No app bar to collapse; toggles and posts ScreenState(0, 1) on each click.
     */
    public DropdownColumnView setButton(final DropdownButton button) {
        this.button = button;
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVisibility() == View.VISIBLE) {
                    DropdownUtils.hide();
                } else {
                    DropdownUtils.show(DropdownColumnView.this);
                }

                EventBus.getDefault().post(new ScreenState(0, 1));
            }
        });

        return this;
    }

    /**
     * Delivers the same ScreenState(0, 1) straight to screenUtil instead of through EventBus; a
     * null screenUtil only skips that report, and the toggle still happens.
     */
    public DropdownColumnView setButton(final DropdownButton button, final BaseScreenUtil screenUtil) {
        this.button = button;
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVisibility() == View.VISIBLE) {
                    DropdownUtils.hide();
                } else {
                    DropdownUtils.show(DropdownColumnView.this);
                }

                if (null != screenUtil) {
                    screenUtil.onScreenState(new ScreenState(0, 1));
                }
            }
        });

        return this;
    }

    /**
     * Inflated with no parent, so the layout root's XML params are not applied; the MATCH_PARENT
     * width and WRAP_CONTENT height set here take their place. Each call inflates a new view and
     * drops the earlier one, using the context stored by the constructor; setRandomView1 to
     * setRandomView6 repeat these steps for their own slots.
     */
    public DropdownColumnView setRandomView(int randomView) {
        this.randomView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(randomView, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.randomView.setLayoutParams(params);
        return this;
    }

    public DropdownColumnView setRandomView1(int randomView) {
        randomView1 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(randomView, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        randomView1.setLayoutParams(params);
        return this;
    }

    public DropdownColumnView setRandomView2(int randomView) {
        randomView2 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(randomView, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        randomView2.setLayoutParams(params);
        return this;
    }

    public DropdownColumnView setRandomView3(int randomView) {
        randomView3 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(randomView, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        randomView3.setLayoutParams(params);
        return this;
    }

    public DropdownColumnView setRandomView4(int randomView) {
        randomView4 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(randomView, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        randomView4.setLayoutParams(params);
        return this;
    }

    public DropdownColumnView setRandomView5(int randomView) {
        randomView5 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(randomView, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        randomView5.setLayoutParams(params);
        return this;
    }

    public DropdownColumnView setRandomView6(int randomView) {
        randomView6 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(randomView, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        randomView6.setLayoutParams(params);
        return this;
    }


    /**
     * Only the pair chosen by columnType is used, and both its view and callback must be set,
     * since the view is added and the callback invoked without a null check. The callback receives
     * the view after it is attached, and repeated calls re-add the same inflated instance, so
     * state set on it earlier is kept.
     */
    public DropdownColumnView show() {

        switch (columnType) {
            case 1:
                // Clearing first also detaches the view added by an earlier show(); adding a view
                // that still has a parent would throw.
                mRelativeLayout.removeAllViews();
                mRelativeLayout.addView(randomView);
                random.onRandom(randomView);
                break;
            case 2:
                mRelativeLayout.removeAllViews();
                mRelativeLayout.addView(randomView1);
                random1.onRandom1(randomView1);
                break;
            case 3:
                mRelativeLayout.removeAllViews();
                mRelativeLayout.addView(randomView2);
                random2.onRandom2(randomView2);
                break;
            case 4:
                mRelativeLayout.removeAllViews();
                mRelativeLayout.addView(randomView3);
                random3.onRandom3(randomView3);
                break;
            case 5:
                mRelativeLayout.removeAllViews();
                mRelativeLayout.addView(randomView4);
                random4.onRandom4(randomView4);
                break;
            case 6:
                mRelativeLayout.removeAllViews();
                mRelativeLayout.addView(randomView5);
                random5.onRandom5(randomView5);
                break;
            case 7:
                mRelativeLayout.removeAllViews();
                mRelativeLayout.addView(randomView6);
                random6.onRandom6(randomView6);
                break;
            // Any columnType outside 1 to 7 leaves the container and all callbacks untouched.
            default:
                break;
        }
        return this;
    }


}
