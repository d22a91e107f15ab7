// Part of the stand-in backend: the endpoints of home, exhibitions, artists, works and institutions.
package standin;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Api api) {
    }
}
