// Part of the stand-in backend: the endpoints of tickets, orders, payment and coupons.
package standin;

final class OrderApi {

    private OrderApi() {
    }

    static void register(Api api) {
    }
}
