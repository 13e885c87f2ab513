/*
 * Shows the details of one parking lot, reached either from a map list entry or from a scanned
 * park, and acts on the go button. onCreate picks the source: the 'info' extra fills the image
 * carousel, type, name and figures; when it is absent, the 'data' extra supplies a single stall
 * picture and the figures. That choice decides OnGoClick's behavior, since qrParkBean is non-null
 * only on the scanned path. The scanned path checks deposit, car binding and car choice before
 * asking GoParkPresenter to start parking, while the list path opens navigation. goParkSuccess
 * then opens the order screen.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.MainBean;
import com.demo.kuting.bean.ParkMapBean;
import com.demo.kuting.bean.QRParkBean;
import com.demo.kuting.mvppresenter.gopark.GoParkPresenter;
import com.demo.kuting.mvpview.gopark.IGoParkView;
import com.demo.kuting.util.AbStrUtil;
import com.demo.kuting.util.display.ImageLoader;
import com.demo.kuting.view.banner.ArticleCycleView;
import com.demo.kuting.view.dialog.BindDialog;
import com.demo.kuting.view.dialog.ChooseCarDialog;
import com.demo.kuting.view.dialog.ForwardDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;

import java.util.ArrayList;
import java.util.List;

public class ParkInfoActivity extends BaseToolBarActivity implements IGoParkView{
    @Bind(R.id.indicator_default_circle2)
    ArticleCycleView indicator_default_circle2;
    @Bind(R.id.address)
    TextView mAddress;
    @Bind(R.id.address_info)
    TextView mAddressInfo;
    @Bind(R.id.park_map_car_value)
    TextView mCarNumber;
    @Bind(R.id.park_map_distance_value)
    TextView mDistance;
    @Bind(R.id.control_park_lock)
    TextView mName;
    @Bind(R.id.default_icon)
    ImageView mDefaultIcon;
    @Bind(R.id.park_info_type_value)
    TextView mType;
    /**
     * Set from the 'info' extra; null means the screen was opened with a scanned park instead.
     */
    ParkMapBean.ListBean bean;
    /**
     * Non-null only when 'info' was missing; OnGoClick branches on this field.
     */
    QRParkBean qrParkBean;
    /**
     * The presenter reports back through goParkSuccess or goParkFailed on this activity.
     */
    GoParkPresenter mPresenter = new GoParkPresenter(this);
    /**
     * Plate id used for parking; null until the user picks a car or OnGoClick defaults to the
     * first one, and it then persists for later taps.
     */
    String carNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before any view is touched below.
        ButterKnife.bind(this);
        bean = (ParkMapBean.ListBean) getIntent().getSerializableExtra("info");
        // Without 'info' the intent must carry 'data', because qrParkBean is dereferenced right
        // away.
        if(bean == null){
            qrParkBean = (QRParkBean) getIntent().getSerializableExtra("data");
            QRParkBean.LoadParkBeanX.LoadParkBean b = qrParkBean.getLoad_park().getLoad_park();
            mDefaultIcon.setVisibility(View.VISIBLE);
            ImageLoader.displayNormalImage(this,qrParkBean.getLoad_park().getStall_pic(),mDefaultIcon);
            // Scanned parks show a fixed "0m" distance and an empty availability.
            setData(b.getLoad_park_price(),b.getLoad_park_adress(),"0m","");
            // Only a type of "1" shows 地下; any other value, including null, shows 地上.
            if("1".equals(qrParkBean.getLoad_park().getLoad_park().getType())){
                mType.setText("地下");
            }else{
                mType.setText("地上");
            }

        }else{
            // With no pictures the static default icon stands in for the carousel.
            if(bean.getPic() == null || bean.getPic().size() == 0){
                mDefaultIcon.setVisibility(View.VISIBLE);
            }else{
                // Each picture path is wrapped in an ad bean because the carousel takes that type;
                // two paths give two beans and a two-image cycle.
                List<MainBean.AdBean> list = new ArrayList<>();
                for(int i=0;i<bean.getPic().size();i++){
                    MainBean.AdBean b = new MainBean.AdBean();
                    b.setPath(bean.getPic().get(i));
                    list.add(b);
                }
                indicator_default_circle2.setImageResources(list);
                indicator_default_circle2.startImageCycle();

                mDefaultIcon.setVisibility(View.GONE);
            }
            if("1".equals(bean.getType())){
                mType.setText("地下");
            }else{
                mType.setText("地上");
            }
            mName.setText(bean.getPark_name());
            // The distance is turned into a string before AbStrUtil formats it.
            setData(bean.getPrice(),bean.getAddress(),AbStrUtil.getDistance(""+bean.getDistance()),bean.getAvailble());
        }
    }

    /**
     * The price goes to the mAddress view with a per-hour suffix, so "5" shows as "5元/小时";
     * address, distance and availability fill the other three views unchanged.
     */
    private void setData(String price,String address,String distance,String availble){
        mAddress.setText(price+"元/小时");
        mAddressInfo.setText(address);
        mDistance.setText(distance);
        mCarNumber.setText(availble);
    }

    @OnClick(R.id.go)
    void OnGoClick(View v){
        // Checks run in order and only the first match acts: unpaid deposit, then no cars, then
        // several cars with none chosen, then the parking request.
        if(qrParkBean != null){
            if(qrParkBean.getIs_pay() == 0){
                ForwardDialog dialog = new ForwardDialog(this);
                dialog.setButtonInterface(new DialogBaseInterface() {
                    @Override
                    public void sure(String type) {
                        Intent i = new Intent(ParkInfoActivity.this,PayDepositActivity.class);
                        startActivity(i);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
            }else if(qrParkBean.getData().getList().size() == 0){
                BindDialog dialog = new BindDialog(this);
                dialog.setButtonInterface(new DialogBaseInterface() {
                    @Override
                    public void sure(String type) {
                        Intent i = new Intent(ParkInfoActivity.this,AddCarNumberctivity.class);
                        startActivity(i);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
            }else if(qrParkBean.getData().getList().size() > 1 && carNumber == null){
                ChooseCarDialog dialog = new ChooseCarDialog(ParkInfoActivity.this,qrParkBean.getData().getList());
                dialog.setButtonInterface(new DialogBaseInterface() {
                    @Override
                    public void sure(String type) {
                        // type carries the chosen list position as text, so "1" selects the second
                        // car.
                        int index = Integer.parseInt(type);
                        carNumber = "" + qrParkBean.getData().getList().get(index).getLicense_id();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
            }else{
                // Here the list has exactly one car or a car was already chosen, so index 0 is
                // used only when nothing was picked.
                if(carNumber == null){
                    carNumber = "" + qrParkBean.getData().getList().get(0).getLicense_id();
                }

                mPresenter.goPark(Constant.mCurrentUser.getUid(),""+qrParkBean.getLoad_park().getId(),carNumber);
            }
        }else{
            // On the list path the start coordinates come from this activity's own intent and the
            // destination from the lot bean.
            Intent i = new Intent(this, NavActivity.class);
            i.putExtra("lat",getIntent().getStringExtra("lat"));
            i.putExtra("lng",getIntent().getStringExtra("lng"));
            i.putExtra("tolat",bean.getLatitude());
            i.putExtra("tolng",bean.getLongitude());
            startActivity(i);
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_parkinfo;
    }

    @Override
    public void goParkSuccess(BaseBean bean) {
        // Opens the order screen and keeps this activity on the back stack.
        startActivity(new Intent(this,OrderActivity.class));
    }

    @Override
    public void goParkFailed(String errorMsg) {

    }
}
