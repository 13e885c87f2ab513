/*
 * Part of the parking server stand-in (see ParkingServer): the parks area's codes.
 * 11 homepage/index (the parks near the user), 12 homepage/searchparking (parks by name, nearest
 * first), 311 API/parkingsearch (parks of one kind by name), 201 API/stall_detail (a stall by its QR
 * code, with the user's deposit state and plates), 203 API/create_order (parking at a stall starts a
 * scan order), 310 API/shareparking (parks that share stalls off-peak), 312 API/userdate (the days a
 * plate has booked at a park in one month).
 */
package parkingserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static parkingserver.ParkingServer.map;
import static parkingserver.ParkingServer.num;

class ParksRoutes {

    /** The word the app searches for when the user typed none: every park is one. */
    static final String ANY_PARK = "停车场";

    static void register(final ParkingServer s) {
        s.route("default/homepage/index", r -> {
            s.user(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : s.parks) {
                Map<String, Object> row = row(s, p, r);
                if ((Long) row.get("distance") <= HomeRoutes.NEARBY) {
                    list.add(row);
                }
            }
            return map("list", nearestFirst(list));
        });
        s.route("default/homepage/searchparking", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : s.parks) {
                if (matches(p, r.get("name"))) {
                    list.add(row(s, p, r));
                }
            }
            return map("list", nearestFirst(list));
        });
        s.route("API/parkingsearch", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : s.parks) {
                if (p.get("kind").equals(r.get("type")) && matches(p, r.get("keyword"))) {
                    list.add(map("id", p.get("park_id"), "name", p.get("park_name"), "address", p.get("address"),
                            "latitude", p.get("latitude"), "longitude", p.get("longitude")));
                }
            }
            return map("list", list);
        });
        s.route("API/stall_detail", r -> {
            Map<String, Object> u = userByUid(s, r);
            Map<String, Object> stall = find(s.stalls, "code", r.get("code"));
            Map<String, Object> park = stall == null ? null : find(s.parks, "park_id", stall.get("park_id"));
            if (park == null) {
                throw new ParkingServer.Reply("无效的车位二维码");
            }
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Object car : (List<?>) u.get("cars")) {
                cars.add(map("license_id", ((Map<?, ?>) car).get("license_id"), "license", ((Map<?, ?>) car).get("license")));
            }
            List<?> pics = (List<?>) park.get("pic");
            return map("is_pay", u.get("pledge"),
                    "load_park", map("id", stall.get("id"), "stall_pic", pics.isEmpty() ? "" : s.url() + pics.get(0),
                            "load_park", map("load_park_price", park.get("price"),
                                    "load_park_adress", park.get("address") + " " + stall.get("name"), "type", park.get("type"))),
                    "data", map("list", cars));
        });
        s.route("API/create_order", r -> {
            Map<String, Object> u = userByUid(s, r);
            Map<String, Object> stall = find(s.stalls, "id", r.get("individual_stall_id"));
            Map<String, Object> park = stall == null ? null : find(s.parks, "park_id", stall.get("park_id"));
            if (park == null) {
                throw new ParkingServer.Reply("车位不存在");
            }
            Map<String, Object> car = find((List<Map<String, Object>>) u.get("cars"), "license_id", r.get("related_license_number"));
            if (car == null) {
                throw new ParkingServer.Reply("请先绑定车牌");
            }
            for (Map<String, Object> o : s.orders) {
                if (stall.get("id").equals(o.get("load_park_stall_id")) && !"finished".equals(o.get("status"))) {
                    throw new ParkingServer.Reply("该车位正在使用中");
                }
            }
            String id = s.newId();
            long now = System.currentTimeMillis() / 1000;
            s.orders.add(map("order_id", id, "order_num", "KT" + now + id, "uid", u.get("uid"), "status", "using", "kind", "scan",
                    "load_park_id", park.get("park_id"), "load_park_name", park.get("park_name"),
                    "load_park_adress", park.get("address"), "stall_adress", park.get("address") + " " + stall.get("name"),
                    "park_type", park.get("kind"), "type", "1".equals(stall.get("magnet")) ? "1" : "2",
                    "load_park_stall_id", stall.get("id"), "stall_name", stall.get("name"), "stall_num", stall.get("code"),
                    "rent_user_license", car.get("license"), "dayonehourfee", park.get("price"),
                    "start_time", String.valueOf(now), "end_time", "0", "totall_time", "0", "amount", "0", "left_amount", "0"));
            return map("order_id", id);
        });
        s.route("API/shareparking", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : s.parks) {
                if (p.get("share_money") != null) {
                    list.add(map("id", p.get("park_id"), "name", p.get("park_name"), "address", p.get("address"),
                            "distance", distance(p, r), "stall_num", p.get("availble"), "price", p.get("price"),
                            "share_money", p.get("share_money"), "descrition", p.get("descrition")));
                }
            }
            return map("list", nearestFirst(list));
        });
        s.route("API/userdate", r -> {
            s.user(r);
            String month = r.get("stop_date") + "-";
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : s.bookings) {
                if (b.get("license").equals(r.get("related_license_number")) && b.get("park_id").equals(r.get("individual_stall_id"))
                        && ((String) b.get("date")).startsWith(month)) {
                    list.add(map("date", b.get("date")));
                }
            }
            return map("list", list);
        });
    }

    /** A park as the map and list screens read it (ParkMapBean), with its distance from the request's position. */
    private static Map<String, Object> row(ParkingServer s, Map<String, Object> p, ParkingServer.Req r) {
        List<String> pics = new ArrayList<>();
        for (Object pic : (List<?>) p.get("pic")) {
            pics.add(s.url() + pic);
        }
        return map("park_id", p.get("park_id"), "park_name", p.get("park_name"), "latitude", p.get("latitude"),
                "longitude", p.get("longitude"), "price", p.get("price"), "distance", distance(p, r),
                "availble", p.get("availble"), "address", p.get("address"), "type", p.get("type"), "pic", pics);
    }

    private static Long distance(Map<String, Object> p, ParkingServer.Req r) {
        return ParkingServer.distance(num(r.get("latitude")), num(r.get("longitude")), num(p.get("latitude")), num(p.get("longitude")));
    }

    private static List<Map<String, Object>> nearestFirst(List<Map<String, Object>> list) {
        list.sort(Comparator.comparing(m -> (Long) m.get("distance")));
        return list;
    }

    /** The name or the address holds the word; the generic word matches every park. */
    private static boolean matches(Map<String, Object> p, String word) {
        return word != null && (ANY_PARK.equals(word) || ((String) p.get("park_name")).contains(word)
                || ((String) p.get("address")).contains(word));
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) {
            if (String.valueOf(m.get(key)).equals(String.valueOf(value))) {
                return m;
            }
        }
        return null;
    }

    /** 201 and 203 carry the uid without a token. */
    private static Map<String, Object> userByUid(ParkingServer s, ParkingServer.Req r) throws ParkingServer.Reply {
        Map<String, Object> u = s.userByUid(r.get("uid"));
        if (u == null) {
            throw new ParkingServer.Reply("请先登录");
        }
        return u;
    }
}
