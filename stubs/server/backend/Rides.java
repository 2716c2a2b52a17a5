// Stand-in backend: the fleet, reservations, unlock, rides, settlement, trips and comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class Rides {

    /** GCJ-02 point the fleet and the parking spots are seeded around (the location stand-in's default). */
    static final double LAT = 22.5374, LNG = 114.0514;

    static final class Bike {
        final String id, no, rgn;
        double lat, lng;
        int rings;
        Order order;

        Bike(String id, String no, String rgn, double lat, double lng) {
            this.id = id;
            this.no = no;
            this.rgn = rgn;
            this.lat = lat;
            this.lng = lng;
        }
    }

    static final class Order {
        final String oid, uid;
        final Bike bike;
        int type = 1, hold, grade;
        long reserved, started, ended;
        double lat, lng, stLat, stLng, fee;
        String content, locusUrl;
        boolean evaluated;

        Order(String oid, String uid, Bike bike) {
            this.oid = oid;
            this.uid = uid;
            this.bike = bike;
        }
    }

    /** Minutes a reservation holds its bike. */
    public int holdMinutes = 15;
    private final Backend backend;
    private final Map<String, Bike> bikes = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<double[]> parks = new ArrayList<>();
    private int lastOid;

    Rides(Backend backend) {
        this.backend = backend;
        String[] regions = {"福田区", "南山区"};
        for (int i = 0; i < 24; i++) {
            double angle = i * Math.PI / 6, metres = 60 + 40 * i;
            Bike bike = new Bike("b" + (i + 1), String.valueOf(800001 + i), "深圳市" + regions[i % 2],
                    LAT + metres / 111000 * Math.sin(angle), LNG + metres / 103000 * Math.cos(angle));
            bikes.put(bike.id, bike);
        }
        for (int i = 0; i < 6; i++) {
            double angle = i * Math.PI / 3 + 0.3, metres = 150 + 100 * i;
            parks.add(new double[]{LAT + metres / 111000 * Math.sin(angle), LNG + metres / 103000 * Math.cos(angle)});
        }
    }

    void register(Map<String, Backend.Endpoint> e) {
        e.put("2001", f -> {
            expire();
            JsonArray data = new JsonArray();
            for (Bike bike : bikes.values()) {
                double dist = metres(f, bike.lat, bike.lng);
                if (bike.order == null && dist <= Backend.intOf(f.get("range"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", bike.id);
                    o.addProperty("no", bike.no);
                    o.addProperty("rgn", bike.rgn);
                    o.addProperty("lat", String.valueOf(bike.lat));
                    o.addProperty("lng", String.valueOf(bike.lng));
                    o.addProperty("dist", String.valueOf(Math.round(dist)));
                    data.add(o);
                }
            }
            JsonObject o = Backend.ok();
            o.add("data", data);
            return o;
        });
        e.put("2004", f -> {
            Object refusal = refuseReserve(f);
            if (refusal != null) {
                return refusal;
            }
            Bike bike = bikes.get(f.get("id"));
            if (metres(f, bike.lat, bike.lng) > Backend.intOf(f.get("range"))) {
                return Backend.refuse(-6, "车辆不在范围内");
            }
            JsonObject o = Backend.ok();
            o.addProperty("id", bike.id);
            o.addProperty("msg", "确定预约车辆" + bike.no + "吗？车辆将为您保留" + holdMinutes + "分钟");
            return o;
        });
        e.put("2005", f -> {
            Object refusal = refuseReserve(f);
            if (refusal != null) {
                return refusal;
            }
            Order order = open(f.get("uid"), bikes.get(f.get("id")));
            JsonObject o = Backend.ok();
            o.addProperty("oid", order.oid);
            o.addProperty("offTime", order.hold);
            o.addProperty("date", date(order.reserved));
            return o;
        });
        e.put("2006", f -> {
            Order order = active(f.get("oid"));
            if (order == null || order.type != 1) {
                return gone();
            }
            order.bike.order = null;
            order.type = 0;
            order.ended = System.currentTimeMillis();
            return fees(order, Backend.ok());
        });
        e.put("2007", f -> {
            Order order = active(f.get("oid"));
            if (order == null) {
                return gone();
            }
            order.bike.rings++;
            JsonObject o = Backend.ok();
            o.addProperty("msg", "车辆正在响铃");
            return o;
        });
        e.put("2008", this::unlock);
        e.put("2054", f -> {
            Order order = active(f.get("oid"));
            if (order == null) {
                return gone();
            }
            JsonObject o = Backend.ok();
            o.addProperty("lat", String.valueOf(order.bike.lat));
            o.addProperty("lng", String.valueOf(order.bike.lng));
            return o;
        });
        e.put("2010", f -> {
            Order order = active(f.get("oid"));
            if (order == null || order.type != 2) {
                return gone();
            }
            settle(order, System.currentTimeMillis());
            return fees(order, Backend.ok());
        });
        e.put("2044", f -> {
            backend.users.user(f);
            expire();
            JsonObject o = Backend.ok();
            Order order = current(f.get("uid"));
            o.addProperty("type", order == null ? 0 : order.type);
            if (order != null) {
                o.addProperty("vid", order.bike.id);
                o.addProperty("vno", order.bike.no);
                o.addProperty("oid", order.oid);
                o.addProperty("rgn", order.bike.rgn);
                o.addProperty("offMinutes", order.hold);
                o.addProperty("startDate", date(order.type == 1 ? order.reserved : order.started));
                o.addProperty("lat", String.valueOf(order.lat));
                o.addProperty("lng", String.valueOf(order.lng));
            }
            return o;
        });
        e.put("2021", f -> {
            backend.users.user(f);
            List<Order> trips = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.uid.equals(f.get("uid")) && order.type == 0) {
                    trips.add(0, order);
                }
            }
            JsonArray data = new JsonArray();
            for (Order order : Backend.page(trips, f)) {
                JsonObject o = new JsonObject();
                o.addProperty("oid", order.oid);
                o.addProperty("locusUrl", order.locusUrl);
                o.addProperty("vno", order.bike.no);
                o.addProperty("stTime", date(order.started > 0 ? order.started : order.reserved));
                o.addProperty("amount", money(order.fee));
                data.add(o);
            }
            JsonObject o = Backend.ok();
            o.addProperty("count", data.size());
            o.add("data", data);
            return o;
        });
        e.put("2022", f -> {
            Order order = orders.get(f.get("oid"));
            if (order == null || order.type != 0) {
                return gone();
            }
            JsonObject o = fees(order, Backend.ok());
            o.addProperty("vno", order.bike.no);
            o.addProperty("locusUrl", order.locusUrl);
            o.addProperty("grade", order.grade);
            o.addProperty("isEvaluate", order.evaluated ? 1 : 0);
            if (order.started > 0) {
                o.addProperty("stPos", String.format(Locale.ROOT, "%.5f,%.5f", order.stLat, order.stLng));
                o.addProperty("endPos", String.format(Locale.ROOT, "%.5f,%.5f", order.bike.lat, order.bike.lng));
            }
            return o;
        });
        e.put("2032", f -> {
            Order order = orders.get(f.get("oid"));
            int grade = Backend.intOf(f.get("grade"));
            if (order == null || order.type != 0) {
                return gone();
            }
            if (order.evaluated) {
                return Backend.refuse(-1, "该行程已评价");
            }
            if (grade < 1 || grade > 5) {
                return Backend.refuse(-1, "请为行程打分");
            }
            order.evaluated = true;
            order.grade = grade;
            order.content = f.get("content");
            JsonObject o = Backend.ok();
            o.addProperty("msg", "感谢您的评价");
            return o;
        });
        e.put("2038", f -> {
            JsonArray data = new JsonArray();
            for (double[] park : parks) {
                if (metres(f, park[0], park[1]) <= Backend.intOf(f.get("range"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("lat", String.valueOf(park[0]));
                    o.addProperty("lng", String.valueOf(park[1]));
                    data.add(o);
                }
            }
            JsonObject o = Backend.ok();
            o.addProperty("count", data.size());
            o.add("data", data);
            return o;
        });
    }

    /**
     * For tests: records a ride of {@code minutes} by the user as ridden and settled,
     * and gives its order id.
     */
    public String recordRide(String uid, int minutes) {
        synchronized (backend) {
            Bike bike = null;
            for (Bike free : bikes.values()) {
                if (free.order == null) {
                    bike = free;
                    break;
                }
            }
            Order order = open(uid, bike);
            long now = System.currentTimeMillis();
            ride(order, now - minutes * 60000L);
            settle(order, now);
            return order.oid;
        }
    }

    /** The lock of the bike {@code no} closes, as the lock reports: its ride is settled. Gives the order id. */
    public String lockBike(String no) {
        synchronized (backend) {
            for (Bike bike : bikes.values()) {
                if (bike.no.equals(no) && bike.order != null && bike.order.type == 2) {
                    Order order = bike.order;
                    settle(order, System.currentTimeMillis());
                    return order.oid;
                }
            }
            return null;
        }
    }

    /** The bike {@code no} reports its position (GCJ-02), as its GPS would. */
    public void moveBike(String no, double lat, double lng) {
        synchronized (backend) {
            for (Bike bike : bikes.values()) {
                if (bike.no.equals(no)) {
                    bike.lat = lat;
                    bike.lng = lng;
                }
            }
        }
    }

    /** How many times the bike {@code no} has been asked to ring (find bike). */
    public int rings(String no) {
        synchronized (backend) {
            for (Bike bike : bikes.values()) {
                if (bike.no.equals(no)) {
                    return bike.rings;
                }
            }
            return 0;
        }
    }

    private Object unlock(Map<String, String> f) {
        Users.User user = backend.users.user(f);
        expire();
        if (user.certSts != 1) {
            return Backend.refuse(-12, "您还未完成实名认证");
        }
        Bike bike = bikes.get(f.get("id"));
        for (Bike numbered : bikes.values()) {
            if (numbered.no.equals(f.get("id"))) {
                bike = numbered;
            }
        }
        if (bike == null) {
            return Backend.refuse(-4, "车辆不存在");
        }
        Order order = current(user.uid);
        if (order != null && (order.type == 2 || order.bike != bike)) {
            return Backend.refuse(-5, order.type == 2 ? "您正在骑行中" : "您已预约了其他车辆");
        }
        if (order == null && bike.order != null) {
            return Backend.refuse(-4, "该车辆已被他人使用");
        }
        ride(order == null ? open(user.uid, bike) : order, System.currentTimeMillis());
        JsonObject o = Backend.ok();
        o.addProperty("msg", "开锁成功，车辆" + bike.no + "开始计费");
        return o;
    }

    private Object refuseReserve(Map<String, String> f) {
        Users.User user = backend.users.user(f);
        expire();
        Bike bike = bikes.get(f.get("id"));
        if (user.certSts != 1) {
            return Backend.refuse(-12, "您还未完成实名认证");
        }
        if (current(user.uid) != null) {
            return Backend.refuse(-5, "您已有进行中的订单");
        }
        if (bike == null || bike.order != null) {
            return Backend.refuse(-4, "该车辆不可预约");
        }
        return null;
    }

    private Order open(String uid, Bike bike) {
        Order order = new Order(String.valueOf(++lastOid + 70000), uid, bike);
        order.hold = holdMinutes;
        order.reserved = System.currentTimeMillis();
        order.lat = bike.lat;
        order.lng = bike.lng;
        bike.order = order;
        orders.put(order.oid, order);
        return order;
    }

    private static void ride(Order order, long at) {
        order.type = 2;
        order.started = at;
        order.lat = order.stLat = order.bike.lat;
        order.lng = order.stLng = order.bike.lng;
    }

    /** Ends the ride at {@code at}: 1 yuan each started half hour, taken from the wallet; a track image. */
    private void settle(Order order, long at) {
        order.type = 0;
        order.ended = at;
        order.bike.order = null;
        order.fee = Math.max(1, (minutes(order) + 29) / 30);
        order.locusUrl = backend.keepFile(track(order), "png");
        backend.wallet.spend(order.uid, order.fee);
    }

    /** The ride's track as a PNG: start (green) to end (red), about 50 m per 10 px around the start. */
    private static byte[] track(Order order) {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE4E2DE));
        g.fillRect(0, 0, 300, 200);
        int x = 150 + (int) ((order.bike.lng - order.stLng) * 20000), y = 100 - (int) ((order.bike.lat - order.stLat) * 20000);
        g.setColor(new Color(0x1E88E5));
        g.setStroke(new BasicStroke(4));
        g.drawLine(150, 100, x, y);
        g.setColor(new Color(0x43A047));
        g.fillOval(142, 92, 16, 16);
        g.setColor(new Color(0xE53935));
        g.fillOval(x - 8, y - 8, 16, 16);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static JsonObject fees(Order order, JsonObject o) {
        o.addProperty("total", money(order.fee));
        o.addProperty("amount", money(order.fee));
        o.addProperty("duration", minutes(order) + "分钟");
        o.addProperty("stTime", date(order.started > 0 ? order.started : order.reserved));
        o.addProperty("endTime", date(order.ended));
        o.addProperty("fine", "0.00");
        o.addProperty("award", "0.00");
        o.addProperty("sts", 0);
        o.addProperty("coupon", "");
        return o;
    }

    private static long minutes(Order order) {
        return (order.ended - (order.started > 0 ? order.started : order.reserved) + 59999) / 60000;
    }

    /** Frees the bikes of reservations whose hold time has passed. */
    private void expire() {
        long now = System.currentTimeMillis();
        for (Order order : orders.values()) {
            if (order.type == 1 && now > order.reserved + order.hold * 60000L) {
                order.type = 0;
                order.ended = order.reserved + order.hold * 60000L;
                order.bike.order = null;
            }
        }
    }

    private Order current(String uid) {
        for (Order order : orders.values()) {
            if (order.uid.equals(uid) && order.type != 0) {
                return order;
            }
        }
        return null;
    }

    private Order active(String oid) {
        expire();
        Order order = orders.get(oid);
        return order == null || order.type == 0 ? null : order;
    }

    private static JsonObject gone() {
        return Backend.refuse(-3, "订单不存在或已结束");
    }

    private static double metres(Map<String, String> f, double lat, double lng) {
        double lat0 = Math.toRadians(parse(f.get("lat"))), lat1 = Math.toRadians(lat);
        double dLat = lat1 - lat0, dLng = Math.toRadians(lng - parse(f.get("lng")));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat0) * Math.cos(lat1) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
