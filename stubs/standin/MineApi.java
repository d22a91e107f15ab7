// Part of the stand-in backend: the endpoints of the personal centre, settings, collections, subscriptions, schedule and points.
package standin;

final class MineApi {

    private MineApi() {
    }

    static void register(Api api) {
    }
}
