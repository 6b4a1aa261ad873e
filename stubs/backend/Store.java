// Part of the stand-in for the app's backend (see BackendServer): its state in memory and the data it loads from data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/** The loaded data file and the per-instance state, with the JSON views that several endpoints share. */
final class Store {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DM = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final String[] STATUS_WORDS = {"未开始", "进行中", "已结束"};

    static final class Match {
        String id, game, league, a, b, status;
        LocalDateTime at;
        int bo, roll, pass, sa, sb;
        final List<Market> markets = new ArrayList<>();
    }

    static final class Market {
        String id, tab, title;
        Match m;
        final List<Odd> odds = new ArrayList<>();
    }

    static final class Odd {
        String id, name, odds, status, win = "";
        Market mk;
    }

    static final class User {
        int id, isAgent, signDays, exp;
        String name, mobile, pwd, invite, birthday = "2000-01-01", realName = "", idCard = "";
        User parent;
        BigDecimal balance, commission = BigDecimal.ZERO, commissionTotal = BigDecimal.ZERO;
        long coin, diamond;
        LocalDate signDate;
        JsonObject agentApply;
        final List<Map<String, Object>> cards = new ArrayList<>(), msgs = new ArrayList<>(), exchanges = new ArrayList<>(),
                promos = new ArrayList<>(), commissionOut = new ArrayList<>();
        final List<Txn> txns = new ArrayList<>();
        final List<Txn> coinLog = new ArrayList<>();
        final Set<Integer> tips = new HashSet<>();
    }

    static final class Txn {
        int type;
        String name, id, payType, result, after;
        BigDecimal money;
        LocalDateTime at = LocalDateTime.now();
    }

    static final class Order {
        int id, passType;
        String batch, game;
        boolean coins;
        User user;
        BigDecimal money;
        LocalDateTime at = LocalDateTime.now();
        final List<Slip> slips = new ArrayList<>();
    }

    static final class Slip {
        int id, state = 1;
        String playType;
        BigDecimal money, potential, win = BigDecimal.ZERO;
        Order order;
        final List<Odd> legs = new ArrayList<>();
        final List<String> legOdds = new ArrayList<>();
    }

    static final class OldBet {
        User user;
        Odd odd;
        String odds;
        long money, win;
        int state = 1;
        LocalDateTime at = LocalDateTime.now();
    }

    static final class Deposit {
        String orderId, channel;
        User user;
        BigDecimal money;
        int clickState, autoConvert;
        LocalDateTime at = LocalDateTime.now();
    }

    final JsonObject data, init, rules;
    final LocalDate today = LocalDate.now();
    final Consumer<String> log;
    String base = "";
    final Map<String, JsonObject> games = new LinkedHashMap<>(), teams = new LinkedHashMap<>(), leagues = new LinkedHashMap<>();
    final Map<String, Match> matches = new LinkedHashMap<>();
    final Map<String, Odd> odds = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Object[]> sms = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<OldBet> oldBets = new ArrayList<>();
    final Map<String, Deposit> deposits = new LinkedHashMap<>();
    final Map<Integer, Integer> tipSales = new HashMap<>();
    int seq = 1000, userSeq = 10000;

    Store(JsonObject data, Consumer<String> log) {
        this.data = data;
        this.log = log;
        init = data.getAsJsonObject("init");
        rules = data.getAsJsonObject("rules");
        for (JsonElement e : data.getAsJsonArray("games")) games.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("teams")) teams.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("leagues")) leagues.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("matches")) {
            JsonObject o = e.getAsJsonObject();
            Match m = new Match();
            m.id = s(o, "id");
            m.league = s(o, "league");
            m.game = s(leagues.get(m.league), "game");
            m.a = s(o, "a");
            m.b = s(o, "b");
            m.status = s(o, "status");
            m.at = today.plusDays(o.get("day").getAsInt()).atTime(LocalTime.parse(s(o, "time")));
            m.bo = i(o, "bo");
            m.roll = i(o, "roll");
            m.pass = o.has("pass") ? i(o, "pass") : 3; // 1 single only, 2 parlay only, 3 both
            if (o.has("score")) {
                m.sa = o.getAsJsonArray("score").get(0).getAsInt();
                m.sb = o.getAsJsonArray("score").get(1).getAsInt();
            }
            JsonArray tpl = games.get(m.game).getAsJsonArray("markets"), od = o.getAsJsonArray("odds");
            JsonObject ost = o.getAsJsonObject("ost");
            for (int k = 0; k < od.size(); k++) {
                JsonObject t = tpl.get(k).getAsJsonObject();
                Market mk = new Market();
                mk.m = m;
                mk.id = m.id + k;
                mk.tab = s(t, "tab");
                mk.title = s(t, "title");
                for (int side = 0; side < 2; side++) {
                    Odd d = new Odd();
                    d.mk = mk;
                    d.id = m.id + k + (side + 1);
                    d.name = t.getAsJsonArray("names").get(side).getAsString()
                            .replace("{A}", teamName(m.a)).replace("{B}", teamName(m.b));
                    d.odds = od.get(k).getAsJsonArray().get(side).getAsString();
                    d.status = ost != null && ost.has("" + k) ? s(ost, "" + k) : "1";
                    mk.odds.add(d);
                    odds.put(d.id, d);
                }
                m.markets.add(mk);
            }
            if ("2".equals(m.status)) settleOdds(m, o.getAsJsonArray("wins"));
            matches.put(m.id, m);
        }
    }

    static String s(JsonElement o, String k) {
        JsonElement e = o == null ? null : o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        try {
            return o.has(k) ? o.get(k).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    String url(String p) {
        return p == null || p.isEmpty() ? "" : p.startsWith("/") ? base + p : p;
    }

    String teamName(String id) {
        return s(teams.get(id), "name");
    }

    Map<String, Object> team(String id) {
        return m("id", id, "name", teamName(id), "icon", url("/img/team" + id + ".png"));
    }

    String rule(String key) {
        return rules.get(key).getAsString();
    }

    static boolean isOpen(Odd d) {
        return !"2".equals(d.mk.m.status) && "1".equals(d.status);
    }

    static String oddsStatus(Odd d) {
        return "2".equals(d.mk.m.status) ? "0" : d.status;
    }

    // Winning side per market: the data's "wins" where given, else the side with the higher score.
    void settleOdds(Match m, JsonArray wins) {
        for (int k = 0; k < m.markets.size(); k++) {
            int w = wins != null && k < wins.size() ? wins.get(k).getAsInt() : m.sa >= m.sb ? 0 : 1;
            for (int side = 0; side < 2; side++) m.markets.get(k).odds.get(side).win = side == w ? "1" : "0";
        }
    }

    User byName(String name) {
        for (User u : users.values()) if (u.name.equals(name) || u.mobile.equals(name)) return u;
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    User byInvite(String code) {
        for (User u : users.values()) if (u.invite.equals(code)) return u;
        return null;
    }

    String nextId(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
    }

    void txn(User u, int type, String name, BigDecimal money, String payType, String result) {
        Txn t = new Txn();
        t.type = type;
        t.name = name;
        t.money = money;
        t.payType = payType;
        t.result = result;
        t.id = nextId("T");
        u.txns.add(t);
    }

    void coins(User u, long change, String label) {
        u.coin += change;
        Txn t = new Txn();
        t.name = (change >= 0 ? "1;" : "2;") + label;
        t.money = BigDecimal.valueOf(Math.abs(change));
        t.after = String.valueOf(u.coin);
        u.coinLog.add(t);
    }

    void message(User u, String title, String content) {
        u.msgs.add(m("title", title, "postDate", LocalDateTime.now().format(DT), "content", content));
    }

    User newUser(String mobile, String pwd, User parent) {
        User u = new User();
        u.id = ++userSeq;
        u.name = u.mobile = mobile;
        u.pwd = pwd;
        u.invite = "8" + u.id;
        u.parent = parent;
        u.balance = BigDecimal.ZERO;
        users.put(u.id, u);
        BigDecimal bonus = new BigDecimal(rule("regBalance"));
        if (bonus.signum() > 0) {
            u.balance = bonus;
            txn(u, 3, rule("regBonusName"), bonus, "系统", "已到账");
        }
        long coin = rules.get("regCoin").getAsLong();
        if (coin > 0) coins(u, coin, "注册赠送");
        message(u, "欢迎加入", "注册成功，已赠送彩金 " + money(bonus) + " 元和 " + coin + " 金币。");
        if (parent != null) {
            parent.promos.add(m("date", LocalDateTime.now().format(DT), "money", "0.00", "name", mask(mobile)));
            message(parent, "新用户加入", "用户 " + mask(mobile) + " 使用您的邀请码注册。");
        }
        return u;
    }

    static String mask(String mobile) {
        return mobile.length() > 7 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    int[] levels() {
        JsonArray a = rules.getAsJsonArray("levels");
        int[] r = new int[a.size()];
        for (int k = 0; k < r.length; k++) r[k] = a.get(k).getAsInt();
        return r;
    }

    Map<String, Object> userView(User u) {
        int[] lv = levels();
        int level = 0;
        while (level < lv.length && u.exp >= lv[level]) level++;
        Map<String, Object> card = u.cards.isEmpty() ? m("bankName", "", "bankNum", "") : u.cards.get(0);
        return m("id", u.id, "name", u.name, "nickName", u.name, "realityName", u.realName, "mobile", u.mobile,
                "headImg", url("/img/head.png"), "balance", money(u.balance), "coin", String.valueOf(u.coin),
                "ttDiamond", String.valueOf(u.diamond), "bankName", card.get("bankName"), "bankNum", card.get("bankNum"),
                "birthday", u.birthday, "isAgent", u.isAgent, "level", level, "levelDesc", base + "/page/level?from=app",
                "exp", u.exp, "nextLevel", Math.min(level + 1, lv.length), "nextExp", lv[Math.min(level, lv.length - 1)],
                "signIn", today.equals(u.signDate), "signDays", u.signDays, "inviteCode", u.invite,
                "bettingMoneySingleRange", rule("single"), "bettingMoneyPassRange", rule("pass"),
                "bettingMoneyPassSumRange", rule("passSum"));
    }

    int betCount(Match m) {
        int n = 0;
        for (Order o : orders) for (Slip s : o.slips) for (Odd d : s.legs) if (d.mk.m == m) n++;
        for (OldBet b : oldBets) if (b.odd.mk.m == m) n++;
        return n;
    }

    Map<String, Object> row(Match m) {
        Market mk = m.markets.get(0);
        Odd a = mk.odds.get(0), b = mk.odds.get(1);
        JsonObject g = games.get(m.game);
        return m("id", m.id, "eventId", m.game, "matchId", m.league, "matchName", s(leagues.get(m.league), "name"),
                "icon", url(s(g, "icon")), "teamNameA", teamName(m.a), "teamNameB", teamName(m.b),
                "teamIconA", url("/img/team" + m.a + ".png"), "teamIconB", url("/img/team" + m.b + ".png"),
                "teamScoreA", String.valueOf(m.sa), "teamScoreB", String.valueOf(m.sb), "bo", String.valueOf(m.bo),
                "betCount", betCount(m), "date", m.at.format(DT), "datePick", m.at.format(D), "betTitle", mk.title,
                "oddsNameA", a.name, "oddsNameB", b.name, "oddsA", a.odds, "oddsB", b.odds, "oddsIdA", a.id, "oddsIdB", b.id,
                "oddsStatusA", oddsStatus(a), "oddsStatusB", oddsStatus(b), "status", m.status, "winA", a.win, "winB", b.win,
                "isRoll", m.roll, "guessIsStringPass", m.pass);
    }

    Map<String, Object> other(Match m) {
        return m("eventId", m.game, "date", m.at.format(DT), "status", m.status, "teamScoreA", String.valueOf(m.sa),
                "teamScoreB", String.valueOf(m.sb), "liveUrl", "1".equals(m.status) ? base + "/page/live?id=" + m.id : "");
    }

    Map<String, Object> oddInfo(Odd d) {
        return m("oddsId", d.id, "oddsName", d.name, "odds", d.odds, "oddsStatus", oddsStatus(d),
                "oddsResult", "2".equals(d.mk.m.status) ? "1" : "0", "win", d.win, "isSelect", "0", "changeOdds", "");
    }

    List<Object> tabs(Match m) {
        Map<String, List<Object>> byTab = new LinkedHashMap<>();
        for (Market mk : m.markets) {
            List<Object> os = new ArrayList<>();
            for (Odd d : mk.odds) os.add(oddInfo(d));
            byTab.computeIfAbsent(mk.tab, k -> new ArrayList<>())
                    .add(m("betId", mk.id, "betTitle", mk.title, "guessIsStringPass", m.pass, "odds", os));
        }
        List<Object> r = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byTab.entrySet()) r.add(m("name", e.getKey(), "data", e.getValue()));
        return r;
    }

    List<Match> matchList(java.util.function.Predicate<Match> p, boolean newestFirst) {
        List<Match> r = new ArrayList<>();
        for (Match m : matches.values()) if (p.test(m)) r.add(m);
        Comparator<Match> c = Comparator.comparing(x -> x.at);
        r.sort(newestFirst ? c.reversed() : c);
        return r;
    }

    boolean settled(Order o) {
        for (Slip s : o.slips) if (s.state == 1) return false;
        return true;
    }

    BigDecimal potential(Order o) {
        BigDecimal r = BigDecimal.ZERO;
        for (Slip s : o.slips) r = r.add(s.state == 2 ? s.win : s.potential);
        return r;
    }

    Map<String, Object> orderView(Order o) {
        JsonObject g = games.get(o.game);
        return m("id", o.id, "icon", url(s(g, "icon")), "eventName", s(g, "name"), "sumNum", o.slips.size(),
                "batchNumber", o.batch, "date", o.at.format(DT), "passType", o.passType, "state", 1,
                "money", money(o.money), "winMoney", money(potential(o)));
    }

    Map<String, Object> slipView(Slip s) {
        JsonObject g = games.get(s.order.game);
        List<Object> detail = new ArrayList<>();
        for (int k = 0; k < s.legs.size(); k++) {
            Odd d = s.legs.get(k);
            Match m = d.mk.m;
            int result = "2".equals(m.status) ? ("1".equals(d.win) ? 1 : 2) : 0;
            detail.add(m("icon", url(s(g, "icon")), "betTitle", d.mk.title + "：" + d.name, "teamNameA", teamName(m.a),
                    "teamNameB", teamName(m.b), "date", m.at.format(DT), "odds", s.legOdds.get(k), "result", result));
        }
        return m("id", s.id, "state", s.state, "winMoney", money(s.state == 2 ? s.win : s.potential), "icon", url(s(g, "icon")),
                "name", s(g, "name"), "playType", s.playType, "money", money(s.money),
                "transactionId", s.order.batch + "-" + (s.order.slips.indexOf(s) + 1), "date", s.order.at.format(DT), "detail", detail);
    }

    // A slip is settled once every leg's match has finished; a won slip pays its potential into the wallet it was paid from.
    void settle(Match m) {
        for (Order o : orders) {
            boolean wasSettled = settled(o);
            for (Slip s : o.slips) {
                if (s.state != 1) continue;
                boolean done = true, won = true;
                for (Odd d : s.legs) {
                    done &= "2".equals(d.mk.m.status);
                    won &= "1".equals(d.win);
                }
                if (!done) continue;
                s.state = 2;
                s.win = won ? s.potential : BigDecimal.ZERO;
                if (won && o.coins) coins(o.user, s.win.setScale(0, RoundingMode.DOWN).longValue(), "竞猜派奖");
                else if (won) o.user.balance = o.user.balance.add(s.win);
            }
            if (!wasSettled && settled(o)) message(o.user, "注单已结算", "注单 " + o.batch + " 已结算，派奖 " + money(potential(o)) + "。");
        }
        for (OldBet b : oldBets) {
            if (b.state != 1 || b.odd.mk.m != m) continue;
            b.state = 2;
            b.win = "1".equals(b.odd.win) ? new BigDecimal(b.odds).multiply(BigDecimal.valueOf(b.money)).longValue() : 0;
            b.user.diamond += b.win;
        }
    }

    Map<String, Object> oddsPush(Match m, List<Object> changes) {
        List<Object> item = new ArrayList<>();
        item.add(m("gameId", m.id, "state", 0, "gameData", m("inData", m("other", other(m), "datas", tabs(m)),
                "outData", row(m), "changeData", changes)));
        return m("code", 0, "msg", "ok", "data", item);
    }
}
