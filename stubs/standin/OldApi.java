// Part of the stand-in backend: the endpoints of routes only the older screens call (Artsky/wh?cmd=).
package standin;

final class OldApi {

    private OldApi() {
    }

    static void register(Api api) {
    }
}
