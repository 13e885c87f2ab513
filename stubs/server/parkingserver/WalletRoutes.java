/*
 * Part of the parking server stand-in (see ParkingServer): cars, wallet, payments and the pledge.
 * 9 kt/binding (bind a plate), 10 kt/delcarnum (unbind it), 105 center/useraccount (balance),
 * 103 center/withdrew (withdraw the whole balance), 29 center/dealdetail (records),
 * 30 commodity/alipay and 31 wechat/getPrePayOrder (a payment order for total_fee, for a top-up,
 * the pledge or an order's settlement), 102 center/addmoney (credit a top-up),
 * 202 API/paypaypledge (record the pledge paid with a payment order of 30/31).
 * No payment service is reached: the app's payment stand-ins decide whether an order is paid.
 */
package parkingserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WalletRoutes {

    /** The most cars one user may bind; the car list hides its add button at this count. */
    static final int MAX_CARS = 3;

    /** The app id and merchant id a WeChat prepay order names. */
    static final String WX_APPID = "wx0000000000standin";
    static final String WX_PARTNER = "1900000000";

    @SuppressWarnings("unchecked")
    static void register(final ParkingServer s) {
        // payment orders issued by 30 and 31, by out_trade_no or prepayid
        final Map<String, Map<String, Object>> payments = new HashMap<>();

        s.route("default/kt/binding", r -> {
            Map<String, Object> u = s.user(r);
            String plate = r.get("license");
            for (Map<String, Object> other : s.usersByPhone.values()) {
                for (Map<String, Object> car : (List<Map<String, Object>>) other.get("cars")) {
                    if (car.get("license").equals(plate)) {
                        if (other == u) {
                            throw new ParkingServer.Reply("该车牌已添加");
                        }
                        return ParkingServer.map("state", 2, "message", "该车牌已被其他用户绑定");
                    }
                }
            }
            List<Map<String, Object>> cars = (List<Map<String, Object>>) u.get("cars");
            if (cars.size() >= MAX_CARS) {
                throw new ParkingServer.Reply("最多绑定" + MAX_CARS + "辆车");
            }
            cars.add(ParkingServer.map("license", plate, "license_id", s.newId()));
            return ParkingServer.map("message", "添加成功");
        });
        s.route("default/kt/delcarnum", r -> {
            Map<String, Object> u = s.user(r);
            for (Map<String, Object> car : (List<Map<String, Object>>) u.get("cars")) {
                if (car.get("license_id").equals(r.get("license_id"))) {
                    ((List<Map<String, Object>>) u.get("cars")).remove(car);
                    return ParkingServer.map("message", "删除成功");
                }
            }
            throw new ParkingServer.Reply("车辆不存在");
        });
        s.route("default/center/useraccount", r -> ParkingServer.map("account", ParkingServer.text(cents(s.user(r).get("balance")))));
        s.route("default/center/withdrew", r -> {
            Map<String, Object> u = s.user(r);
            double balance = cents(u.get("balance"));
            if (balance <= 0) {
                throw new ParkingServer.Reply("没有可提现的余额");
            }
            u.put("balance", 0.0);
            record(u, "3", "1", balance);
            return ParkingServer.map("message", "提现申请成功");
        });
        s.route("default/center/dealdetail", r -> {
            List<Object> list = new ArrayList<>((List<Object>) s.user(r).get("records"));
            Collections.reverse(list);
            return ParkingServer.map("list", list);
        });
        s.route("default/commodity/alipay", r -> {
            String no = "KT" + s.newId();
            double fee = fee(r.get("total_fee"));
            payments.put(no, ParkingServer.map("amount", fee, "order", r.get("order"), "used", false));
            return ParkingServer.map("out_trade_no", no, "pay_params", "out_trade_no=" + no + "&total_amount="
                    + ParkingServer.text(fee) + "&order=" + r.get("order"));
        });
        s.route("default/wechat/getPrePayOrder", r -> {
            String prepay = "wx" + s.newId();
            double fee = fee(r.get("total_fee"));
            payments.put(prepay, ParkingServer.map("amount", fee, "order", r.get("order"), "used", false));
            String nonce = ParkingServer.newToken();
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = md5("appid=" + WX_APPID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_PARTNER
                    + "&prepayid=" + prepay + "&timestamp=" + time);
            return ParkingServer.map("appid", WX_APPID, "partnerid", WX_PARTNER, "prepayid", prepay,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign);
        });
        s.route("default/center/addmoney", r -> {
            Map<String, Object> u = s.user(r);
            double amount = fee(r.get("amount"));
            u.put("balance", ParkingServer.num(u.get("balance")) + amount);
            record(u, r.get("pay_type"), "2", amount);
            return ParkingServer.map("message", "充值成功");
        });
        s.route("API/paypaypledge", r -> {
            Map<String, Object> u = s.userByUid(r.get("uid"));
            if (u == null) {
                throw new ParkingServer.Reply("请先登录");
            }
            Map<String, Object> payment = payments.get(r.get("order_no"));
            if (payment == null || (Boolean) payment.get("used")) {
                throw new ParkingServer.Reply("支付订单无效");
            }
            payment.put("used", true);
            u.put("pledge", 1);
            record(u, r.get("pay_type"), "1", ParkingServer.num(payment.get("amount")));
            return ParkingServer.map("message", "缴纳押金成功");
        });
    }

    /** A positive amount in yuan, or state 0. */
    static double fee(String amount) throws ParkingServer.Reply {
        try {
            double fee = Double.parseDouble(amount);
            if (fee > 0) {
                return fee;
            }
        } catch (NumberFormatException | NullPointerException e) {
            // answered below
        }
        throw new ParkingServer.Reply("金额错误");
    }

    /** An amount in yuan, rounded to the fen. */
    private static double cents(Object amount) {
        return Math.round(ParkingServer.num(amount) * 100) / 100.0;
    }

    /** A line of the user's records: type "1" WeChat, "2" Alipay, "3" balance; pay_state "1" spent. */
    @SuppressWarnings("unchecked")
    static void record(Map<String, Object> u, String type, String payState, double amount) {
        ((List<Object>) u.get("records")).add(ParkingServer.map("type", type, "pay_state", payState,
                "amount", ParkingServer.text(amount), "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
