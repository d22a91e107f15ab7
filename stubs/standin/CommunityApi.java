// Part of the stand-in backend: the endpoints of community posts and messages.
package standin;

final class CommunityApi {

    private CommunityApi() {
    }

    static void register(Api api) {
    }
}
