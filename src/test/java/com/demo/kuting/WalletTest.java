/*
 * Drives the wallet, top-up, pledge and payment-record screens under Robolectric against the test
 * server. Each test logs in a different phone number, so its server-side user, balance and records
 * are its own. Tests write into the server's user map to seed balances and records, and read it
 * afterwards to check what a payment left behind. The Alipay result is set through a static field
 * by reflection and put back to unpaid after each test. A WeChat reply is sent as a real SDK
 * message to the app's pay entry activity, and helpers poll for asynchronous UI updates.
 */
package com.demo.kuting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.kuting.activity.PayActivity;
import com.demo.kuting.activity.PayDepositActivity;
import com.demo.kuting.activity.PayRecordActivity;
import com.demo.kuting.activity.WalletActivity;
import com.demo.kuting.bean.UserBean;
import com.demo.kuting.util.AbJudgePhone;
import com.demo.kuting.util.PayUtil;
import com.demo.kuting.view.dialog.PutforwardDialog;
import com.demo.kuting.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import parkingserver.ParkingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTest {

    /**
     * Returns the server's map for this user, keyed by phone; tests put a balance here and the
     * wallet then shows it.
     */
    private static Map<String, Object> user(UserBean u) {
        return server.usersByPhone.get(u.getTelephone());
    }

    /**
     * The unchecked cast relies on the server storing a list of maps under records; records are
     * appended, so the newest is last.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(UserBean u) {
        return (List<Map<String, Object>>) user(u).get("records");
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Switches the Alipay stand-in between paid ("9000") and its unpaid default ("6001"). */
    private static void alipayAnswers(String status) throws Exception {
        // resultStatus is static, so set(null, …) changes the answer for every PayTask until it is
        // set again.
        Field f = com.alipay.sdk.app.PayTask.class.getDeclaredField("resultStatus");
        f.setAccessible(true);
        f.set(null, status);
    }

    /**
     * Runs after each test, so a paid answer set by one test cannot carry into the next through
     * the static field.
     */
    @After
    public void unpaid() throws Exception {
        alipayAnswers("6001");
    }

    /** Sends the app's pay entry what WeChat sends after a payment, in the SDK's message format. */
    private static void wechatAnswers(int errCode) {
        // errCode is the only result field set; toBundle writes it in the form the SDK reads back
        // on the receiving side.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        // The content names the app id from PayUtil, as a genuine reply would.
        args.content = "weixin://sendresp?appid=" + PayUtil.appId;
        args.bundle = bundle;
        // Under Robolectric, send only records the activity start; the next line runs
        // WXPayEntryActivity with that intent and requires it to finish once it has handled the
        // response.
        assertTrue(MMessageActV2.send(app(), args));
        assertTrue(start(WXPayEntryActivity.class, Shadows.shadowOf((android.app.Application) app()).getNextStartedActivity()).isFinishing());
    }

    /**
     * The balance arrives asynchronously, so this polls until the text matches; a zero fraction is
     * dropped, e.g. 5.0 shows as ¥5 and 35.5 as ¥35.5.
     */
    private static WalletActivity wallet(String shown) {
        final WalletActivity a = start(WalletActivity.class);
        waitFor(() -> text(a, R.id.wallet).equals(shown));
        return a;
    }

    @Test
    public void walletShowsTheBalanceAndWithdrawsIt() throws Exception {
        UserBean u = login("13961000001", "abc123");
        user(u).put("balance", 35.5);
        final WalletActivity a = wallet("¥35.5");
        // Confirming the dialog withdraws the whole balance, so the server then holds 0 and one
        // record for 35.5.
        click(a, R.id.put_forward);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PutforwardDialog);
        d.findViewById(R.id.dialog_sure).performClick();
        waitFor(() -> text(a, R.id.wallet).equals("¥0"));
        assertEquals(a.getString(R.string.put_forward_success), toast());
        assertEquals(0.0, ParkingServer.num(user(u).get("balance")), 0);
        // The record's amount is a string, unlike the double the balance was seeded with.
        assertEquals("35.5", records(u).get(0).get("amount"));
        // a refusal shows the stand-in's message; an unreachable server, the network error
        click(a, R.id.put_forward);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        // With nothing left to withdraw, the server refuses and its message becomes the toast.
        waitFor(() -> "没有可提现的余额".equals(toast()));
        // The app reads the API URL from this property when it sends, so an unreachable local port
        // yields the network error; finally restores the test server's URL for later tests.
        System.setProperty("kuting.api.url", "http://127.0.0.1:1/");
        try {
            click(a, R.id.put_forward);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
            waitFor(() -> a.getString(R.string.net_error).equals(toast()));
        } finally {
            System.setProperty("kuting.api.url", server.url());
        }
    }

    @Test
    public void recordsShowTheirChannelIconAndSign() throws Exception {
        UserBean u = login("13961000002", "abc123");
        WalletActivity w = wallet("¥0");
        // The right title button opens the record list, which shows its empty-data view while
        // there are no records.
        click(w, R.id.right_title);
        final PayRecordActivity empty = start(PayRecordActivity.class, nextStarted(w));
        waitFor(() -> empty.findViewById(R.id.error_data_rel).isShown());

        // Appended oldest first; the list shows them newest first, which is why the expected rows
        // below are in reverse order.
        records(u).add(ParkingServer.map("type", "2", "pay_state", "2", "amount", "20", "time", "2024-05-01 10:00"));
        records(u).add(ParkingServer.map("type", "1", "pay_state", "1", "amount", "50", "time", "2024-05-02 11:00"));
        records(u).add(ParkingServer.map("type", "3", "pay_state", "1", "amount", "20", "time", "2024-05-03 12:00"));
        final PayRecordActivity a = start(PayRecordActivity.class);
        final RecyclerView list = a.findViewById(R.id.recycleview);
        // The RecyclerView is not laid out on its own here, so each poll measures and lays it out
        // until all three rows are bound.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            return list.getChildCount() == 3;
        });
        // In these rows the icon follows type (3 balance, 1 WeChat, 2 Alipay) and the sign follows
        // pay_state: 1 gives a minus, 2 a plus.
        String[][] want = {{"余额消费", "-20", "2024-05-03 12:00"}, {"微信消费", "-50", "2024-05-02 11:00"}, {"支付宝退款", "+20", "2024-05-01 10:00"}};
        int[] icons = {R.drawable.balance_pay, R.drawable.weixin, R.drawable.ali};
        for (int i = 0; i < 3; i++) {
            android.view.View row = list.getChildAt(i);
            assertEquals(want[i][0], ((TextView) row.findViewById(R.id.wx_pay)).getText().toString());
            assertEquals(want[i][1], ((TextView) row.findViewById(R.id.price)).getText().toString());
            assertEquals(want[i][2], ((TextView) row.findViewById(R.id.wx_pay_tip)).getText().toString());
            assertEquals(icons[i], Shadows.shadowOf(((ImageView) row.findViewById(R.id.weixin_icon)).getDrawable()).getCreatedFromResId());
        }
        // Only the plus-signed refund row has its price colour checked.
        assertEquals(0xff1b88ff, ((TextView) list.getChildAt(2).findViewById(R.id.price)).getCurrentTextColor());
        assertFalse(a.findViewById(R.id.error_data_rel).isShown());
    }

    @Test
    public void aTopUpLeftUnpaidShowsItsToastAndTheBalanceStays() throws Exception {
        UserBean u = login("13961000003", "abc123");
        user(u).put("balance", 5.0);
        WalletActivity w = wallet("¥5");
        click(w, R.id.pay);
        final PayActivity a = start(PayActivity.class, nextStarted(w));
        // The amount starts at 20, and the 50 button replaces it.
        assertEquals("20", text(a, R.id.money));
        click(a, R.id.pay_50);
        assertEquals("50", text(a, R.id.money));
        // Alipay gives its unpaid answer here, so the activity reports cancellation and stays
        // open.
        click(a, R.id.ali_pay);
        click(a, R.id.pay_button);
        waitFor(() -> "充值取消".equals(toast()));

        // With WeChat absent the install prompt shows; the test then sends a cancelled reply
        // (errCode -2) as if WeChat had answered.
        click(a, R.id.weixin_pay);
        click(a, R.id.pay_button);
        waitFor(() -> "请先安装微信".equals(toast()));
        wechatAnswers(-2);
        assertEquals("充值取消", toast());
        // After pending work runs, the checks below show nothing was credited and no record was
        // added.
        settle();
        assertFalse(a.isFinishing());
        assertEquals(5.0, ParkingServer.num(user(u).get("balance")), 0);
        assertTrue(records(u).isEmpty());
    }

    @Test
    public void aTopUpThatWechatReportsPaidIsCredited() throws Exception {
        UserBean u = login("13961000007", "abc123");
        final PayActivity a = start(PayActivity.class);
        click(a, R.id.weixin_pay);
        click(a, R.id.pay_button);
        waitFor(() -> "请先安装微信".equals(toast()));
        // errCode 0 counts as paid: the activity finishes, and the server credits the default 20
        // and adds a type 1 record.
        wechatAnswers(0);
        waitFor(a::isFinishing);
        assertEquals(20.0, ParkingServer.num(user(u).get("balance")), 0);
        assertEquals("1", records(u).get(0).get("type"));
    }

    @Test
    public void aPaidTopUpIsCredited() throws Exception {
        UserBean u = login("13961000004", "abc123");
        // 9000 makes PayTask report success.
        alipayAnswers("9000");
        final PayActivity a = start(PayActivity.class);
        ((EditText) a.findViewById(R.id.money)).setText("35");
        click(a, R.id.ali_check);
        click(a, R.id.pay_button);
        waitFor(a::isFinishing);
        assertEquals("充值成功", toast());
        assertEquals(35.0, ParkingServer.num(user(u).get("balance")), 0);
        // The server sets time, so it is dropped before comparing; a top-up record is type 2 with
        // pay_state 2.
        assertEquals(ParkingServer.map("type", "2", "pay_state", "2", "amount", "35"), without(records(u).get(0), "time"));
        // Reopening the wallet must show the credited 35 with no fraction.
        wallet("¥35");
    }

    @Test
    public void thePledgeIsRecordedOnlyOncePaid() throws Exception {
        UserBean u = login("13961000005", "abc123");
        // The pledge screen shows a fixed 50 to pay.
        final PayDepositActivity a = start(PayDepositActivity.class, new Intent(app(), PayDepositActivity.class));
        assertEquals("50", text(a, R.id.money));
        click(a, R.id.ali_pay);
        click(a, R.id.pay_button);
        waitFor(() -> "充值取消".equals(toast()));
        // The integer 0 comparison holds only while the server stores pledge as an Integer.
        assertEquals(0, user(u).get("pledge"));

        alipayAnswers("9000");
        click(a, R.id.pay_button);
        waitFor(a::isFinishing);
        assertEquals("缴纳押金成功", toast());
        assertEquals(1, user(u).get("pledge"));
        // A pledge record differs from a top-up by its pay_state of 1.
        assertEquals(ParkingServer.map("type", "2", "pay_state", "1", "amount", "50"), without(records(u).get(0), "time"));
    }

    // rules

    @Test
    public void onlyAWholePositiveAmountIsSent() throws Exception {
        UserBean u = login("13961000006", "abc123");
        alipayAnswers("9000");
        PayActivity a = start(PayActivity.class);
        // Empty, zero and fractional entries each show the amount error; Alipay is set to paid,
        // yet the balance stays 0 and the activity stays open.
        for (String typed : new String[]{"", "0", "12.5"}) {
            ((EditText) a.findViewById(R.id.money)).setText(typed);
            click(a, R.id.pay_button);
            assertEquals(a.getString(R.string.amount_error), toast());
        }
        settle();
        assertFalse(a.isFinishing());
        assertEquals(0.0, ParkingServer.num(user(u).get("balance")), 0);

        // judgeMoney accepts plain digit strings, leading zeros included, and rejects null, empty,
        // a sign, an exponent, a leading space, full-width digits and 2147483648, one past the int
        // maximum.
        assertTrue(AbJudgePhone.judgeMoney("100") && AbJudgePhone.judgeMoney("007"));
        for (String bad : new String[]{null, "", "-5", "1e3", " 5", "５", "2147483648"}) {
            assertFalse(bad, AbJudgePhone.judgeMoney(bad));
        }
    }

    /**
     * The copy keeps the server's record intact; map equality ignores order, so only the keys and
     * values matter.
     */
    private static Map<String, Object> without(Map<String, Object> m, String key) {
        Map<String, Object> copy = new java.util.LinkedHashMap<>(m);
        copy.remove(key);
        return copy;
    }
}
