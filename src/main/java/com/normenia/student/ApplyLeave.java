/*
 * Builds a student's leave request screen from a single layout and exposes every part of it as a
 * package-visible field: the from and to date cards, the reason rows with their labels, the
 * remarks box and the Apply button. There is no other state and there are no listeners. The order
 * of calls matters. onCreate sets the layout before binding, so the binder can find each id in the
 * view tree. onDestroy releases the bindings before the superclass tears the activity down.
 * Between those two calls, all 39 view fields are non-null.
 */
package com.normenia.student;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.davinder.springdales.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A student's Apply Leave screen. ButterKnife binds its views through ApplyLeave_ViewBinding
 * once the layout is set, and unbinds them when the screen is destroyed.
 */
public class ApplyLeave extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nos_TV)
    TextView nosTV;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.colapsing_RL)
    RelativeLayout colapsingRL;
    @BindView(R.id.back_IMG)
    ImageView backIMG;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.titlebar_RL)
    RelativeLayout titlebarRL;
    @BindView(R.id.details_tv)
    TextView detailsTv;
    @BindView(R.id.from_img)
    ImageView fromImg;
    @BindView(R.id.from_tv)
    TextView fromTv;
    @BindView(R.id.calendar_img)
    ImageView calendarImg;
    @BindView(R.id.from_cv)
    CardView fromCv;
    @BindView(R.id.to_img)
    ImageView toImg;
    @BindView(R.id.to_tv)
    TextView toTv;
    /**
     * This is a separate view from calendarImg. Resource ids are case-sensitive, so Calendar_img
     * and calendar_img are two distinct ids.
     */
    @BindView(R.id.Calendar_img)
    ImageView CalendarImg;
    @BindView(R.id.to_cv)
    CardView toCv;
    @BindView(R.id.notwell_LL)
    LinearLayout notwellLL;
    @BindView(R.id.familfunction_LL)
    LinearLayout familfunctionLL;
    @BindView(R.id.goingoutoftown_LL)
    LinearLayout goingoutoftownLL;
    @BindView(R.id.reason_FL)
    LinearLayout reasonFL;
    @BindView(R.id.urgentwork_LL)
    LinearLayout urgentworkLL;
    @BindView(R.id.inclementweather_LL)
    LinearLayout inclementweatherLL;
    @BindView(R.id.otherreason_LL)
    LinearLayout otherreasonLL;
    @BindView(R.id.reason2_FL)
    LinearLayout reason2FL;
    @BindView(R.id.frames_RL)
    RelativeLayout framesRL;
    @BindView(R.id.remaks_ET)
    EditText remaksET;
    @BindView(R.id.remarks_cv)
    CardView remarksCv;
    @BindView(R.id.btApply)
    Button btApply;
    @BindView(R.id.details_RL)
    RelativeLayout detailsRL;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.notwell_TV)
    TextView notwellTV;
    @BindView(R.id.familyfunction_TV)
    TextView familyfunctionTV;
    @BindView(R.id.goingoutoftown_TV)
    TextView goingoutoftownTV;
    @BindView(R.id.urgentwork_TV)
    TextView urgentworkTV;
    @BindView(R.id.inclementweather_TV)
    TextView inclementweatherTV;
    @BindView(R.id.otherreason_TV)
    TextView otherreasonTV;

    /**
     * Holds the handle that bind returns. It is null until onCreate runs, and it must be unbound
     * exactly once, because a second unbind throws "Bindings already cleared.".
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave);
        // Binding has to follow setContentView. Binding earlier would search a tree with none of
        // these ids and fail on the first field, toolbar.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls every bound field before the superclass destroys the activity, so no
        // field keeps a view from the destroyed window.
        unbinder.unbind();
        super.onDestroy();
    }
}
