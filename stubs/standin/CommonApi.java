// Part of the stand-in backend: the endpoints of endpoints several areas share (collect, subscribe, comments, share data, cities, counts, SMS).
package standin;

final class CommonApi {

    private CommonApi() {
    }

    static void register(Api api) {
    }
}
