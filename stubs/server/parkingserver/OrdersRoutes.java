/*
 * Part of the parking server stand-in (see ParkingServer): the orders area's codes.
 * 14 news/workingorder (the user's orders in use: scan orders, then parking orders),
 * 16 news/alreadyorder (the finished ones), 204 API/stall_down (lower the lock of an order's stall),
 * 205 API/userclose (what is left to pay: state 2 with amount, or the order ends),
 * 317 magnetism/accountpledgerul (what is left to pay on a magnet order), 17 homepage/pay (pay from
 * the balance), 207 API/otherpay (an order paid: it ends), 316 magnetism/pay (a magnet order paid up
 * to a time: it stays in use while the car leaves, and past OVERTIME seconds the time since is
 * owed), 318 magnetism/payleftfee (that overtime paid: the order ends), 314 API/shareorder (an
 * off-peak booking: its days, and a parking order prepaid at the park's share_money a day, which
 * counts toward its fee).
 * An order costs its hourly price (dayonehourfee) for each begun hour, at least one. The stand-in
 * has no sensor that sees a car leave, so a magnet order paid by 316 stays in use until 318.
 */
package parkingserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static parkingserver.ParkingServer.map;
import static parkingserver.ParkingServer.num;

class OrdersRoutes {

    /** Seconds a car has to leave after a magnet order is paid. */
    static final long OVERTIME = 900;

    @SuppressWarnings("unchecked")
    static void register(final ParkingServer s) {
        s.route("default/news/workingorder", r -> {
            Object uid = s.user(r).get("uid");
            long now = now();
            List<Map<String, Object>> scan = new ArrayList<>(), parking = new ArrayList<>();
            for (Map<String, Object> o : s.orders) {
                if (uid.equals(o.get("uid")) && !"finished".equals(o.get("status"))) {
                    Map<String, Object> row = new LinkedHashMap<>(o);
                    long end = time(o.get("end_time"));
                    row.put("totall_time", String.valueOf(((end > 0 ? end : now) - time(o.get("start_time"))) / 60));
                    row.put("amount", money(end > 0 ? paid(o) : Math.max(fee(o, now), paid(o))));
                    row.put("left_amount", money(left(o, now)));
                    ("scan".equals(o.get("kind")) ? scan : parking).add(row);
                }
            }
            return map("scan_order", scan, "parking_order", parking);
        });
        s.route("default/news/alreadyorder", r -> {
            Object uid = s.user(r).get("uid");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : s.orders) {
                if (uid.equals(o.get("uid")) && "finished".equals(o.get("status"))) {
                    list.add(0, o);
                }
            }
            return map("scan_order", list);
        });
        s.route("API/stall_down", r -> {
            Map<String, Object> o = order(s, r.get("uid"), r.get("order_id"));
            for (Map<String, Object> st : s.stalls) {
                if (st.get("id").equals(o.get("load_park_stall_id")) && !"1".equals(st.get("magnet"))) {
                    st.put("state", "down");
                    return map("message", "地锁已降下");
                }
            }
            throw new ParkingServer.Reply("该车位没有地锁");
        });
        s.route("API/userclose", r -> {
            Map<String, Object> o = order(s, r.get("uid"), r.get("order_id"));
            double due = left(o, now());
            if (due > 0) {
                return map("state", 2, "amount", money(due));
            }
            finish(o, now());
            return map("message", "订单已结束");
        });
        s.route("magnetism/accountpledgerul", r -> map("left_amount", money(left(order(s, r.get("user_id"), r.get("order_id")), now()))));
        s.route("default/homepage/pay", r -> {
            Map<String, Object> u = s.user(r);
            double money = WalletRoutes.fee(r.get("money"));
            double balance = num(u.get("balance"));
            if (balance < money) {
                throw new ParkingServer.Reply("余额不足");
            }
            u.put("balance", balance - money);
            WalletRoutes.record(u, "3", "1", money);
            return map("message", "支付成功");
        });
        s.route("API/otherpay", r -> {
            Map<String, Object> o = order(s, String.valueOf(s.user(r).get("uid")), r.get("order_id"));
            o.put("have_paid", paid(o) + WalletRoutes.fee(r.get("price")));
            o.put("pay_type", r.get("type"));
            finish(o, now());
            return map("message", "支付成功");
        });
        // discount_id names a coupon; the stand-in has none, so there is no discount.
        s.route("magnetism/pay", r -> {
            Map<String, Object> o = order(s, r.get("user_id"), r.get("order_id"));
            long t = time(r.get("time"));
            if (time(o.get("end_time")) > 0) {
                throw new ParkingServer.Reply("订单已支付");
            }
            o.put("have_paid", fee(o, t));
            o.put("amount", money(fee(o, t)));
            o.put("pay_type", r.get("type"));
            o.put("end_time", String.valueOf(t));
            o.put("totall_time", String.valueOf((t - time(o.get("start_time"))) / 60));
            return map("message", "支付成功");
        });
        s.route("magnetism/payleftfee", r -> {
            Map<String, Object> o = order(s, r.get("user_id"), r.get("order_id"));
            if (time(o.get("end_time")) == 0) {
                throw new ParkingServer.Reply("订单未支付");
            }
            o.put("have_paid", paid(o) + WalletRoutes.fee(r.get("real_price")));
            o.put("status", "finished");
            o.put("amount", money(paid(o)));
            o.put("left_amount", money(0));
            o.put("end_time", r.get("time"));
            return map("message", "支付成功");
        });
        s.route("API/shareorder", r -> {
            Map<String, Object> u = s.user(r);
            Map<String, Object> park = null;
            for (Map<String, Object> p : s.parks) {
                if (p.get("park_id").equals(r.get("individual_stall_id")) && p.get("share_money") != null) {
                    park = p;
                }
            }
            if (park == null) {
                throw new ParkingServer.Reply("该车场没有错时车位");
            }
            String[] dates = r.get("stop_date").split(",");
            for (String date : dates) {
                s.bookings.add(map("uid", u.get("uid"), "license", r.get("related_license_number"), "park_id", park.get("park_id"), "date", date));
            }
            Map<String, Object> stall = null;
            for (Map<String, Object> st : s.stalls) {
                if (stall == null && st.get("park_id").equals(park.get("park_id")) && inUse(s, st) == null) {
                    stall = st;
                }
            }
            double prepaid = dates.length * num(park.get("share_money"));
            String id = s.newId();
            long now = now();
            s.orders.add(map("order_id", id, "order_num", "KT" + now + id, "uid", u.get("uid"), "status", "using", "kind", "parking",
                    "load_park_id", park.get("park_id"), "load_park_name", park.get("park_name"),
                    "load_park_adress", park.get("address"), "stall_adress", park.get("address") + (stall == null ? "" : " " + stall.get("name")),
                    "park_type", park.get("kind"), "type", stall != null && "1".equals(stall.get("magnet")) ? "1" : "2",
                    "load_park_stall_id", stall == null ? "" : stall.get("id"), "stall_name", park.get("park_name") + "错时停车",
                    "stall_num", stall == null ? "" : stall.get("code"), "rent_user_license", r.get("related_license_number"),
                    "dayonehourfee", park.get("price"), "start_time", String.valueOf(now), "end_time", "0", "totall_time", "0",
                    "amount", money(prepaid), "have_paid", prepaid, "left_amount", money(0)));
            return map("order_id", id, "message", "预约成功");
        });
    }

    /** The user's order in use, or state 0. */
    private static Map<String, Object> order(ParkingServer s, String uid, String orderId) throws ParkingServer.Reply {
        for (Map<String, Object> o : s.orders) {
            if (String.valueOf(o.get("order_id")).equals(orderId) && String.valueOf(o.get("uid")).equals(uid)) {
                if ("finished".equals(o.get("status"))) {
                    throw new ParkingServer.Reply("订单已结束");
                }
                return o;
            }
        }
        throw new ParkingServer.Reply("订单不存在");
    }

    /** The order in use at this stall, if any. */
    private static Map<String, Object> inUse(ParkingServer s, Map<String, Object> stall) {
        for (Map<String, Object> o : s.orders) {
            if (stall.get("id").equals(o.get("load_park_stall_id")) && !"finished".equals(o.get("status"))) {
                return o;
            }
        }
        return null;
    }

    private static void finish(Map<String, Object> o, long now) {
        if (time(o.get("end_time")) == 0) {
            o.put("end_time", String.valueOf(now));
        }
        o.put("status", "finished");
        o.put("amount", money(paid(o)));
        o.put("left_amount", money(0));
        o.put("totall_time", String.valueOf((time(o.get("end_time")) - time(o.get("start_time"))) / 60));
        o.put("pay_time", String.valueOf(now));
    }

    /** What the order costs up to t: each begun hour, at least one. */
    private static double fee(Map<String, Object> o, long t) {
        return hours(t - time(o.get("start_time"))) * num(o.get("dayonehourfee"));
    }

    /** Still to pay: on an open order its fee less what was paid; on a paid magnet order the overtime. */
    private static double left(Map<String, Object> o, long now) {
        long end = time(o.get("end_time"));
        if (end == 0) {
            return Math.max(0, fee(o, now) - paid(o));
        }
        return now - end >= OVERTIME ? hours(now - end) * num(o.get("dayonehourfee")) : 0;
    }

    private static long hours(long seconds) {
        return Math.max(1, (seconds + 3599) / 3600);
    }

    private static double paid(Map<String, Object> o) {
        return o.get("have_paid") == null ? 0 : num(o.get("have_paid"));
    }

    private static long time(Object t) {
        return t == null || "".equals(t) ? 0 : (long) num(t);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String money(double m) {
        return String.format(Locale.US, "%.2f", m);
    }
}
