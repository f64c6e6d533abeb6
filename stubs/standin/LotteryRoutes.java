package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the lottery's server (https://lottery.example:8301/lottery/..., the base URL of
 * unnamed.HttpLotteryServer): the prize guide, draws, tokens, coupons, the rule pages, the cash config,
 * withdrawals and their records, and phone codes, answered from the data it holds. Each answer is
 * the server's envelope {code, data, msg}; code 200 is success.
 */
public final class LotteryRoutes {
    public static final String BASE = "https://lottery.example:8301/lottery/";

    /** Users who asked for the guide before: they are old users. */
    public final Set<String> knownUsers = new HashSet<>();
    public final List<String> winners = new ArrayList<>(Arrays.asList("138****1234 抽中 5 元", "159****8888 抽中 0.3 元"));
    public final List<Map<String, Object>> coupons = new ArrayList<>();
    public final List<Map<String, Object>> records = new ArrayList<>();
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** Draws each user has had; DRAWS_PER_DAY are allowed. */
    public final Map<String, Integer> draws = new LinkedHashMap<>();
    public static final int DRAWS_PER_DAY = 3;
    /** The amounts one may withdraw (quota ids 1, 2, 3). */
    private static final float[] AMOUNTS = {0.3f, 5f, 50f};
    public float balance = 12.5f;
    /** The payout account's phone; a checked code moves the account to its phone. */
    public String accountPhone = "13812345678";
    private int tokens;

    public LotteryRoutes() {
        for (int i = 1; i <= 3; i++) {
            coupon(i, i * 5f, i == 3 ? 1 : 0);
        }
    }

    /** Adds a coupon worth money (status 0: usable, 1: used) to the user's coupons. */
    private Map<String, Object> coupon(int id, float money, int status) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("id", id);
        coupon.put("money", money);
        coupon.put("brandLogo", "");
        coupon.put("name", "满" + (int) (money * 10) + "减" + (int) money + "元券");
        coupon.put("expireTime", "2027-01-0" + id);
        coupon.put("expireMillis", 0L);
        coupon.put("status", status);
        coupon.put("redeemUrl", "http://lottery.example:8301/redeem/" + id);
        coupons.add(coupon);
        return coupon;
    }

    /** One route for each path of the lottery server, all answered from this data. */
    public List<Route> routes() {
        List<Route> list = new ArrayList<>();
        for (String name : new String[]{"guide", "token", "coupons", "protocols", "cash/config", "withdraw", "records", "code/send", "code/verify", "draw"}) {
            list.add(new Endpoint(this, name));
        }
        return list;
    }

    /** One path of the lottery server; {@link #lottery} is the data all of them share. */
    public static final class Endpoint extends Route {
        public final LotteryRoutes lottery;
        private final String name;

        Endpoint(LotteryRoutes lottery, String name) {
            super(BASE + name);
            this.lottery = lottery;
            this.name = name;
        }

        @Override
        protected String answer(String method, URI uri, String body) {
            return new Gson().toJson(lottery.answer(name, request(name, body)));
        }
    }

    /** The guide and the coupons come Base64-encoded (unnamed.Codec); the other requests as JSON. */
    private static JsonObject request(String path, String body) {
        if (path.equals("guide") || path.equals("coupons")) {
            body = new String(Base64.getDecoder().decode(body.trim()), StandardCharsets.UTF_8);
        }
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private synchronized Map<String, Object> answer(String path, JsonObject request) {
        String user = request.getAsJsonObject("header").get("chipId").getAsString();
        JsonElement body = request.get("body");
        JsonObject args = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        Map<String, Object> data = new LinkedHashMap<>();
        switch (path) {
            case "guide":
                data.put("boomUsers", winners);
                data.put("isNewUser", knownUsers.add(user));
                data.put("userTag", 0);
                data.put("readCount", 0);
                return ok(data);
            case "token":
                return ok("token-" + user + "-" + (++tokens));
            case "coupons":
                return ok(page(coupons, args.get("page").getAsInt(), args.get("pageSize").getAsInt(), "list", data));
            case "records":
                data.put("count", records.size());
                data.put("size", args.get("size").getAsInt());
                return ok(page(records, args.get("page").getAsInt(), args.get("size").getAsInt(), "list", data));
            case "protocols":
                List<Map<String, Object>> protocols = new ArrayList<>();
                for (String type : new String[]{"draw", "cash", "coupon"}) {
                    Map<String, Object> protocol = new LinkedHashMap<>();
                    protocol.put("id", type);
                    protocol.put("type", type);
                    protocol.put("url", "http://lottery.example:8301/rule/" + type + ".html");
                    protocols.add(protocol);
                }
                return ok(protocols);
            case "cash/config":
                return ok(cashConfig());
            case "withdraw":
                return withdraw(args);
            case "draw":
                int done = draws.getOrDefault(user, 0);
                if (done >= DRAWS_PER_DAY) {
                    return fail(403, "今日抽奖次数已用完");
                }
                draws.put(user, done + 1);
                return ok(coupon(coupons.size() + 1, 2f, 0));
            case "code/send":
                String phone = args.get("phone").getAsString();
                if (!phone.matches("1\\d{10}")) {
                    return fail(400, "手机号格式错误");
                }
                codes.put(phone, String.valueOf(100000 + Math.abs(phone.hashCode()) % 900000));
                return ok(null);
            default: // code/verify
                String code = codes.get(args.get("phone").getAsString());
                if (code == null || !code.equals(args.get("code").getAsString())) {
                    return fail(400, "验证码错误");
                }
                accountPhone = args.get("phone").getAsString();
                return ok(null);
        }
    }

    private Map<String, Object> cashConfig() {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("accountId", 1);
        account.put("fullName", "张三");
        account.put("phone", accountPhone);
        account.put("balance", balance);
        account.put("payType", 1);
        List<Map<String, Object>> quotas = new ArrayList<>();
        for (int i = 0; i < AMOUNTS.length; i++) {
            Map<String, Object> quota = new LinkedHashMap<>();
            quota.put("id", i + 1);
            quota.put("amount", AMOUNTS[i]);
            quota.put("status", AMOUNTS[i] <= balance ? 0 : 1);
            quotas.add(quota);
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("account", Arrays.asList(account));
        config.put("config", quotas);
        config.put("cashTypes", Arrays.asList(1, 2));
        return config;
    }

    /** A withdrawal of an open quota within the balance becomes a record that is being paid out. */
    private Map<String, Object> withdraw(JsonObject args) {
        int quotaId = args.get("quotaId").getAsInt();
        if (args.get("accountId").getAsInt() != 1 || quotaId < 1 || quotaId > AMOUNTS.length) {
            return fail(400, "提现信息有误");
        }
        float amount = AMOUNTS[quotaId - 1];
        if (amount > balance) {
            return fail(400, "余额不足");
        }
        balance -= amount;
        return ok(addRecord(amount, args.get("payType").getAsInt()));
    }

    /** Adds a withdrawal that is being paid out to the user's records. */
    public Map<String, Object> addRecord(float amount, int payType) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", records.size() + 1);
        record.put("orderId", "order" + (records.size() + 1));
        record.put("MerchantOrderId", "m" + (records.size() + 1));
        record.put("fullName", "张三");
        record.put("account", accountPhone);
        record.put("payType", payType);
        record.put("amount", amount);
        record.put("arrivalAmount", amount);
        record.put("status", 0);
        record.put("cashTime", "2026-12-15 10:00:00");
        record.put("processTime", "");
        record.put("endTime", "");
        record.put("tax", 0f);
        records.add(record);
        return record;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int page, int size, String key, Map<String, Object> data) {
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        data.put(key, new ArrayList<>(all.subList(from, to)));
        data.put("hasNext", to < all.size());
        data.put("page", page);
        return data;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", 200);
        envelope.put("data", data);
        envelope.put("msg", "ok");
        return envelope;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("data", null);
        envelope.put("msg", msg);
        return envelope;
    }
}
