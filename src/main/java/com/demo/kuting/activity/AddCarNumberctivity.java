/*
 * Lets the user enter a vehicle plate one character per cell and submits it through
 * AddCarPresenter. onCreate builds a row of seven tappable cells, and the toggle grows the row to
 * eight or shrinks it back. Tapping a cell opens a CarDialog; the choice fills that cell and then
 * opens the next one, so entry moves left to right. OnAddClick joins the cell texts and sends them
 * only when they are long enough. addCarSuccess finishes the screen on state 1, offers a call
 * dialog on state 2 and shows the server message otherwise.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvppresenter.addcar.AddCarPresenter;
import com.demo.kuting.mvpview.addcar.IAddCarView;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.view.dialog.CarDialog;
import com.demo.kuting.view.dialog.HasBindCarDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;

/**
 * 输入车牌号
 */
public class AddCarNumberctivity extends BaseToolBarActivity implements IAddCarView {
    @Bind(R.id.driver_new_power_car)
    TextView mDriverNewPower;
    @Bind(R.id.number_lin)
    LinearLayout mNumberLin;

    /**
     * Number of cells currently in mNumberLin: 7 for a normal plate and 8 after the toggle. Cell
     * chaining and the length check in OnAddClick both read it, and isNormalCar is true while it
     * is 7.
     */
    private int count = 7;
    private boolean isNormalCar = true;
    private AddCarPresenter mAddCarPresenter = new AddCarPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        for (int i = 0; i < count; i++) {
            addNumber(i);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_car_number;
    }


    /**
     * Toggles between seven and eight cells. Switching to eight appends a cell with index 7.
     * Switching back removes the last child, so any character in that cell drops out of the joined
     * number.
     */
    @OnClick(R.id.driver_new_power_car)
    public void onDriverNewPowerClick(View v) {
        if (isNormalCar) {
            mDriverNewPower.setText(getString(R.string.driver_normal_car));
            count = 8;
            addNumber(7);
        } else {
            count = 7;
            mDriverNewPower.setText(getString(R.string.driver_new_power_car));
            mNumberLin.removeViewAt(mNumberLin.getChildCount() - 1);
        }
        isNormalCar = !isNormalCar;
    }

    /**
     * Inflates one cell and keeps its TextView as the cell's tag so getCarNumber can read it back.
     * The cell is added with weight 1, so all cells share the row width equally.
     */
    private void addNumber(final int index) {
        final RelativeLayout numberRel = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.add_car_number, null);
        final TextView text = (TextView) numberRel.findViewById(R.id.number);
        final View line = numberRel.findViewById(R.id.line);
        numberRel.setTag(text);
        numberRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text.requestFocus();
                line.setBackgroundColor(Color.parseColor("#222222"));
                CarDialog dialog = new CarDialog(AddCarNumberctivity.this);
                // Index 0 leaves the dialog in its default mode. Index 1 calls
                // setLetterOnly(true), and every later index calls setLetterOnly(false).
                if (index != 0) {
                    dialog.setLetterOnly(index == 1);
                }
                dialog.setButtonInterface(new DialogBaseInterface() {
                    @Override
                    public void sure(String type) {
                        text.setText(type);
                        // Chains entry by simulating a click on the next cell. For example, with
                        // count 7, confirming index 3 opens index 4, while confirming index 6
                        // stops.
                        if (index < count - 1) {
                            mNumberLin.getChildAt(index + 1).callOnClick();
                        }
                        line.setBackgroundColor(Color.parseColor("#dddddd"));
                    }

                    @Override
                    public void cancel() {
                    }
                });
                dialog.show();
            }
        });
        mNumberLin.addView(numberRel);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) numberRel.getLayoutParams();
        lp.weight = 1;
        numberRel.setLayoutParams(lp);
    }


    /**
     * Concatenates each cell's text in row order. Empty cells add nothing, so the result stays
     * shorter than the cell count until enough cells are filled.
     */
    private String getCarNumber() {
        int size = mNumberLin.getChildCount();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            RelativeLayout rl = (RelativeLayout) mNumberLin.getChildAt(i);
            TextView tv = (TextView) rl.getTag();
            sb.append(tv.getText().toString());
        }
        return sb.toString();
    }

    @OnClick(R.id.add_car_number)
    void OnAddClick(View v) {
        String number = getCarNumber();
        // This is only a length check. With count 8 and one single-character cell left empty, the
        // string has 7 characters and the error toast is shown.
        if (number.length() < count) {
            ToastUtil.showToast(this, getString(R.string.add_car_number_error));
        } else {
            String uid = Constant.mCurrentUser.getUid();
            String token = Constant.mCurrentUser.getToken();
            mAddCarPresenter.addCar(uid, token, number, "1");
        }
    }

    @Override
    public void addCarSuccess(BaseBean bean) {
        if (bean.getState() == 1) {
            finish();
        } else if (bean.getState() == 2) {
            //已被添加
            HasBindCarDialog dialog = new HasBindCarDialog(this);
            dialog.setButtonInterface(new DialogBaseInterface() {
                @Override
                public void sure(String type) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:010-55501234"));
                    // Without the CALL_PHONE permission the handler returns and no call starts; no
                    // permission request is made here.
                    if (ActivityCompat.checkSelfPermission(AddCarNumberctivity.this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);

                }

                @Override
                public void cancel() {

                }
            });
            dialog.show();
        } else {
            ToastUtil.showToast(this, bean.getMessage());
        }
    }

    @Override
    public void addCarFailed(String errorMsg) {
    }
}
