/*
 * Part of the parking server stand-in (see ParkingServer): the home screen's codes.
 * 1 news/index (nearest park, park count, pending orders, ads), 34 kt/carid (the user's plates),
 * 401 API/tools (a tool tile's page).
 */
package parkingserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HomeRoutes {

    /** Parks within this many metres count as nearby. */
    static final long NEARBY = 5000;

    static void register(final ParkingServer s) {
        s.route("default/news/index", r -> {
            double lat = Double.parseDouble(r.get("latitude")), lng = Double.parseDouble(r.get("longitude"));
            Map<String, Object> nearest = null;
            long best = Long.MAX_VALUE;
            int count = 0;
            for (Map<String, Object> p : s.parks) {
                long d = ParkingServer.distance(lat, lng, ParkingServer.num(p.get("latitude")), ParkingServer.num(p.get("longitude")));
                if (d <= NEARBY) {
                    count++;
                }
                if (d < best) {
                    best = d;
                    nearest = p;
                }
            }
            int pending = 0;
            for (Map<String, Object> o : s.orders) {
                if (o.get("uid").equals(r.get("uid")) && !"finished".equals(o.get("status"))) {
                    pending++;
                }
            }
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> ad : s.ads) {
                ads.add(ParkingServer.map("path", s.url() + ad.get("path")));
            }
            Map<String, Object> park = ParkingServer.map("park_id", nearest.get("park_id"), "park_name", nearest.get("park_name"),
                    "latitude", nearest.get("latitude"), "longitude", nearest.get("longitude"), "price", nearest.get("price"),
                    "availble", nearest.get("availble"), "statue", nearest.get("statue"), "distance", best);
            return ParkingServer.map("distance", best, "park_num", count, "order_num", pending, "ad", ads, "park", park);
        });
        s.route("default/kt/carid", r -> ParkingServer.map("list", s.user(r).get("cars")));
        s.route("API/tools", r -> {
            String page = s.tools.get(r.get("type"));
            return ParkingServer.map("url", page == null || page.isEmpty() ? "" : s.url() + page);
        });
    }
}
