// Stand-in backend, part 3: balance, top-up and deposit trades, refunds, records and coupons.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Wallet {

    /** Bonus per full 100 yuan topped up; the fixed deposit and the sum pre-stored with it. */
    public static final int GIVE = 10, DEPOSIT = 99, PRE = 10;
    private static final int[] TILES = {20, 50, 100, 200, 500};

    /** One user's money: amount, bonus and deposit in yuan, records newest first, coupons. */
    public static final class Account {
        public double amount, bonus, deposit;
        public final List<JsonObject> charges = new ArrayList<>(), consumes = new ArrayList<>(),
                deposits = new ArrayList<>(), coupons = new ArrayList<>();
    }

    private static final class Trade {
        String uid, channel, sign;
        int type;
        double amt;
        boolean paid;
    }

    private final Backend backend;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Trade> trades = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastCoupon;

    Wallet(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Endpoint> e) {
        e.put("2025", f -> {
            Account a = account(f);
            JsonObject o = Backend.ok();
            o.addProperty("amt", money(a.amount));
            o.addProperty("donateAmt", money(a.bonus));
            o.addProperty("depAmt", money(a.deposit));
            o.addProperty("coupon", a.coupons.stream().filter(c -> c.get("sts").getAsInt() == 0).count());
            return o;
        });
        e.put("2037", f -> {
            JsonArray data = new JsonArray();
            for (int tile : TILES) {
                JsonArray row = new JsonArray();
                row.add(tile);
                row.add(tile / 100 * GIVE);
                data.add(row);
            }
            JsonObject o = Backend.ok();
            o.add("data", data);
            return o;
        });
        e.put("2048", f -> {
            JsonObject o = Backend.ok();
            o.addProperty("amt", String.valueOf(GIVE));
            return o;
        });
        e.put("2036", f -> {
            account(f);
            JsonObject o = Backend.ok();
            o.addProperty("depAmt", String.valueOf(DEPOSIT));
            o.addProperty("preAmt", String.valueOf(PRE));
            return o;
        });
        e.put("pay", this::sign);
        e.put("2023", f -> confirm(f, 1));
        e.put("2024", f -> confirm(f, 2));
        e.put("2034", f -> {
            Account a = account(f);
            if (a.deposit <= 0) {
                return Backend.refuse(-1, "您还没有缴纳押金");
            }
            a.deposits.add(0, record(-a.deposit, "押金退款"));
            a.deposit = 0;
            JsonObject o = Backend.ok();
            o.addProperty("msg", "押金已退还，将原路退回");
            return o;
        });
        e.put("2041", f -> list(account(f).charges, f));
        e.put("2053", f -> list(account(f).consumes, f));
        e.put("2055", f -> list(account(f).deposits, f));
        e.put("2026", f -> {
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject c : account(f).coupons) {
                if (c.get("sts").getAsInt() == Backend.intOf(f.get("sts"))) {
                    coupons.add(c);
                }
            }
            return list(coupons, f);
        });
    }

    /** Takes a ride's fee from the user's money and records the consumption. */
    public void spend(String uid, double fee) {
        synchronized (backend) {
            Account a = account(uid);
            double fromBonus = Math.min(a.bonus, Math.max(0, fee - a.amount));
            a.bonus -= fromBonus;
            a.amount -= fee - fromBonus;
            a.consumes.add(0, record(-fee, "骑行消费"));
        }
    }

    /** The user's account; a new one holds a welcome coupon. */
    public Account account(String uid) {
        return accounts.computeIfAbsent(uid, k -> {
            Account a = new Account();
            JsonObject c = new JsonObject();
            c.addProperty("id", ++lastCoupon);
            c.addProperty("title", "新用户骑行券");
            c.addProperty("value", "2.00");
            c.addProperty("dateTo", new SimpleDateFormat("yyyy-MM-dd 23:59:59")
                    .format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
            c.addProperty("sts", 0);
            a.coupons.add(c);
            return a;
        });
    }

    private Account account(Map<String, String> f) {
        return account(backend.users.user(f).uid);
    }

    /** Signs a pending trade: Alipay's order info, or WeChat's prepay fields. */
    private Object sign(Map<String, String> f) {
        Account a = account(f);
        Trade t = new Trade();
        t.uid = f.get("uid");
        t.type = Backend.intOf(f.get("bussiness_type"));
        t.channel = f.get("pay_channel");
        try {
            t.amt = Double.parseDouble(f.get("amt"));
        } catch (RuntimeException ex) {
            t.amt = 0;
        }
        if (t.type != 1 && t.type != 2 || !"1".equals(t.channel) && !"2".equals(t.channel)) {
            return Backend.refuse(-1, "不支持的支付");
        }
        if (t.type == 1 && !(t.amt > 0)) {
            return Backend.refuse(-1, "充值金额不正确");
        }
        if (t.type == 2 && (a.deposit > 0 || t.amt != DEPOSIT + PRE)) {
            return Backend.refuse(-1, a.deposit > 0 ? "您已缴纳押金" : "押金金额不正确");
        }
        String no = hex(8);
        // The sign is 16 random bytes in hex that is kept with the trade and only compared back in
        // confirm. It is not an RSA signature over the order string, which is what an Alipay order
        // with sign_type RSA carries.
        t.sign = hex(16);
        trades.put(no, t);
        JsonObject o = Backend.ok();
        o.addProperty("params", "out_trade_no=\"" + no + "\"&subject=\"" + (t.type == 1 ? "余额充值" : "押金")
                + "\"&total_fee=\"" + money(t.amt) + "\"&sign=\"" + t.sign + "\"&sign_type=\"RSA\"");
        // The app id and partner id are fixed placeholder values. A WeChat Pay prepay answer
        // carries the merchant's own registered ids and a prepay id that WeChat issues.
        o.addProperty("appid", "wx0000000000000000");
        o.addProperty("partnerid", "1900000000");
        o.addProperty("prepayid", "wx" + no);
        o.addProperty("noncestr", hex(8));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("sign", t.sign);
        o.addProperty("out_trade_no", no);
        return o;
    }

    /** Credits a trade this server signed for the user, once, when the payment's answer matches it. */
    private Object confirm(Map<String, String> f, int type) {
        Account a = account(f);
        String sign = f.get("sign") == null ? "" : f.get("sign");
        Trade t = trades.get(field(sign, "out_trade_no"));
        String channel = "ZFB".equals(f.get("source")) ? "1" : "WX".equals(f.get("source")) ? "2" : "";
        if (t == null || !t.uid.equals(f.get("uid")) || t.type != type || !t.channel.equals(channel)) {
            return Backend.refuse(-1, "交易不存在");
        }
        if (t.paid) {
            return Backend.refuse(-1, "该交易已入账");
        }
        boolean paid = channel.equals("2") || "true".equals(field(sign, "success")) && t.sign.equals(field(sign, "sign"));
        if (!paid || !money(t.amt).equals(money(parse(field(sign, "total_fee"))))) {
            return Backend.refuse(-1, "支付未完成");
        }
        t.paid = true;
        String by = channel.equals("1") ? "支付宝" : "微信";
        JsonObject o = Backend.ok();
        if (type == 1) {
            a.amount += t.amt;
            a.bonus += (int) (t.amt / 100) * GIVE;
            a.charges.add(0, record(t.amt, by + "充值"));
        } else {
            a.deposit = DEPOSIT;
            a.amount += t.amt - DEPOSIT;
            a.deposits.add(0, record(DEPOSIT, by + "缴纳押金"));
            a.charges.add(0, record(t.amt - DEPOSIT, "押金预存"));
            o.addProperty("depAmt", money(a.deposit));
        }
        o.addProperty("balance", money(a.amount));
        return o;
    }

    private static JsonObject list(List<JsonObject> items, Map<String, String> f) {
        JsonArray data = new JsonArray();
        Backend.page(items, f).forEach(data::add);
        JsonObject o = Backend.ok();
        if (data.size() > 0) {
            o.add("data", data); // an empty page carries no array
        }
        return o;
    }

    private static JsonObject record(double amt, String type) {
        JsonObject r = new JsonObject();
        r.addProperty("amt", (amt > 0 ? "+" : "") + money(amt));
        r.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        r.addProperty("type", type);
        return r;
    }

    private static String field(String text, String name) {
        Matcher m = Pattern.compile("(?:^|&)" + name + "=\"?([^\"&]*)").matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
