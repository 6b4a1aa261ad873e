// Part of the stand-in for the app's backend (see BackendServer): the /Api/ and /GateWay/ endpoints, each computed from the state.
package backend;

import backend.Store.Deposit;
import backend.Store.Match;
import backend.Store.Odd;
import backend.Store.OldBet;
import backend.Store.Order;
import backend.Store.Slip;
import backend.Store.Txn;
import backend.Store.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static backend.Store.D;
import static backend.Store.DM;
import static backend.Store.DT;
import static backend.Store.STATUS_WORDS;
import static backend.Store.m;
import static backend.Store.money;
import static backend.Store.s;

/** The endpoints: one route table, each handler computing its reply from the request and the store. */
final class Api {
    interface Route {
        Map<String, Object> call(Req r);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Req {
        JsonObject body;
        User u;

        String s(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int i(String k) {
            return num(s(k), "参数 " + k + " 错误").intValue();
        }

        int i(String k, int dflt) {
            return s(k).isEmpty() ? dflt : i(k);
        }

        User user() {
            need(u != null, -1, "请先登录");
            return u;
        }
    }

    final Store st;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom rnd = new SecureRandom();
    final Map<String, Route> routes = new LinkedHashMap<>();

    Api(Store st) {
        this.st = st;
        routes.put("/Api/GetToken", this::getToken);
        routes.put("/Api/GetInitData", r -> ok("ok", initData()));
        routes.put("/Api/GetGameList", this::gameList);
        routes.put("/Api/GetCaptchaData", this::captcha);
        routes.put("/GateWay/GetCaptchaData", this::captcha);
        routes.put("/Api/RegByName", this::register);
        routes.put("/Api/LoginByName", this::loginByName);
        routes.put("/Api/LoginByMobile", this::loginByMobile);
        routes.put("/GateWay/LoginByMobile", this::loginByMobile);
        routes.put("/Api/LoginByFlash", r -> fail(1, "一键登录暂不可用，请使用验证码登录"));
        routes.put("/Api/ResetPassword", this::resetPassword);
        routes.put("/Api/ChangePassword", this::changePassword);
        routes.put("/Api/ChangeMobile", this::changeMobile);
        routes.put("/Api/ChangeBirthday", this::changeBirthday);
        routes.put("/Api/GetUserData", r -> ok("ok", st.userView(r.user())));
        routes.put("/Api/GetUserMessageList", this::messages);
        routes.put("/Api/GetUserTaskResponse", this::tasks);
        routes.put("/Api/GetIndexInfo", r -> index(r, r.i("gameType"), r.s("ids")));
        routes.put("/Api/GetIndexData", r -> index(r, 0, r.s("id")));
        routes.put("/Api/GetMatchList", this::matchList);
        routes.put("/Api/GetOddsData", this::oddsData);
        routes.put("/Api/UserCoinBet", r -> bet(r, true));
        routes.put("/Api/UserBet", r -> r.body.has("betData") ? bet(r, false) : oldBet(r));
        routes.put("/Api/GetUserBetOrder", this::betOrders);
        routes.put("/Api/GetUserBetList", this::betList);
        routes.put("/Api/GetUserBetInfo", this::betInfo);
        routes.put("/Api/GetUserBettingList", this::bettingList);
        routes.put("/Api/GetPayConfig", this::payConfig);
        routes.put("/Api/GetPayInfo", this::payConfig);
        routes.put("/Api/AddUserBankInfo", this::addCard);
        routes.put("/Api/UserDeposit", this::deposit);
        routes.put("/Api/UserRechargeQuery", this::rechargeQuery);
        routes.put("/Api/UserRecharge", this::recharge);
        routes.put("/Api/UserWithdraw", r -> withdraw(r, false));
        routes.put("/Api/UserWithdrawCommission", r -> withdraw(r, true));
        routes.put("/Api/GetUserTransactionList", this::transactions);
        routes.put("/Api/UserAgentApply", this::agentApply);
        routes.put("/Api/GetUserAgentData", this::agentData);
        routes.put("/Api/SignInCoin", this::signIn);
        routes.put("/Api/UserConvert", this::convert);
        routes.put("/Api/GetShopGoods", this::goods);
        routes.put("/Api/ExchangeShopGoods", this::exchange);
        routes.put("/Api/GetExchangeRecord", this::exchangeRecords);
        routes.put("/Api/GetDsUsersData", this::experts);
        routes.put("/Api/GetDsRecommendData", this::tips);
        routes.put("/Api/BuyDsRecommend", this::buyTip);
        routes.put("/Api/QueryDsRecommend", this::queryTip);
        routes.put("/Api/GetFindData", this::finds);
        routes.put("/Api/GetNewsList", this::news);
        routes.put("/Api/GetLeagueList", this::leagueList);
        routes.put("/Api/GetLeagueMatchList", this::leagueMatches);
        routes.put("/Api/GetLeagueTeamList", this::leagueTeams);
        routes.put("/Api/GetTeamPlayerList", this::teamPlayers);
        routes.put("/Api/GetTeamRankList", r -> ranking(t -> leagueHas(r.s("id"), t) || r.s("id").equals(s(t, "game"))));
        routes.put("/Api/GetGlobalTeamRanking", r -> ranking(t -> s(t, "game").equals(gameByType(r.i("gameType")))));
        routes.put("/Api/GetMatchBattleArray", this::battleArray);
        routes.put("/Api/GetMatchGameAnalysis", this::analysis);
        routes.put("/Api/GetMatchOdds", this::matchOdds);
        routes.put("/GateWay/GetIndexData", this::gateIndex);
        routes.put("/GateWay/GetMatchData", this::gateMatchData);
        routes.put("/GateWay/GetMatchSpecial", r -> series(r, true));
    }

    String call(String path, String body, String token) {
        Map<String, Object> out;
        Req r = new Req();
        synchronized (st) {
            try {
                Route route = routes.get(path);
                need(route != null, 404, "接口不存在");
                JsonElement e = body == null || body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body);
                need(e.isJsonObject(), 1, "请求格式错误");
                r.body = e.getAsJsonObject();
                JsonElement bi = r.body.get("basicInfo");
                if (bi != null && bi.isJsonPrimitive()) bi = new JsonParser().parse(bi.getAsString());
                if (bi != null && bi.isJsonObject()) r.u = st.users.get(Store.i(bi.getAsJsonObject(), "userId"));
                if (r.u != null && token != null && !token.isEmpty()) st.tokens.put(token, r.u.id);
                out = route.call(r);
            } catch (Fail f) {
                out = fail(f.code, f.getMessage());
            } catch (RuntimeException ex) {
                out = fail(1, "请求参数错误：" + ex.getMessage());
            }
        }
        st.log.accept("API " + path + " user=" + (r.u == null ? "-" : r.u.id) + " -> " + out.get("code") + " " + out.get("msg"));
        return gson.toJson(out);
    }

    static void need(boolean ok, int code, String msg) {
        if (!ok) throw new Fail(code, msg);
    }

    static BigDecimal num(String v, String msg) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            throw new Fail(1, msg);
        }
    }

    static Map<String, Object> ok(String msg, Object data) {
        return m("code", 0, "msg", msg, "data", data);
    }

    static Map<String, Object> ok(String msg, Object data, Object other) {
        Map<String, Object> r = ok(msg, data);
        r.put("other", other);
        return r;
    }

    static Map<String, Object> fail(int code, String msg) {
        return m("code", code, "msg", msg, "data", m());
    }

    static int[] range(String v) {
        String[] p = v.split("-");
        return new int[]{Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim())};
    }

    static boolean within(BigDecimal v, int[] r) {
        return v.compareTo(BigDecimal.valueOf(r[0])) >= 0 && v.compareTo(BigDecimal.valueOf(r[1])) <= 0;
    }

    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static List<JsonObject> list(JsonElement a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray()) r.add(e.getAsJsonObject());
        return r;
    }

    List<JsonObject> list(String key) {
        return list(st.data.get(key));
    }

    static String day(int offset, String time) {
        return LocalDate.now().plusDays(offset) + " " + (time.length() == 5 ? time + ":00" : time);
    }

    // ---- bootstrap ----

    Map<String, Object> getToken(Req r) {
        String token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        st.tokens.put(token, 0);
        return ok("ok", m("token", token));
    }

    String payLimit(int channel) {
        for (JsonObject c : list("payChannels")) if (c.get("id").getAsInt() == channel) return s(c, "min") + "-" + s(c, "max");
        return "0-0";
    }

    Map<String, Object> initData() {
        String b = st.base, ver = s(st.init, "upgradeVersion");
        JsonObject lp = st.init.getAsJsonObject("launchPic");
        Map<String, Object> d = m("weiXinPayLimit", payLimit(1), "aliPayLimit", payLimit(2), "unionPayLimit", payLimit(3),
                "indexUrl", b + "/page/index?from=h5", "androidUrl", b + "/download/app-" + ver + ".apk",
                "upgradeUrl", b + "/download/app-" + ver + ".apk", "newsDownLoadUrl", b + "/download/news.apk",
                "newsDownLoadImg", st.url("/img/download.png"), "recommend", b + "/page/recommend?from=app",
                "playRules", b + "/page/playRules?from=app", "activity", b + "/page/activity?from=app",
                "about", b + "/page/about?from=app", "agent", b + "/page/agent?from=app",
                "agentDetail", b + "/page/agentDetail?from=app", "customerService", b + "/page/customerService");
        for (Map.Entry<String, JsonElement> e : st.init.entrySet()) d.put(e.getKey(), e.getValue());
        if (lp != null) d.put("launchPic", m("id", s(lp, "id"), "picUrl", st.url(s(lp, "picUrl")), "name", s(lp, "name"),
                "targetType", s(lp, "targetType"), "targetUrl", s(lp, "targetUrl")));
        return d;
    }

    Map<String, Object> gameList(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject g : st.games.values())
            out.add(m("id", s(g, "id"), "name", s(g, "name"), "icon", st.url(s(g, "icon")), "type", "", "status", ""));
        return ok("ok", out);
    }

    String gameByType(int type) {
        for (JsonObject g : st.games.values()) if (g.get("gameType").getAsInt() == type) return s(g, "id");
        return "";
    }

    // ---- account ----

    static void checkMobile(String mobile) {
        need(mobile.matches("1\\d{10}"), 1, "请输入正确的手机号");
    }

    Map<String, Object> captcha(Req r) {
        String mobile = r.s("mobile");
        int type = r.i("smsType");
        checkMobile(mobile);
        User u = type == 1 ? st.byMobile(mobile) : st.byName(mobile);
        if (type == 0) need(u == null, 1, "该手机号已注册");
        else if (type == 1) need(u != null, 1, "该手机号未注册");
        else if (type == 2) need(r.user() != null && u == null, 1, "该手机号已被使用");
        else throw new Fail(1, "短信类型错误");
        String code = String.format("%06d", rnd.nextInt(1000000));
        st.sms.put(mobile + "/" + type, new Object[]{code, System.currentTimeMillis() + 1000L * st.rules.get("smsTtlSeconds").getAsInt()});
        st.log.accept("SMS " + mobile + " " + type + " " + code);
        return ok("验证码已发送", m());
    }

    void checkSms(String mobile, int type, String code) {
        need(!code.isEmpty(), 1, "请输入验证码");
        Object[] c = st.sms.get(mobile + "/" + type);
        need(c != null, 1, "请先获取验证码");
        if ((Long) c[1] < System.currentTimeMillis()) {
            st.sms.remove(mobile + "/" + type);
            throw new Fail(1, "验证码已过期，请重新获取");
        }
        need(c[0].equals(code), 1, "验证码错误");
        st.sms.remove(mobile + "/" + type);
    }

    Map<String, Object> register(Req r) {
        String mobile = r.s("mobile"), pwd = r.s("password"), invite = r.s("inviteCode");
        checkMobile(mobile);
        need(!pwd.isEmpty(), 1, "请输入密码");
        need(pwd.equals(r.s("confirmPassword")), 1, "两次输入的密码不一致");
        need(st.byName(mobile) == null, 1, "该手机号已注册");
        User parent = invite.isEmpty() ? null : st.byInvite(invite);
        need(invite.isEmpty() || parent != null, 1, "邀请码不存在");
        checkSms(mobile, 0, r.s("captcha"));
        return ok("注册成功", m("id", st.newUser(mobile, pwd, parent).id));
    }

    Map<String, Object> loginByName(Req r) {
        User u = st.byName(r.s("name"));
        need(u != null, 1, "账号不存在");
        need(u.pwd.equals(r.s("password")), 1, "密码错误");
        return ok("登录成功", st.userView(u));
    }

    Map<String, Object> loginByMobile(Req r) {
        String mobile = r.s("mobile");
        checkMobile(mobile);
        User u = st.byMobile(mobile);
        need(u != null, 1, "该手机号未注册");
        checkSms(mobile, 1, r.s("captcha"));
        return ok("登录成功", st.userView(u));
    }

    Map<String, Object> resetPassword(Req r) {
        String mobile = r.s("mobile"), pwd = r.s("password");
        checkMobile(mobile);
        User u = st.byMobile(mobile);
        need(u != null, 1, "该手机号未注册");
        need(!pwd.isEmpty(), 1, "请输入新密码");
        checkSms(mobile, 1, r.s("captcha"));
        u.pwd = pwd;
        return ok("密码重置成功，请使用新密码登录", m());
    }

    Map<String, Object> changePassword(Req r) {
        User u = r.user();
        String pwd = r.s("password");
        need(u.pwd.equals(r.s("oldPassword")), 1, "原密码错误");
        need(!pwd.isEmpty(), 1, "请输入新密码");
        need(pwd.equals(r.s("confirmPassword")), 1, "两次输入的密码不一致");
        need(!pwd.equals(u.pwd), 1, "新密码不能与原密码相同");
        u.pwd = pwd;
        return ok("密码修改成功", m());
    }

    Map<String, Object> changeMobile(Req r) {
        User u = r.user();
        String mobile = r.s("mobile");
        checkMobile(mobile);
        need(u.pwd.equals(r.s("password")), 1, "登录密码错误");
        need(st.byName(mobile) == null, 1, "该手机号已被使用");
        checkSms(mobile, 2, r.s("captcha"));
        if (u.name.equals(u.mobile)) u.name = mobile;
        u.mobile = mobile;
        return ok("手机号修改成功", m("mobile", mobile));
    }

    Map<String, Object> changeBirthday(Req r) {
        User u = r.user();
        LocalDate d;
        try {
            d = LocalDate.parse(r.s("birthday"));
        } catch (RuntimeException e) {
            throw new Fail(1, "生日格式错误");
        }
        need(d.isBefore(st.today), 1, "生日必须早于今天");
        u.birthday = d.toString();
        return ok("生日修改成功", m("birthday", u.birthday));
    }

    Map<String, Object> messages(Req r) {
        List<Map<String, Object>> out = new ArrayList<>(r.user().msgs);
        Collections.reverse(out);
        return ok("ok", out);
    }

    BigDecimal stakedToday(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : st.orders) if (o.user == u && o.at.toLocalDate().equals(st.today)) sum = sum.add(o.money);
        return sum;
    }

    Map<String, Object> tasks(Req r) {
        User u = r.user();
        List<Object> out = new ArrayList<>();
        for (JsonObject t : list("tasks")) {
            String finish = "signIn".equals(s(t, "kind")) ? (st.today.equals(u.signDate) ? "1" : "0") : money(stakedToday(u));
            List<Object> info = new ArrayList<>();
            info.add(m("finish", finish, "total", s(t, "total"), "state", "0"));
            out.add(m("name", s(t, "name"), "info", info));
        }
        return ok("ok", out);
    }

    // ---- matches and odds ----

    List<Object> rows(List<Match> ms) {
        List<Object> out = new ArrayList<>();
        for (Match m : ms) out.add(st.row(m));
        return out;
    }

    boolean loginFits(Req r, JsonObject a) {
        int t = a.get("loginType").getAsInt();
        return t == 1 || (t == 2) == (r.u != null);
    }

    List<Object> banners(String at, boolean intType) {
        List<Object> out = new ArrayList<>();
        for (JsonObject b : list("banners")) {
            if (!b.getAsJsonArray("at").toString().contains("\"" + at + "\"")) continue;
            int type = b.get("type").getAsInt();
            out.add(m("name", s(b, "name"), "picUrl", st.url(s(b, "pic")), "targetType", intType ? (Object) type : String.valueOf(type),
                    "targetAndroid", type == 1 ? st.url(s(b, "target")) : s(b, "target")));
        }
        return out;
    }

    List<Object> activities(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject a : list("activities"))
            if (loginFits(r, a)) out.add(m("picUrl", st.url(s(a, "pic")), "targetType", a.get("type").getAsInt(),
                    "targetUrl", st.url(s(a, "target")), "positionType", s(a, "position"), "loginType", a.get("loginType").getAsInt()));
        return out;
    }

    // gameType 1 today, 2 not finished, 3 finished; 0 is the parlay list of /Api/GetIndexData.
    Map<String, Object> index(Req r, int type, String ids) {
        Set<String> games = new HashSet<>();
        for (String id : ids.split(",")) if (!id.trim().isEmpty()) games.add(id.trim());
        Predicate<Match> p = m -> (games.isEmpty() || games.contains(m.game)) && (type == 3) == "2".equals(m.status)
                && (type != 1 || m.at.toLocalDate().equals(st.today)) && (type != 0 || m.pass != 1);
        List<Object> notices = new ArrayList<>();
        for (JsonObject n : list("notices"))
            notices.add(m("title", s(n, "title"), "content", s(n, "content"), "postDate", day(n.get("day").getAsInt(), "09:00")));
        return ok("ok", m("gameMatchGuessList", rows(st.matchList(p, type == 3)), "pictureList", banners("index", false),
                "noticeList", notices, "activityList", activities(r)));
    }

    Map<String, Object> matchList(Req r) {
        String league = r.s("matchId");
        return ok("ok", m("gameMatchGuessList", rows(st.matchList(m -> m.league.equals(league), false)),
                "pictureList", new ArrayList<>(), "noticeList", new ArrayList<>(), "activityList", new ArrayList<>()));
    }

    Match match(String id) {
        Match m = st.matches.get(id);
        need(m != null, 1, "赛事不存在");
        return m;
    }

    Map<String, Object> oddsData(Req r) {
        Match m = match(r.s("id"));
        Map<String, Object> out = ok("ok", st.tabs(m), st.other(m));
        out.put("id", m.id);
        return out;
    }

    // ---- bets ----

    Map<String, Object> bet(Req r, boolean coins) {
        User u = r.user();
        JsonElement bdEl = r.body.get("betData");
        need(bdEl != null && bdEl.isJsonArray() && bdEl.getAsJsonArray().size() > 0, 1, "请选择投注项");
        JsonArray bd = bdEl.getAsJsonArray();
        int pass = r.i("passType");
        need(pass == 1 || pass == 2, 1, "投注类型错误");
        need(pass == 2 || bd.size() == 1, 1, "单关每次只能投注一项");
        String game = r.s("id");
        Order o = new Order();
        o.user = u;
        o.passType = pass;
        o.coins = coins;
        o.money = BigDecimal.ZERO;
        int[] lim = range(st.rule(pass == 1 ? "single" : "pass"));
        for (JsonElement el : bd) {
            Req e = new Req();
            e.body = el.getAsJsonObject();
            JsonElement legsEl = e.body.get("betDetail");
            need(legsEl != null && legsEl.isJsonArray(), 1, "请选择投注项");
            JsonArray legs = legsEl.getAsJsonArray();
            need(pass == 1 ? legs.size() == 1 : legs.size() >= 2, 1, pass == 1 ? "单关只能选择一个投注项" : "串关至少选择两场比赛");
            need(legs.size() <= 10, 1, "串关最多选择10场比赛");
            BigDecimal stake = num(e.s("money"), "投注金额格式错误");
            need(within(stake, lim), 1, (pass == 1 ? "单注金额" : "串关每注金额") + "需在" + lim[0] + "-" + lim[1] + "之间");
            need(!coins || stake.stripTrailingZeros().scale() <= 0, 1, "金币投注金额须为整数");
            Slip s = new Slip();
            s.order = o;
            s.money = stake;
            s.playType = e.s("playType").isEmpty() ? (pass == 1 ? "单关" : legs.size() + "串1") : e.s("playType");
            float product = 1; // a combination's odds as the app computes and shows them: the float product, rounded half up to 2 places
            Set<Match> seen = new HashSet<>();
            for (JsonElement le : legs) {
                Req leg = new Req();
                leg.body = le.getAsJsonObject();
                Odd d = st.odds.get(leg.s("oddsId"));
                need(d != null, 1, "投注项不存在");
                if (game.isEmpty()) game = d.mk.m.game;
                need(d.mk.m.game.equals(game), 1, "串关只能选择同一游戏的比赛");
                need(seen.add(d.mk.m), 1, "同一场比赛只能选择一个投注项");
                need(Store.isOpen(d), 1, st.teamName(d.mk.m.a) + " vs " + st.teamName(d.mk.m.b) + " " + d.mk.title + " 已封盘");
                need(pass == 1 || d.mk.m.pass != 1, 1, "该比赛只支持单关");
                need(pass == 2 || d.mk.m.pass != 2, 1, "该比赛只支持串关");
                need(num(leg.s("odds"), "赔率格式错误").compareTo(new BigDecimal(d.odds)) == 0, 1, "赔率已变化，当前赔率 " + d.odds + "，请重新确认");
                s.legs.add(d);
                s.legOdds.add(d.odds);
                product *= Float.parseFloat(d.odds);
            }
            s.potential = stake.multiply(new BigDecimal(product).setScale(2, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
            o.money = o.money.add(stake);
            o.slips.add(s);
        }
        int[] sum = range(st.rule("passSum"));
        need(pass == 1 || within(o.money, sum), 1, "串关总金额需在" + sum[0] + "-" + sum[1] + "之间");
        if (coins) need(BigDecimal.valueOf(u.coin).compareTo(o.money) >= 0, -3, "金币不足");
        else need(u.balance.compareTo(o.money) >= 0, -3, "余额不足");
        o.id = ++st.seq;
        o.game = game;
        o.batch = st.nextId("TZ");
        for (Slip s : o.slips) s.id = ++st.seq;
        if (coins) st.coins(u, -o.money.longValue(), "竞猜投注");
        else u.balance = u.balance.subtract(o.money);
        st.orders.add(o);
        u.exp += o.money.intValue();
        if (u.parent != null) {
            BigDecimal c = o.money.multiply(new BigDecimal(st.rule("commissionRate"))).setScale(2, RoundingMode.HALF_UP);
            u.parent.commission = u.parent.commission.add(c);
            u.parent.commissionTotal = u.parent.commissionTotal.add(c);
            u.parent.promos.add(m("date", o.at.format(DT), "money", money(c), "name", Store.mask(u.mobile)));
        }
        return ok("投注成功", st.orderView(o), m("userBanlce", coins ? String.valueOf(u.coin) : money(u.balance)));
    }

    Map<String, Object> oldBet(Req r) {
        User u = r.user();
        Odd d = st.odds.get(r.s("id"));
        need(d != null, 1, "投注项不存在");
        need(Store.isOpen(d), 1, "该投注项已封盘");
        need(num(r.s("odds"), "赔率格式错误").compareTo(new BigDecimal(d.odds)) == 0, 1, "赔率已变化，当前赔率 " + d.odds);
        BigDecimal stake = num(r.s("money"), "请输入正确的投注金额");
        int[] lim = range(s(st.init, "bettingRange"));
        need(stake.stripTrailingZeros().scale() <= 0 && within(stake, lim), 1, "投注金额需在" + lim[0] + "-" + lim[1] + "之间");
        need(u.diamond >= stake.longValue(), -3, "T钻不足");
        OldBet b = new OldBet();
        b.user = u;
        b.odd = d;
        b.odds = d.odds;
        b.money = stake.longValue();
        u.diamond -= b.money;
        u.exp += (int) b.money;
        st.oldBets.add(b);
        return ok("投注成功", m("ttDiamond", String.valueOf(u.diamond)));
    }

    boolean inWindow(LocalDateTime at, int dayType) {
        LocalDate d = at.toLocalDate(), t = st.today;
        switch (dayType) {
            case 1: return d.equals(t);
            case 2: return d.equals(t.minusDays(1));
            case 3: return !d.isBefore(t.with(DayOfWeek.MONDAY));
            case 4: return !d.isBefore(t.withDayOfMonth(1));
            default: return true;
        }
    }

    static List<Object> byDay(List<Map<String, Object>> items) {
        Map<String, List<Object>> g = new LinkedHashMap<>();
        for (Map<String, Object> i : items) g.computeIfAbsent(((String) i.get("date")).substring(0, 10), k -> new ArrayList<>()).add(i);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : g.entrySet()) out.add(m("date", e.getKey(), "list", e.getValue()));
        return out;
    }

    Map<String, Object> betOrders(Req r) {
        User u = r.user();
        int type = r.i("type"), dayType = r.i("dayType", 0);
        List<Map<String, Object>> items = new ArrayList<>();
        BigDecimal staked = BigDecimal.ZERO, profit = BigDecimal.ZERO;
        for (int k = st.orders.size() - 1; k >= 0; k--) {
            Order o = st.orders.get(k);
            if (o.user != u || st.settled(o) != (type == 2) || (type == 2 && !inWindow(o.at, dayType))) continue;
            items.add(st.orderView(o));
            staked = staked.add(o.money);
            profit = profit.add(st.potential(o).subtract(o.money));
        }
        return ok("ok", byDay(items), m("betMoney", money(staked), "profitLossMoney", money(profit)));
    }

    Order order(User u, int id) {
        for (Order o : st.orders) if (o.id == id && o.user == u) return o;
        throw new Fail(1, "订单不存在");
    }

    Map<String, Object> betList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Slip s : order(r.user(), r.i("id")).slips) out.add(st.slipView(s));
        return ok("ok", out);
    }

    Map<String, Object> betInfo(Req r) {
        User u = r.user();
        int id = r.i("id");
        for (Order o : st.orders) for (Slip s : o.slips) if (s.id == id && o.user == u) return ok("ok", st.slipView(s));
        throw new Fail(1, "注单不存在");
    }

    Map<String, Object> bettingList(Req r) {
        User u = r.user();
        List<Object> open = new ArrayList<>(), done = new ArrayList<>();
        for (int k = st.oldBets.size() - 1; k >= 0; k--) {
            OldBet b = st.oldBets.get(k);
            if (b.user != u) continue;
            Match m = b.odd.mk.m;
            (b.state == 1 ? open : done).add(m("betDate", b.at.format(DT), "betDiamond", String.valueOf(b.money), "betName", b.odd.name,
                    "betOdds", b.odds, "betTitel", b.odd.mk.title, "state", b.state, "teamNameA", st.teamName(m.a),
                    "teamNameB", st.teamName(m.b), "winDiamond", String.valueOf(b.win), "winStatus", b.win > 0 ? 1 : 0));
        }
        return ok("ok", m("unliquidated", open, "liquidated", page(done, r.i("pageNum", 1), r.i("pageSize", 10))));
    }

    // ---- wallet ----

    JsonObject channel(int id) {
        for (JsonObject c : list("payChannels")) if (c.get("id").getAsInt() == id) return c;
        throw new Fail(1, "支付方式不存在");
    }

    Map<String, Object> payConfig(Req r) {
        User u = r.user();
        List<Object> chans = new ArrayList<>();
        for (JsonObject c : list("payChannels"))
            chans.add(m("id", c.get("id").getAsInt(), "name", s(c, "name"), "icon", st.url(s(c, "icon")),
                    "isActivity", c.get("isActivity").getAsInt(), "activityDesc", s(c, "activityDesc"),
                    "isQuota", c.get("isQuota").getAsInt(), "payLimit", payLimit(c.get("id").getAsInt()), "quotaDesc", s(c, "quota")));
        return ok("ok", m("realityName", u.realName, "balance", money(u.balance), "withdrawMoney", money(u.balance),
                "payChannels", chans, "bankInfos", u.cards, "weiXinPayLimit", payLimit(1), "aliPayLimit", payLimit(2),
                "unionPayLimit", payLimit(3)));
    }

    Map<String, Object> addCard(Req r) {
        User u = r.user();
        String bank = r.s("bankName"), num = r.s("bankNum").replace(" ", ""), idCard = r.s("idCardNumber"), name = r.s("realityName");
        need(!bank.isEmpty(), 1, "请选择开户银行");
        need(num.matches("\\d{12,19}"), 1, "请输入正确的银行卡号");
        // A later card of a user with a real name comes without the ID number (CommitCardActivity hides it).
        need(idCard.isEmpty() && !u.realName.isEmpty() || idCard.matches("\\d{17}[\\dXx]|\\d{15}"), 1, "请输入正确的身份证号");
        if (u.realName.isEmpty()) {
            need(!name.isEmpty(), 1, "请输入真实姓名");
            u.realName = name;
            u.idCard = idCard;
        } else {
            need(idCard.isEmpty() || idCard.equalsIgnoreCase(u.idCard), 1, "身份证号与实名信息不一致");
        }
        for (Map<String, Object> c : u.cards) need(!num.equals(c.get("bankNum")), 1, "该银行卡已绑定");
        Map<String, Object> card = m("id", ++st.seq, "bankName", bank, "bankNum", num);
        u.cards.add(card);
        return ok("绑定成功", card);
    }

    Map<String, Object> deposit(Req r) {
        User u = r.user();
        JsonObject c = channel(r.i("payChannelId"));
        need(!u.cards.isEmpty(), -5, "请先绑定真实姓名和银行卡");
        BigDecimal money = num(r.s("money"), "请输入正确的充值金额");
        need(money.signum() > 0 && money.scale() <= 2, 1, "请输入正确的充值金额");
        int[] lim = range(payLimit(c.get("id").getAsInt()));
        need(within(money, lim), 1, s(c, "name") + "单笔充值金额需在" + lim[0] + "-" + lim[1] + "之间");
        if (c.get("isQuota").getAsInt() == 1) {
            boolean listed = false;
            for (String q : s(c, "quota").split(",")) listed |= num(q, "").compareTo(money) == 0;
            need(listed, 1, "请选择固定充值金额：" + s(c, "quota"));
        }
        Deposit d = newDeposit(u, money, s(c, "name"), 0);
        st.txn(u, 1, st.rule("ckName"), money, s(c, "name"), "未支付");
        return ok("订单已创建", m("orderId", d.orderId, "url", st.base + "/pay/" + d.orderId));
    }

    Deposit newDeposit(User u, BigDecimal money, String channel, int autoConvert) {
        Deposit d = new Deposit();
        d.orderId = st.nextId("CZ");
        d.user = u;
        d.money = money;
        d.channel = channel;
        d.autoConvert = autoConvert;
        st.deposits.put(d.orderId, d);
        return d;
    }

    Map<String, Object> rechargeQuery(Req r) {
        Deposit d = st.deposits.get(r.s("orderId"));
        need(d != null && (r.u == null || d.user == r.u), 1, "订单不存在");
        d.clickState = r.i("userClickState", 0);
        return ok("未支付", m("orderId", d.orderId, "result", "2"));
    }

    Map<String, Object> recharge(Req r) {
        User u = r.user();
        int type = r.i("payType");
        String[] sw = {"weiXinPaySwitch", "aliPaySwitch", "unionPaySwitch"};
        need(type >= 1 && type <= 3 && st.init.get(sw[type - 1]).getAsInt() == 1, 1, "该支付方式暂不可用");
        BigDecimal money = num(r.s("money"), "请输入正确的充值金额");
        int[] lim = range(payLimit(type));
        need(money.stripTrailingZeros().scale() <= 0 && within(money, lim), 1, "充值金额需在" + lim[0] + "-" + lim[1] + "之间");
        Deposit d = newDeposit(u, money, s(channel(type), "name"), r.i("autoConvert", 0));
        st.txn(u, 1, st.rule("ckName"), money, d.channel, "未支付");
        return ok("订单已创建", m("orderId", d.orderId, "url", st.base + "/pay/" + d.orderId));
    }

    Map<String, Object> withdraw(Req r, boolean commission) {
        User u = r.user();
        need(!commission || u.isAgent == 1, 1, "您还不是代理");
        Map<String, Object> card = null;
        for (Map<String, Object> c : u.cards) if (c.get("id").equals(r.i("id"))) card = c;
        need(card != null, 1, "请选择提款银行卡");
        BigDecimal money = num(r.s("money"), "请输入正确的提款金额");
        need(money.signum() > 0 && money.stripTrailingZeros().scale() <= 2, 1, "请输入正确的提款金额");
        int[] lim = range(st.rule("withdraw"));
        need(within(money, lim), 1, "提款金额需在" + lim[0] + "-" + lim[1] + "之间");
        String bankNum = (String) card.get("bankNum"), payType = card.get("bankName") + "(" + bankNum.substring(bankNum.length() - 4) + ")";
        if (commission) {
            need(money.compareTo(u.commission) <= 0, 1, "可提佣金不足");
            u.commission = u.commission.subtract(money);
            u.commissionOut.add(m("date", LocalDateTime.now().format(DT), "money", money(money), "transactionId", st.nextId("YJ"), "result", "处理中"));
        } else {
            need(money.compareTo(u.balance) <= 0, 1, "余额不足");
            u.balance = u.balance.subtract(money);
            st.txn(u, 2, st.rule("tkName"), money, payType, "处理中");
        }
        st.message(u, commission ? "佣金提取申请已提交" : "提款申请已提交", "提取 " + money(money) + " 元至 " + payType + "，处理中。");
        return ok(commission ? "佣金提取申请已提交" : "提款申请已提交",
                m("balance", money(u.balance), "agentCommissionMoney", money(u.commission)));
    }

    Map<String, Object> transactions(Req r) {
        User u = r.user();
        int type = r.i("type");
        List<Map<String, Object>> items = new ArrayList<>();
        List<Txn> src = type == 11 ? u.coinLog : u.txns;
        for (int k = src.size() - 1; k >= 0; k--) {
            Txn t = src.get(k);
            if (type == 11) items.add(m("name", t.name, "coinChange", t.money.toPlainString(), "date", t.at.format(DT), "coin", t.after));
            else if (type == 0 || t.type == type) items.add(m("name", t.name, "money", money(t.money), "transactionId", t.id,
                    "date", t.at.format(DT), "payType", t.payType, "result", t.result));
        }
        return ok("ok", byDay(page(items, r.i("pageNum", 1), r.i("pageSize", 1000))));
    }

    // ---- agent ----

    Map<String, Object> agentApply(Req r) {
        User u = r.user();
        need(!r.s("qq").isEmpty(), 1, "请输入QQ号");
        need(!r.s("memo").isEmpty(), 1, "请输入推广说明");
        need(u.isAgent != 1, 1, "您已经是代理");
        need(u.isAgent != 2, 1, "您已提交过代理申请，请等待审核");
        u.isAgent = 2;
        u.agentApply = r.body;
        return ok("申请已提交，请等待审核", m("isAgent", 2));
    }

    Map<String, Object> agentData(Req r) {
        User u = r.user();
        BigDecimal cost = BigDecimal.ZERO;
        for (Order o : st.orders) if (o.user.parent == u) cost = cost.add(o.money);
        List<Object> promos = new ArrayList<>(u.promos), outs = new ArrayList<>(u.commissionOut);
        Collections.reverse(promos);
        Collections.reverse(outs);
        return ok("ok", m("agentCostMoneyTotal", money(cost), "agentCommissionMoney", money(u.commission),
                "agentCommissionMoneyTotal", money(u.commissionTotal), "inviteCode", u.invite, "withdrawList", outs, "promotionList", promos));
    }

    // ---- coins, shop, experts ----

    Map<String, Object> signIn(Req r) {
        User u = r.user();
        need(!st.today.equals(u.signDate), 1, "今日已签到");
        u.signDays = st.today.minusDays(1).equals(u.signDate) ? u.signDays + 1 : 1;
        u.signDate = st.today;
        JsonArray coins = st.rules.getAsJsonArray("signInCoins");
        long c = coins.get(Math.min(u.signDays, coins.size()) - 1).getAsLong();
        st.coins(u, c, "每日签到");
        u.exp += 10;
        return ok("签到成功", m("changeCoin", String.valueOf(c), "signDays", u.signDays, "coin", String.valueOf(u.coin)));
    }

    Map<String, Object> convert(Req r) {
        User u = r.user();
        int n = r.i("ttCoin");
        need(n > 0, 1, "请输入兑换的金币数量");
        need(n <= u.coin, 1, "金币不足");
        long add = new BigDecimal(s(st.init, "tCoinConvertRatio")).multiply(BigDecimal.valueOf(n)).longValue();
        st.coins(u, -n, "兑换T钻");
        u.diamond += add;
        return ok("兑换成功，获得" + add + "T钻", m("ttCoin", String.valueOf(u.coin), "ttDiamond", String.valueOf(u.diamond)));
    }

    Map<String, Object> goods(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject g : list("goods"))
            out.add(m("id", g.get("id").getAsInt(), "name", s(g, "name"), "pic", st.url(s(g, "pic")), "coin", s(g, "coin"), "type", s(g, "type")));
        return ok("ok", out);
    }

    Map<String, Object> exchange(Req r) {
        User u = r.user();
        JsonObject g = null;
        for (JsonObject x : list("goods")) if (x.get("id").getAsInt() == r.i("id")) g = x;
        need(g != null, 1, "商品不存在");
        checkMobile(r.s("mobile"));
        need(!"1".equals(s(g, "type")) || !r.s("name").isEmpty() && !r.s("address").isEmpty(), 1, "请填写收货人和收货地址");
        long price = g.get("coin").getAsLong();
        need(u.coin >= price, 1, "金币不足");
        st.coins(u, -price, "兑换" + s(g, "name"));
        u.exchanges.add(m("state", "0", "shopName", s(g, "name"), "date", LocalDateTime.now().format(DT), "coin", String.valueOf(price),
                "name", r.s("name"), "mobile", r.s("mobile"), "address", r.s("address")));
        return ok("兑换成功", m("userCoin", String.valueOf(u.coin)));
    }

    Map<String, Object> exchangeRecords(Req r) {
        List<Object> out = new ArrayList<>(r.user().exchanges);
        Collections.reverse(out);
        return ok("ok", page(out, r.i("pageNum", 1), r.i("pageSize", 10)));
    }

    JsonObject expert(int id) {
        for (JsonObject e : list("experts")) if (e.get("id").getAsInt() == id) return e;
        return new JsonObject();
    }

    Map<String, Object> experts(Req r) {
        List<Object> ec = new ArrayList<>(), pe = new ArrayList<>();
        for (JsonObject e : list("experts"))
            ("ec".equals(s(e, "kind")) ? ec : pe).add(m("id", e.get("id").getAsInt(), "name", s(e, "name"),
                    "headImgUrl", st.url("/img/expert" + s(e, "id") + ".png"), "dsDescription", s(e, "desc")));
        return ok("ok", m("ecUserList", ec, "peUserList", pe));
    }

    List<Map<String, Object>> tipDetail(JsonObject t) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (t.has("detail")) {
            for (JsonObject d : list(t.get("detail")))
                out.add(m("teamNameA", s(d, "teamNameA"), "teamNameB", s(d, "teamNameB"), "teamScoreA", s(d, "scoreA"),
                        "teamScoreB", s(d, "scoreB"), "teamDate", day(d.get("day").getAsInt(), s(d, "time")).substring(0, 16),
                        "gameMatchInfo", s(d, "league") + "-" + s(d, "betTitle"), "betTitle", s(d, "betTitle"),
                        "oddsName", s(d, "oddsName"), "result", s(d, "result")));
            return out;
        }
        for (JsonElement id : t.getAsJsonArray("odds")) {
            Odd d = st.odds.get(id.getAsString());
            Match m = d.mk.m;
            boolean done = "2".equals(m.status);
            out.add(m("teamNameA", st.teamName(m.a), "teamNameB", st.teamName(m.b), "teamScoreA", done ? "" + m.sa : "",
                    "teamScoreB", done ? "" + m.sb : "", "teamDate", m.at.format(DM), "gameMatchInfo",
                    s(st.leagues.get(m.league), "name") + "-BO" + m.bo, "betTitle", d.mk.title, "oddsName", d.name,
                    "result", done ? ("1".equals(d.win) ? "1" : "2") : "0"));
        }
        return out;
    }

    String stopDate(List<Map<String, Object>> detail) {
        String min = null;
        for (Map<String, Object> d : detail) {
            String v = (String) d.get("teamDate");
            if (min == null || v.compareTo(min) < 0) min = v;
        }
        return min + ":00";
    }

    String isBuy(JsonObject t, User u, String stop) {
        if (u != null && u.tips.contains(t.get("id").getAsInt())) return "1";
        return t.get("coin").getAsLong() == 0 || LocalDateTime.parse(stop, DT).isBefore(LocalDateTime.now()) ? "2" : "0";
    }

    JsonObject tip(int id) {
        for (JsonObject t : list("tips")) if (t.get("id").getAsInt() == id) return t;
        throw new Fail(1, "推荐不存在");
    }

    Map<String, Object> tipView(JsonObject t, User u) {
        JsonObject e = expert(t.get("expert").getAsInt());
        List<Map<String, Object>> detail = tipDetail(t);
        String stop = stopDate(detail), buy = isBuy(t, u, stop);
        boolean won = true;
        for (Map<String, Object> d : detail) won &= "1".equals(d.get("result"));
        int id = t.get("id").getAsInt();
        return m("recommendId", id, "userImg", st.url("/img/expert" + s(e, "id") + ".png"), "userName", s(e, "name"),
                "userDsDescription", s(e, "desc"), "recommendTitle", s(t, "title"),
                "buyNum", String.valueOf(t.get("buyNum").getAsInt() + st.tipSales.getOrDefault(id, 0)), "playTypes", s(t, "playTypes"),
                "winRate", s(e, "winRate"), "winState", won ? "1" : "0", "isBuy", buy, "coin", s(t, "coin"), "stopDate", stop,
                "recommendContent", "0".equals(buy) ? "" : s(t, "content"), "dsRecommendDetail", detail);
    }

    Map<String, Object> tips(Req r) {
        String type = r.s("type");
        if (type.equals("3")) r.user();
        List<Object> out = new ArrayList<>();
        for (JsonObject t : list("tips")) {
            String kind = s(expert(t.get("expert").getAsInt()), "kind");
            boolean take = r.body.has("userId") ? t.get("expert").getAsInt() == r.i("userId")
                    : type.equals("1") ? "ec".equals(kind) : type.equals("2") ? "pe".equals(kind)
                    : type.equals("3") && r.u.tips.contains(t.get("id").getAsInt());
            if (take) out.add(tipView(t, r.u));
        }
        JsonObject b = st.data.getAsJsonObject("dsBanner");
        return ok("ok", out, m("dsRecommendPic", st.url(s(b, "pic")), "dsRecommendUrl", st.url(s(b, "url")),
                "dsRecommendTitle", s(b, "title"), "dsRecommendTarget", s(b, "target")));
    }

    Map<String, Object> buyTip(Req r) {
        User u = r.user();
        JsonObject t = tip(r.i("id"));
        int id = t.get("id").getAsInt();
        need(!u.tips.contains(id), 1, "您已购买该推荐");
        need("0".equals(isBuy(t, u, stopDate(tipDetail(t)))), 1, "该推荐无需购买");
        long price = t.get("coin").getAsLong();
        need(u.coin >= price, 1, "金币不足");
        st.coins(u, -price, "购买推荐");
        u.tips.add(id);
        st.tipSales.merge(id, 1, Integer::sum);
        return ok("购买成功", m("coin", String.valueOf(u.coin)));
    }

    Map<String, Object> queryTip(Req r) {
        JsonObject t = tip(r.i("id"));
        List<Map<String, Object>> detail = tipDetail(t);
        need(!"0".equals(isBuy(t, r.u, stopDate(detail))), 1, "请先购买该推荐");
        return ok("ok", m("dsRecommendDetail", detail, "recommendContent", s(t, "content")));
    }

    Map<String, Object> finds(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject f : list("finds")) {
            int type = f.get("type").getAsInt();
            out.add(m("picUrl", st.url(s(f, "pic")), "title", s(f, "title"), "postDate", day(f.get("day").getAsInt(), "10:00"),
                    "stopDate", day(f.get("stop").getAsInt(), "23:59:59"), "closeToast", s(f, "toast"), "targetType", type,
                    "targetAndroid", type == 1 ? st.url(s(f, "target")) : s(f, "target")));
        }
        return ok("ok", out);
    }

    // ---- e-sports information ----

    List<JsonObject> newsOf(String game) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : list("news")) if (s(n, "game").equals(game)) out.add(n);
        out.sort(Comparator.comparingInt((JsonObject n) -> n.get("day").getAsInt()).reversed());
        return out;
    }

    Map<String, Object> newsItem(JsonObject n) {
        List<Object> pics = new ArrayList<>();
        for (int k = 1; k <= Store.i(n, "pics"); k++) pics.add(m("path", st.url("/img/news" + s(n, "id") + "_" + k + ".png")));
        return m("id", s(n, "id"), "newsType", n.get("type").getAsInt(), "title", s(n, "title"), "desc", s(n, "desc"),
                "thumbnail", st.url("/img/news" + s(n, "id") + ".png"), "click", s(n, "click"),
                "postDate", day(n.get("day").getAsInt(), "08:00"), "content", st.base + "/page/news?id=" + s(n, "id"), "newsAtlasList", pics);
    }

    Map<String, Object> leagueView(JsonObject l) {
        return m("id", s(l, "id"), "name", s(l, "name"), "icon", st.url("/img/league" + s(l, "id") + ".png"),
                "startDate", day(l.get("from").getAsInt(), "00:00"), "endDate", day(l.get("to").getAsInt(), "23:59:59"));
    }

    Map<String, Object> news(Req r) {
        String game = r.s("id");
        int pageNum = r.i("pageNum", 1);
        List<Object> items = new ArrayList<>();
        for (JsonObject n : page(newsOf(game), pageNum, r.i("pageSize", 10))) items.add(newsItem(n));
        Object hot = m("id", "", "name", "", "icon", "", "startDate", "", "endDate", "");
        for (JsonObject l : st.leagues.values())
            if (s(l, "game").equals(game) && l.get("from").getAsInt() <= 0 && l.get("to").getAsInt() >= 0) hot = leagueView(l);
        return ok("ok", m("activePictureArr", banners("news", true), "hotMatchSpecial", hot, "newsArr", items,
                "activityList", pageNum == 1 ? activities(r) : new ArrayList<>()));
    }

    List<JsonObject> leaguesIn(YearMonth ym, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.leagues.values()) {
            LocalDate from = st.today.plusDays(l.get("from").getAsInt()), to = st.today.plusDays(l.get("to").getAsInt());
            if (p.test(l) && !from.isAfter(ym.atEndOfMonth()) && !to.isBefore(ym.atDay(1))) out.add(l);
        }
        return out;
    }

    static YearMonth month(String v) {
        try {
            return YearMonth.parse(v.length() > 7 ? v.substring(0, 7) : v);
        } catch (RuntimeException e) {
            return YearMonth.now();
        }
    }

    Map<String, Object> leagueList(Req r) {
        String game = r.s("id");
        YearMonth mid = month(r.s("date"));
        List<Object> dates = new ArrayList<>(), data = new ArrayList<>();
        for (int k = -1; k <= 1; k++) {
            YearMonth ym = mid.plusMonths(k);
            List<Object> ls = new ArrayList<>();
            for (JsonObject l : leaguesIn(ym, l -> s(l, "game").equals(game))) ls.add(leagueView(l));
            dates.add(ym.toString());
            data.add(ls);
        }
        return ok("ok", m("dateArr", dates, "dataArr", data));
    }

    Map<String, Object> leagueMatches(Req r) {
        String id = r.s("id");
        List<Object> out = new ArrayList<>();
        for (Match m : st.matchList(x -> x.league.equals(id), false)) {
            Map<String, Object> a = st.team(m.a), b = st.team(m.b);
            a.put("score", String.valueOf(m.sa));
            b.put("score", String.valueOf(m.sb));
            out.add(m("beginTime", m.at.format(DM), "gameId", m.id, "status", STATUS_WORDS[Integer.parseInt(m.status)], "bo", String.valueOf(m.bo),
                    "teamA", a, "teamB", b));
        }
        return ok("ok", out);
    }

    boolean leagueHas(String league, JsonObject team) {
        JsonObject l = st.leagues.get(league);
        return l != null && l.getAsJsonArray("teams").toString().contains("\"" + s(team, "id") + "\"");
    }

    Map<String, Object> leagueTeams(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject t : st.teams.values()) if (leagueHas(r.s("id"), t)) out.add(st.team(s(t, "id")));
        return ok("ok", out);
    }

    List<Object> players(String team) {
        JsonObject t = st.teams.get(team);
        JsonArray pos = st.games.get(s(t, "game")).getAsJsonArray("positions"), ps = t.getAsJsonArray("players");
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < ps.size(); k++)
            out.add(m("icon", st.url("/img/player.png"), "name", ps.get(k).getAsString(), "position", pos.get(k).getAsString()));
        return out;
    }

    Map<String, Object> side(Match m, boolean a) {
        Map<String, Object> t = st.team(a ? m.a : m.b);
        t.put("score", String.valueOf(a ? m.sa : m.sb));
        return t;
    }

    Map<String, Object> teamPlayers(Req r) {
        String id = r.s("id");
        need(st.teams.containsKey(id), 1, "战队不存在");
        List<Object> games = new ArrayList<>();
        for (Match m : st.matchList(x -> x.a.equals(id) || x.b.equals(id), true)) {
            JsonObject l = st.leagues.get(m.league);
            games.add(m("matchName", s(l, "name"), "matchStage", s(l, "stage"), "beginTime", m.at.format(DM),
                    "gameStatus", STATUS_WORDS[Integer.parseInt(m.status)], "bo", String.valueOf(m.bo), "teamA", side(m, true), "teamB", side(m, false)));
        }
        return ok("ok", m("matchPlayerArr", players(id), "matchGameArr", games));
    }

    Map<String, Object> ranking(Predicate<JsonObject> p) {
        List<JsonObject> ts = new ArrayList<>();
        for (JsonObject t : st.teams.values()) if (p.test(t)) ts.add(t);
        ts.sort(Comparator.comparingInt((JsonObject t) -> t.get("points").getAsInt()).reversed());
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < ts.size(); k++)
            out.add(m("rank", k + 1, "teamName", s(ts.get(k), "name"), "points", s(ts.get(k), "points"),
                    "flags", st.url("/img/team" + s(ts.get(k), "id") + ".png")));
        return ok("ok", out);
    }

    Map<String, Object> battleArray(Req r) {
        Match m = match(r.s("gameId"));
        return ok("ok", m("teamA", m("name", st.teamName(m.a), "player", players(m.a)), "teamB", m("name", st.teamName(m.b), "player", players(m.b))));
    }

    // Win probability from ranking points; natural/restraining teams from the finished matches of the data.
    Map<String, Object> analysis(Req r) {
        Match m = match(r.s("gameId"));
        List<Object> history = new ArrayList<>();
        for (Match h : st.matchList(x -> x != m && "2".equals(x.status) && new HashSet<>(Arrays.asList(x.a, x.b)).equals(new HashSet<>(Arrays.asList(m.a, m.b))), true))
            history.add(m("beginTime", h.at.format(DT), "matchName", s(st.leagues.get(h.league), "name"), "teamA", side(h, true), "teamB", side(h, false)));
        BigDecimal pa = new BigDecimal(s(st.teams.get(m.a), "points")), pb = new BigDecimal(s(st.teams.get(m.b), "points"));
        BigDecimal wa = pa.multiply(BigDecimal.valueOf(100)).divide(pa.add(pb), 1, RoundingMode.HALF_UP);
        Map<String, Object> nat = new LinkedHashMap<>();
        for (String t : new String[]{m.a, m.b}) {
            String beat = "暂无", lost = "暂无";
            for (Match h : st.matchList(x -> "2".equals(x.status) && (x.a.equals(t) || x.b.equals(t)), false)) {
                boolean tIsA = h.a.equals(t), tWon = tIsA == (h.sa > h.sb);
                if (tWon) beat = st.teamName(tIsA ? h.b : h.a);
                else lost = st.teamName(tIsA ? h.b : h.a);
            }
            nat.put(t, m("naturalTeam", beat, "restrainTeam", lost));
        }
        return ok("ok", m("historicalConfrontation", history, "historicalWinProbability",
                m(m.a, wa.toPlainString(), m.b, BigDecimal.valueOf(100).subtract(wa).toPlainString()), "naturalRestraint", nat));
    }

    Map<String, Object> matchOdds(Req r) {
        String game = r.s("id");
        List<Object> out = new ArrayList<>();
        List<Match> all = st.matchList(x -> x.game.equals(game) && !"2".equals(x.status), false);
        all.addAll(st.matchList(x -> x.game.equals(game) && "2".equals(x.status), true));
        for (Match m : page(all, r.i("pageNum", 1), r.i("pageSize", 10))) {
            List<Object> odd = new ArrayList<>(), live = new ArrayList<>();
            for (Store.Market mk : m.markets) {
                List<Object> os = new ArrayList<>();
                for (Odd d : mk.odds)
                    os.add(m("id", Integer.parseInt(d.id), "odds", d.odds, "oddsName", d.name, "oddsStatus", Store.oddsStatus(d)));
                odd.add(m("betTitle", mk.title, "odd", os));
            }
            if ("1".equals(m.status)) live.add(m("h5Name", "直播", "h5Url", st.base + "/page/live?id=" + m.id));
            out.add(m("gameId", m.id, "matchName", s(st.leagues.get(m.league), "name"), "beginTime", m.at.format(DT),
                    "bo", String.valueOf(m.bo), "gameStatus", m.status, "teamA", st.team(m.a), "teamB", st.team(m.b),
                    "liveUrl", live, "oddData", odd));
        }
        return ok("ok", out);
    }

    // ---- /GateWay ----

    Map<String, Object> gateIndex(Req r) {
        String game = gameByType(r.i("gameType"));
        List<Object> ms = new ArrayList<>(), ns = new ArrayList<>(), pics = new ArrayList<>();
        for (Match m : st.matchList(x -> x.game.equals(game) && !x.at.toLocalDate().isBefore(st.today.minusDays(2)), false)) {
            List<Object> opp = new ArrayList<>();
            for (boolean a : new boolean[]{true, false})
                opp.add(m("teamName", st.teamName(a ? m.a : m.b), "teamIcon", st.url("/img/team" + (a ? m.a : m.b) + ".png"),
                        "teamScore", String.valueOf(a ? m.sa : m.sb)));
            ms.add(m("seriesName", s(st.leagues.get(m.league), "name"), "status", STATUS_WORDS[Integer.parseInt(m.status)], "opponents", opp));
        }
        for (JsonObject n : page(newsOf(game), r.i("pageNum", 1), r.i("pageSize", 10))) {
            Map<String, Object> v = newsItem(n);
            ns.add(m("title", v.get("title"), "click", v.get("click"), "postDate", v.get("postDate"), "thumbnail", v.get("thumbnail"),
                    "content", v.get("content")));
        }
        for (Object b : banners("gate", true)) pics.add(b);
        return ok("ok", m("activePictureArr", pics, "matchArr", ms, "newsArr", ns));
    }

    Map<String, Object> gateMatchData(Req r) {
        if (!"match".equals(r.s("type"))) return series(r, false);
        String game = gameByType(r.i("gameType")), date = r.s("date");
        List<Object> out = new ArrayList<>();
        for (Match m : st.matchList(x -> x.game.equals(game) && x.at.format(D).equals(date), false)) {
            JsonObject l = st.leagues.get(m.league);
            List<Object> opp = new ArrayList<>();
            for (boolean a : new boolean[]{true, false}) {
                String t = a ? m.a : m.b;
                opp.add(m("teamName", st.teamName(t), "teamIcon", st.url("/img/team" + t + ".png"), "teamScore", String.valueOf(a ? m.sa : m.sb),
                        "teamId", t, "teamFullName", st.teamName(t)));
            }
            int winner = "2".equals(m.status) ? Integer.parseInt(m.sa > m.sb ? m.a : m.b) : 0;
            out.add(m("leagueIcon", st.url("/img/league" + m.league + ".png"), "matchDate", m.at.format(DT), "seriesSlug", "league-" + m.league,
                    "seriesName", s(l, "stage"), "opponents", opp, "matchBo", m.bo, "seriesId", Integer.parseInt(m.league),
                    "leagueName", s(l, "name"), "winnerId", winner, "leagueId", Integer.parseInt(m.league), "leagueSlug", "league-" + m.league,
                    "matchId", Long.parseLong(m.id), "status", STATUS_WORDS[Integer.parseInt(m.status)]));
        }
        return out.isEmpty() ? fail(-2, "暂无数据") : ok("ok", out);
    }

    // gameType 11 of /GateWay/GetMatchSpecial: the featured leagues of every game.
    Map<String, Object> series(Req r, boolean special) {
        String game = gameByType(r.i("gameType"));
        List<Object> out = new ArrayList<>();
        for (JsonObject l : leaguesIn(month(r.s("date")), l -> special ? l.has("special") : s(l, "game").equals(game))) {
            Map<String, Object> v = leagueView(l);
            v.remove("id");
            out.add(v);
        }
        return out.isEmpty() ? fail(-2, "暂无数据") : ok("ok", out);
    }
}
