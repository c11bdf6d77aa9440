// Part of the app server's stand-in (see StandIn.java): the pay sheet's paths: the wallet's
// balance, the cash price, coupons, and orders for Alipay and WeChat. No payment channel runs
// here, so an order is never paid: the sheet's outside channels answer unpaid. A wallet payment
// makes no order; the path of what is bought takes the coins from the wallet.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Pay {
    /** An order of the pay sheet, by its number. */
    private static final class Order {
        int userId;
        int payType;
        int channelType;
        boolean paid;
    }

    private final Store store;
    private final Map<String, Order> orders = new HashMap<>();

    Pay(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        r.on("perCenter/wallet/showMyWallet", c -> {
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("amount", c.me.amount);
            w.put("governable", c.me.governable);
            w.put("alipay", c.me.alipay);
            w.put("chatMoney", String.valueOf(Catalogue.CHAT_MONEY));
            return w;
        });
        // The cash price of M coins (or of a top-up's yuan), less a coupon the user holds.
        r.on("pay/convertRMB", c -> {
            double rmb = c.intParam("rmb", 0) > 0 ? c.intParam("rmb", 0) : c.intParam("mCoin", 0) / (double) Catalogue.COINS_PER_YUAN;
            return Math.max(0, rmb);
        });
        r.on("user/coupon/payCoupon", c -> new ArrayList<>());
        r.on("pay/getPayNo", c -> {
            String payNo = String.format("P%s%06d", Store.now().replaceAll("\\D", ""), store.next("order"));
            Order o = new Order();
            o.userId = c.me.id;
            orders.put(payNo, o);
            return payNo;
        });
        // No channel can be opened: the order stays unpaid and the sheet asks for its state.
        r.on("pay/payProduct", c -> {
            Order o = order(c);
            o.payType = c.intParam("payType", 0);
            o.channelType = c.intParam("channelType", 0);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("result", 0);
            return info;
        });
        r.on("pay/queryOrderState", c -> {
            if (!order(c).paid) {
                throw new Reply.Refused("订单未支付");
            }
            return new LinkedHashMap<>();
        });
    }

    private Order order(Call c) throws Reply.Refused {
        Order o = orders.get(c.param("payNo", ""));
        if (o == null || o.userId != c.me.id) {
            throw new Reply.Refused("订单不存在");
        }
        return o;
    }

    /** Whether the user paid the order (an order number sent with what it bought). */
    boolean paid(Store.User u, String payNo) {
        Order o = payNo == null ? null : orders.get(payNo);
        return o != null && o.userId == u.id && o.paid;
    }
}
