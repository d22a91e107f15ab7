// Part of the stand-in backend: the endpoints of search.
package standin;

final class SearchApi {

    private SearchApi() {
    }

    static void register(Api api) {
    }
}
