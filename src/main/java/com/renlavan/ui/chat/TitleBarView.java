/*
 * A toolbar that builds its child views on demand inside a RelativeLayout of fixed 48 dp height.
 * It has a left slot holding either a back button or a text button, and a centre slot holding
 * either a title text or a container for custom views. Each getter creates its view on first use
 * and later just shows it again, while hiding or removing the other view of the same slot, so the
 * last setter called decides what a slot shows. The constructor already creates the back button.
 */
package com.renlavan.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavan.R;

public class TitleBarView extends RelativeLayout {
    private float leftTextSize;
    private float titleTextSize;
    private TextView titleView;
    private TextView backView;
    private int titleHeight;

    private TextView leftView;
    private Button rightButton;
    private ImageButton rightImageButton;
    private int normalTextColor;
    private RelativeLayout.LayoutParams titleParams;
    private int minButtonWidth;
    private int titleColor;
    private LinearLayout centreLayout;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Reads text sizes and colours from resources and passes 64 and 48 through DisplayUtil.dpToPx
     * for the minimum button width and bar height; these must be set before the back button is
     * created, which uses them.
     */
    private void init(Context context) {
        Resources res = getResources();

        leftTextSize = res.getDimension(R.dimen.activity_horizontal_menu_text_size);
        titleTextSize = res.getDimension(R.dimen.activity_horizontal_title_text_size);

        normalTextColor = res.getColor(R.color.white);
        titleColor = res.getColor(R.color.yellowish_orange);

        minButtonWidth = DisplayUtil.dpToPx(getContext(), 64);
        titleHeight = DisplayUtil.dpToPx(getContext(), 48);
        titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, titleHeight);
        setLayoutParams(titleParams);
        setBackgroundResource(R.drawable.background_toolbar);

        getBackView();
    }

    /**
     * Anchors a left-slot view to the left edge, centred vertically, with content width and the
     * full bar height.
     */
    private LayoutParams getLeftBtnParam() {
        LayoutParams leftParams = new LayoutParams(getButtonWidth(), getTitleHeight());
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        return leftParams;
    }

    private int getButtonWidth() {
    	return LayoutParams.WRAP_CONTENT;
    }

    private int getTitleHeight() {
        return titleHeight;
    }

    private RelativeLayout.LayoutParams getRightBtnParam() {

        LayoutParams rightParams = new RelativeLayout.LayoutParams(getButtonWidth(), getTitleHeight());
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        return rightParams;
    }

    /**
     * Replaces the default finish listener and shows the back button, hiding any left text view.
     */
    public void setOnBackButtonClickListener(OnClickListener backButtonClickListener) {
        getBackView().setOnClickListener(backButtonClickListener);
    }

    /**
     * The back view is only hidden, not removed, so switching back to it later reuses the same
     * view and its listener.
     */
    private TextView getLeftView() {
        if (backView != null) {
            backView.setVisibility(GONE);
        }

        if (leftView != null) {
            leftView.setVisibility(VISIBLE);
        } else {
            leftView = new TextView(getContext());
            leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
            leftView.setTextColor(normalTextColor);
            leftView.setGravity(Gravity.CENTER);
            leftView.setMinimumWidth(minButtonWidth);

            leftView.setBackgroundResource(R.drawable.topbar_back_btn);

            addView(leftView, getLeftBtnParam());
        }

        return leftView;

    }

    /**
     * Removes and drops the title view, so a later setTitle creates a fresh one.
     */
    private ViewGroup getCentreView() {
        if (titleView != null) {
            removeView(titleView);
            titleView = null;
        }

        if (centreLayout != null) {
            centreLayout.setVisibility(VISIBLE);
        } else {
            centreLayout = new LinearLayout(getContext());
            centreLayout.setGravity(Gravity.CENTER);
            LayoutParams centreParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, getTitleHeight());
            centreParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            addView(centreLayout, centreParams);
        }

        return centreLayout;

    }

    /**
     * Removes the centre container with all custom views added to it, so a later setCentreView
     * starts empty.
     */
    private TextView getTitle() {

        if (centreLayout != null) {
            centreLayout.removeAllViews();
            removeView(centreLayout);
            centreLayout=null;
        }
        if (titleView != null) {
            titleView.setVisibility(VISIBLE);
        } else {
            titleView = new TextView(getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            titleView.setTextColor(titleColor);
            titleView.setSingleLine(true);
            titleView.setGravity(Gravity.CENTER);
            // Single line with at most 6 ems, so a longer title is cut and ends with an ellipsis.
            titleView.setMaxEms(6);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, getTitleHeight());

            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(titleView, params);
        }

        return titleView;
    }

    private TextView getBackView() {
        if (leftView != null) {
            leftView.setVisibility(GONE);
        }

        if (backView != null) {
            backView.setVisibility(VISIBLE);
        } else {
            backView = new TextView(getContext());
            backView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chatlist_icon_back, 0, 0, 0);
            backView.setBackgroundResource(R.drawable.topbar_back_btn);

            backView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            // Padding is in raw pixels, not dp.
            backView.setPadding(20, 0, 10, 0);
            backView.setTextColor(normalTextColor);
            backView.setMinimumWidth(minButtonWidth);
            addView(backView, getLeftBtnParam());
            // Only an Activity context gets the default back action, which lets
            // TitleBackClickListener cast the context to Activity.
            if (getContext() instanceof Activity) {
                backView.setOnClickListener(new TitleBackClickListener(this));
            }
        }

        return backView;

    }

    public void setBackButtonText(int resId) {
        TextView view = getBackView();
        view.setText(resId);
    }

    public void setBackButtonText(String text) {
        TextView view = getBackView();
        view.setText(text);
    }

    /**
     * A null view is ignored; each call appends to the existing container, so two calls show two
     * views side by side.
     */
    public void setCentreView(View view) {
        if (view != null) {
            ViewGroup layout = getCentreView();
            layout.addView(view);
        }
    }

    public void setLeftText(String text) {
        TextView view = getLeftView();
        view.setText(text);
    }

    /**
     * INVISIBLE keeps the slot's space in the layout, and both left views are set, whichever one
     * is showing.
     */
    public void setLeftVisible(boolean isVisible) {
        if (leftView != null) {
            leftView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }
        if (backView != null) {
            backView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }

    }

    public void setRightVisible(boolean isVisible) {
        if (rightButton != null) {
            rightButton.setVisibility(isVisible ? VISIBLE : GONE);
        }
        if (rightImageButton != null) {
            rightImageButton.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }
    /**
     * A null title is shown as empty text, and setting a title replaces any custom centre views.
     */
    public void setTitle(String text) {
        if (text == null) {
            text = "";
        }
        TextView view = getTitle();
        view.setText(text);
    }

}
