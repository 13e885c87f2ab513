/*
 * Screen for choosing booking dates for a parking spot and a licence plate, then handing them on
 * to the confirmation screen. onCreate shows the park name and address from the intent and asks
 * the presenter for the user's plates. When they arrive, the first plate is selected and masked,
 * and getDate requests that plate's dates for the current month, which are then marked on the week
 * calendar. Picking another plate repeats the date request. onSureClick checks that dates and a
 * plate are set and starts SureActivity with them plus the park extras forwarded from this intent.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.CarNumberBean;
import com.demo.kuting.bean.DateBean;
import com.demo.kuting.mvppresenter.date.DatePresenter;
import com.demo.kuting.mvpview.date.IDateView;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.view.dialog.ChooseCarNumberDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;
import com.loonggg.weekcalendar.entity.CalendarData;
import com.loonggg.weekcalendar.view.WeekCalendar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateActivity extends BaseToolBarActivity implements IDateView {
    @Bind(R.id.week_calendar)
    WeekCalendar mWk;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.address)
    TextView mAddress;
    @Bind(R.id.car_number)
    TextView mCarNumber;
    private DatePresenter mPresenter = new DatePresenter(this);
    /**
     * Static handle to the live instance. It is cleared in onDestroy only if it still points at
     * this object, so an older instance being destroyed cannot clear a newer one.
     */
    public static DateActivity mInstance;
    /**
     * Currently chosen plate; it stays null until the plate list loads with at least one entry,
     * and onSureClick refuses to continue while it is null.
     */
    private CarNumberBean.ListBean mBean;
    private List<CarNumberBean.ListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mInstance = this;
        String address = getIntent().getStringExtra("address");
        String park_name = getIntent().getStringExtra("park_name");
        mName.setText(park_name);
        mAddress.setText(address);
        mPresenter.getCarNumber(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken());
    }

    @OnClick(R.id.sure_date)
    void onSureClick() {
        // Checks run in order: no selected date first, then no plate. Only when both are present
        // does it navigate.
        if (mWk.getSelectDates().size() == 0) {
            ToastUtil.showToast(this, "请选择日期");
        } else if (mBean == null) {
            ToastUtil.showToast(this, "获取车牌失败");
        } else {
            Intent i = new Intent(this, SureActivity.class);
            // The cast makes the selection list a Serializable extra, which relies on the list's
            // runtime type being serializable.
            i.putExtra("data", (Serializable) mWk.getSelectDates());
            i.putExtra("money", getIntent().getStringExtra("money"));
            i.putExtra("des", getIntent().getStringExtra("des"));
            i.putExtra("name", mName.getText().toString());
            i.putExtra("address", mAddress.getText().toString());
            i.putExtra("number", mBean.getLicense());
            i.putExtra("park_id", getIntent().getStringExtra("park_id"));
            startActivity(i);
        }

    }

    @Override
    protected int getLayoutResource() {
        // Window styling runs here before the layout id is returned: the content's first child
        // fits system windows, navigation becomes translucent from KitKat, and the status bar is
        // transparent from Lollipop.
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            parentView.setFitsSystemWindows(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            parentView.setFitsSystemWindows(true);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window w = getWindow();
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_data;
    }

    @OnCheckedChanged(R.id.sale_date)
    void onCheckChang(boolean ischeck) {
        mWk.setCheckAll(ischeck);
    }

    @OnClick(R.id.car_number)
    void onCarNumberClick(View v) {
        ChooseCarNumberDialog dialog = new ChooseCarNumberDialog(this, list);
        dialog.setButtonInterface(new DialogBaseInterface() {
            @Override
            public void sure(String type) {
                // The dialog reports the chosen row as a numeric string, which is parsed and used
                // as an index into list.
                int index = Integer.parseInt(type);
                mBean = list.get(index);
                // Keeps the first two characters and everything from index 5, replacing indices
                // 2–4 with three stars. For example, "AB12345" becomes "AB***45".
                String number = mBean.getLicense().substring(0, 2)
                        + "***"
                        + mBean.getLicense().substring(5, mBean.getLicense().length());
                mCarNumber.setText(number);
                // Switching plates asks again for dates, because the dates marked on the calendar
                // belong to one plate.
                getDate(list.get(index).getLicense());
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void getDateSuccess(DateBean bean) {
        ArrayList<CalendarData> list = new ArrayList<CalendarData>();
        // Each entry's date is split on "-" into year, month and day integers in that order. The
        // resulting list marks those days on the calendar through setHasChecklist.
        for (int i = 0; i < bean.getList().size(); i++) {
            String[] date = bean.getList().get(i)
                    .getDate().split("-");
            CalendarData item = new CalendarData(
                    Integer.parseInt(date[0]),
                    Integer.parseInt(date[1]),
                    Integer.parseInt(date[2]));
            list.add(item);
        }
        mWk.setHasChecklist(list);
    }

    @Override
    public void getDateFailed(String errorMsg) {

    }

    @Override
    public void getCarNumberSuccess(CarNumberBean bean) {
        // An empty plate list leaves mBean null and requests no dates.
        if (bean.getList().size() > 0) {
            list = bean.getList();
            mBean = list.get(0);
            String number = mBean.getLicense().substring(0, 2)
                    + "***"
                    + mBean.getLicense().substring(5, mBean.getLicense().length());
            mCarNumber.setText(number);
            getDate(list.get(0).getLicense());
        }
    }

    private void getDate(String license) {
        String parkId = getIntent().getStringExtra("park_id");
        Date date = new Date();
        // The pattern does not zero-pad, so month 3 is parsed as 3 and the month is sent as year +
        // "-3", not "-03".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        String currentDate = sdf.format(date);
        // 获取现在的年
        int year = Integer.parseInt(currentDate.split("-")[0]);
        // 获取现在的月
        int month = Integer.parseInt(currentDate.split("-")[1]);
        mPresenter.getDate(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(), license, parkId, year + "-" + month);
    }

    @Override
    public void getCarNumberFailed(String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compares identities so only the instance that set mInstance clears it.
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
