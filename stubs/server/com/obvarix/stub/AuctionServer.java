// Stands in for the vehicle-auction app's backend (HTTP under /prod-api/ and its WebSocket), which
// cannot be had. A small in-memory server on 127.0.0.1: users, SMS codes (printed on the console),
// tokens, uploads, auction sessions with their cars, offers, orders and deposit accounts, loaded
// from stubs/server/data.json (times in minutes relative to the start or reset of the server).
// Answers are HTTP 200 with the app's envelope: {"code":200,"msg","data"} or {"code","msg","total","rows"};
// failures carry the code (401 not logged in, 500 refused) and the msg the app shows.
// "Now" is System.currentTimeMillis() as the caller's class loader sees it (under Robolectric: the
// paused clock the app sees too), so the app and the server agree on bidding windows.
package com.obvarix.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvarix.stub.HttpIo.Fail;
import com.obvarix.stub.HttpIo.Req;
import com.obvarix.stub.Model.Car;
import com.obvarix.stub.Model.Deposit;
import com.obvarix.stub.Model.Order;
import com.obvarix.stub.Model.OrderCar;
import com.obvarix.stub.Model.PriceRecord;
import com.obvarix.stub.Model.Session;
import com.obvarix.stub.Model.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class AuctionServer {
    static final String PREFIX = "/prod-api/";
    private static final long MINUTE = 60_000L, LAST_MINUTES = 5 * MINUTE, DAY = 1440 * MINUTE;
    private static AuctionServer instance;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private AuctionSocket ws;
    private String base;
    private Model.Data data;
    private final Map<String, String> tokens = new HashMap<>();     // token -> userId
    private final Map<String, String> smsCodes = new HashMap<>();   // phone -> code not used yet
    private final Map<String, String> smsSent = new HashMap<>();    // phone -> last code sent
    private final Map<String, byte[]> uploads = new HashMap<>();    // file key -> bytes
    private final Map<String, List<PriceRecord>> records = new HashMap<>(); // pamId -> newest first
    private final List<Order> orders = new ArrayList<>();
    private final List<String> outbox = new ArrayList<>();          // WebSocket frames to broadcast
    private int nextId;
    private volatile boolean offline;

    /** Starts one server per JVM (class loader) on free ports and points the app's settings at it. */
    public static synchronized AuctionServer startForTests() {
        if (instance == null) instance = start(0, 0);
        System.setProperty("vehicleauction.server", instance.baseUrl());
        System.setProperty("vehicleauction.ws", instance.wsUrl());
        return instance;
    }

    /** Starts a server on the given ports (0 = any free port). */
    public static AuctionServer start(int httpPort, int wsPort) {
        try {
            AuctionServer s = new AuctionServer();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
            s.http.createContext(PREFIX, s::handle);
            s.http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "auction-http");
                t.setDaemon(true);
                return t;
            }));
            s.http.start();
            s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + PREFIX;
            s.ws = new AuctionSocket(wsPort, s::validToken).startAndWait();
            s.reset();
            return s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Start command: java ... com.obvarix.stub.AuctionServer [httpPort [wsPort]] */
    public static void main(String[] args) {
        AuctionServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("[AuctionServer] vehicleauction.server=" + s.baseUrl());
        System.out.println("[AuctionServer] vehicleauction.ws=" + s.wsUrl());
        System.out.println("[AuctionServer] users: 13800000001/123456 (verified, deposit), 13800000002/123456 (not verified)");
    }

    public String baseUrl() {
        return base;
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + ws.getPort() + "/websocket";
    }

    // ---- test and staff actions ----

    /** Reloads data.json with times relative to now and forgets tokens, codes, uploads, offers and orders. */
    public synchronized void reset() {
        offline = false;
        try {
            data = gson.fromJson(Files.readString(dataFile(), StandardCharsets.UTF_8), Model.Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        smsCodes.clear();
        smsSent.clear();
        uploads.clear();
        records.clear();
        orders.clear();
        outbox.clear();
        nextId = 1000;
        long now = now();
        data.banners.replaceAll(this::url);
        data.appVersion.fullUpgradeUrl = url(data.appVersion.upgradeUrl);
        for (User u : data.users) {
            u.userName = u.phoneNumber;
            u.createTime = fmt(now - DAY);
            u.fullAvatar = url(u.avatar);
            u.fullFrontIdCardImage = url(u.frontIdCardImage);
            u.fullBackIdCardImage = url(u.backIdCardImage);
            u.fullEnterpriseCardImage = url(u.enterpriseCardImage);
            if (u.deposit != null) {
                u.deposit.pmaUserId = u.deposit.pmaId = Integer.parseInt(u.userId);
                u.deposit.createTime = u.createTime;
            }
        }
        for (Session s : data.sessions) {
            s.preview = now + s.previewMin * MINUTE;
            s.start = now + s.startMin * MINUTE;
            s.end = now + s.endMin * MINUTE;
            s.createTime = fmt(s.preview);
            s.auctionMartPictureUrls.replaceAll(this::url);
            for (Car c : s.pcCarList) {
                c.fullCarPictureUrl = url(c.carPictureUrl);
                c.createTime = s.createTime;
            }
        }
    }

    /** The last SMS code "sent" to a phone (null if none). */
    public synchronized String lastSmsCode(String phone) {
        return smsSent.get(phone);
    }

    /** Staff approves the user's real-name verification (status 2). */
    public synchronized void approveUser(String phone) {
        existing(phone).status = 2;
    }

    /** A bank transfer of the deposit arrived (adds to pmaTransferDeposit). */
    public synchronized void creditDeposit(String phone, int transfer) {
        deposit(existing(phone)).pmaTransferDeposit += transfer;
    }

    public synchronized void setLatestVersionCode(int versionCode) {
        data.appVersion.versionCode = versionCode;
    }

    public synchronized void setMandatory(boolean mandatory) {
        data.appVersion.isMandatory = mandatory;
    }

    /** Moves a session's bidding end (e.g. 3 = inside the last 5 minutes, -1 = ended). */
    public synchronized void setSessionEnd(String pamId, int minutesFromNow) {
        session(pamId).end = now() + minutesFromNow * MINUTE;
    }

    /** An offer from another client (same rules as /pcOffer/addOrUpdate); returns the answer's JSON. */
    public String placeOffer(String phone, String pamId, String carId, int price) {
        JsonObject out;
        synchronized (this) {
            out = answer(() -> offer(existing(phone), pamId, carId, String.valueOf(price)));
        }
        flush();
        return out.toString();
    }

    // ---- HTTP ----

    /** For tests: how many app sockets are open now. */
    public int openSockets() {
        return ws.getConnections().size();
    }

    /** For tests: while offline every HTTP request fails with status 503 and an empty body. */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    private void handle(HttpExchange ex) throws IOException {
        if (offline) {
            HttpIo.send(ex, 503, "text/plain", new byte[0]);
            return;
        }
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(PREFIX + "files/")) {
                String key = path.substring(PREFIX.length() + 6);
                byte[] bytes;
                synchronized (this) {
                    bytes = uploads.get(key);
                }
                HttpIo.send(ex, 200, bytes != null ? "image/jpeg" : "image/png", bytes != null ? bytes : HttpIo.PLACEHOLDER_PNG);
                return;
            }
            Req r = HttpIo.read(ex, PREFIX);
            JsonObject out;
            synchronized (this) {
                out = answer(() -> route(r));
            }
            flush();
            System.out.println("[AuctionServer] " + r.route + " -> " + out.get("code") + " " + out.get("msg"));
            HttpIo.send(ex, out.get("code").getAsInt() == 404 ? 404 : 200, "application/json;charset=UTF-8",
                    gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            HttpIo.send(ex, 500, "application/json;charset=UTF-8",
                    HttpIo.envelope(500, "服务器错误").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(java.util.function.Supplier<JsonObject> work) {
        try {
            settle();
            return work.get();
        } catch (Fail f) {
            return HttpIo.envelope(f.code, f.getMessage());
        }
    }

    private void flush() {
        List<String> frames;
        synchronized (this) {
            frames = new ArrayList<>(outbox);
            outbox.clear();
        }
        for (String f : frames) ws.broadcast(f);
    }

    private JsonObject route(Req r) {
        return switch (r.route) {
            case "GET /carousel/list" -> ok(gson.toJsonTree(data.banners));
            case "GET /pcAuctionMart/effectiveList" -> sessionList(r);
            case "GET /pcAuctionMart/getDetail" -> ok(sessionJson(session(r.p("pamId")), caller(r)));
            case "POST /appLogin" -> login(r);
            case "POST /sms/sendMsg" -> sendSms(r.p("username"));
            case "POST /appRegister" -> register(r);
            case "GET /logout" -> {
                tokens.remove(r.token);
                yield HttpIo.envelope(200, "退出成功");
            }
            case "POST /system/user/typeSwitch" -> typeSwitch(user(r), r.p("isEnterprise"));
            case "GET /getAppInfo" -> ok(info(user(r)));
            case "PUT /system/user/profile/updatePwdByCode" -> resetPassword(r);
            case "DELETE /system/user/removeCurrUser" -> removeUser(user(r));
            case "POST /pcOffer/addOrUpdate" -> offer(user(r), r.p("offerPamId"), r.p("offerCarId"), r.p("offerPrice"));
            case "GET /pcOffer/getOwnOfferList" -> myOffers(r);
            case "GET /pcOffer/getOfferRecordList" -> {
                user(r);
                session(r.p("pamId"));
                yield page(records.getOrDefault(r.p("pamId"), Collections.emptyList()), r, gson::toJsonTree);
            }
            case "GET /appVersion/getLatest" -> ok(gson.toJsonTree(data.appVersion));
            case "GET /pcMarginAccount/getCurrent" -> ok(gson.toJsonTree(deposit(user(r))));
            case "GET /agreement/getDetail" -> ok(gson.toJsonTree(data.agreements.stream()
                    .filter(a -> String.valueOf(a.paId).equals(r.p("paId"))).findFirst().orElseThrow(() -> new Fail(500, "协议不存在"))));
            case "POST /uploadIdCardImage" -> uploadIdCard(user(r), r);
            case "POST /system/user/profile/avatar" -> uploadAvatar(user(r), r);
            case "POST /updateEnterpriseInfo" -> uploadEnterprise(user(r), r);
            default -> throw new Fail(404, "接口不存在: " + r.route);
        };
    }

    // ---- accounts ----

    private JsonObject login(Req r) {
        User u = byPhone(r.p("username"));
        if (u == null) throw new Fail(500, "用户不存在");
        if ("1".equals(r.p("loginMethod"))) useSmsCode(u.phoneNumber, r.p("password"));
        else if (!u.password.equals(r.p("password"))) throw new Fail(500, "密码错误");
        String token = "t" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u.userId);
        JsonObject out = HttpIo.envelope(200, "登录成功");
        out.addProperty("token", token);
        out.add("userInfo", info(u));
        return out;
    }

    private JsonObject sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail(500, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        smsSent.put(phone, code);
        System.out.println("[AuctionServer] SMS to " + phone + ": 验证码 " + code);
        return HttpIo.envelope(200, "发送成功");
    }

    private void useSmsCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail(500, "验证码错误");
        smsCodes.remove(phone);
    }

    private JsonObject register(Req r) {
        String phone = r.p("username");
        if (!phone.matches("1\\d{10}")) throw new Fail(500, "手机号格式错误");
        if (byPhone(phone) != null) throw new Fail(500, "手机号已注册");
        if (r.p("password").length() < 6) throw new Fail(500, "密码不能少于6位");
        useSmsCode(phone, r.p("code"));
        User u = new User();
        u.userId = String.valueOf(++nextId);
        u.userName = u.phoneNumber = phone;
        u.password = r.p("password");
        u.createTime = fmt(now());
        data.users.add(u);
        return HttpIo.envelope(200, "注册成功");
    }

    private JsonObject resetPassword(Req r) {
        User u = byPhone(r.p("phoneNumber"));
        if (u == null) throw new Fail(500, "用户不存在");
        if (r.p("password").length() < 6) throw new Fail(500, "密码不能少于6位");
        useSmsCode(u.phoneNumber, r.p("smsCode"));
        u.password = r.p("password");
        return HttpIo.envelope(200, "修改成功");
    }

    private JsonObject typeSwitch(User u, String type) {
        if (!type.equals("1") && !type.equals("2")) throw new Fail(500, "参数错误");
        u.isEnterprise = Integer.parseInt(type);
        return HttpIo.envelope(200, "操作成功");
    }

    private JsonObject removeUser(User u) {
        data.users.remove(u);
        tokens.values().removeIf(u.userId::equals);
        return HttpIo.envelope(200, "注销成功");
    }

    private JsonObject uploadIdCard(User u, Req r) {
        if (r.p("nickName").isEmpty() || r.p("idCardNumber").isEmpty()) throw new Fail(500, "请填写姓名和身份证号");
        u.frontIdCardImage = store(u, r, "frontIdCardImage");
        u.backIdCardImage = store(u, r, "backIdCardImage");
        u.fullFrontIdCardImage = url(u.frontIdCardImage);
        u.fullBackIdCardImage = url(u.backIdCardImage);
        u.nickName = r.p("nickName");
        u.idCardNumber = r.p("idCardNumber");
        u.status = 1;
        return HttpIo.envelope(200, "上传成功");
    }

    private JsonObject uploadAvatar(User u, Req r) {
        u.avatar = store(u, r, "avatarfile");
        u.fullAvatar = url(u.avatar);
        return HttpIo.envelope(200, "上传成功");
    }

    private JsonObject uploadEnterprise(User u, Req r) {
        for (String k : new String[]{"enterpriseName", "enterpriseRegisterNo", "corporationName", "corporationIdCard"})
            if (r.p(k).isEmpty()) throw new Fail(500, "请填写完整的企业信息");
        u.enterpriseCardImage = store(u, r, "enterpriseCardImage");
        u.fullEnterpriseCardImage = url(u.enterpriseCardImage);
        u.enterpriseName = r.p("enterpriseName");
        u.enterpriseRegisterNo = r.p("enterpriseRegisterNo");
        u.corporationName = r.p("corporationName");
        u.corporationIdCard = r.p("corporationIdCard");
        u.status = 1;
        return HttpIo.envelope(200, "上传成功");
    }

    private String store(User u, Req r, String field) {
        byte[] bytes = r.files.get(field);
        if (bytes == null || bytes.length == 0) throw new Fail(500, "请上传图片");
        String key = "upload/" + u.userId + "_" + field + "_" + (++nextId) + ".jpg";
        uploads.put(key, bytes);
        return key;
    }

    // ---- sessions and offers ----

    private JsonObject sessionList(Req r) {
        long now = now();
        List<Session> list = data.sessions.stream().filter(s -> s.end > now - DAY)
                .sorted(Comparator.<Session>comparingInt(s -> s.end < now ? 1 : 0).thenComparingLong(s -> s.start))
                .collect(Collectors.toList());
        return page(list, r, s -> sessionJson(s, null));
    }

    /** A session as the caller sees it: derived times, car count and the caller's own offers. */
    private JsonObject sessionJson(Session s, User caller) {
        JsonObject o = gson.toJsonTree(s).getAsJsonObject();
        for (String k : new String[]{"previewMin", "startMin", "endMin"}) o.remove(k);
        o.addProperty("pamPreviewTime", fmt(s.preview));
        o.addProperty("pamBidStartTime", fmt(s.start));
        o.addProperty("pamBidEndTime", fmt(s.end));
        o.addProperty("pamCarCount", s.pcCarList.size());
        o.addProperty("pamOwnOfferPrice", ownPrice(caller, key(s, null)));
        JsonArray cars = o.getAsJsonArray("pcCarList");
        for (int i = 0; i < cars.size(); i++) {
            JsonObject c = cars.get(i).getAsJsonObject();
            c.addProperty("carOwnOfferPrice", s.pamWey == 2 ? 0 : ownPrice(caller, key(s, s.pcCarList.get(i))));
            c.addProperty("carAuctionMartId", s.pamId);
            c.addProperty("carMode", s.pamMode);
            c.addProperty("carBidStartTime", fmt(s.start));
            c.addProperty("carBidEndTime", fmt(s.end));
        }
        return o;
    }

    private JsonObject offer(User u, String pamId, String carId, String priceText) {
        if (u.status != 2) throw new Fail(500, "完成认证后方可参拍");
        Session s = session(pamId);
        Car car = s.pamWey == 2 ? null : s.pcCarList.stream().filter(c -> c.carId.equals(carId)).findFirst()
                .orElseThrow(() -> new Fail(500, "车辆不存在"));
        long now = now();
        if (now < s.start) throw new Fail(500, "竞拍未开始");
        if (now > s.end) throw new Fail(500, "竞拍已结束");
        int price;
        try {
            price = Integer.parseInt(priceText);
        } catch (NumberFormatException e) {
            throw new Fail(500, "出价金额有误");
        }
        if (price <= 0 || price % 100 != 0) throw new Fail(500, "出价须为100的整数倍");
        String key = key(s, car);
        Order order = orders.stream().filter(o -> o.userId.equals(u.userId) && o.key.equals(key)).findFirst().orElse(null);
        int top = car == null ? s.pamOfferTopPrice : car.carOfferTopPrice;
        boolean lastMinutes = s.end - now <= LAST_MINUTES;
        boolean open = s.pamMode == 1 || (s.pamMode == 3 && lastMinutes); // mode 2 (and 3 before its last minutes) is sealed
        int reference = open ? top : (order == null ? 0 : order.offerPrice);
        if (reference == 0) reference = car == null ? s.pamAuctionPrice : car.carAuctionPrice;
        if (price <= reference) throw new Fail(500, "出价须高于" + reference + "元");
        if (order == null) {
            int margin = car == null ? s.pamBuyMargin : car.carAuctionMargin;
            Deposit d = deposit(u);
            if (d.pmaTransferDeposit - d.pmaLockDeposit < margin) throw new Fail(500, "保证金不足");
            d.pmaLockDeposit += margin;
            order = newOrder(u, s, car, key, margin, now);
        }
        PriceRecord record = new PriceRecord();
        record.createBy = u.nickName != null ? u.nickName.charAt(0) + "**" : u.phoneNumber.substring(0, 3) + "****" + u.phoneNumber.substring(7);
        record.createById = u.userId;
        record.createTime = fmt(now);
        record.offerPrice = price;
        records.computeIfAbsent(s.pamId, k -> new ArrayList<>()).add(0, record);
        order.records.add(record);
        order.offerPriceRecord = gson.toJson(order.records);
        order.offerPrice = price;
        order.updateTime = fmt(now);
        top = Math.max(top, price);
        if (car == null) s.pamOfferTopPrice = top;
        else car.carOfferTopPrice = top;
        JsonObject content = new JsonObject();
        content.addProperty("offerPamId", s.pamId);
        content.addProperty("offerCarId", car == null ? "" : car.carId);
        content.addProperty("offerPrice", top);
        emit("10001", content);
        if (open && lastMinutes) { // anti-sniping: the open phase runs 5 more minutes
            s.end += LAST_MINUTES;
            JsonObject extended = new JsonObject();
            extended.addProperty("offerCarId", car == null ? "" : car.carId);
            extended.addProperty("offerPamId", s.pamId);
            extended.addProperty("pamBidEndTime", fmt(s.end));
            extended.addProperty("userId", u.userId);
            emit("10003", extended);
        }
        return HttpIo.envelope(200, "出价成功");
    }

    private Order newOrder(User u, Session s, Car car, String key, int margin, long now) {
        Order o = new Order();
        o.offerId = ++nextId;
        o.offerPamId = Integer.parseInt(s.pamId);
        o.offerPamName = s.pamName;
        o.offerCarId = car == null ? 0 : Integer.parseInt(car.carId);
        o.offerMargin = margin;
        o.offerServiceCharge = car == null ? s.pamServiceCharge : car.carServiceCharge;
        o.reserve = car == null ? s.pamReservePrice : car.carReservePrice;
        o.pamMode = s.pamMode;
        o.pamWey = s.pamWey;
        o.createBy = o.updateBy = u.nickName != null ? u.nickName : u.userName;
        o.createById = o.updateById = o.userId = u.userId;
        o.createTime = fmt(now);
        o.key = key;
        for (Car c : car == null ? s.pcCarList : List.of(car)) {
            OrderCar oc = new OrderCar();
            oc.carStyle = c.carStyle;
            oc.fullCarPictureUrl = c.fullCarPictureUrl;
            o.orderCarList.add(oc);
        }
        orders.add(o);
        return o;
    }

    private JsonObject myOffers(Req r) {
        User u = user(r);
        List<Order> mine = orders.stream().filter(o -> o.userId.equals(u.userId)).collect(Collectors.toList());
        Collections.reverse(mine);
        return page(mine, r, gson::toJsonTree);
    }

    /** Ends sessions whose time is up: the highest offer at or above the reserve wins (1), others lose (3) and get their margin back. */
    private void settle() {
        long now = now();
        for (Session s : data.sessions) {
            if (s.settled || s.end >= now) continue;
            s.settled = true;
            Map<String, Order> best = new HashMap<>();
            List<Order> ofSession = orders.stream().filter(o -> String.valueOf(o.offerPamId).equals(s.pamId)).collect(Collectors.toList());
            for (Order o : ofSession) best.merge(o.key, o, (a, b) -> b.offerPrice > a.offerPrice ? b : a);
            for (Order o : ofSession) {
                boolean won = best.get(o.key) == o && o.offerPrice >= o.reserve;
                o.offerStatus = won ? 1 : 3;
                if (!won && byId(o.userId) != null) deposit(byId(o.userId)).pmaLockDeposit -= o.offerMargin;
            }
        }
    }

    // ---- helpers ----

    private synchronized boolean validToken(String token) {
        return tokens.containsKey(token);
    }

    private User caller(Req r) {
        return byId(tokens.get(r.token));
    }

    private User byId(String id) {
        return data.users.stream().filter(u -> u.userId.equals(id)).findFirst().orElse(null);
    }

    private User user(Req r) {
        User u = caller(r);
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    private User byPhone(String phone) {
        return data.users.stream().filter(u -> u.phoneNumber.equals(phone)).findFirst().orElse(null);
    }

    private User existing(String phone) {
        User u = byPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        return u;
    }

    private Deposit deposit(User u) {
        if (u.deposit == null) {
            u.deposit = new Deposit();
            u.deposit.pmaId = u.deposit.pmaUserId = Integer.parseInt(u.userId);
            u.deposit.createTime = fmt(now());
        }
        return u.deposit;
    }

    private Session session(String pamId) {
        return data.sessions.stream().filter(s -> s.pamId.equals(pamId)).findFirst()
                .orElseThrow(() -> new Fail(500, "场次不存在"));
    }

    private static String key(Session s, Car car) {
        return car == null ? s.pamId : s.pamId + "/" + car.carId;
    }

    private int ownPrice(User caller, String key) {
        if (caller == null) return 0;
        return orders.stream().filter(o -> o.userId.equals(caller.userId) && o.key.equals(key))
                .mapToInt(o -> o.offerPrice).findFirst().orElse(0);
    }

    private void emit(String messageId, JsonObject content) {
        JsonObject frame = new JsonObject();
        frame.addProperty("messageId", messageId);
        frame.add("content", content);
        outbox.add(frame.toString());
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = HttpIo.envelope(200, "操作成功");
        o.add("data", data);
        return o;
    }

    private <T> JsonObject page(List<T> all, Req r, Function<T, JsonElement> toJson) {
        int size = number(r.p("pageSize"), 10);
        int no = number(r.params.containsKey("pageNum") ? r.p("pageNum") : r.p("pageNo"), 1);
        JsonArray rows = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(no * size, all.size()); i++) rows.add(toJson.apply(all.get(i)));
        JsonObject o = HttpIo.envelope(200, "查询成功");
        o.addProperty("total", all.size());
        o.add("rows", rows);
        return o;
    }

    private static int number(String text, int fallback) {
        return text.matches("\\d{1,6}") && !text.matches("0+") ? Integer.parseInt(text) : fallback;
    }

    private JsonObject info(User u) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.remove("deposit");
        return o;
    }

    private String url(String key) {
        return key == null || key.startsWith("http") ? key : base + "files/" + key;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** stubs/server/data.json, or the file named by the system property vehicleauction.data. */
    private static Path dataFile() {
        String named = System.getProperty("vehicleauction.data");
        if (named != null) return Paths.get(named);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/data.json");
            if (Files.exists(p)) return p;
        }
        throw new IllegalStateException("stubs/server/data.json not found from " + Paths.get("").toAbsolutePath());
    }
}
