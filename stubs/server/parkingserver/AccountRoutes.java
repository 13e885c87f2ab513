/*
 * Part of the parking server stand-in (see ParkingServer): the account codes.
 * 2 checkinfo, 315 sendcode (the code is kept for the phone and written to the log, standing in for
 * the SMS gateway), 4 register, 3 login, 35 findpassword, 6 pictures (multipart upload),
 * 7 seting (profile), 27 feedback.
 */
package parkingserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

class AccountRoutes {

    private static final Random RANDOM = new Random();

    static void register(final ParkingServer s) {
        s.route("default/login/checkinfo", r -> ParkingServer.map("state", s.usersByPhone.containsKey(r.get("telephone")) ? 1 : 2));
        s.route("API/sendcode", r -> {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.codes.put(r.get("telephone"), code);
            System.out.println("[sms] code for " + r.get("telephone") + ": " + code);
            return ParkingServer.map();
        });
        s.route("default/login/register", r -> {
            String phone = r.get("telephone");
            if (s.usersByPhone.containsKey(phone)) {
                throw new ParkingServer.Reply("该手机号已注册");
            }
            useCode(s, r);
            s.usersByPhone.put(phone, ParkingServer.map("uid", s.newId(), "token", null, "telephone", phone,
                    "password", r.get("password"), "name", phone, "sex", "1", "img", "", "balance", 0.0,
                    "pledge", 0, "cars", new ArrayList<Object>(), "records", new ArrayList<Object>()));
            return ParkingServer.map();
        });
        s.route("default/login/findpassword", r -> {
            Map<String, Object> u = s.usersByPhone.get(r.get("telephone"));
            if (u == null) {
                throw new ParkingServer.Reply("该手机号未注册");
            }
            useCode(s, r);
            u.put("password", r.get("password"));
            u.put("token", null);
            return ParkingServer.map();
        });
        s.route("default/login/login", r -> {
            Map<String, Object> u = s.usersByPhone.get(r.get("telephone"));
            if (u == null) {
                throw new ParkingServer.Reply("该手机号未注册");
            }
            if (!u.get("password").equals(r.get("password"))) {
                throw new ParkingServer.Reply("密码错误");
            }
            u.put("token", ParkingServer.newToken());
            return ParkingServer.map("uid", u.get("uid"), "token", u.get("token"), "telephone", u.get("telephone"),
                    "name", u.get("name"), "sex", u.get("sex"), "img", u.get("img"));
        });
        s.route("default/homepage/pictures", r -> {
            byte[] file = firstPart(r);
            if (file.length == 0) {
                throw new ParkingServer.Reply("没有收到图片");
            }
            String id = s.newId();
            s.pictures.put(id, file);
            return ParkingServer.map("id", id, "pic", s.url() + "pic/" + id);
        });
        s.route("default/center/seting", r -> {
            Map<String, Object> u = s.user(r);
            u.put("name", r.get("name"));
            u.put("sex", r.get("sex"));
            if (s.pictures.containsKey(r.get("img"))) {
                u.put("img", s.url() + "pic/" + r.get("img"));
            }
            return ParkingServer.map();
        });
        s.route("default/center/feedback", r -> {
            Map<String, Object> u = s.user(r);
            if (r.get("liuyan") == null || r.get("liuyan").trim().isEmpty()) {
                throw new ParkingServer.Reply("反馈内容为空");
            }
            s.feedback.add(ParkingServer.map("uid", u.get("uid"), "content", r.get("liuyan")));
            return ParkingServer.map();
        });
    }

    /** The code sent to this phone must be the one given; it is used up. */
    private static void useCode(ParkingServer s, ParkingServer.Req r) throws ParkingServer.Reply {
        String sent = s.codes.get(r.get("telephone"));
        if (sent == null || !sent.equals(r.get("code"))) {
            throw new ParkingServer.Reply("验证码错误");
        }
        s.codes.remove(r.get("telephone"));
    }

    /** The body of the first part of a multipart/form-data request. */
    private static byte[] firstPart(ParkingServer.Req r) {
        String type = r.contentType == null ? "" : r.contentType;
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return new byte[0];
        }
        byte[] boundary = ("\r\n--" + type.substring(b + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (start < 0) {
            return new byte[0];
        }
        int end = indexOf(r.body, boundary, start + 4);
        return Arrays.copyOfRange(r.body, start + 4, end < 0 ? r.body.length : end);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
