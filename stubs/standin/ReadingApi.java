// Part of the stand-in backend: the endpoints of reading (discover), daily news and comments.
package standin;

final class ReadingApi {

    private ReadingApi() {
    }

    static void register(Api api) {
    }
}
