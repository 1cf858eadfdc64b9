// Stand-in for FlycoTabLayout's CommonTabLayout: a small working tab bar, written for this project.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal-width tabs, one per {@link CustomTabEntity}: icon above title, the current tab
 * with its selected icon and a dark title. Each tab carries a hidden count badge at its icon's
 * top-right corner (showMsg / hideMsg / setMsgMargin).
 */
public class CommonTabLayout extends LinearLayout {

    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int UNSELECTED_TEXT_COLOR = 0xFF999999;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // Null or empty data just leaves the bar with no tabs here, while the real CommonTabLayout
        // throws IllegalStateException for either.
        this.tabEntities = tabEntities;
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getTabCount() {
        return tabEntities == null ? 0 : tabEntities.size();
    }

    /** Marks a tab as current without calling the listener. */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    /** Re-reads titles and icons; tabs that stay keep their badges. */
    public void notifyDataSetChanged() {
        int count = getTabCount();
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = getChildCount(); i < count; i++) {
            addView(newTab(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= count) {
            currentTab = 0;
        }
        updateTabs();
    }

    /** Shows the badge of a tab with a count (99+ above 99), or a plain dot for 0 or less. */
    public void showMsg(int position, int num) {
        TextView badge = badgeAt(position);
        // A position past the last tab is ignored here, while the real layout moves it to the last
        // tab and shows that tab's badge.
        if (badge == null) {
            return;
        }
        badge.setText(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
        int size = num <= 0 ? dp(8) : FrameLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badge.getLayoutParams();
        lp.width = size;
        lp.height = size;
        badge.setLayoutParams(lp);
        badge.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        TextView badge = badgeAt(position);
        if (badge != null) {
            badge.setVisibility(GONE);
        }
    }

    /** Moves a tab's badge from the icon's top-right corner by leftPadding dp right and bottomPadding dp up. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView badge = badgeAt(position);
        if (badge != null) {
            badge.setTranslationX(dp(12) + dp(leftPadding));
            badge.setTranslationY(dp(2) - dp(bottomPadding));
        }
    }

    private View newTab() {
        FrameLayout tab = new FrameLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        content.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFF3B30);
        background.setCornerRadius(dp(8));
        badge.setBackground(background);
        badge.setVisibility(GONE);
        badge.setTranslationX(dp(12));
        badge.setTranslationY(dp(2));
        tab.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfChild(v);
                if (index == currentTab) {
                    if (listener != null) {
                        listener.onTabReselect(index);
                    }
                } else {
                    setCurrentTab(index);
                    if (listener != null) {
                        listener.onTabSelect(index);
                    }
                }
            }
        });
        return tab;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            CustomTabEntity entity = tabEntities.get(i);
            LinearLayout content = (LinearLayout) ((FrameLayout) getChildAt(i)).getChildAt(0);
            boolean selected = i == currentTab;
            ((ImageView) content.getChildAt(0)).setImageResource(
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            TextView title = (TextView) content.getChildAt(1);
            title.setText(entity.getTabTitle());
            title.setTextColor(selected ? SELECTED_TEXT_COLOR : UNSELECTED_TEXT_COLOR);
        }
    }

    private TextView badgeAt(int position) {
        if (position < 0 || position >= getChildCount()) {
            return null;
        }
        return (TextView) ((FrameLayout) getChildAt(position)).getChildAt(1);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
