// Stands in for the company's backend (the installment seller's salesman API), which cannot be had:
// the in-memory state, its seed data and the business rules behind every call of the app's API.
package stub.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** All state of the stand-in; every public operation is synchronized on this object. */
final class BackendData {

    /** A refusal: answered as status 0 with the message. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        ApiException(String msg) { super(msg); }
    }

    static final class Employee {
        final int id; final String userName, realName, sex, mobile, email; String password;
        Employee(int id, String userName, String password, String realName, String sex, String mobile, String email) {
            this.id = id; this.userName = userName; this.password = password;
            this.realName = realName; this.sex = sex; this.mobile = mobile; this.email = email;
        }
    }

    record Store(int orgId, String orgName, int employeeId) {}

    record Order(String apporderId, int employeeId, String productName, BigDecimal productPrice, BigDecimal firstPayMoney,
                 int rateMonth, BigDecimal monthPayMoney, int orderStatus, LocalDate payMoneyDate, LocalDate created) {}

    static final class Product {
        final String productId, productName, productPrice, typeCode; final int orgId; final LocalDateTime createDate; String state;
        Product(String productId, String productName, String productPrice, int orgId, String typeCode, String state, LocalDateTime createDate) {
            this.productId = productId; this.productName = productName; this.productPrice = productPrice;
            this.orgId = orgId; this.typeCode = typeCode; this.state = state; this.createDate = createDate;
        }
    }

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int PAGE_SIZE = 10;
    static final BigDecimal LATE_FEE_PER_DAY = new BigDecimal("0.005");   // 0.5% of the monthly payment per day overdue
    static final BigDecimal MONTHLY_FEE = new BigDecimal("0.005");        // installment fee per month on the financed amount
    static final Set<Integer> PASSED = Set.of(-4, -5, 1, 3), WAITING = Set.of(-1, -2, -3);

    // ---- seed data ------------------------------------------------------------------------------------------
    static final String[][] TYPES = {{"3C数码", "3C"}, {"家用电器", "HOME_ELECTRONICS"}, {"现金贷", "CASH_LOAN"},
            {"运营商现金贷", "CASH_LOAN_OPERATOR"}, {"驾照分期", "DRIVERS_LICENSE"}, {"房租分期", "RENT_OF_HOUSE"}, {"零元购", "ZERO_PURCHASE"}};

    static final Object[][] STORES = {{101, "城东店", 1}, {102, "城西店", 1}, {103, "城南店", 1}, {201, "城北店", 2}, {202, "高新店", 2}};

    /** apporderId, employee, product, price, first payment, months, status, created (days ago), payout (days ago, 0 = none). */
    static final Object[][] ORDERS = {
            {"1001", 1, "华为 Mate 60 Pro", "6999.00", "1400.00", 12, 2, 170, 0},
            {"1002", 1, "OPPO Reno 11", "2999.00", "600.00", 3, 3, 160, 155},
            {"1003", 1, "iPhone 15 128G", "5999.00", "1200.00", 12, 1, 150, 145},
            {"1004", 1, "小米电视 65寸", "3999.00", "800.00", 3, 3, 140, 135},
            {"1005", 1, "美的变频空调 1.5匹", "2899.00", "580.00", 6, 100, 130, 0},
            {"1006", 1, "海尔滚筒洗衣机", "2599.00", "520.00", 3, 3, 120, 115},
            {"1007", 1, "小额现金贷 5000元", "5000.00", "0.00", 6, 100, 110, 0},
            {"1008", 1, "联想小新 Pro 14", "4999.00", "1000.00", 6, 1, 100, 95},
            {"1009", 1, "C1驾照分期", "4800.00", "800.00", 12, -1, 90, 0},
            {"1010", 1, "移动合约现金贷 3000元", "3000.00", "0.00", 6, 2, 80, 0},
            {"1011", 1, "格力空调 KFR-35", "3299.00", "660.00", 6, 1, 72, 67},
            {"1012", 1, "公寓月租分期 12个月", "18000.00", "1500.00", 12, -2, 60, 0},
            {"1013", 1, "iPhone 15 128G", "5999.00", "1200.00", 12, -3, 50, 0},
            {"1014", 1, "零元购 小米手环8", "299.00", "0.00", 6, -4, 40, 0},
            {"1015", 1, "OPPO Reno 11", "2999.00", "600.00", 6, 100, 35, 0},
            {"1016", 1, "海尔滚筒洗衣机", "2599.00", "520.00", 6, -1, 30, 0},
            {"1017", 1, "华为 Mate 60 Pro", "6999.00", "1400.00", 12, -5, 25, 0},
            {"1018", 1, "小米电视 65寸", "3999.00", "800.00", 6, -3, 20, 0},
            {"1019", 1, "联想小新 Pro 14", "4999.00", "1000.00", 12, -4, 18, 0},
            {"1020", 1, "小额现金贷 5000元", "5000.00", "0.00", 12, 2, 15, 0},
            {"1021", 1, "C1驾照分期", "4800.00", "800.00", 6, -2, 12, 0},
            {"1022", 1, "格力空调 KFR-35", "3299.00", "660.00", 6, -5, 10, 0},
            {"1023", 1, "公寓月租分期 12个月", "18000.00", "1500.00", 12, -3, 7, 0},
            {"1024", 1, "iPhone 15 128G", "5999.00", "1200.00", 6, -4, 5, 0},
            {"1025", 1, "美的变频空调 1.5匹", "2899.00", "580.00", 6, -2, 4, 0},
            {"1026", 1, "OPPO Reno 11", "2999.00", "600.00", 12, -5, 3, 0},
            {"1027", 1, "零元购 小米手环8", "299.00", "0.00", 6, -1, 2, 0},
            {"2001", 2, "vivo X100", "3999.00", "800.00", 6, 1, 120, 110},
            {"2002", 2, "TCL 65寸电视", "3499.00", "700.00", 3, 3, 150, 140},
            {"2003", 2, "科目二驾照分期", "3600.00", "600.00", 6, -2, 20, 0},
            {"2004", 2, "vivo X100", "3999.00", "800.00", 12, 2, 8, 0},
    };

    /** productId, name, price, orgId, type code, state, created (days ago). */
    static final Object[][] PRODUCTS = {
            {"5001", "iPhone 15 128G", "5999.00", 101, "3C", "1", 90},
            {"5002", "美的变频空调 1.5匹", "2899.00", 102, "HOME_ELECTRONICS", "1", 80},
            {"5003", "小额现金贷 5000元", "5000.00", 103, "CASH_LOAN", "1", 70},
            {"5004", "移动合约现金贷 3000元", "3000.00", 101, "CASH_LOAN_OPERATOR", "0", 60},
            {"5005", "C1驾照分期", "4800.00", 102, "DRIVERS_LICENSE", "1", 50},
            {"5006", "公寓月租分期 12个月", "18000.00", 103, "RENT_OF_HOUSE", "1", 42},
            {"5007", "零元购 小米手环8", "299.00", 101, "ZERO_PURCHASE", "0", 35},
            {"5008", "华为 Mate 60 Pro", "6999.00", 102, "3C", "1", 28},
            {"5009", "海尔滚筒洗衣机", "2599.00", 103, "HOME_ELECTRONICS", "0", 21},
            {"5010", "联想小新 Pro 14", "4999.00", 101, "3C", "1", 14},
            {"5011", "格力空调 KFR-35", "3299.00", 102, "HOME_ELECTRONICS", "0", 7},
            {"5012", "OPPO Reno 11", "2999.00", 103, "3C", "1", 2},
            {"5013", "vivo X100", "3999.00", 201, "3C", "1", 50},
            {"5014", "科目二驾照分期", "3600.00", 202, "DRIVERS_LICENSE", "0", 30},
            {"5015", "TCL 65寸电视", "3499.00", 201, "HOME_ELECTRONICS", "1", 10},
    };

    // ---- state ----------------------------------------------------------------------------------------------
    private final Map<Integer, Employee> employees = new LinkedHashMap<>();
    private final Map<Integer, Store> stores = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private int nextProductId = 5016;

    BackendData() {
        LocalDate today = LocalDate.now();
        employees.put(1, new Employee(1, "zhangsan", "123456", "张三", "男", "13800000001", "zhangsan@example.com"));
        employees.put(2, new Employee(2, "lisi", "654321", "李四", "女", "13800000002", "lisi@example.com"));
        for (Object[] s : STORES) stores.put((Integer) s[0], new Store((Integer) s[0], (String) s[1], (Integer) s[2]));
        for (Object[] o : ORDERS) {
            BigDecimal price = new BigDecimal((String) o[3]), first = new BigDecimal((String) o[4]);
            int months = (Integer) o[5], payout = (Integer) o[8];
            BigDecimal financed = price.subtract(first).multiply(BigDecimal.ONE.add(MONTHLY_FEE.multiply(BigDecimal.valueOf(months))));
            orders.add(new Order((String) o[0], (Integer) o[1], (String) o[2], price, first, months,
                    financed.divide(BigDecimal.valueOf(months), 2, RoundingMode.HALF_UP), (Integer) o[6],
                    payout == 0 ? null : today.minusDays(payout), today.minusDays((Integer) o[7])));
        }
        for (Object[] p : PRODUCTS) {
            int id = Integer.parseInt((String) p[0]);
            LocalDateTime created = today.minusDays((Integer) p[6]).atTime(9 + id % 9, id * 7 % 60, id * 13 % 60);
            products.put((String) p[0], new Product((String) p[0], (String) p[1], (String) p[2], (Integer) p[3], (String) p[4], (String) p[5], created));
        }
    }

    // ---- parameters -----------------------------------------------------------------------------------------
    static String req(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isBlank()) throw new ApiException("缺少参数 " + name);
        return v.trim();
    }

    static int intParam(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(req(p, name));
        } catch (NumberFormatException e) {
            throw new ApiException("参数格式错误 " + name);
        }
    }

    static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Employee employee(int id) {
        Employee e = employees.get(id);
        if (e == null) throw new ApiException("员工不存在");
        return e;
    }

    private Product product(String id) {
        Product p = products.get(id);
        if (p == null) throw new ApiException("商品不存在");
        return p;
    }

    private static String typeName(String code) {
        for (String[] t : TYPES) if (t[1].equals(code)) return t[0];
        return null;
    }

    /** One page of rows in the {page, total, size, rows} shape; a page past the end has no rows. */
    private static Map<String, Object> page(List<?> all, int page) {
        if (page < 1) throw new ApiException("页码错误");
        int from = Math.min((page - 1) * PAGE_SIZE, all.size()), to = Math.min(from + PAGE_SIZE, all.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", page);
        m.put("total", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        m.put("size", to - from);
        m.put("rows", new ArrayList<>(all.subList(from, to)));
        return m;
    }

    // ---- calls ----------------------------------------------------------------------------------------------
    synchronized Object login(Map<String, String> p) {
        String userName = req(p, "userName"), passWord = req(p, "passWord"), time = req(p, "time"), key = req(p, "secretkey");
        if (!md5(userName + "A" + time + "S").equalsIgnoreCase(key)) throw new ApiException("签名错误");
        Employee e = employees.values().stream().filter(x -> x.userName.equals(userName)).findFirst().orElse(null);
        if (e == null || !e.password.equals(passWord)) throw new ApiException("用户名或密码错误");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", e.id);
        m.put("userName", e.userName);
        m.put("realName", e.realName);
        m.put("sex", e.sex);
        m.put("mobile", e.mobile);
        m.put("email", e.email);
        return m;
    }

    synchronized Object modifyPassword(Map<String, String> p) {
        Employee e = employee(intParam(p, "employeeId"));
        String original = req(p, "originalPassword"), fresh = req(p, "newPassword");
        if (!e.password.equals(original)) throw new ApiException("原密码错误");
        e.password = fresh;
        return null;
    }

    synchronized Object findOrderInfo(Map<String, String> p) {
        int id = employee(intParam(p, "employeeId")).id, page = intParam(p, "page");
        List<Map<String, Object>> rows = orders.stream().filter(o -> o.employeeId() == id)
                .sorted(Comparator.comparing(Order::created).thenComparing(Order::apporderId).reversed())
                .map(o -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("apporderId", o.apporderId());
                    m.put("productName", o.productName());
                    m.put("productPrice", o.productPrice().toPlainString());
                    m.put("firstPayMoney", o.firstPayMoney().toPlainString());
                    m.put("rateMonth", o.rateMonth());
                    m.put("orderStatus", o.orderStatus());
                    m.put("monthPayMoney", o.monthPayMoney().toPlainString());
                    m.put("payMoneyDate", o.payMoneyDate() == null ? null : o.payMoneyDate().format(DATE));
                    return m;
                }).toList();
        return page(rows, page);
    }

    /** The last period that fell due before today, 0 if none (or no payout yet). */
    private static int lastDuePeriod(Order o, LocalDate today) {
        int last = 0;
        if (o.payMoneyDate() != null)
            for (int i = 1; i <= o.rateMonth(); i++) if (o.payMoneyDate().plusMonths(i).isBefore(today)) last = i;
        return last;
    }

    synchronized Object findBill(Map<String, String> p) {
        String id = req(p, "orderInfoId");
        Order o = orders.stream().filter(x -> x.apporderId().equals(id)).findFirst().orElseThrow(() -> new ApiException("订单不存在"));
        List<List<Object>> rows = new ArrayList<>();
        if (o.payMoneyDate() == null) return rows;
        LocalDate today = LocalDate.now();
        int lastDue = lastDuePeriod(o, today);
        BigDecimal zero = new BigDecimal("0.00");
        for (int i = 1; i <= o.rateMonth(); i++) {
            LocalDate due = o.payMoneyDate().plusMonths(i);
            String dueText = due.format(DATE);
            if (o.orderStatus() == 3 || i < lastDue) {
                rows.add(Arrays.asList(i, o.monthPayMoney(), zero, dueText, dueText, "已还款"));
            } else if (i == lastDue && o.orderStatus() == 1) {
                BigDecimal fee = o.monthPayMoney().multiply(LATE_FEE_PER_DAY).multiply(BigDecimal.valueOf(ChronoUnit.DAYS.between(due, today)))
                        .setScale(2, RoundingMode.HALF_UP);
                rows.add(Arrays.asList(i, o.monthPayMoney(), fee, dueText, null, "已逾期"));
            } else {
                rows.add(Arrays.asList(i, o.monthPayMoney(), zero, dueText, null, "待还款"));
            }
        }
        return rows;
    }

    private static String percent(long part, long whole) {
        if (whole == 0) return "0.00";
        return BigDecimal.valueOf(part * 100).divide(BigDecimal.valueOf(whole), 2, RoundingMode.HALF_UP).toPlainString();
    }

    synchronized Object findStaffPassingrate(Map<String, String> p) {
        String id = req(p, "id"), un = req(p, "un"), sign = req(p, "sign");
        String startText = req(p, "startDate"), endText = req(p, "endDate");
        if (!md5(id + "A" + un + "S").equalsIgnoreCase(sign)) throw new ApiException("签名错误");
        int employeeId = employee(intParam(p, "id")).id;
        LocalDate start, end;
        try {
            start = LocalDate.parse(startText);   // ISO yyyy-MM-dd, strict (no 2024-02-30)
            end = LocalDate.parse(endText);
        } catch (DateTimeParseException e) {
            throw new ApiException("日期格式错误，应为 yyyy-MM-dd");
        }
        if (start.isAfter(end)) throw new ApiException("开始日期不能晚于结束日期");
        LocalDate today = LocalDate.now();
        List<Order> inRange = orders.stream().filter(o -> !o.created().isBefore(start) && !o.created().isAfter(end)).toList();
        List<Order> mine = inRange.stream().filter(o -> o.employeeId() == employeeId).toList();
        long total = mine.size(), pass = mine.stream().filter(o -> PASSED.contains(o.orderStatus())).count();
        long overdue = mine.stream().filter(o -> o.orderStatus() == 1 && lastDuePeriod(o, today) > 0).count();
        long waiting = mine.stream().filter(o -> WAITING.contains(o.orderStatus())).count();
        long refused = mine.stream().filter(o -> o.orderStatus() == 2).count();
        long allPass = inRange.stream().filter(o -> PASSED.contains(o.orderStatus())).count();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalCnt", String.valueOf(total));
        m.put("passCnt", String.valueOf(pass));
        m.put("overdueCnt", String.valueOf(overdue));
        m.put("dbCnt", String.valueOf(waiting));
        m.put("refuseCnt", String.valueOf(refused));
        m.put("passRate", percent(pass, total));
        m.put("commonPassRate", percent(allPass, inRange.size()));
        m.put("overdueRate", percent(overdue, pass));
        return m;
    }

    synchronized Object findStores(Map<String, String> p) {
        int id = employee(intParam(p, "employeeId")).id;
        return stores.values().stream().filter(s -> s.employeeId() == id).map(s -> List.of(s.orgId(), s.orgName())).toList();
    }

    synchronized Object findCommodityType(Map<String, String> p) {
        return Arrays.stream(TYPES).map(t -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dataName", t[0]);
            m.put("dataValue", t[1]);
            return m;
        }).toList();
    }

    synchronized Object saveAndGenerate(Map<String, String> p) {
        String name = req(p, "productName"), priceText = req(p, "productPrice"), type = req(p, "productType");
        int orgId = intParam(p, "orgId");
        if (!stores.containsKey(orgId)) throw new ApiException("门店不存在");
        if (typeName(type) == null) throw new ApiException("商品类型不存在");
        BigDecimal price;
        try {
            price = new BigDecimal(priceText).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new ApiException("商品价格格式错误");
        }
        if (price.signum() < 0) throw new ApiException("商品价格格式错误");
        String id = String.valueOf(nextProductId++);
        products.put(id, new Product(id, name, price.toPlainString(), orgId, type, "0", LocalDateTime.now().withNano(0)));
        return List.of(Map.of("productId", id));
    }

    synchronized Object findProductById(Map<String, String> p) {
        Product pr = product(req(p, "productId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", pr.productId);
        m.put("productType", typeName(pr.typeCode));
        m.put("productName", pr.productName);
        m.put("productPrice", pr.productPrice);
        m.put("orgName", stores.get(pr.orgId).orgName());
        m.put("qrcodeImg", "qrcode/" + pr.productId + ".png");
        return List.of(m);
    }

    synchronized Object stateUpdate(Map<String, String> p) {
        Product pr = product(req(p, "productId"));
        String state = req(p, "state");
        if (!state.equals("0") && !state.equals("1")) throw new ApiException("状态值错误");
        pr.state = state;
        return null;
    }

    synchronized Object findHistoryCode(Map<String, String> p) {
        int id = employee(intParam(p, "employeeId")).id, page = intParam(p, "page");
        Comparator<Product> newestFirst = Comparator.comparing((Product x) -> x.createDate)
                .thenComparing(x -> Integer.parseInt(x.productId)).reversed();
        List<Map<String, Object>> rows = products.values().stream().filter(x -> stores.get(x.orgId).employeeId() == id)
                .sorted(newestFirst).map(x -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("productId", x.productId);
                    m.put("productName", x.productName);
                    m.put("productPrice", x.productPrice);
                    m.put("orgName", stores.get(x.orgId).orgName());
                    m.put("createDate", x.createDate.format(DATE_TIME));
                    m.put("state", x.state);
                    m.put("productTypeId", x.typeCode);
                    return m;
                }).toList();
        return page(rows, page);
    }

    /** The text put in a product's QR code, or null for an unknown product. */
    synchronized String qrText(String productId) {
        Product pr = products.get(productId);
        return pr == null ? null : "productId=" + pr.productId + ";productName=" + pr.productName + ";productPrice=" + pr.productPrice;
    }
}
