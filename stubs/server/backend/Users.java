// Stand-in backend: users, SMS codes, profile, avatar, certification (2011-2020, 2045, 2046).
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Users {

    public static final class User {
        public final String uid;
        public String mobile, pwd, nickname, headImg, realname, idCard, frontImg, backImg;
        public int sex = 1, certSts;

        User(String uid, String mobile, String pwd) {
            this.uid = uid;
            this.mobile = mobile;
            this.pwd = pwd;
            this.nickname = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
    }

    private final Backend backend;
    private final Map<String, User> byUid = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastUid = 10000, lastNo;

    Users(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Endpoint> e) {
        e.put("2016", this::sendCode);
        e.put("2011", f -> {
            if (byMobile(f.get("mobile")) != null) {
                return Backend.refuse(-1, "该手机号已注册");
            }
            if (!codeMatches(f)) {
                return Backend.refuse(-1, "验证码错误");
            }
            add(f.get("mobile"), f.get("pwd"));
            return Backend.ok();
        });
        e.put("2012", f -> {
            User user = byMobile(f.get("username"));
            if (user == null || !user.pwd.equals(f.get("pwd"))) {
                return Backend.refuse(-1, "用户名或密码错误");
            }
            JsonObject o = Backend.ok();
            o.addProperty("uid", user.uid);
            return o;
        });
        e.put("2017", f -> info(user(f)));
        e.put("2014", f -> {
            User user = byMobile(f.get("mobile"));
            if (user == null) {
                return Backend.refuse(-1, "该手机号未注册");
            }
            if (!codeMatches(f)) {
                return Backend.refuse(-1, "验证码错误");
            }
            user.pwd = f.get("npwd");
            return Backend.ok();
        });
        e.put("2018", f -> {
            User user = user(f);
            if (f.containsKey("nickname")) {
                user.nickname = f.get("nickname");
            }
            int sex = Backend.intOf(f.get("sex"));
            if (sex == 1 || sex == 2) {
                user.sex = sex;
            }
            return Backend.ok();
        });
        e.put("2013", f -> {
            User user = user(f);
            if (!user.pwd.equals(f.get("opwd"))) {
                return Backend.refuse(-1, "原密码错误");
            }
            user.pwd = f.get("npwd");
            return Backend.ok();
        });
        e.put("2019", f -> {
            User user = user(f);
            user.headImg = image(f.get("headImg"));
            JsonObject o = Backend.ok();
            o.addProperty("headImg", user.headImg);
            return o;
        });
        e.put("2020", f -> {
            User user = certifying(f);
            user.frontImg = image(f.get("frontImg"));
            return Backend.ok();
        });
        e.put("2045", f -> {
            User user = certifying(f);
            user.backImg = image(f.get("backImg"));
            if (user.frontImg != null && user.certSts != 1) {
                user.certSts = 2;
            }
            return Backend.ok();
        });
        e.put("2046", f -> {
            User user = user(f);
            JsonObject o = Backend.ok();
            o.addProperty("realname", user.realname);
            o.addProperty("idCard", user.idCard);
            o.addProperty("frontImg", user.frontImg);
            o.addProperty("backImg", user.backImg);
            o.addProperty("certSts", user.certSts);
            return o;
        });
        e.put("2015", f -> {
            User user = user(f);
            if (byMobile(f.get("mobile")) != null) {
                return Backend.refuse(-1, "该手机号已注册");
            }
            if (!codeMatches(f)) {
                return Backend.refuse(-1, "验证码错误");
            }
            user.mobile = f.get("mobile");
            user.pwd = f.get("pwd");
            JsonObject o = Backend.ok();
            o.addProperty("msg", "手机号已更换");
            return o;
        });
    }

    /** The user the form's uid names; HTTP 401 for one the server does not know. */
    public User user(Map<String, String> form) {
        User user = form.get("uid") == null ? null : byUid.get(form.get("uid"));
        if (user == null) {
            throw new Backend.Unauthorized();
        }
        return user;
    }

    public User byMobile(String mobile) {
        for (User user : byUid.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User add(String mobile, String pwd) {
        User user = new User(String.valueOf(++lastUid), mobile, pwd);
        byUid.put(user.uid, user);
        return user;
    }

    /** The last SMS code sent to the mobile and not yet used, as its owner reads it. */
    public String sms(String mobile) {
        String[] sent = codes.get(mobile);
        return sent == null ? null : sent[0];
    }

    /** Approves the user's certification, as the server's staff would after the review. */
    public void certify(String uid) {
        byUid.get(uid).certSts = 1;
    }

    /** Forgets a user, as a server does whose login has expired. */
    public void forget(String uid) {
        byUid.remove(uid);
    }

    private Object sendCode(Map<String, String> f) {
        String mobile = f.get("mobile");
        String code = String.format("%06d", random.nextInt(1000000));
        String no = String.valueOf(++lastNo);
        codes.put(mobile, new String[]{code, no});
        // The code is only printed to the server's console and no text message is sent, whereas an
        // SMS verification service delivers the code to the mobile number as a text message.
        System.out.println("SMS to " + mobile + ": " + code);
        JsonObject o = Backend.ok();
        o.addProperty("no", no);
        return o;
    }

    private boolean codeMatches(Map<String, String> f) {
        String[] sent = codes.get(f.get("mobile"));
        boolean ok = sent != null && sent[0].equals(f.get("code")) && sent[1].equals(f.get("no"));
        if (ok) {
            codes.remove(f.get("mobile"));
        }
        return ok;
    }

    private User certifying(Map<String, String> f) {
        User user = user(f);
        user.realname = f.get("realname");
        user.idCard = f.get("idCard");
        return user;
    }

    private String image(String dataUri) {
        String data = dataUri == null ? "" : dataUri.substring(dataUri.indexOf(',') + 1);
        return backend.keepFile(Base64.getMimeDecoder().decode(data), "jpg");
    }

    private static JsonObject info(User user) {
        JsonObject o = Backend.ok();
        o.addProperty("uid", user.uid);
        o.addProperty("mobile", user.mobile);
        o.addProperty("nickname", user.nickname);
        o.addProperty("realname", user.realname);
        o.addProperty("headImg", user.headImg);
        o.addProperty("idCard", user.idCard);
        o.addProperty("sex", user.sex);
        o.addProperty("certSts", user.certSts);
        return o;
    }
}
