/*
 * Part of the parking server stand-in (see ParkingServer): the user's own parking locks.
 * 19 stall/individuallist (my locks in list1, the locks shared with me in list3), 20 stall/addstall,
 * 108 stall/changeaddress, 24 stall/delinstall, 21 stall/share, 22 stall/sharelist,
 * 23 stall/delshare, and 206 API/changestate (the lock server raises the user's locks).
 * A user's lock is a stall in s.stalls with "uid" = its owner, "code" = the lock's number (the text
 * of its QR label, which the app sends as lock_id), "lock_id" = its Bluetooth MAC, and name, num,
 * address, type ("1" or "2" as the add form sends it), state ("up"/"down"). Its shares live on the
 * stall under "shares": share_id, name, telephone, type ("1" for good, "2".."5" for 1 to 4 days), end
 * (ms, 0 for good).
 */
package parkingserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static parkingserver.ParkingServer.map;

class LocksRoutes {

    static void register(final ParkingServer s) {
        s.route("default/stall/individuallist", r -> {
            Map<String, Object> u = s.user(r);
            List<Map<String, Object>> mine = new ArrayList<>(), shared = new ArrayList<>();
            for (Map<String, Object> st : s.stalls) {
                if (u.get("uid").equals(st.get("uid"))) {
                    mine.add(row(st, Integer.parseInt((String) st.get("type")), ""));
                } else if (st.get("uid") != null) {
                    for (Map<String, Object> sh : shares(st)) {
                        if (sh.get("telephone").equals(u.get("telephone"))) {
                            shared.add(row(st, 3, sh.get("share_id")));
                        }
                    }
                }
            }
            return map("list1", mine, "list3", shared);
        });
        s.route("default/stall/addstall", r -> {
            Map<String, Object> u = s.user(r);
            String no = r.get("lock_id");
            if (no == null || no.isEmpty()) {
                throw new ParkingServer.Reply("请输入地锁编号");
            }
            for (Map<String, Object> st : s.stalls) {
                if (no.equals(st.get("code"))) {
                    throw new ParkingServer.Reply("该地锁已被绑定");
                }
            }
            s.stalls.add(map("id", s.newId(), "park_id", "", "uid", u.get("uid"), "code", no, "lock_id", mac(no),
                    "name", r.get("name"), "num", r.get("num"), "address", r.get("address"), "type", r.get("type"),
                    "state", "1".equals(r.get("type")) ? "down" : "up", "shares", new ArrayList<Map<String, Object>>()));
            return map("message", "添加成功");
        });
        s.route("default/stall/changeaddress", r -> {
            Map<String, Object> st = own(s, r);
            st.put("code", r.get("lock_id"));
            st.put("lock_id", mac(r.get("lock_id")));
            st.put("name", r.get("name"));
            st.put("num", r.get("num"));
            st.put("address", r.get("address"));
            st.put("type", r.get("type"));
            return map("message", "修改成功");
        });
        s.route("default/stall/delinstall", r -> {
            Map<String, Object> u = s.user(r);
            Map<String, Object> st = stall(s, r.get("individual_stall_id"));
            if (u.get("uid").equals(st.get("uid"))) {
                s.stalls.remove(st);
            } else if (!dropShare(st, "telephone", u.get("telephone"))) {
                throw new ParkingServer.Reply("不是您的地锁");
            }
            return map("message", "解绑成功");
        });
        s.route("default/stall/share", r -> {
            Map<String, Object> st = own(s, r);
            int days = Integer.parseInt(r.get("type")) - 1;
            shares(st).add(map("share_id", s.newId(), "name", r.get("name"), "telephone", r.get("telephone"), "type", r.get("type"),
                    "end", days == 0 ? 0L : System.currentTimeMillis() + days * 86400000L));
            return map("message", "分享成功");
        });
        s.route("default/stall/sharelist", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sh : shares(own(s, r))) {
                list.add(map("share_id", sh.get("share_id"), "share_name", sh.get("name"), "share_telephone", sh.get("telephone")));
            }
            return map("list", list);
        });
        s.route("default/stall/delshare", r -> {
            Map<String, Object> u = s.user(r);
            for (Map<String, Object> st : s.stalls) {
                if (u.get("uid").equals(st.get("uid")) && dropShare(st, "share_id", r.get("share_id"))) {
                    return map("message", "已取消分享");
                }
            }
            throw new ParkingServer.Reply("分享不存在");
        });
        s.route("API/changestate", r -> {
            Map<String, Object> u = s.user(r);
            int n = 0;
            for (Map<String, Object> st : s.stalls) {
                if (u.get("uid").equals(st.get("uid"))) {
                    st.put("state", "up");
                    n++;
                }
            }
            if (n == 0) {
                throw new ParkingServer.Reply("您还没有地锁");
            }
            return map("message", "地锁已升起");
        });
    }

    /** A row of 19 as MyParkLockBean.ListBean reads it. */
    private static Map<String, Object> row(Map<String, Object> st, int type, Object shareId) {
        return map("lock_id", st.get("code"), "individual_stall_id", st.get("id"), "share_id", shareId,
                "stall_name", st.get("name"), "Physical_Address", st.get("lock_id"), "stall_num", st.get("num"),
                "address", st.get("address"), "type", type);
    }

    /** The stall the request names, or state 0. */
    private static Map<String, Object> stall(ParkingServer s, String id) throws ParkingServer.Reply {
        for (Map<String, Object> st : s.stalls) {
            if (st.get("id").equals(id) && st.get("uid") != null) {
                return st;
            }
        }
        throw new ParkingServer.Reply("地锁不存在");
    }

    /** The requesting user's own stall named by individual_stall_id, or state 0. */
    private static Map<String, Object> own(ParkingServer s, ParkingServer.Req r) throws ParkingServer.Reply {
        Map<String, Object> st = stall(s, r.get("individual_stall_id"));
        if (!st.get("uid").equals(s.user(r).get("uid"))) {
            throw new ParkingServer.Reply("不是您的地锁");
        }
        return st;
    }

    /** The stall's shares that have not run out; those that have are dropped. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> shares(Map<String, Object> st) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) st.get("shares");
        for (Iterator<Map<String, Object>> i = list.iterator(); i.hasNext(); ) {
            long end = (Long) i.next().get("end");
            if (end != 0 && end < System.currentTimeMillis()) {
                i.remove();
            }
        }
        return list;
    }

    private static boolean dropShare(Map<String, Object> st, String key, Object value) {
        for (Iterator<Map<String, Object>> i = shares(st).iterator(); i.hasNext(); ) {
            if (i.next().get(key).equals(value)) {
                i.remove();
                return true;
            }
        }
        return false;
    }

    /** The lock maker's record of a lock: the Bluetooth MAC that goes with the number on its label. */
    static String mac(String no) {
        int h = no.hashCode();
        return String.format("C8:FD:19:%02X:%02X:%02X", (h >> 16) & 255, (h >> 8) & 255, h & 255);
    }
}
